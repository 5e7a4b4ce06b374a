/*
 * Reports Google Analytics hits through the app's default tracker: plain screen views, events,
 * campaign screen views and enhanced-ecommerce data. The instance holds one basket at a time.
 * initEcommerce starts a basket, and each add method appends a product to the shared list and at
 * once sends an impression hit for it. The setters fill in the checkout context, and
 * sendEcommerceStep then reports the whole basket as one checkout or purchase hit. The tracker is
 * shared, so a screen name or currency set here also carries over to later hits.
 */
package com.ia.alimentoscinepolis.utils;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsController {

    /**
     * Checkout context that sendEcommerceStep reads. The cinema name becomes the transaction
     * affiliation, and the payment method and movie name become hit-level custom dimensions 1 and
     * 2. A non-null booking id becomes the transaction id.
     */
    private String movieName;
    private String bookingID, cinemaName, paymentMethod;
    /**
     * Revenue for the next step hit. It starts at 0.0 and is unboxed in sendEcommerceStep, so
     * setting it to null makes that call throw NullPointerException.
     */
    private Double total = 0.0;
    /**
     * Holds every product added since the last initEcommerce. All of them go on each step hit, so
     * adding the same item twice reports it twice.
     */
    private List<Product> products = new ArrayList<>();
    private ProductAction productAction;

    /**
     * The screen name stays set on the shared tracker, so events sent afterwards by sendEvent also
     * carry it.
     */
    public void sendPage(String pagina) {
        Tracker t = getTracker();
        t.setScreenName(pagina);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void sendEvent(String categoria, String accion, String label) {
        Tracker t = getTracker();
        t.send(new HitBuilders.EventBuilder()
                .setCategory(categoria)
                .setLabel(label)
                .setAction(accion)
                .build());
    }

    /**
     * Sends a screen view named utm_campaign whose campaign fields are parsed from the utm query
     * parameters in the given URL string.
     */
    public void sendUtmCampaign(String campaignUrlData) {
        Tracker t = getTracker();
        t.setScreenName("utm_campaign");
        t.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(campaignUrlData).build());
    }

    /**
     * Starts a new basket by clearing the products and resetting the cinema, payment method and
     * movie name. total and bookingID are not touched, so a new purchase carries the previous
     * values until they are set again.
     */
    public void initEcommerce(String cinemaName) {
        products.clear();
        this.cinemaName = cinemaName;
        this.paymentMethod = "";
        this.movieName = "";
    }

    /**
     * Film details go into product-scoped custom dimensions. The product is sent straight away as
     * an impression and also stays in the basket for the later step hit.
     */
    public void addMovieProduct(String movieOffset, String movieTicketType, String movieName, String movieGenre,
                                String movieRating) {
        Product product = new Product()
                .setName(movieOffset)
                .setBrand(movieTicketType)
                .setCustomDimension(4, movieName)
                .setCustomDimension(6, movieGenre)
                .setCustomDimension(7, movieRating)
                .setCustomDimension(11, "Boletos");
        this.products.add(product);
        HitBuilders.ScreenViewBuilder viewBuilder = new HitBuilders.ScreenViewBuilder();
        viewBuilder.addImpression(product, "MovieImpressions");
        Tracker t = getTracker();
        t.setScreenName("MovieImpressions");
        t.send(viewBuilder.build());
    }

    public void addFoodProduct(String productName, String quantity, String productCategory, String foodType) {
        // The brand falls back to the fixed chain name when quantity is null or empty. For
        // example, quantity "2" gives brand "2" and "" gives the fallback.
        String productBrand = !TextUtils.isEmpty(quantity) ? quantity : "Yelmo Cines";
        Product product = new Product()
                .setName(productName)
                .setBrand(productBrand)
                .setCategory(productCategory)
                .setCustomDimension(11, "Alimentos")
                .setCustomDimension(12, foodType);

        this.products.add(product);

        HitBuilders.ScreenViewBuilder ScreenViewBuilder = new HitBuilders.ScreenViewBuilder();
        ScreenViewBuilder.addImpression(product, "FoodImpressions");
        Tracker t = getTracker();
        t.setScreenName("FoodImpressions");
        t.send(ScreenViewBuilder.build());
    }

    public void addTicketPurchase(String productName, String purchaseID, String productQuantity, String cinema,
                                  String productVariant, String productPosition, String productComponent, String productMovie,
                                  String productClassification, String MovieGenre, String productComponent2) {
        String productBrand = !TextUtils.isEmpty(productQuantity) ? productQuantity : "Yelmo Cines";
        Product product = new Product()
                .setName(productName)
                .setId(purchaseID)
                .setBrand(productBrand)
                .setVariant(cinema)
                .setCustomDimension(1, productVariant)
                .setCustomDimension(2, productPosition)
                .setCustomDimension(3, productComponent)
                .setCustomDimension(4, productMovie)
                .setCustomDimension(5, productClassification)
                .setCustomDimension(6, MovieGenre)
                .setCustomDimension(7, productComponent2)
                .setCustomDimension(11, "Boletos")
                .setCustomDimension(13, "Yelmo Android");

        this.products.add(product);
        HitBuilders.ScreenViewBuilder ScreenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // The impression list name contains a space but the screen name set below does not, so the
        // two values differ in reports.
        ScreenViewBuilder.addImpression(product, "Finalizar Compra");
        Tracker t = getTracker();
        t.setScreenName("FinalizarCompra");
        t.send(ScreenViewBuilder.build());
    }

    public void addFoodPurchase(String productName, String orderID, String productID, String productQuantity,
                                String cinema, String productCategory) {
        String productBrand = !TextUtils.isEmpty(productQuantity) ? productQuantity : "Yelmo Cines";
        Product product = new Product()
                .setName(productName)
                .setId(orderID)
                .setVariant(cinema)
                .setCategory(productCategory)
                .setBrand(productBrand)
                .setCustomDimension(1, productID)
                .setCustomDimension(2, "Yelmo Android")
                .setCustomDimension(11, "Alimentos");

        this.products.add(product);

        HitBuilders.ScreenViewBuilder ScreenViewBuilder = new HitBuilders.ScreenViewBuilder();
        ScreenViewBuilder.addImpression(product, "Finalizar Compra");
        Tracker t = getTracker();
        t.setScreenName("FinalizarCompra");
        t.send(ScreenViewBuilder.build());
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setMovieName(String moviename) {
        this.movieName = moviename;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    /**
     * Builds one enhanced-ecommerce screen view from the current basket and context. Step 5 is
     * reported as a purchase and any other step as a checkout. For example, step 3 gives a
     * checkout at step 3, step 0 gives a checkout with no step number, and step 5 gives a purchase
     * that also carries checkout step 5.
     */
    public void sendEcommerceStep(int step, String checkoutOption, String screenName) {

        if (step == 5) {
            productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                    .setTransactionAffiliation(cinemaName);
        } else {
            productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                    .setTransactionAffiliation(cinemaName);
        }
        productAction.setTransactionRevenue(total)
                .setTransactionTax(0.0)
                .setTransactionShipping(0.0)
                .setTransactionCouponCode("");

        if (step > 0) {
            productAction.setCheckoutStep(step);
        }
        // checkoutOption must be non-null; an empty string just leaves the option out.
        if (!checkoutOption.isEmpty()) {
            productAction.setCheckoutOptions(checkoutOption);
        }
        if (bookingID != null) {
            productAction.setTransactionId(bookingID);
        }

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder().setProductAction(productAction);
        for (Product product : this.products) {
            screenViewBuilder.addProduct(product);
        }
        screenViewBuilder.setCustomDimension(1, paymentMethod);
        screenViewBuilder.setCustomDimension(2, movieName);

        Tracker t = getTracker();
        // The currency is stored on the tracker through the raw &cu field, so it also applies to
        // hits sent after this one.
        String currencyCode = CurrencyUtils.getCurrencyISO();
        t.set("&cu", currencyCode);
        t.setScreenName(screenName);
        t.send(screenViewBuilder.build());
    }


    /**
     * Fetched from the App singleton on every call instead of being cached in a field.
     */
    private Tracker getTracker() {
        return App.getInstance().getDefaultTracker();
    }
}
