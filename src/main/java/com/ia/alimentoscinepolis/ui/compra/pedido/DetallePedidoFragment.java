/*
 * Shows the details of a finished purchase: a food order, movie tickets, or both. On every resume
 * it asks the presenter to load the order, and the presenter calls back one of three show methods.
 * Each show method toggles the food section (llDetallePedido) and the ticket section
 * (llDetalleBoleto), then fills them. The purchase type, tickets, purchase response and
 * confirmation code arrive as fragment arguments and are copied into the presentation model by
 * createPresentationModel, where the presenter reads them. Codes are drawn as QR bitmaps through
 * BitmapUtils.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

/**
 * The generic arguments tie this view to DetallePedidoModel and DetallePedidoPresenter, and
 * implementing DetallePedidoView lets the presenter call back into the fragment.
 */
public class DetallePedidoFragment extends BaseFragment<DetallePedidoModel, DetallePedidoView, DetallePedidoPresenter>
        implements DetallePedidoView {

    private static final String TAG = "DetallePedidoFragment";
    /**
     * Food-order section views, filled by fillPedido.
     */
    @BindView(R.id.ll_detalle_pedido)
    LinearLayout llDetallePedido;
    @BindView(R.id.tv_alimentos)
    TextView tvAlimentos;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_showtime)
    TextView tvFuncion;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;
    @BindView(R.id.tv_hora_entrega)
    TextView tvHoraEntrega;
    @BindView(R.id.tv_label_asientos)
    TextView tvLabelAsientos;
    @BindView(R.id.tv_label_hora_entrega)
    TextView tvLabelHoraEntrega;
    @BindView(R.id.tv_codigo_confirmacion)
    TextView tvCodigoConfirmacion;
    @BindView(R.id.description_zona_entrega)
    TextView tvDescripcionZonaEntrega;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.ll_detalle_boleto)
    LinearLayout llDetalleBoleto;

    /**
     * Ticket section views, filled by fillBoleto.
     */
    @BindView(R.id.movie_cover)
    ImageView mMovieCoverImageView;
    @BindView(R.id.movie_title)
    TextView mMovieTitleTextView;
    @BindView(R.id.complex_name)
    TextView mComplexNameTextView;
    @BindView(R.id.date_value)
    TextView mDateValueTextView;
    @BindView(R.id.function_time)
    TextView mFunctionTimeTextView;
    @BindView(R.id.seats_value)
    TextView mSeatsValueTextView;
    @BindView(R.id.tickets_value)
    TextView mTicketsValueTextView;
    @BindView(R.id.screen_value)
    TextView mScreenValueTextView;
    @BindView(R.id.code_qr)
    TextView mCodeQR;
    @BindView(R.id.qr_code_imageview)
    ImageView mImgQR;
    @BindView(R.id.cine)
    TextView mCine;
    @BindView(R.id.transaction)
    TextView mTransaction;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.information_container)
    LinearLayout mInformationContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_pedido;
    }

    /**
     * This runs on every resume, so coming back to the screen reloads the order and refills the
     * views.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getPedido();
        getActivity().setTitle(getString(R.string.title_pedido));
    }

    /**
     * Hands this fragment to the app component so that the presenter and preferences helper it
     * relies on get set.
     */
    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    /**
     * Builds the model from the arguments under the keys TipoCompra, Boletos, CompraResponse and
     * Codigo, and the presenter reads it in getPedido. getArguments is dereferenced directly, so
     * the arguments must be set.
     */
    @NonNull
    @Override
    protected DetallePedidoModel createPresentationModel() {
        DetallePedidoModel model = new DetallePedidoModel();
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        model.setTipoCompra(tipoCompra);
        Boletos boletos = (Boletos)getArguments().getSerializable("Boletos");
        // Boletos is stored only when present, and the other values are stored even when null.
        if (boletos != null)
            model.setBoletos(boletos);
        CompraResponse compraResponse = (CompraResponse) getArguments().getSerializable("CompraResponse");
        String codigoConfirmacion = getArguments().getString("Codigo");
        model.setCodigoConfirmacion(codigoConfirmacion);
        model.setCompraResponse(compraResponse);
        return model;
    }

    /**
     * Food-only path: hides the ticket section and fills the food section. When the stored order
     * has no food detail, it instead shows an alert whose accept button finishes the hosting
     * activity.
     */
    @Override
    public void showPedido(PedidoAlimentos pedido) {
        llDetalleBoleto.setVisibility(View.GONE);
        if (pedido.getDetalleAlimentos() != null) {
            fillPedido(pedido);
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.notificacion_pedido_no_encontrado),
                    getString(R.string.accept),
                    getActivity(),
                    false,
                    new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialog, int id) {
                            getActivity().finish();
                        }
                    });
        }
    }

    /**
     * Ticket-only path: shows tickets, hides food, and fills the ticket views only when boletos is
     * non-null.
     */
    @Override
    public void showBoletos(Boletos boletos, CompraResponse compraResponse) {
        llDetalleBoleto.setVisibility(View.VISIBLE);
        llDetallePedido.setVisibility(View.GONE);
        if (boletos != null)
            fillBoleto(boletos, compraResponse);
    }

    /**
     * Combined path: shows both sections, and pedido is filled unconditionally, so it must be
     * non-null here.
     */
    @Override
    public void showPedidoConBoletos(PedidoAlimentos pedido, Boletos boletos, CompraResponse compraResponse) {
        llDetalleBoleto.setVisibility(View.VISIBLE);
        llDetallePedido.setVisibility(View.VISIBLE);
        fillPedido(pedido);
        if (boletos != null) {
            fillBoleto(boletos, compraResponse);
        }
    }

    /**
     * Copies the order's food detail and delivery data into the food views, then draws the full
     * confirmation code as a QR image.
     */
    private void fillPedido(PedidoAlimentos pedidoAlimentos) {
        tvAlimentos.setText(pedidoAlimentos.getDetalleAlimentos());
        tvCinemaName.setText(pedidoAlimentos.getDatosEntrega().getNombreCinema());
        tvMovieName.setText(pedidoAlimentos.getDatosEntrega().getNombrePelicula());
        tvFuncion.setText(pedidoAlimentos.getDatosEntrega().getHoraFuncion());
        tvSala.setText(pedidoAlimentos.getDatosEntrega().getSala());
        // The match is exact and case-sensitive, so any other value, including null, hides the
        // seat and delivery-time rows along with their labels.
        if ("vip".equals(pedidoAlimentos.getTipoCinema())) {
            tvAsientos.setText(pedidoAlimentos.getDatosEntrega().getAsiento());
            tvHoraEntrega.setText(pedidoAlimentos.getDatosEntrega().getHoraEntrega());
        } else {
            tvLabelAsientos.setVisibility(View.GONE);
            tvLabelHoraEntrega.setVisibility(View.GONE);
            tvAsientos.setVisibility(View.GONE);
            tvHoraEntrega.setVisibility(View.GONE);
        }

        // only the last four characters of the confirmation code are shown
        String codigoConfirmacion = pedidoAlimentos.getCodigoConfirmacion().length() > 4 ?
                pedidoAlimentos.getCodigoConfirmacion().substring(pedidoAlimentos.getCodigoConfirmacion().length()-4, pedidoAlimentos.getCodigoConfirmacion().length())
                : pedidoAlimentos.getCodigoConfirmacion();

        // For example, a code ABC123456 is shown as 3456, and a code of four characters or fewer
        // is shown whole. The full code still goes to the QR image below.
        tvCodigoConfirmacion.setText(codigoConfirmacion);
        tvDescripcionZonaEntrega.setText(getDescripcion(pedidoAlimentos));
        tvDescripcionZonaEntrega.setVisibility(View.GONE);

        //barcode
        generarBarcode(pedidoAlimentos.getCodigoConfirmacion());
    }

    /**
     * Fills the ticket section: QR of the booking id, labeled movie and complex names, ticket
     * breakdown, date, 24-hour show time, seats, screen, cinema id, transaction number and poster.
     * compraResponse must be non-null, since its tickets confirmation is read first.
     */
    private void fillBoleto(Boletos boletos, CompraResponse compraResponse) {
        generarCodeQR(compraResponse.getTicketsConfirmation().getBooking_id());
        // The label is wrapped in a font tag colored with colorPrimaryDark, the value replaces %s,
        // and Html.fromHtml turns the result into styled text.
        Spanned movieTitle = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark) + "'>Película:</font> %s", boletos.getPelicula().getNombrePelicula()));
        Spanned complexName = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark) + "'>Complejo:</font> %s", boletos.getComplejo()));
        String tempTicketValues = "";
        for (TipoBoleto tipo : boletos.getTiposBoletos()) {
            tempTicketValues = tempTicketValues.concat(tipo.getTipo() + " (" + Integer.toString(tipo.getCantidad()) + ") \n");
        }
        // Every entry ends with a space and a newline, so cutting the last two characters removes
        // only the final pair. For example, Adulto with 2 and Niño with 1 give the two lines
        // "Adulto (2) " and "Niño (1)".
        tempTicketValues = tempTicketValues.substring(0, tempTicketValues.length() - 2);
        // The one show date-time string feeds both the date view and the 24-hour time view through
        // DateUtil.
        String dateTime = boletos.getDetalleFuncion().getFechaHora();
        mCodeQR.setText(compraResponse.getTicketsConfirmation().getBooking_id());
        mMovieTitleTextView.setText(movieTitle);
        mComplexNameTextView.setText(complexName);
        mDateValueTextView.setText(DateUtil.getDateComingSoonComplete(dateTime));
        mFunctionTimeTextView.setText(DateUtil.getShowTime24format(dateTime));
        mSeatsValueTextView.setText(boletos.getAsientos());
        mTicketsValueTextView.setText(tempTicketValues);
        mScreenValueTextView.setText(String.valueOf(boletos.getDetalleFuncion().getSala()));
        mDescription.setVisibility(View.INVISIBLE);
        mCine.setText(String.format("Cine: %s", boletos.getIdVistaComplejo()));
        mTransaction.setText(String.format("Transacción: %s", compraResponse.getTicketsConfirmation().getTransaction_number()));
        // Loads the poster as a bitmap resized to 225 by 328 pixels, showing vertical_small while
        // loading and when loading fails.
        Glide.with(this)
                .load(boletos.getPelicula().getPoster())
                .asBitmap()
                .placeholder(R.drawable.vertical_small)
                .override(225, 328)
                .error(R.drawable.vertical_small)
                .into(mMovieCoverImageView);
    }

    /**
     * Draws the text as a square QR bitmap of 150 density-independent pixels per side. At a
     * density of 2.0 that is 300 by 300 pixels.
     */
    private void generarCodeQR(String QRCode) {
        // Clearing first means a failed encoding leaves the view empty rather than showing an
        // earlier code, and the exception is only printed.
        mImgQR.setImageBitmap(null);
        try {
            final float scale = getResources().getDisplayMetrics().density;
            int padding = (int) (150 * scale);
            Bitmap bitmap = BitmapUtils.encodeAsBitmap(QRCode, BarcodeFormat.QR_CODE, padding, padding);
            mImgQR.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of four description strings by cinema type and by whether
     * DateUtil.getDifferenceInMinuts, given show time and order time, exceeds 30 minutes. A null
     * cinema type returns an empty string.
     */
    private String getDescripcion(PedidoAlimentos pedidoAlimentos) {
        String descripcion = "";
        if (pedidoAlimentos.getTipoCinema() != null) {

            if (pedidoAlimentos.getTipoCinema().equals("vip")) {
                // A difference of exactly 30 gets the non-anticipated text, because the test is
                // strictly greater than 30.
                if (DateUtil.getDifferenceInMinuts(pedidoAlimentos.getDatosEntrega().getHoraFuncionOriginalFormat(), pedidoAlimentos.getDatetime()) > 30) {
                    descripcion = getString(R.string.descripcion_vip_compra_anticipada);
                } else {
                    descripcion = getString(R.string.descripcion_vip_compra_no_anticipada);
                }

            } else {
                if (DateUtil.getDifferenceInMinuts(pedidoAlimentos.getDatosEntrega().getHoraFuncionOriginalFormat(), pedidoAlimentos.getDatetime()) > 30) {
                    descripcion = getString(R.string.descripcion_tradicional_compra_anticipada);
                } else {
                    descripcion = getString(R.string.descripcion_tradicional_compra_no_anticipada);
                }
            }
        }
        return descripcion;
    }

    /**
     * Draws the QR the same way as generarCodeQR, here for the food confirmation code into
     * imgBarcode, at 150 dp per side.
     */
    private void generarBarcode(String codigoAlimentos) {
        imgBarcode.setImageBitmap(null);
        try {
            final float scale = getResources().getDisplayMetrics().density;
            int dim = (int)(150 * scale);
            Bitmap bitmap = BitmapUtils.encodeAsBitmap(codigoAlimentos, BarcodeFormat.QR_CODE, dim, dim);
            imgBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

}
