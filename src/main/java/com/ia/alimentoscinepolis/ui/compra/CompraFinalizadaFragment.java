/*
 * Shows the confirmation screen after a food or ticket purchase. onCreate reads the purchase
 * response, selected products, purchase type, banner path and concessions list from the fragment
 * arguments. onViewCreated looks up the stored purchase by the response's transaction number
 * before filling any view. showDetail then fills the banner, the confirmation code with its QR
 * image, the movie card and the glasses counter, and sends an analytics event, all reading the
 * shared compra field, so that lookup must come first. The products go into a RecyclerView, and
 * the app session ID is cleared once the screen is built.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.adapters.ProductosAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.List;

public class CompraFinalizadaFragment extends BaseFragmentNoVMP {
    private static final String TAG = "CompraFinalizadaFragmen";
    /**
     * Used only to get the transaction number for the stored-purchase lookup in onViewCreated.
     */
    private CompraResponse compraResponse;
    private Producto[] productos;
    /**
     * Stored purchase loaded in onViewCreated; every show step, the analytics event and the
     * details click read it.
     */
    private Compra compra;
    private RealmHelper realmHelper;
    private ProductosAdapter adapter;
    /**
     * ALIMENTOS hides the ticket row and puts the transaction number in the QR code; any other
     * value shows tickets and puts the purchase id in the QR code.
     */
    private TipoCompra tipoCompra;
    /**
     * Null or empty hides both the banner and the parati label.
     */
    private String bannerPath;
    /**
     * Null or empty hides the glasses row; otherwise the selected quantities are summed into its
     * counter.
     */
    private List<Concessions> concessionsList;

    // Components
    CardView movie_card;
    TextView tvPelicula;
    TextView tvCinema;
    TextView tvFechaFuncion;
    TextView tvSesion;
    LinearLayout llTickets;
    TextView tvBoletos;
    TextView tvAsientos;
    ImageView imgPoster;
    LinearLayout layout_tckt;
    LinearLayout products;
    ImageView qr_boletos;
    RecyclerView recycler_productos;
    TextView textView3;
    ImageView banner;
    TextView code_boletos;
    TextView parati;
    Button invitar;
    LinearLayout ll_gafas;
    View gafas;
    TextView tv_gafas;
    LinearLayout ll_checkin_alimentos;
    Button btnVerDetalles;

    public CompraFinalizadaFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments under these keys, and each cast assumes the
        // type the caller stored.
        compraResponse = (CompraResponse)this.getArguments().getSerializable("CompraResponse");
        productos =(Producto[])this.getArguments().getSerializable("Productos");
        tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        realmHelper = App.getInstance().getRealmHelper();
        bannerPath = this.getArguments().getString("promotions");
        concessionsList = (List<Concessions>) this.getArguments().getSerializable("Concessions");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comprafinalizada_alimentos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            initialize(view);
        }
        // Must run before showDetail, which dereferences compra in every step; it also needs the
        // views bound by initialize just above.
        compra = realmHelper.getCompraByTransactionNumber(compraResponse.getFoodsConfirmation().getTransaction_number());
        showDetail();
        // productos may be null here; trackProducts below skips the loop in that case.
        adapter = new ProductosAdapter(getContext(), productos);
        recycler_productos.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_productos.setAdapter(adapter);
        recycler_productos.setHasFixedSize(true);
        // Runs only after the confirmation has been built from the arguments and the stored
        // purchase.
        App.getInstance().clearSessionID();
    }

    /**
     * Inicializacion de componentes
     * @param view
     */
    private void initialize(View view) {
        // Binding hooks up the details-button click to onDetallesClick; the view fields themselves
        // are assigned by the lookups that follow.
        ButterKnife.bind(this, view);
        movie_card = (CardView) view.findViewById(R.id.movie_card);
        tvPelicula = (TextView) view.findViewById(R.id.tv_name_pelicula);
        tvCinema = (TextView) view.findViewById(R.id.tv_cinema_name);
        tvFechaFuncion = (TextView) view.findViewById(R.id.tv_date);
        tvSesion = (TextView) view.findViewById(R.id.tv_sesion);
        llTickets = (LinearLayout) view.findViewById(R.id.ll_tickets);
        tvBoletos = (TextView) view.findViewById(R.id.tv_tickets);
        tvAsientos = (TextView) view.findViewById(R.id.tv_seats);
        imgPoster = (ImageView) view.findViewById(R.id.poster);
        layout_tckt = (LinearLayout) view.findViewById(R.id.data_layout);
        products = (LinearLayout) view.findViewById(R.id.ly_products);
        qr_boletos = (ImageView) view.findViewById(R.id.qr_boletos_img);
        recycler_productos = (RecyclerView) view.findViewById(R.id.rv_products);
        textView3 = (TextView) view.findViewById(R.id.textView3);
        banner = (ImageView) view.findViewById(R.id.banner);
        code_boletos = (TextView) view.findViewById(R.id.code_b);
        parati = (TextView) view.findViewById(R.id.textv);
        invitar = (Button) view.findViewById(R.id.invitar);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        invitar.setVisibility(View.INVISIBLE);
        ll_gafas = (LinearLayout) view.findViewById(R.id.ll_gafas);
        gafas = (View) view.findViewById(R.id.separador_gafas);
        tv_gafas = (TextView) view.findViewById(R.id.tv_gafas);
        ll_checkin_alimentos = (LinearLayout) view.findViewById(R.id.ll_checkin_alimentos);
    }


    @Override
    public void onResume() {
        super.onResume();
        ((CompraAlimentosActivity) getActivity()).setCompraFinalizada();
        getActivity().setTitle(getString(R.string.title_confirmacion));
    }

    /**
     * Se valida si hay banner, pelicula, codigos de confirmacion y productos en la compra.
     */
    private void showDetail() {
        getBannerImage();
        showCodigoConfirmacion();
        showMovie();

        //mostrar contador de gafas
        if (concessionsList != null && !concessionsList.isEmpty()) {
            ll_gafas.setVisibility(View.VISIBLE);
            gafas.setVisibility(View.VISIBLE);
            int totalGafas = 0;

            for (Concessions concessions : concessionsList)
                totalGafas += concessions.getCantidadSeleccionada();

            tv_gafas.setText(String.valueOf(totalGafas));

        } else {
            ll_gafas.setVisibility(View.GONE);
            gafas.setVisibility(View.GONE);
        }
        trackProducts();
    }

    private void showMovie() {
        // With no tickets, the movie card keeps whatever the layout shows by default.
        if (compra.getTickets() != null) {
            tvPelicula.setText(compra.getTickets().getMovieName());
            tvCinema.setText(compra.getTickets().getCinemaName());
            Glide.with(this).load(compra.getTickets().getImageURL()).asBitmap().placeholder(R.drawable.vertical_small).error(R.drawable.vertical_small).into(imgPoster);
            tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(compra.getTickets().getShowtime()));
            tvSesion.setText(DateUtil.getShowTime24format(compra.getTickets().getShowtime()));
            // Food-only purchases hide the ticket count row, but the seats text is still set
            // below.
            if (tipoCompra == TipoCompra.ALIMENTOS) {
                llTickets.setVisibility(View.GONE);
            } else {
                tvBoletos.setText(compra.getTickets().getTickets());
            }
            tvAsientos.setText(compra.getTickets().getSeats());
        }
    }

    /**
     * Verifica si hay banner y lo muestra.
     */
    private void getBannerImage() {
        if (bannerPath != null && !bannerPath.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            parati.setVisibility(View.VISIBLE);
            // Loads the image as a bitmap into the banner view.
            Glide.with(this).load(bannerPath).asBitmap().into(new BitmapImageViewTarget(banner));
        } else {
            parati.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Traquear producto
     */
    private void trackProducts() {
        // Each value is appended with a trailing space, so product ids 10 and 20 give "10 20 ". A
        // null productos array sends empty strings.
        String idProducts = "";
        String nameProducts = "";
        String categoryProducts = "";
        if(productos != null) {
            for(Producto producto : productos) {
                idProducts = idProducts.concat(producto.getId() + " ");
                nameProducts = nameProducts.concat(producto.getNombre() + " ");
                categoryProducts = categoryProducts.concat(producto.getCategoria() + " ");
            }
        }
        // Sends one food-purchase event with the space-joined product data, the transaction number
        // and the cinema name taken from the purchase's tickets.
        App.getInstance().getGaController().addFoodPurchase(nameProducts, compra.getTransactionNumber(), idProducts, "", compra.getTickets().getCinemaName(), categoryProducts);
    }

    /**
     * Se valida confirmacione en caso de ser compra de alimentos o boletos.
     */
    private void showCodigoConfirmacion() {

        String codigoConfirmacion;
        String transaction;
        // Keeps only the last four characters, e.g. "123456789" becomes "6789". Numbers of four
        // characters or fewer are used whole.
        if (compra.getTransactionNumber().length() > 4) {
            transaction = compra.getTransactionNumber().substring(compra.getTransactionNumber().length() - 4, compra.getTransactionNumber().length());
        } else {
            transaction = compra.getTransactionNumber();
        }
        // Food purchases show just the short code, encode the full transaction number in the QR
        // code and show the check-in section. Other purchases show "purchaseId - short code" and
        // encode the purchase id.
        if (tipoCompra == TipoCompra.ALIMENTOS) {
            codigoConfirmacion = transaction;
            generarCodeQR(compra.getTransactionNumber(), qr_boletos);
            ll_checkin_alimentos.setVisibility(View.VISIBLE);
        } else {
            ll_checkin_alimentos.setVisibility(View.GONE);
            codigoConfirmacion = compra.getPurchaseId() + " - " + transaction;
            generarCodeQR(compra.getPurchaseId(), qr_boletos);
        }
        code_boletos.setText(codigoConfirmacion);
    }

    /**
     * Genera el codigo QR para compra.
     *
     * @param codigo
     * @param container
     */
    private void generarCodeQR(String codigo, ImageView container) {
        try {
            // Size in density-independent units. With a density of 2.0 this gives a 340×340 pixel
            // bitmap.
            final int dimesion = 170;
            // Clearing first means an encoding failure leaves the view empty instead of showing an
            // older code.
            container.setImageBitmap(null);
            float density = getResources().getDisplayMetrics().density;
            int fixDimension = (int) (dimesion * density);
            Bitmap bitmap = BitmapUtils.encodeAsBitmap(codigo, BarcodeFormat.QR_CODE, fixDimension, fixDimension);
            container.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the loaded purchase to the host activity, which must be CompraAlimentosActivity.
     */
    @OnClick(R.id.compra_finalizada_alimentos_ver_detalle_btn)
    public void onDetallesClick() {
        ((CompraAlimentosActivity) getActivity()).showDetalle(compra);
    }
}
