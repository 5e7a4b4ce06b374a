/*
 * Shows a shopping cart with up to three sections: a ticket card, a RecyclerView of food products
 * and a concessions card, each with its own subtotal plus a grand total. Each onResume asks the
 * presenter for products, and showProductos fills the sections and sets the counters that
 * checkEmptyState reads to show or hide each section and the empty state. Edit callbacks from the
 * host activity turn on delete mode; each delete updates the adapter, the presenter and the totals
 * together. The purchase button either asks the presenter for an order first or opens
 * CompraAlimentosActivity directly, passing the cart's data as intent extras.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.ui.carrito.adapters.CarritoAdapter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarritoFragment extends BaseFragment<CarritoModel, CarritoView, CarritoPresenter> implements CarritoView, CarritoAdapter.OnClickListener, CarritoActivity.CarritoInterface {

    private static final String TAG = "CarritoFragment";

    @BindView(R.id.ll_loading_container)
    LinearLayout llLoadingContainer;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_loading_message)
    TextView tvLoadingMessage;
    /**
     * Bound by a raw resource id rather than an R constant, so it only resolves while the
     * generated id for the layout's purchase button keeps that value.
     */
    @BindView(2131624195)           Button btnPurchase;
    @BindView(R.id.rv_products)     RecyclerView rvProducts;
    @BindView(R.id.cv_ticket)       CardView cvTicket;

    @BindView(R.id.iv_ticket_movie)                     ImageView ivTicketMovie;
    @BindView(R.id.iv_ticket_delete)                    ImageView ivTicketDelete;
    @BindView(R.id.tv_ticket_tittle)                    TextView tvTicketTitle;
    @BindView(R.id.tv_ticket_category)                  TextView tvTicketCategory;
    @BindView(R.id.tv_ticket_details)                   TextView tvMoreTicket;
    @BindView(R.id.tv_ticket_price)                     TextView tvTicketPrice;
    /**
     * Looked up with findViewById in initView rather than bound; it is hidden whenever no tickets
     * are in the cart.
     */
    private LinearLayout llTicketsTotal;
    @BindView(R.id.tv_tickets_price)                    TextView tvTicketsPrice;
    @BindView(R.id.view_card)                           View viewCard;
    @BindView(R.id.cv_gafas)                            CardView cvGafas;
    @BindView(R.id.tv_gafas_title)                      TextView tvGafasTitle;
    @BindView(R.id.iv_gafas_delete)                     ImageView ivGafasDelete;
    @BindView(R.id.tv_gafas_price)                      TextView tvGafasPrice;
    private LinearLayout llProductsTotal;
    @BindView(R.id.tv_products_price)                   TextView tvProdcutsPrice;
    private LinearLayout llTotal;
    @BindView(R.id.tv_total)                            TextView tvTotal;

    @BindView(R.id.carrito_container_ticktes_details)   ConstraintLayout containerTicktsDetails;
    @BindView(R.id.tv_date_ticket)                      TextView tvDateTicket;
    @BindView(R.id.tv_sesion_ticket)                    TextView tvSesionTicket;
    @BindView(R.id.tv_tickets_details)                  TextView tvTicketsDetails;
    @BindView(R.id.tv_seats_details)                    TextView tvSeatsDetails;
    @BindView(R.id.tv_tax_label)                        TextView tvTaxLabel;

    /**
     * Hidden during loading and when the cart is empty.
     */
    private NestedScrollView svProducts;
    private LinearLayout llEmptyState;
    private ProgressDialog progressDialog;

    private CarritoAdapter carritoAdapter;
    /**
     * The list the adapter is built over in initView; later contents arrive through
     * carritoAdapter.setProductos.
     */
    private List<Producto> mBoletosList = new ArrayList<>();
    /**
     * Read only when the adapter is created; later changes go through showDeleteIcon.
     */
    private boolean isEdit = false;
    /**
     * Counts products in the adapter: set from the list size in showProductos and decremented once
     * per borrar call.
     */
    private int cantidadProductos = 0;
    /**
     * Only ever 0 or 1: set to 1 by showBoletos and back to 0 by deleteMovie.
     */
    private int cantidadBoletos = 0;
    /**
     * Only ever 0 or 1: set to 1 by showConcessions and back to 0 by deleteGafas.
     */
    private int cantidadGafas = 0;

    private View.OnClickListener clickListenerRealizarCompra = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Boletos boletos = getPresenter().getPresentationModel().getBoletos();
            // A cart with products moves on to payment. A cart with only tickets returns RESULT_OK
            // to the caller. A cart with neither gets an error dialog.
            if(carritoAdapter.getItemCount() > 0) {
                App.getInstance().getPrefs().clear("alimentos");
                TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
                // This branch reads boletos without a null check, so a tickets-and-food purchase
                // needs the tickets in the model.
                if(tipoCompra == TipoCompra.BOLETOS_ALIMENTOS){
                    Delivery delivery = new Delivery();
                    delivery.setIdCinema(boletos.getIdVistaComplejo());
                    delivery.setNombreCinema(boletos.getComplejo());
                    delivery.setIdPelicula(Integer.toString(boletos.getPelicula().getId()));
                    delivery.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
                    delivery.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
                    delivery.setHoraFuncion(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
                    delivery.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
                    String separator = ",";
                    String asientosSinModificar = boletos.getAsientosSinModificar();
                    // Only the first seat goes into the delivery data; for "F5,F6" the split gives
                    // ["F5", "F6"] and "F5" is kept. With no comma the whole string is used.
                    String primerAsiento = Arrays.asList(asientosSinModificar.split(separator)).get(0);
                    delivery.setAsiento(primerAsiento);
                    // The delivery time is the same show time used for the screening above.
                    delivery.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
                    getPresenter().setDatosEntrega(delivery);
                    // The purchase screen is not opened here; that happens in onOrdenGenerada once
                    // the order response is handed back to the view.
                    getPresenter().generarOrden();
                } else {
                    List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();
                    List<Concessions> concessions = getPresenter().getPresentationModel().getConcessionses();

                    Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);
                    // Without tickets and with no purchase type, the type defaults to ALIMENTOS.
                    // If tickets exist, a null type is passed on unchanged.
                    if(boletos != null)
                        intent.putExtra("Boletos", boletos);
                    else if (tipoCompra == null)
                        tipoCompra = TipoCompra.ALIMENTOS;
                    intent.putExtra("TipoCompra", tipoCompra);
                    if(boletosComprados != null && !boletosComprados.isEmpty())
                        intent.putExtra("BoletosComprados", (Serializable) boletosComprados);
                    if(concessions != null && !concessions.isEmpty())
                        intent.putExtra("Concessions", (Serializable) concessions);
                    // Started from the activity, not the fragment, so the result for request code
                    // 100 goes to the host activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 100);
                }
            } else if(boletos != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                DialogBuilder.showAlertDialog(getString(R.string.carrito_vacio_error), getString(R.string.accept), getActivity(), true);
            }
        }
    };

    private View.OnClickListener deleteTicketListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteMovie();
        }
    };
    private View.OnClickListener deleteGafasListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteGafas();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarritoActivity carritoActivity = new CarritoActivity();
        carritoActivity.setCarritoListener(CarritoFragment.this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The adapter gets this fragment as its click listener, which is how onDelete receives row
        // deletions.
        carritoAdapter = new CarritoAdapter(getActivity(), mBoletosList, isEdit, this);

        llEmptyState = (LinearLayout)view.findViewById(R.id.carrito_empty_state);
        svProducts = (NestedScrollView)view.findViewById(R.id.carrito_products);
        llTicketsTotal = (LinearLayout)view.findViewById(R.id.carrito_tickets_total);
        llProductsTotal = (LinearLayout)view.findViewById(R.id.carrito_products_total);
        llTotal = (LinearLayout)view.findViewById(R.id.carrito_total);
        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProducts.setAdapter(carritoAdapter);
        btnPurchase.setOnClickListener(clickListenerRealizarCompra);
        ivTicketDelete.setOnClickListener(deleteTicketListener);
        ivGafasDelete.setOnClickListener(deleteGafasListener);

        tvLoadingMessage.setText(getString(R.string.carrito_loading_message));
        // Tints the indeterminate spinner with colorPrimaryDark; SRC_IN keeps the drawable's shape
        // and replaces its color.
        pbLoading.getIndeterminateDrawable()
                .setColorFilter(pbLoading.getContext().getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is reloaded on every resume, so changes made on the purchase screen show up on
        // return.
        getPresenter().getProductos();
        // Runs before the presenter's data arrives, so it uses whatever counters the last
        // showProductos or deletion left.
        checkEmptyState();
        tvTaxLabel.setText(CurrencyUtils.typeTax(getActivity()));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_carrito;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected CarritoModel createPresentationModel() {
        CarritoModel carritoModel = new CarritoModel();
        // getArguments must be non-null. A missing key yields null, and each model field is then
        // null, which the rest of the class checks before use.
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
        List<Delivery> boletosComprados = (List<Delivery>)getArguments().getSerializable("BoletosComprados");
        List<Concessions> concessions = (List<Concessions>)getArguments().getSerializable("Concessions");
        carritoModel.setBoletos(boletos);
        carritoModel.setTipoCompra(tipoCompra);
        carritoModel.setBoletosComprados(boletosComprados);
        carritoModel.setConcessionses(concessions);
        return carritoModel;
    }

    @Override
    public void hideLoading() {
        hideResources(false);
    }

    @Override
    public void showLoading() {
        hideResources(true);
    }

    @Override
    public void showError(String error) {
        // Accepting the error dialog ends the session through the host, so the host activity must
        // be a CarritoActivity or the cast fails.
        DialogBuilder.showAlertDialog(error,
                getString(R.string.accept), getActivity(), false, new DialogBuilder.SimpleAlertAction() {

                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                        ((CarritoActivity)getActivity()).cancelSession();
                    }
                });

    }

    @Override
    public void onOrdenGenerada(OrderResponse orderResponse) {
        // Reports e-commerce step 3 to analytics before leaving for payment.
        App.getInstance().getGaController().sendEcommerceStep(3, "", getString(R.string.ecommerce_step_3));
        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();
        List<Concessions> concessions = getPresenter().getPresentationModel().getConcessionses();
        Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);
        // Passes the same extras as the direct branch of the purchase listener, plus the order
        // response and the delivery data stored by setDatosEntrega.
        intent.putExtra("TipoCompra", tipoCompra);
        if(boletos != null)
            intent.putExtra("Boletos", boletos);
        if(boletosComprados != null && !boletosComprados.isEmpty())
            intent.putExtra("BoletosComprados", (Serializable) boletosComprados);
        if(concessions != null && !concessions.isEmpty())
            intent.putExtra("Concessions", (Serializable) concessions);
        intent.putExtra("OrdenRespose", orderResponse);
        intent.putExtra("DatosEntrega", getPresenter().getPresentationModel().getDatosEntrega());
        getActivity().startActivityForResult(intent, 100);
    }

    @Override
    public void showProductos(List<Producto> productos, Boletos boletos, List<Concessions> concessions) {
        // The adapter must hold the new list before getItems is read for the products subtotal
        // below.
        carritoAdapter.setProductos(productos);
        if(boletos != null)
            showBoletos(boletos);
        // With no concessions the card is hidden, but cantidadGafas keeps its old value until
        // deleteGafas resets it.
        if(concessions != null && !concessions.isEmpty())
            showConcessions(concessions);
        else
            cvGafas.setVisibility(View.GONE);
        setTotal(productos, boletos, concessions);
        cantidadProductos = productos.size();
        setProductosTotal(carritoAdapter.getItems());
        // Runs last so it sees the counters this method just set.
        checkEmptyState();
    }

    private void showConcessions(List<Concessions> concessions){
        cvGafas.setVisibility(View.VISIBLE);
        int quantity = 0;
        double total=0.0;
        for(Concessions c : concessions){
            quantity+=c.getCantidadSeleccionada();
            // Each concession adds quantity times price divided by 100.0; for 2 selected at price
            // 150 the total is 3.0.
            total+= c.getCantidadSeleccionada()*c.getPrice()/100.0;
        }
        tvGafasTitle.setText(getString(R.string.gafas_3d)+" ("+quantity+")");
        // Shown as the raw double text, such as 3.0, without the currency formatting used by the
        // other prices.
        tvGafasPrice.setText(""+total);
        cantidadGafas = 1;
    }

    public void showBoletos(Boletos boletos){
        viewCard.setVisibility(View.VISIBLE);
        cvTicket.setVisibility(View.VISIBLE);
        String ticketsString = "";
        String preciosString = "";
        // Entries are joined with ", " except after the last one; for types A (2) and B (1) the
        // text becomes "A (2), B (1)".
        for(TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
            if((boletos.getTiposBoletos().indexOf(tipoBoleto)+1) < boletos.getTiposBoletos().size())
                ticketsString = ticketsString.concat(tipoBoleto.getTipo()+" ("+Integer.toString(tipoBoleto.getCantidad())+"), ");
            else
                ticketsString = ticketsString.concat(tipoBoleto.getTipo()+" ("+Integer.toString(tipoBoleto.getCantidad())+")");
            // Each price is followed by " \n", which the next step strips off again.
            preciosString = preciosString.concat(tipoBoleto.getPrecio()+" \n");
        }

        // Trims the final " \n", drops " €" and the line breaks, then turns decimal commas into
        // dots. For prices "7,50 €" and "5,00 €" the string becomes "7,50 \n5,00 €", then "7,50
        // 5,00", then "7.50 5.00".
        preciosString = preciosString.substring(0, preciosString.length()-2).replaceAll(" €", "").replaceAll("\n", "").trim();
        if(preciosString.contains(",")){
            preciosString = preciosString.replace(",",".");
        }

        // For "7.50 5.00" doTheSum returns 12.5 formatted as money with dots turned into commas.
        // The same text fills the ticket card and the tickets subtotal.
        preciosString = doTheSum(preciosString);

        Glide.with(getActivity())
                .load(boletos.getPelicula().getPoster())
                .placeholder(R.drawable.vertical_small)
                .error(R.drawable.vertical_small)
                .into(ivTicketMovie);
        tvTicketTitle.setText(boletos.getPelicula().getNombrePelicula());
        tvTicketCategory.setText(ticketsString);
        tvTicketPrice.setText(preciosString);
        tvTicketsPrice.setText(preciosString);
        showDetailsTicket(boletos, ticketsString);
        cantidadBoletos = 1;
    }

    private void showDetailsTicket(Boletos boletos, String ticketsString){
        tvDateTicket.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
        tvSesionTicket.setText(DateUtil.getShowTime24format(boletos.getDetalleFuncion().getFechaHora()));
        tvTicketsDetails.setText(ticketsString);
        tvSeatsDetails.setText(boletos.getAsientos());
        // "More" swaps the category line for the details panel, and tapping the panel swaps back.
        // These listeners are attached again each time tickets are shown.
        tvMoreTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTicketCategory.setVisibility(View.GONE);
                containerTicktsDetails.setVisibility(View.VISIBLE);
                tvMoreTicket.setVisibility(View.INVISIBLE);
            }
        });
        containerTicktsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTicketCategory.setVisibility(View.VISIBLE);
                containerTicktsDetails.setVisibility(View.GONE);
                tvMoreTicket.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setTotal(List<Producto> productos, Boletos boletos, List<Concessions> concessiones){
        // Grand total = sum of product prices + the tickets' own total + concessions at quantity ×
        // price / 100.0. The result is formatted as money with dots replaced by commas.
        Double total = 0.0;
        for(Producto producto : productos){
            total += producto.getPrecio();
        }
        if(boletos != null)
            total += boletos.getTotal();
        Double totalConcessiones = 0.0;
        if(concessiones!=null && !concessiones.isEmpty()){
            for(Concessions c : concessiones){
                totalConcessiones+=c.getCantidadSeleccionada()*c.getPrice()/100.0;
            }
        }
        total+=totalConcessiones;
        tvTotal.setText(CurrencyUtils.foatToMoney(getActivity(), total.floatValue()).replace(".", ","));
    }

    @Override
    public void onDelete(final int position, boolean deleteAll) {
        // Single deletes from the adapter ask for confirmation. The delete-all path used by
        // borrarProductos removes items right away.
        if(!deleteAll)
            DialogBuilder.showQuestionDialog(getString(R.string.delete_product), getString(R.string.cancel_product_confirm),
                    getString(R.string.yes), getString(R.string.no), getActivity(), false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            borrar(position);
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        else
            borrar(position);
    }

    private void borrar(int position){
        // The adapter and the presenter drop the same position, so both lists must stay in the
        // same order.
        carritoAdapter.removeItem(position);
        getPresenter().borrarProducto(position);
        setTotal(carritoAdapter.getItems(), getPresenter().getPresentationModel().getBoletos(),
                getPresenter().getPresentationModel().getConcessionses());
        // The counter follows the adapter by one per call, so checkEmptyState sees the products
        // section empty once the last item is gone.
        cantidadProductos--;
        setProductosTotal(carritoAdapter.getItems());
        checkEmptyState();
    }

    // Adds up the space-separated prices in the string
    private String doTheSum(String precios){
        // Precondition: numbers separated by single spaces, with no space at either end. An empty
        // segment would reach Double.parseDouble as "" and throw. An empty string returns the
        // formatted zero.
        float total =0;
        String cambio="";
        for (int i=0; i<precios.length(); i++) {
            if(!String.valueOf(precios.charAt(i)).contains(" ")) {
                cambio+=precios.charAt(i);
                // The last number has no space after it, so it is added when the final character
                // is reached.
                if( (i+1) == precios.length())
                    total+=Double.parseDouble(cambio);
            } else {
                total+=Double.parseDouble(cambio);
                cambio="";
            }
        }
        return String.valueOf(CurrencyUtils.foatToMoney(getActivity(), total)).replace(".", ",");
    }

    @Override
    public void onEditOrder() {
        isEdit = true;
        // Shows row delete icons and the ticket delete icon, and hides the purchase button so
        // editing and buying cannot happen at once.
        carritoAdapter.showDeleteIcon(isEdit);
        ivTicketDelete.setVisibility(View.VISIBLE);
        btnPurchase.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancelOrder() {
        DialogBuilder.showQuestionDialog(getString(R.string.cancel_order), getString(R.string.cancel_order_confirm),
                getString(R.string.yes), getString(R.string.no), getActivity(), false, new DialogBuilder.AlertAction() {

                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        // Removes every product and the tickets, then refreshes the options menu
                        // so it reflects the now-changed cart.
                        borrarProductos();
                        deleteMovie();
                        getActivity().invalidateOptionsMenu();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onEditDone() {
        isEdit = false;
        // Leaves edit mode and re-checks the empty state, which hides the sections that deletions
        // emptied.
        ivTicketDelete.setVisibility(View.INVISIBLE);
        carritoAdapter.showDeleteIcon(isEdit);
        btnPurchase.setVisibility(View.VISIBLE);
        checkEmptyState();
    }

    private void borrarProductos(){
        // Runs from the last index down, so each removal leaves lower positions unchanged; with 3
        // products it deletes positions 2, 1 and 0.
        for(int i = cantidadProductos-1; i >= 0; i--){
            onDelete(i,true);
        }
    }

    public void cancelSession(){
        Intent data = new Intent();
        // Only sets the result with the EndSession flag; the activity is not finished here, so the
        // flag is delivered whenever it closes.
        data.putExtra("EndSession", true);
        getActivity().setResult(Activity.RESULT_CANCELED, data);
        checkEmptyState();
    }

    private void deleteMovie(){
        // Guarded by the counter, so a second call does nothing.
        if(cantidadBoletos > 0) {
            cantidadBoletos = 0;
            tvTicketsPrice.setText(getString(R.string.precio_default));
            cvTicket.setVisibility(View.GONE);
            viewCard.setVisibility(View.GONE);
            cancelSession();
            checkEmptyState();
            Boletos boletos = getPresenter().getPresentationModel().getBoletos();
            // The tickets' total is zeroed before setTotal so the grand total drops their price;
            // clearBoletos then clears them in the presenter.
            boletos.setTotal(0.0);
            setTotal(carritoAdapter.getItems(), boletos, getPresenter().getPresentationModel().getConcessionses());
            getPresenter().clearBoletos();
        }
    }

    private void deleteGafas(){
        if(cantidadGafas > 0){
            cantidadGafas = 0;
            cvGafas.setVisibility(View.GONE);
            checkEmptyState();
            cancelSession();
            // Clearing the model's concessions makes setTotal skip them, so the grand total drops
            // their price.
            getPresenter().getPresentationModel().setConcessionses(null);
            setTotal(carritoAdapter.getItems(), getPresenter().getPresentationModel().getBoletos(),
                    getPresenter().getPresentationModel().getConcessionses());
        }
    }

    /**
     * Tickets and glasses are only ever 0 or 1, and products hold the item count. The empty state
     * appears only when all three sections are zero. A section that is not empty is not made
     * visible again here, except the tickets card and the products subtotal.
     */
    private void checkEmptyState() {

        // Stores the three counts through a static call on CarritoModel, not on this fragment's
        // model instance.
        CarritoModel.setCantidades(cantidadBoletos, cantidadProductos, cantidadGafas);
        int count = 0;
        if(cantidadBoletos == 0){
            count++;
            cvTicket.setVisibility(View.GONE);
            viewCard.setVisibility(View.GONE);
            llTicketsTotal.setVisibility(View.GONE);
        } else {
            cvTicket.setVisibility(View.VISIBLE);
            viewCard.setVisibility(View.VISIBLE);
            llTicketsTotal.setVisibility(View.VISIBLE);
        }
        if(cantidadProductos == 0){
            count++;
            llProductsTotal.setVisibility(View.GONE);
        } else {
            llProductsTotal.setVisibility(View.VISIBLE);
        }
        if(cantidadGafas == 0){
            count++;
            cvGafas.setVisibility(View.GONE);
        }
        if(count == 3){
            svProducts.setVisibility(View.GONE);
            llTotal.setVisibility(View.GONE);
            llEmptyState.setVisibility(View.VISIBLE);
        } else {
            llEmptyState.setVisibility(View.GONE);
        }
    }

    private void setProductosTotal(List<Producto> productos){
        // Products subtotal from the items given; with prices 4.5 and 3.0 the total 7.5 is
        // formatted as money with any dot turned into a comma.
        Double total = 0.0;
        for(Producto producto : productos){
            total += producto.getPrecio();
        }
        tvProdcutsPrice.setText(CurrencyUtils.foatToMoney(getActivity(), total.floatValue()).replace(".", ","));
    }

    private void hideResources(boolean isLoading){
        // While loading, the cart and total are hidden and the host activity's menu is hidden too.
        if (isLoading) {
            llLoadingContainer.setVisibility(View.VISIBLE);
            svProducts.setVisibility(View.GONE);
            llTotal.setVisibility(View.GONE);
            ((CarritoActivity)getActivity()).setHideMenu(true);
        } else {
            llLoadingContainer.setVisibility(View.GONE);
            svProducts.setVisibility(View.VISIBLE);
            llTotal.setVisibility(View.VISIBLE);
            ((CarritoActivity)getActivity()).setHideMenu(false);
            // Called after the views are shown again so an empty cart hides them once more and
            // shows the empty state instead.
            checkEmptyState();
        }
    }
}
