/*
 * Shows the details of one purchase (Compra): a ticket section, a food-order section and a QR code
 * for each. netInstance stores the purchase in the fragment arguments, and onCreate reads it back.
 * onViewCreated prepares the order list and then either renders the purchase through showCompra or
 * shows a dialog that closes the host. showCompra decides which sections are visible from the
 * purchase id, the transaction number, the order list and the cinema name.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.util.ArrayList;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.adapters.ProductoCompraAdapter;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.Utils;

public class MisBoletosDetailFragment extends BaseFragmentNoVMP {

    /**
     * Argument key shared by netInstance, which writes the purchase, and onCreate, which reads it.
     */
    public static final String COMPRA = "Compra";

    @BindView(R.id.ll_datos_compra_boletos)
    LinearLayout llDatosCompraBoletos;
    @BindView(R.id.cover_imageview)
    ImageView imgPoster;
    @BindView(R.id.img_accent)
    ImageView imgAccent;
    @BindView(R.id.movie_title_textview)
    TextView movieTitleTexView;
    @BindView(R.id.date_textview)
    TextView dateTextView;
    @BindView(R.id.time_textview)
    TextView timeTextView;
    @BindView(R.id.complex_name_textview)
    TextView complexNameTextView;
    @BindView(R.id.ll_entradas)
    LinearLayout llEntradas;
    @BindView(R.id.boletos_tv)
    TextView boletos_tv;
    @BindView(R.id.room_number)
    TextView sala_tv;
    @BindView(R.id.asientos_tv)
    TextView asientos_tv;


    @BindView(R.id.ll_datos_compra_alimentos)
    LinearLayout llDatosCompraAlimentos;
    @BindView(R.id.rv_orden)
    RecyclerView rvOrden;
    @BindView(R.id.ll_qr_boletos)
    LinearLayout llQRBoletos;
    @BindView(R.id.code_qr)
    TextView mCodeQR;
    @BindView(R.id.qr_code_imageview)
    ImageView mImgQR;
    @BindView(R.id.ll_qr_alimentos)
    LinearLayout llQRAlimentos;
    @BindView(R.id.tv_transaction_number)
    TextView tvTransactionNumber;
    @BindView(R.id.img_qr_alimentos)
    ImageView imgQRAlimentos;


    /**
     * Stays null when there are no arguments or the stored value is null; onViewCreated then shows
     * the not-found dialog instead of calling showCompra.
     */
    private Compra compra;
    /**
     * Created empty in onViewCreated; it receives products only when showCompra finds a food
     * order.
     */
    private ProductoCompraAdapter adapter;


    /**
     * Puts the purchase in the argument bundle so it is restored when the fragment is recreated;
     * Bundle.putSerializable requires Compra to be Serializable.
     */
    public static MisBoletosDetailFragment netInstance(Compra compra) {
        MisBoletosDetailFragment fragment = new MisBoletosDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(COMPRA, compra);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is changed only when the host is a CompraActivity; other hosts keep their own
        // title.
        if (getActivity() instanceof CompraActivity) {
            ((CompraActivity) getActivity()).setTitle(getString(R.string.title_detalle_compra));
        }
        if (getArguments() != null) {
            compra = (Compra) getArguments().getSerializable(COMPRA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_boleto_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before showCompra runs, because showCompra calls
        // adapter.setProductos; nested scrolling is turned off so the list scrolls together with
        // the surrounding layout.
        adapter = new ProductoCompraAdapter(getActivity(), new ArrayList<>());
        rvOrden.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrden.setAdapter(adapter);
        rvOrden.setHasFixedSize(true);
        rvOrden.setNestedScrollingEnabled(false);
        if (compra != null) {
            showCompra();
        } else {
            // Accepting the dialog finishes the host activity, so the screen never stays open
            // without a purchase.
            DialogBuilder.showAlertDialog(getString(R.string.notificacion_pedido_no_encontrado), getString(R.string.accept), getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                @Override
                public void OnAcept(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Fills two independent sections: the ticket part depends on the purchase id, and the food
     * part depends on the transaction number and the order. It touches bound views and the
     * adapter, so it may run only after onViewCreated.
     */
    public void showCompra() {
        // Informacion de los boletos
        if (compra.getPurchaseId() != null && !compra.getPurchaseId().isEmpty()) {
            // A non-empty purchase id means tickets were bought, so both the ticket data and the
            // ticket QR are shown, and the QR encodes the purchase id.
            llDatosCompraBoletos.setVisibility(View.VISIBLE);
            llQRBoletos.setVisibility(View.VISIBLE);
            generarCodeQR(compra.getPurchaseId(), mImgQR);

            // For Luxury cinemas the visible code also carries the food transaction: purchase id
            // "ABC123" with transaction "987654321" gives "ABC123-4321", and a transaction shorter
            // than four characters, such as "12", is appended whole as "ABC123-12".
            if (!TextUtils.isEmpty(compra.getTransactionNumber()) && compra.getTickets().getCinemaName().contains("Luxury")) {
                String subId = compra.getTransactionNumber().length() >= 4 ?
                        compra.getTransactionNumber().substring(compra.getTransactionNumber().length() - 4, compra.getTransactionNumber().length()) : compra.getTransactionNumber();
                String idTransactionLuxury = compra.getPurchaseId().concat("-").concat(subId);
                mCodeQR.setText(idTransactionLuxury);
            } else {
                mCodeQR.setText(compra.getPurchaseId());
            }
            movieTitleTexView.setText(compra.getTickets().getMovieName());
            complexNameTextView.setText(compra.getTickets().getCinemaName());

            // Here the date comes from the showtime, while the branch without tickets uses the
            // purchase date.
            dateTextView.setText(DateUtil.getDateComingSoon(compra.getTickets().getShowtime()));
            timeTextView.setText(DateUtil.getShowTime24format(compra.getTickets().getShowtime(), getContext()));
            asientos_tv.setText(compra.getTickets().getSeats());
            boletos_tv.setText(compra.getTickets().getTickets());
            sala_tv.setText(compra.getTickets().getScreen());
            Glide.with(this)
                    .load(compra.getTickets().getImageURL()).asBitmap()
                    .placeholder(R.drawable.img_generico_individual)
                    .override(225, 328)
                    .error(R.drawable.img_generico_individual)
                    .into(imgPoster);
        } else {
            // Without a purchase id there is no ticket QR; movie data is still shown when ticket
            // info exists, and both ticket blocks are hidden when it is null.
            if (compra.getTickets() == null) {
                llDatosCompraBoletos.setVisibility(View.GONE);
                llQRBoletos.setVisibility(View.GONE);
            } else {
                llDatosCompraBoletos.setVisibility(View.VISIBLE);
                llQRBoletos.setVisibility(View.GONE);
                // The accent image switches to the food variant to mark a food-only purchase.
                imgAccent.setImageResource(R.drawable.food_accent);

                movieTitleTexView.setText(compra.getTickets().getMovieName());
                complexNameTextView.setText(compra.getTickets().getCinemaName());
                dateTextView.setText(DateUtil.getDateComingSoon(compra.getPurchaseDate()));
                timeTextView.setText(DateUtil.getShowTime24format(compra.getTickets().getShowtime(), getContext()));

                // The ticket-count row is hidden because no tickets were bought in this case.
                llEntradas.setVisibility(View.GONE);

                asientos_tv.setText(compra.getTickets().getSeats());
                sala_tv.setText(compra.getTickets().getScreen());

                Glide.with(this)
                        .load(compra.getTickets().getImageURL()).asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .override(225, 328)
                        .error(R.drawable.img_generico_individual)
                        .into(imgPoster);

            }
        }
        // Informacion de la orden en alimentos
        if (compra.getTransactionNumber() != null && !compra.getTransactionNumber().isEmpty() &&
                compra.getOrden() != null && !compra.getOrden().isEmpty()) {
            // The food section appears only when both the transaction number and the order list
            // are non-empty.
            llDatosCompraAlimentos.setVisibility(View.VISIBLE);
            llQRAlimentos.setVisibility(View.VISIBLE);
            String transactionNumberNoLux = compra.getTransactionNumber();
            // Luxury purchase without tickets: the QR encodes the full transaction number and the
            // label shows only its last four characters, so "987654321" is shown as "4321".
            if (TextUtils.isEmpty(compra.getPurchaseId()) && compra.getTickets() != null && compra.getTickets().getCinemaName() != null && compra.getTickets().getCinemaName().contains("Luxury")) {
                generarCodeQR(transactionNumberNoLux, imgQRAlimentos);
                tvTransactionNumber.setText(transactionNumberNoLux.length() >= 4 ? transactionNumberNoLux.substring(transactionNumberNoLux.length() - 4, transactionNumberNoLux.length()) : transactionNumberNoLux);
            } else {
                // Purchase with tickets at a non-Luxury cinema: same QR and label. Every other
                // combination hides the food QR, including a Luxury purchase with tickets, whose
                // transaction suffix already appears in the ticket code.
                if (compra.getTickets() != null && !TextUtils.isEmpty(compra.getPurchaseId()) && (compra.getTickets().getCinemaName() != null && !compra.getTickets().getCinemaName().contains("Luxury"))) {
                    generarCodeQR(transactionNumberNoLux, imgQRAlimentos);
                    tvTransactionNumber.setText(transactionNumberNoLux.length() >= 4 ? transactionNumberNoLux.substring(transactionNumberNoLux.length() - 4, transactionNumberNoLux.length()) : transactionNumberNoLux);
                } else {
                    llQRAlimentos.setVisibility(View.GONE);
                }
            }
            // The order rows are filled whichever QR branch was taken above.
            adapter.setProductos(compra.getOrden());
        } else {
            // With no transaction number or no order, both food blocks are hidden.
            llDatosCompraAlimentos.setVisibility(View.GONE);
            llQRAlimentos.setVisibility(View.GONE);

        }


    }

    /**
     * Clears the image first, so a failed encoding leaves it blank rather than showing an earlier
     * code. The size is 150 dp converted to pixels: at density 2.0 the QR is 300 by 300. If a
     * WriterException occurs, the stack trace is printed and the view stays empty.
     */
    private void generarCodeQR(String codigo, ImageView imageView) {
        // get more device-independent dimensions.
        imageView.setImageBitmap(null);
        try {
            float pixelDensity = getResources().getDisplayMetrics().density;
            int qrSize = (int) (150.0F * pixelDensity);
            Bitmap bmpQR = Utils.encodeAsBitmap(codigo, BarcodeFormat.QR_CODE, qrSize, qrSize);
            imageView.setImageBitmap(bmpQR);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
