/*
 * Drives the ticket-selection screen by loading ticket types, then showtime settings, then the
 * seat layout, and submitting seat choices or a club card check. Ticket types come by one of four
 * routes: annual pass, voucher, Movie Yelmo card or plain tickets. Flags in the presentation model
 * choose the route, and each request is stored there before it is sent. The constructor registers
 * this presenter as the listener on every interactor, so results come back through the on*
 * callbacks. Each callback stores its data in the model and forwards it to the view only while one
 * is attached. The view must be attached before any request method runs, because each one reads
 * the presentation model at once.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.MovieYelmoCard;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketAlert;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsMovieYelmoRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import rx.Observable;

public class TicketsSelectPresenter extends SimpleDroidMVPPresenter<TicketsSelectView, TicketsSelectModel> implements GetTicketsInteractor.OnGetTickets, GetSeatsInteractor.OnGetSeats, SelectSeatsInteractor.OnGetSeats, ClubCinepolosInteractor.ClubcinepolisListener, FoodInteractor.OnGetDataBase, FoodInteractor.OnGetCinemas {

  private static final String TAG = "TicketsSelectPresenter";

  private GetTicketsInteractor getTicketsInteractor;
  private GetSeatsInteractor getSeatsInteractor;
  private SelectSeatsInteractor selectSeatsInteractor;

  private PreferencesHelper preferencesHelper;
  private FoodInteractor foodInteractor;

  /**
   * Set to true by onGetTicketsException only when a view is attached, and never reset in this
   * class; callers read it through wasError.
   */
  private boolean ticketError;
  /**
   * Same as ticketError, but set by the Movie Yelmo ticket failure callback and read through
   * wasErrorMY.
   */
  private boolean ticketMYError;
  private ClubCinepolosInteractor clubCinepolisInteractor;

  /**
   * Optional callback for a voucher loader; while it is null, getTicketsFolio skips the loader
   * call.
   */
  private onVoucherLoading voucherLoadingListener;

  /**
   * Each interactor gets this presenter as its listener here, so every result and failure comes
   * back through the callbacks below. Preferences come from the application singleton rather than
   * by injection.
   */
  @Inject
  public TicketsSelectPresenter(GetTicketsInteractor getTicketsInteractor, GetSeatsInteractor getSeatsInteractor, SelectSeatsInteractor selectSeatsInteractor, ClubCinepolosInteractor clubCinepolisInteractor, FoodInteractor foodInteractor) {
    this.getTicketsInteractor = getTicketsInteractor;
    this.getTicketsInteractor.setListener(this);

    this.getSeatsInteractor = getSeatsInteractor;
    this.getSeatsInteractor.setListener(this);

    this.selectSeatsInteractor = selectSeatsInteractor;
    this.selectSeatsInteractor.setListener(this);

    this.clubCinepolisInteractor = clubCinepolisInteractor;
    this.clubCinepolisInteractor.setListener(this);

    preferencesHelper = CinepolisApplication.getInstance().getPreferences();

    this.foodInteractor = foodInteractor;
    this.foodInteractor.setOnGetDatabaseListener(this);
    this.foodInteractor.setOnGetCinemasListener(this);
  }

  @Override public void attachView(TicketsSelectView mvpView, TicketsSelectModel presentationModel) {
    super.attachView(mvpView, presentationModel);
  }

  /**
   * The loaders are hidden before super.detachView so the view is still reachable. Only the ticket
   * and seat interactors are stopped; the other three keep their listener.
   */
  @Override public void detachView() {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      getMvpView().hideLoadingSeats();
    }
    getTicketsInteractor.stop();
    getSeatsInteractor.stop();
    super.detachView();
  }

  /**
   * The request is stored first because onGetTickets and onGetTicketsMovieYelmo read it back to
   * ask for settings. The branches run in this order of precedence: annual pass, then voucher,
   * then Movie Yelmo, then plain tickets.
   */
  public void getTickets(TicketsRequest ticketsRequest, boolean getMovieYelmo) {
    getPresentationModel().setTicketsRequest(ticketsRequest);
    if (getPresentationModel().isBuyWithAnnualPass()) {
      TicketsPaseAnualRequest ticketsPaseAnualRequest = new TicketsPaseAnualRequest();
      ticketsPaseAnualRequest.setShowtimeId(ticketsRequest.getShowtimeId());
      ticketsPaseAnualRequest.setCinemaId(ticketsRequest.getCinemaId());
      ticketsPaseAnualRequest.setCountryCode(ticketsRequest.getCountryCode());
      // The annual pass is kept as JSON in sensitive preferences, with an empty default, and is
      // parsed into PaseAnual. The pass request then replaces the plain one in the model.
      String jsonPaseAnual = preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", "");
      PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
      ticketsPaseAnualRequest.setPass(paseAnual);
      getPresentationModel().setTicketsRequest(ticketsPaseAnualRequest);
      getTicketsInteractor.getTicketsPaseAnual(ticketsPaseAnualRequest);
    } else if (getPresentationModel().isBuyWithVoucher()) {
      // If the stored voucher is empty, getTicketsFolio sends nothing, but the loader below is
      // still shown.
      getTicketsFolio(ticketsRequest, getPresentationModel().getVoucher());
    } else if (getPresentationModel().isBuyWithMovieYelmo() || getMovieYelmo) {
      // The flag ends true only when a card is stored and without_tickets_my is false. For
      // example, a card with without_tickets_my true leaves the flag false, and plain tickets are
      // requested below.
      String number_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
      if (!TextUtils.isEmpty(number_card)) {
        getPresentationModel().setBuyWithMovieYelmo(true);
        if (getPresentationModel().isWithout_tickets_my()) {
          getPresentationModel().setBuyWithMovieYelmo(false);
        }
      }else {
        getPresentationModel().setBuyWithMovieYelmo(false);
      }
      // With without_tickets_my false and a card, the Movie Yelmo request is sent. Without a card,
      // the method returns before the loader is shown. With without_tickets_my true, plain tickets
      // are requested.
      if (!getPresentationModel().isWithout_tickets_my()) {
        if (!TextUtils.isEmpty(number_card)) {
          TicketsMovieYelmoRequest ticketsMovieYelmoRequest = new TicketsMovieYelmoRequest();
          ticketsMovieYelmoRequest.setShowtimeId(ticketsRequest.getShowtimeId());
          ticketsMovieYelmoRequest.setCinemaId(ticketsRequest.getCinemaId());
          ticketsMovieYelmoRequest.setCountryCode(ticketsRequest.getCountryCode());
          ticketsMovieYelmoRequest.setNumber(number_card);
          getPresentationModel().setTicketsMovieYelmoRequest(ticketsMovieYelmoRequest);
          getTicketsInteractor.getTicketsMovieYelmo(ticketsMovieYelmoRequest);
        } else {
          return;
        }
      }else {
        getTicketsInteractor.call(ticketsRequest);
      }
    } else {
      getTicketsInteractor.call(ticketsRequest);
    }
    // The blocking loader is shown whichever branch ran, except the Movie Yelmo branch without a card.
    if (getMvpView() != null) {
      getMvpView().showLoadingBlocked(false);
    }
  }

  /**
   * The card number comes from the App preference, or from MovieYelmoCard.getMYCard() when the
   * preference is empty. With neither, the flag is cleared and no request is sent, yet the
   * blocking loader is still shown.
   */
  public void getTicketsMY(TicketsRequest ticketsRequest) {
    String numberCard = "";
    MovieYelmoCard.getInstance();
    String movieYelmoCardPreference;
    // An empty preference counts as no card, so the static card is tried next.
    if (App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta").equalsIgnoreCase("")) {
      movieYelmoCardPreference = null;
    } else {
      movieYelmoCardPreference = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
    }
    if (movieYelmoCardPreference != null) {
      numberCard = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
    }else if (MovieYelmoCard.getMYCard() != null) {
      numberCard = MovieYelmoCard.getMYCard();
    }
    if (!TextUtils.isEmpty(numberCard)) {
      getPresentationModel().setBuyWithMovieYelmo(true);
      TicketsMovieYelmoRequest ticketsMovieYelmoRequest = new TicketsMovieYelmoRequest();
      ticketsMovieYelmoRequest.setShowtimeId(ticketsRequest.getShowtimeId());
      ticketsMovieYelmoRequest.setCinemaId(ticketsRequest.getCinemaId());
      ticketsMovieYelmoRequest.setCountryCode(ticketsRequest.getCountryCode());
      ticketsMovieYelmoRequest.setNumber(numberCard);
      getPresentationModel().setTicketsMovieYelmoRequest(ticketsMovieYelmoRequest);
      getTicketsInteractor.getTicketsMovieYelmo(ticketsMovieYelmoRequest);
    }else {
      getPresentationModel().setBuyWithMovieYelmo(false);
    }
    if (getMvpView() != null) {
      getMvpView().showLoadingBlocked(false);
    }
  }

  /**
   * The voucher folio travels in the number field of a Movie Yelmo style request. An empty or null
   * folio sends nothing, but the listener is still told to hide its loader.
   */
  public void getTicketsFolio(TicketsRequest ticketsRequest, String folio) {
    if (!TextUtils.isEmpty(folio)) {
      TicketsMovieYelmoRequest ticketsMovieYelmoRequest = new TicketsMovieYelmoRequest();
      ticketsMovieYelmoRequest.setNumber(folio);
      ticketsMovieYelmoRequest.setCinemaId(ticketsRequest.getCinemaId());
      ticketsMovieYelmoRequest.setCountryCode(ticketsRequest.getCountryCode());
      ticketsMovieYelmoRequest.setShowtimeId(ticketsRequest.getShowtimeId());
      getTicketsInteractor.getTicketsVoucher(ticketsMovieYelmoRequest);
    }
    if (voucherLoadingListener != null) {
      voucherLoadingListener.showVoucherLoading(false);
    }
  }

  /**
   * The chosen tickets are stored before the call so they are in the model when the seat callbacks
   * run. The seat loader shown here is hidden by the allocated-seating branch of onGetSeats.
   */
  public void getSeats(SeatsRequest seatsRequest) {
    getPresentationModel().setTicketsSelected(seatsRequest.getTickets());
    getSeatsInteractor.call(seatsRequest);
    if (getMvpView() != null) {
      getMvpView().showLoadingSeats();
    }
  }

  /**
   * The cinema id comes from the stored tickets request, with a fixed id as fallback when none is
   * stored yet. The result arrives in onGetDatabase.
   */
  public void downloadDatabase(){
    String cine;
    if(getPresentationModel().getTicketsRequest() != null){
      cine = getPresentationModel().getTicketsRequest().getCinemaId();
    }else{
      // Fallback cinema id used only when no tickets request has been stored.
      cine = "811";
    }
    foodInteractor.getDataBaseFromCinema(cine, "ES", "");
  }

  public void getRoutes(String countryCode){
    foodInteractor.getRoutes(countryCode, false);
  }

  public void selectSeats(SeatsSelectRequest seatsSelectRequest) {
    selectSeatsInteractor.call(seatsSelectRequest);
  }

  /**
   * The settings request goes out only while a view is attached. It uses the ids of the request
   * stored in getTickets, and its callbacks hide the loader.
   */
  @Override
  public void onGetTickets(TicketsResponse tickets) {
    getPresentationModel().setTicketsResponse(tickets);
    if (getMvpView() != null) {
      getMvpView().onTickets(tickets);
      TicketsRequest ticketsRequest = getPresentationModel().getTicketsRequest();
      getTicketsInteractor.getSettings(ticketsRequest.getShowtimeId(), ticketsRequest.getCinemaId());
    }
  }

  /**
   * Mirrors onGetTickets for Movie Yelmo tickets and also chains the settings request, using the
   * stored plain request for the ids.
   */
  @Override
  public void onGetTicketsMovieYelmo(TicketsResponse ticketsMovieYelmoReponse) {
    getPresentationModel().setTicketsMovieYelmoReponse(ticketsMovieYelmoReponse);
    if (getMvpView() != null) {
      getMvpView().onTicketsMovieYelmo(ticketsMovieYelmoReponse);
      TicketsRequest ticketsRequest = getPresentationModel().getTicketsRequest();
      getTicketsInteractor.getSettings(ticketsRequest.getShowtimeId(), ticketsRequest.getCinemaId());
    }
  }

  /**
   * Network and unknown-host failures map to the localized network_error text,
   * CinepolisHttpException keeps its own message, and anything else maps to unknown_error. Without
   * a view, only the HTTP message is stored and the flag stays unset.
   */
  @Override
  public void onGetTicketsMovieYelmoException(Exception ex) {
    if (ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException) {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
      }
    } else if (ex instanceof CinepolisHttpException) {
      getPresentationModel().setErrorMessage(ex.getMessage());
    } else {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
    if (getMvpView() != null) {
      ticketMYError = true;
      getMvpView().showFullScreenErrorMY(getPresentationModel().getErrorMessage());
    }
  }

  public boolean wasErrorMY(){
    return this.ticketMYError;
  }

  public boolean wasError(){
    return this.ticketError;
  }

  @Override
  public void onGetTicketsException(Exception ex) {
    if (ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException) {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
      }
    } else if (ex instanceof CinepolisHttpException) {
      getPresentationModel().setErrorMessage(ex.getMessage());
    } else {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
    if (getMvpView() != null) {
      ticketError = true;
      getMvpView().showFullScreenError(getPresentationModel().getErrorMessage());
    }
  }

  /**
   * Only alerts whose section equals "tickets" are kept, in their original order, and the view
   * shows the first one. For example, alert sections [tickets, seats, tickets] yield two alerts.
   * RxJava's from over a list without a scheduler emits synchronously, so the list is filled
   * before its size is checked.
   */
  @Override
  public void onGetTicketsSettings(TicketsSettingsResponse ticketsSettings) {
    getPresentationModel().setTicketsSettings(ticketsSettings);
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      if (ticketsSettings != null && ticketsSettings.getAlerts() != null && !ticketsSettings.getAlerts().isEmpty()) {
        List<TicketAlert> ticketAlerts = new ArrayList<>();
        Observable<TicketAlert> observable = Observable.from(ticketsSettings.getAlerts()).filter(t -> t.getSection() != null && t.getSection().equals("tickets"));
        observable.subscribe(ticketAlert -> ticketAlerts.add(ticketAlert));
        if (ticketAlerts.size() > 0) {
          ((TicketsSelectView) getMvpView()).showTicketAlert(ticketAlerts, 0);
        }
      }
    }
  }

  /**
   * A settings failure only hides the loader; the ticket types are already on screen.
   */
  @Override
  public void onGetTicketsSettingsError(Exception e) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
    }
  }

  /**
   * Voucher tickets skip the settings request, so the loader is hidden here straight away.
   */
  @Override
  public void onGetVoucherTickets(TicketsResponse folioResponse) {
    getPresentationModel().setTicketsVoucherResponse(folioResponse);
    if (getMvpView() != null) {
      getMvpView().onTicketsVoucher(folioResponse);
      getMvpView().hideLoading();
    }
  }

  /**
   * Messages are chosen as in the other ticket failures but go to the voucher error display, and
   * no error flag is set.
   */
  @Override
  public void onGetVoucherTicketsException(Exception e) {
    if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
      }
    } else if (e instanceof CinepolisHttpException) {
      getPresentationModel().setErrorMessage(e.getMessage());
    } else {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
    if (getMvpView() != null) {
      getMvpView().showVouchersErros(getPresentationModel().getErrorMessage());
    }
  }

  /**
   * With allocated seating, the view shows the seat map. Otherwise the seats the server
   * preselected are submitted at once, and onGetSeats(SeatsSelectResponse) hides the loader. That
   * branch needs showtime details in the model, and the country defaults to "ES".
   */
  @Override
  public void onGetSeats(SeatsResponse seats) {
    getPresentationModel().setSeatsResponse(seats);
    if (seats.isAllocateSeating()) {
      if (getMvpView() != null) {
        getMvpView().hideLoadingSeats();
        getMvpView().onSeats(seats);
      }
    } else {
      ShowtimeDetails showtimeDetails = getPresentationModel().getShowtimeDetails();
      SeatsSelectRequest seatsSelectRequest = new SeatsSelectRequest(seats.getSessionID(), showtimeDetails.getCinema().getVistaId(), showtimeDetails.getShowtime().getVistaId(), preferencesHelper.getString("current.country", "ES"), selectDefaultSeats(seats));
      selectSeats(seatsSelectRequest);
    }
  }

  /**
   * The select response reaches the view together with the seat layout that the first onGetSeats
   * stored, so the two responses come in that order.
   */
  @Override
  public void onGetSeats(SeatsSelectResponse seats) {
    getPresentationModel().setSeatsSelectResponse(seats);
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      getMvpView().onSeatsSelect(seats, getPresentationModel().getSeatsResponse());
    }
  }

  /**
   * Seat failures reuse the full-screen ticket error, but ticketError is left unchanged.
   */
  @Override
  public void onGetSeatsException(Exception e) {
    if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
      }
    } else if (e instanceof CinepolisHttpException) {
      getPresentationModel().setErrorMessage(e.getMessage());
    } else {
      if (getMvpView() != null) {
        getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
    if (getMvpView() != null) {
      getMvpView().showFullScreenError(getPresentationModel().getErrorMessage());
    }
  }

  public void sendEcommerceStep(){
    // Reports checkout step 1 with an empty option string and a label taken from resources.
    App.getInstance().getGaController().sendEcommerceStep(1, "", CinepolisApplication.getInstance().getString(R.string.ecommerce_step_1));
  }

  /**
   * Flattens each area's server-selected seats into SeatSelected entries that carry the area
   * category code, area number, row and column. For example, area A with two selected seats and
   * area B with none gives two entries, both with code A. No selected seats give an empty list.
   */
  private List<SeatSelected> selectDefaultSeats(SeatsResponse seatsResponse) {
    List<SeatSelected> seatsSelected = new ArrayList<>();
    for (AreaCategory area : seatsResponse.getSeatsLayout().getAreasCategories()) {
      List<SeatPosition> areaSelectedSeats = area.getSelectedSeats();
      if (areaSelectedSeats.size() > 0) {
        for (SeatPosition seat : areaSelectedSeats) {
          SeatSelected seatSelected = new SeatSelected(area.getAreaCategoryCode(), seat.getAreaNumber(), seat.getRowIndex(), seat.getColumnIndex());
          seatsSelected.add(seatSelected);
        }
      }
    }
    return seatsSelected;
  }

  /**
   * Option 1 switches to plain tickets. Option 2 forces the Movie Yelmo branch and leaves its flag
   * for getTickets to set. Option 3 clears Movie Yelmo but keeps the voucher flag, so the voucher
   * route runs if that flag is set. Any other value does nothing, and none of the options changes
   * the annual pass flag, so when it is set it still wins.
   */
  public void changeTickets(int opcion){
    switch (opcion){
      case 1:
        getPresentationModel().setWithout_tickets_my(true);
        getPresentationModel().setBuyWithMovieYelmo(false);
        getPresentationModel().setBuyWithVoucher(false);
        getTickets(getPresentationModel().getTicketsRequest(),false);
        break;
      case 2:
        getPresentationModel().setWithout_tickets_my(false);
        getPresentationModel().setBuyWithVoucher(false);
        getTickets(getPresentationModel().getTicketsRequest(),true);
        break;
      case 3:
        getPresentationModel().setWithout_tickets_my(true);
        getPresentationModel().setBuyWithMovieYelmo(false);
        getTickets(getPresentationModel().getTicketsRequest(),false);
        break;
    }
  }

  /**
   * The loader is shown after the request starts; onValidaTarjeta or onClubCinepolisException
   * hides it.
   */
  public void validaTarjetaCC(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest){
    clubCinepolisInteractor.validaTarjeta(validaTarjetaClubCinepolisRequest);
    if(getMvpView() != null){
      getMvpView().showLoadingBlocked(false);
    }
  }

  @Override
  public void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse) {
    // Only a non-null response hides the loader and reaches the view.
    if(validaTarjetaClubCinepolisResponse != null){
      if(getMvpView() != null){
        getMvpView().hideLoading();
        getMvpView().onTarjetaValida(validaTarjetaClubCinepolisResponse);
      }
    }
  }

  /**
   * Messages are chosen as in the ticket failures, but they go straight to the view and are not
   * stored in the model.
   */
  @Override
  public void onClubCinepolisException(Exception e) {
    if(getMvpView() != null){
      getMvpView().hideLoading();
      if(e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
        getMvpView().onTarjetaValidaError(getMvpView().getContext().getString(R.string.network_error));
      }else if(e instanceof CinepolisHttpException) {
        getMvpView().onTarjetaValidaError(e.getMessage());
      }else {
        getMvpView().onTarjetaValidaError(getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
  }

  @Override
  public void onGetDatabaseVersion(DataBaseVersionResponse response) {

  }

  @Override
  public void onGetDatabase(Boolean response) {
    if(getMvpView() != null){
      getMvpView().onGetDatabase(response);
    }
  }

  @Override
  public void onGetDatabaseException(Exception ex) {

  }

  @Override
  public void onGetCinemas(List<Cinema> cinemas) {

  }

  @Override
  public void onGetCinemasException(Exception ex) {

  }

  /**
   * Replaces any earlier listener; passing null turns off the voucher loader callback.
   */
  public void setVoucherLoadingListener(onVoucherLoading listener) {
    voucherLoadingListener = listener;
  }

  /**
   * Lets a voucher screen control its own loader; this presenter only ever calls it with false.
   */
  public interface onVoucherLoading{
    void showVoucherLoading(boolean showLoading);
  }

}
