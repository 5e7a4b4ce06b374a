/*
 * Lists the showtimes of one movie at one cinema as tappable times and marks early-morning
 * sessions with an icon. A tap saves the movie, cinema and session to preferences, logs an
 * analytics event and, if the stored settings include ticket selling among their modules, goes on
 * to ticket selection, first asking the user to confirm the date for an early-morning session.
 * While the "first.time.anual.pass" key is absent, a one-time dialog offers the annual pass screen
 * in place of the ticket screen. Both screens receive the same showtime, cinema and format extras
 * built from the adapter's fields.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import com.ia.alimentoscinepolis.ui.compra.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class ShowTimesAdapter extends RecyclerView.Adapter<ShowTimesAdapter.ViewHolder> {

    private Context context;
    private List<ShowtimeV2> showtimes;
    private Cinema cinema;
    private Movie movie;
    private PreferencesHelper preferences;
    /**
     * Not shown in the rows; only passed on as the "formatName" extra to the next screen.
     */
    private String formatName;
    private ConfigurationResponse configuration;

    public ShowTimesAdapter(Context context, List<ShowtimeV2> showtimes, Cinema cinema, Movie movie,String formatName){
        this.context= context;
        this.showtimes=showtimes;
        this.cinema=cinema;
        this.movie=movie;
        this.preferences = CinepolisApplication.getInstance().getPreferences();
        this.formatName=formatName;
        // Loaded once here and used only for the reminder dates in saveCinemaPreferences; the
        // click handler reads the settings again on its own.
        configuration = (ConfigurationResponse) preferences.getSerializable("Settings");

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_show_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ShowtimeV2 showTime = showtimes.get(position);

        holder.showtime.setText(DateUtil.getShowTime24format(showTime.getDatetime(),context));

        // The visibility is set in both branches because recycled holders keep the state of the
        // row they showed before.
        if (showTime.isEarlyMorning()){
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.midnite_icon));
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {

            // Runs before the settings and module checks, so the current movie and cinema are
            // saved even when ticket selling turns out to be disabled or no settings exist.
            saveCinemaPreferences(showTime.getDatetime());

            // Read fresh at click time, so settings stored after this adapter was built are taken
            // into account here.
            ConfigurationResponse configurationResponse = (ConfigurationResponse) preferences.getSerializable("Settings");

            App.getInstance().getGaController().sendEvent(context.getString(R.string.cartelera),
                    String.format(context.getString(R.string.ev_seleccionar_sesion),movie.getName()),"");


            // With no stored settings the tap only saves preferences and logs the event; no screen
            // opens and no message is shown.
            if(configurationResponse != null) {

                if(configurationResponse.modules.contains(context.getString(R.string.ticket_selling))) {

                    if(showTime.isEarlyMorning()){

                        // Early-morning showtime: confirm the date before continuing
                        String dia = DateUtil.getDateComingSoon(showTime.getDatetime()).toLowerCase();
                        String diaAnterior = DateUtil.getOneDayLess(showTime.getDatetime()).toLowerCase();

                        String message = String.format(context.getString(R.string.ticket_madrugada),diaAnterior,dia);

                        DialogBuilder.showQuestionDialog(message,
                                context.getString(R.string.si),
                                context.getString(R.string.no), context, false, new DialogBuilder.AlertAction() {
                                    @Override
                                    public void PositiveMethod(DialogInterface dialog, int id) {
                                        // Confirming goes on like a normal session; "No" and
                                        // cancelling leave the user on the list.
                                        startTicketSelection(showTime,false);
                                    }

                                    @Override
                                    public void NegativeMethod(DialogInterface dialog, int id) {

                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                    } else {
                        startTicketSelection(showTime,false);
                    }

                } else {
                    // The module list lacks ticket selling, so the user is told sales are off and
                    // nothing opens.
                    DialogBuilder.showToast(context.getString(R.string.ticket_selling_disabled));
                }

            }
        });

    }

    //Do you use your annual pass ?
    private void startTicketSelection(ShowtimeV2 showTime, boolean isBuyWithAnnualPass) {

        // The flag is saved before the dialog is shown, so the question appears once only, even if
        // the user cancels it; cancelling opens nothing.
        if(!preferences.contains("first.time.anual.pass")) {
            preferences.saveBoolean("first.time.anual.pass", true);
            DialogBuilder.showQuestionDialogMode(context.getString(R.string.title_annual_pass),
                    context.getString(R.string.ticket_use_annual_pass),
                    context.getString(R.string.accept),
                    context.getString(R.string.cancel),
                    context, false, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {

                    // Accepting opens the annual pass screen instead of the ticket screen.
                    startAddAnualPass(showTime);
                }

                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    // Declining opens the normal ticket screen without the annual pass.
                    takeMeToTickets(showTime, false);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            takeMeToTickets(showTime,isBuyWithAnnualPass);
        }
    }

    /**
     * Builds the ticket screen intent from the tapped showtime plus the adapter's movie, cinema
     * and format; the receiving screen depends on these extra keys.
     */
    private void takeMeToTickets(ShowtimeV2 showTime, boolean isBuyWithAnnualPass) {
        Intent intent = new Intent(context, TicketsSelectActivity.class);

        ShowtimeDetails showtimeDetails = new ShowtimeDetails(movie,showTime,cinema);
        intent.putExtra("showtime_id", showTime.getVistaId());
        intent.putExtra("cinema_id", cinema.getVistaId());
        intent.putExtra("showtime_date",showTime.getDatetime());
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("isBuyWithAnnualPass",isBuyWithAnnualPass);
        intent.putExtra("formatName",formatName);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return showtimes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView showtime;
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

            showtime = (TextView) itemView.findViewById(R.id.tv_show_time);
            icon = (ImageView) itemView.findViewById(R.id.icon_schedule);
        }
    }


    /**
     * Sends the same extras as takeMeToTickets except isBuyWithAnnualPass, which this intent does
     * not carry.
     */
    private void startAddAnualPass(ShowtimeV2 showTime){
        Intent intent = new Intent(context, PaseAnualActivity.class);
        ShowtimeDetails showtimeDetails = new ShowtimeDetails(movie,showTime,cinema);

        intent.putExtra("showtime_id", showTime.getVistaId());
        intent.putExtra("cinema_id", cinema.getVistaId());
        intent.putExtra("showtime_date",showTime.getDatetime());
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("formatName",formatName);
        context.startActivity(intent);
    }


    /**
     * Writes the chosen movie, cinema and session, plus the two rating and review reminder dates,
     * into preferences for later screens to read.
     */
    private void saveCinemaPreferences(String datetime) {
        String ratingDateToRate;
        String reviewDateToRate;

        String imagename = "";

        // The loop does not stop at a match, so if several media have the code "poster" the last
        // one wins; with none, an empty name is saved.
        for(Media media : movie.getMedia()) {
            if (media.getCode().equals("poster")) {
                imagename = media.getResource();
            }
        }

        // Both reminder dates come from the showtime, the movie length and a configured offset.
        // getLength() must be a decimal integer string or parseInt throws. Without stored settings
        // or ratings_reviews, both dates are saved as null.
        if(configuration != null && configuration.ratings_reviews != null) {
            ratingDateToRate = DateUtil.getDateFormattedForApi(datetime, Integer.parseInt(movie.getLength()),configuration.ratings_reviews.ratingNotification);
        } else {
            ratingDateToRate = null;
        }

        if(configuration != null && configuration.ratings_reviews != null) {
            reviewDateToRate = DateUtil.getDateFormattedForApi(datetime, Integer.parseInt(movie.getLength()),configuration.ratings_reviews.reviewNotificationl);
        } else {
            reviewDateToRate = null;
        }

        // The payment type is written to the preferences of both the food ordering App and this
        // application, so each side can read it from its own store.
        App.getInstance().getPrefs().saveString("PAYMENT_TYPE",cinema.getSettings().getPayment_type());
        preferences.saveString("PAYMENT_TYPE", cinema.getSettings().getPayment_type());
        preferences.saveString("current.movie.poster",imagename);
        preferences.saveString("current.cinema", cinema.getName());
        preferences.saveInt("current.cinema.id", cinema.getId());
        preferences.saveString("current.movie", movie.getName());
        preferences.saveString("current.movie.length",movie.getLength());
        preferences.saveString("current.movie.datetime",datetime);
        preferences.saveInt("current.movie.id", movie.getId());
        // Both reminder dates may be null here when no settings or ratings_reviews were stored at
        // construction.
        preferences.saveString("rate.date.to.rate", ratingDateToRate);
        preferences.saveString("review_date.to.rate", reviewDateToRate);
    }
}
