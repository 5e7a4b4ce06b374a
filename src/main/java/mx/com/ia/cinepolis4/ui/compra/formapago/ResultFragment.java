/*
 * Shows the result of a completed purchase: the booking confirmation number, cinema, movie,
 * showtime, poster, seats, and ticket lines with prices. onCreate pulls the showtime details,
 * seat-selection response and purchase response from CompraActivity. onViewCreated binds the
 * views, fills them and then calls showSeatSelection. That method also reads the seat layout and
 * selected tickets from the activity to build the multi-line seat, ticket and price texts. The
 * finish button closes the activity.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class ResultFragment extends BaseFragmentNoVMP {

    @BindView(R.id.btn_end)
    Button btnFinalizar;

    @BindView(R.id.tv_confirmation_number)
    TextView tvConfirmationNumber;
    @BindView(R.id.img_poster_movie)
    ImageView imgPoster;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_showtime)
    TextView tvFuncion;

    @BindView(R.id.tv_asientos)
    TextView tvAsientos;

    @BindView(R.id.tv_boletos)
    TextView tvBoletos;

    @BindView(R.id.tv_precios)
    TextView tvPrecios;

    private ShowtimeDetails showtimeDetails;
    private SeatsSelectResponse seatsSelectResponse;
    private CompraResponse compraResponse;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_end:
                    // Finishes the whole activity, ending the purchase flow instead of stepping
                    // back through it.
                    context.finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CompraActivity) context).setTitle(getString(R.string.title_confirmar));
        // All three values are read once, before the view exists, and onViewCreated uses them
        // without null checks.
        showtimeDetails = ((CompraActivity)context).getShowtimeDetails();
        seatsSelectResponse = ((CompraActivity)context).getSeatSelectRespose();
        compraResponse = ((CompraActivity)context).getCompraResponse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_buy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        tvCinemaName.setText(showtimeDetails.getCinema().getName());
        tvMovieName.setText(showtimeDetails.getMovie().getName());
        // The same datetime is formatted twice: the showtime text, a "/", then the date text.
        tvFuncion.setText(DateUtil.getShowTime(showtimeDetails.getShowtime().getDatetime(), getContext())
                + "/" + DateUtil.getDateComingSoon(showtimeDetails.getShowtime().getDatetime()));
        tvConfirmationNumber.setText(compraResponse.getTicketsConfirmation().getBookingId());
        btnFinalizar.setOnClickListener(clickListener);
        // The poster is loaded only when a URL is present. The generic image serves as both
        // placeholder and error drawable, so it shows while loading and if loading fails.
        if(showtimeDetails.getMovie().getPoster() != null) {
            Glide.with(this)
                    .load(showtimeDetails.getMovie().getPoster())
                    .asBitmap()
                    .placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual)
                    .into(new BitmapImageViewTarget(imgPoster));
        }
        showSeatSelection();
    }

    private void showSeatSelection() {
        Area area;
        String seat;
        SeatsLayout seatsLayout = ((CompraActivity)context).getSeatsLayout();
        List<TicketSelected> ticketSelecteds = ((CompraActivity) context).getTicketsSelected();
        String seatsString = "";
        // Each selected seat's area is found by its category code, and seats whose area is not
        // found are left out of the text.
        for(SeatSelected seatSelected: seatsSelectResponse.getTickets()) {
            area = seatsLayout.findArea(seatSelected.getAreaCategoryCode());
            if(area != null) {
                // The row index is 1-based, so a rowIndex of 3 reads rows.get(2), and the row's
                // physical name is shown.
                seat = ((SeatsRow) area.getRows().get(seatSelected.getRowIndex()-1)).getPhysicalName();

                // The column is printed as its index minus one, and each seat ends with a space.
                // For example, row "F" with columnIndex 5 yields "F,4 ".
                seat = seat.concat("," + (seatSelected.getColumnIndex()-1) + " ");
                seatsString = seatsString.concat(seat);
            }
        }
        String ticketsString = "";
        String preciosString = "";
        for(TicketSelected ticketSelected: ticketSelecteds) {
            // Each ticket type gives one line, such as "Adult (2) ", so ticket lines and price
            // lines stay aligned one per line.
            ticketsString = ticketsString.concat(ticketSelected.getTypeTicket() + " (" + Integer.toString(ticketSelected.getQuantity()) + ") \n");
            // The stored price is divided by 100 before formatting, so 8500 is passed to the
            // formatter as 85.0.
            preciosString = preciosString.concat(CurrencyUtils.foatToMoney(getContext(), ticketSelected.getPrice() / 100.0F) + "\n");
        }

        tvAsientos.setText(seatsString);
        tvBoletos.setText(ticketsString);
        tvPrecios.setText(preciosString);
    }
}
