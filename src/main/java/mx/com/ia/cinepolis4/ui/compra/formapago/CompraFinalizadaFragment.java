/*
 * Shows the final confirmation screen after a ticket purchase. It takes the purchase response and
 * the selected concessions from saved state or from the hosting CompraActivity, then looks up the
 * stored Compra in Realm by booking id. From that record it fills the movie, showtime, seat,
 * concession-count, QR-code and banner views. onCreate must run before onViewCreated, because the
 * lookup needs compraResponse and realmHelper and showCompra needs the views that ButterKnife
 * binds. A final e-commerce step is reported on creation, and a ticket-purchase event is sent only
 * when a stored purchase is found. The details button opens MisComprasActivity and then hands the
 * purchase to a static listener.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.boletos.MisComprasActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.Utils;

public class CompraFinalizadaFragment extends BaseFragmentNoVMP {
    private static final String TAG = "CompraFinalizadaFragmen";

    @BindView(R.id.tv_name_pelicula)
    TextView tvPelicula;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinema;
    @BindView(R.id.poster)
    ImageView imgPoster;
    @BindView(R.id.textv)
    TextView parati;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.tv_date)
    TextView tvFechaFuncion;
    @BindView(R.id.tv_date_sesion)
    TextView tvSesion;
    @BindView(R.id.tv_tickets)
    TextView tvBoletos;
    @BindView(R.id.tv_seats)
    TextView tvAsientos;
    @BindView(R.id.ll_gafas)
    LinearLayout gafas3D;
    @BindView(R.id.v_gafas)
    View vGafas;
    /**
     * Shows the sum of the selected quantities across all concessions, not the number of
     * concession entries.
     */
    @BindView(R.id.tv_gafas)
    TextView cantidad;
    @BindView(R.id.code_qr_tv)
    TextView tvCode;
    @BindView(R.id.qr_code_imageview)
    ImageView imgQR;
    @BindView(R.id.invitar)
    Button invitar;

    private CompraResponse compraResponse;
    private Movie movie;
    private Compra compra;
    private List<Concessions> concessionSelected;
    private RealmHelper realmHelper;
    private String bannerPath;

    /**
     * Static, so every instance shares it and it stays referenced after any one fragment is gone,
     * until setListener replaces it.
     */
    private static onDetalleBoletos mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 24 and later, state is kept in the application's save-state helper under this
        // class name, and its result replaces the Bundle the framework passed in.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName());
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("compraResponse")) {
            compraResponse = (CompraResponse) savedInstanceState.getSerializable("compraResponse");
        } else {
            // With no saved copy, the purchase result comes from the host activity, which must be
            // a CompraActivity for this cast; if the activity has none, a new empty CompraResponse
            // is used.
            compraResponse = ((CompraActivity) context).getCompraResponse();
            if (compraResponse == null)
                compraResponse = new CompraResponse();
        }

        // The movie, the banner path and the Realm helper are always read fresh from the host and
        // App, never from saved state.
        movie = ((CompraActivity) context).getMovieInfo();
        realmHelper = App.getInstance().getRealmHelper();

        if (savedInstanceState != null && savedInstanceState.containsKey("concessionSelected")) {
            concessionSelected = (List<Concessions>) savedInstanceState.getSerializable("concessionSelected");
        } else {
            concessionSelected = ((CompraActivity) context).getConcessionsSelected();
        }

        bannerPath = ((CompraActivity) context).getPurchasePromotions();
        // Reports the last e-commerce step with the booking id; the response must carry a ticket
        // confirmation, since getTicketsConfirmation() is dereferenced here.
        trackEcommerceLastStep(compraResponse.getTicketsConfirmation().getBookingId());
        realmHelper = App.getInstance().getRealmHelper();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list is cast to ArrayList so it can go into the Bundle as a Serializable; a
        // concession list of any other List type would throw ClassCastException here.
        outState.putSerializable("compraResponse", compraResponse);
        outState.putSerializable("concessionSelected", (ArrayList<Concessions>) concessionSelected);
        // Mirrors onCreate: on API 24 and later the Bundle goes to the application helper under
        // this class name, and super is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comprafinalizada, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Looks up the purchase stored in Realm under the booking id; if nothing is found,
        // showCompra returns early and the views keep their layout defaults.
        showCompra(realmHelper.getCompra(compraResponse.getTicketsConfirmation().getBookingId()));
        // The invite button is bound but always hidden on this screen.
        invitar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.title_confirmacion));
    }

    /**
     * Fills the screen from a stored purchase and caches it in this.compra, which
     * goToPurchaseDetails later passes to the listener; on null nothing is cached, so the listener
     * would receive null.
     */
    private void showCompra(Compra compra) {
        if (compra == null)
            return;

        this.compra = compra;
        getConcessions();
        generarCodeQR(compra.getPurchaseId());

        tvPelicula.setText(compra.getTickets().getMovieName());
        tvCinema.setText(compra.getTickets().getCinemaName());
        Glide.with(this).load(compra.getTickets().getImageURL()).asBitmap().placeholder(R.drawable.img_generico_individual).error(R.drawable.img_generico_individual).into(imgPoster);
        // Both the session and the date labels come from the same showtime: one as 24-hour time,
        // the other as a full date.
        tvSesion.setText(DateUtil.getShowTime24format(compra.getTickets().getShowtime(), context));
        tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(compra.getTickets().getShowtime()));
        tvBoletos.setText(compra.getTickets().getTickets());
        tvAsientos.setText(compra.getTickets().getSeats());

        tvCode.setText(compra.getPurchaseId());
        getBannerImage();
        sendEcommerce(compra);
    }

    /**
     * Builds the ticket-purchase event: currency and movie category are always sent empty, and
     * rating and genre stay empty unless the host supplied a Movie. scheduleLabel and quantity are
     * both derived from the showtime by DateUtil, and movieName fills two argument positions.
     */
    private void sendEcommerce(Compra compra) {
        String scheduleLabel = "";
        String quantity = "";
        String movieCategory = "";
        String rating = "";
        String genre = "";
        String movieName = compra.getTickets().getMovieName();
        String billingId = compra.getPurchaseId();
        String currency = "";
        String cinemaName = compra.getTickets().getCinemaName();
        String seatsLabel = compra.getTickets().getSeats();
        scheduleLabel = DateUtil.getDateComingSoonComplete3(compra.getTickets().getShowtime());
        quantity = DateUtil.getDateComingSoonComplete2(compra.getTickets().getShowtime());
        if (movie != null) {
            rating = movie.getRating();
            genre = movie.getGenre();
        }

        App.getInstance().getGaController().addTicketPurchase(movieName, billingId, currency, cinemaName, seatsLabel, scheduleLabel, quantity, movieName, movieCategory, genre, rating);
    }

    /**
     * Sums getCantidadSeleccionada over the selected concessions and shows the total in the gafas
     * row; for example, entries with quantities 2 and 1 show 3. A null or empty list hides that
     * row and its divider instead.
     */
    private void getConcessions() {
        int total = 0;
        if (concessionSelected != null && concessionSelected.size() > 0) {
            for (Concessions c : concessionSelected) {
                total += c.getCantidadSeleccionada();
            }
            gafas3D.setVisibility(View.VISIBLE);
            vGafas.setVisibility(View.VISIBLE);
            cantidad.setText(total + "");
        } else {
            gafas3D.setVisibility(View.GONE);
            vGafas.setVisibility(View.GONE);
        }
    }

    private void trackEcommerceLastStep(String confirmationNumber) {
        App.getInstance().getGaController().setBookingID(confirmationNumber);
        // Sends step number 5 with an empty option string, labelled by the ecommerce_step_5
        // resource.
        App.getInstance().getGaController().sendEcommerceStep(5, "", getString(R.string.ecommerce_step_5));
    }

    /**
     * Clears the image first so that a failed encode leaves it empty rather than showing an
     * earlier code. The bitmap is a square of 170 dp in pixels; at a density of 2.0 that is 340 by
     * 340. A WriterException is only logged.
     */
    private void generarCodeQR(String codigo) {
        imgQR.setImageBitmap(null);
        try {
            float density = getResources().getDisplayMetrics().density;
            int size = (int) (170 * density);
            Bitmap bitmap = Utils.encodeAsBitmap(codigo, BarcodeFormat.QR_CODE, size, size);
            imgQR.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void getBannerImage() {
        // A null or empty promotion path hides both the banner and its caption; otherwise both are
        // shown and Glide loads the path as a bitmap into the banner.
        if (bannerPath == null || bannerPath.isEmpty()) {
            parati.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            parati.setVisibility(View.VISIBLE);
            Glide.with(this).load(bannerPath).asBitmap().into(new BitmapImageViewTarget(banner));
        }
    }

    @OnClick(R.id.compra_finalizada_ver_detalle_btn)
    public void goToPurchaseDetails() {
        Intent goToDetails = new Intent(getActivity(), MisComprasActivity.class);
        startActivity(goToDetails);
        // The listener is called 100 ms after the activity start is requested, on the looper of
        // the click's thread; if no listener is set by then, nothing is delivered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null)
                    mListener.onGetTicketDetails(compra);
            }
        }, 100);
    }

    /**
     * Replaces the single shared listener for all instances; passing null stops delivery.
     */
    public static void setListener(onDetalleBoletos listener) {
        mListener = listener;
    }

    /**
     * Receives the purchase shown on this screen when its details are requested.
     */
    public interface onDetalleBoletos {
        void onGetTicketDetails(Compra compraSelected);
    }
}
