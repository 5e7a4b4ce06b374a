/*
 * Presents the delivery-details screen. Its values come either from a ticket purchase held in the
 * model or from today's showtimes for the selected cinema, fetched through CompraInteractor.
 * consultarDatosEntrega starts the flow: with tickets it fills movie, row and seat directly;
 * otherwise it requests schedules, or reuses ones already in the model. Answers arrive in
 * onGetHorarios or onGetHorariosError. In the schedules path, setSeleccionInicial preselects the
 * first movie, slot and room, and later picks flow through consultarHorarios, setHorario, setSala
 * and setAsiento into the model's Delivery, which generarOrden hands to CompraAlimentosActivity.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DatosEntregaPresenter extends SimpleDroidMVPPresenter<DatosEntregaView, DatosEntregaModel>
        implements CompraInteractor.HorariosListener {

    /**
     * Source of the selected cinema under "CINEMA_SELECTED" and of the country under
     * "current.country".
     */
    private PreferencesHelper preferencesHelper;

    private CompraInteractor compraInteractor;
    /**
     * Latest schedules answer that arrived while no view was attached. A newer answer replaces it,
     * and attachView replays it.
     */
    private GetSchedulesResponse pendingHorarios;

    /**
     * Registers this presenter as the interactor's schedules listener, so answers to getFunciones
     * come back to onGetHorarios or onGetHorariosError.
     */
    @Inject
    DatosEntregaPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setHorariosListener(this);
        preferencesHelper = App.getInstance().getPrefs();
    }

    /**
     * A schedules answer that came while the screen was stopped is shown when it comes back.
     */
    @Override
    public void attachView(DatosEntregaView mvpView, DatosEntregaModel presentationModel) {
        // The view is attached first so that onGetHorarios below finds it and does not stash the
        // response again.
        super.attachView(mvpView, presentationModel);
        if (pendingHorarios != null) {
            GetSchedulesResponse response = pendingHorarios;
            // Cleared before the replay so a later attach does not show the same answer twice.
            pendingHorarios = null;
            onGetHorarios(response);
        }
    }

    @Override
    public void onGetHorarios(GetSchedulesResponse response) {
        // With no view, the answer is kept for attachView instead of being dropped.
        if (getMvpView() == null) {
            pendingHorarios = response;
            return;
        }
        getMvpView().hideLoading();
        // Storing the response also rewrites posters. It must come before setSeleccionInicial,
        // which reads the movies from the model.
        getPresentationModel().setSchedulesResponse(response);
        List<Delivery> boletosComprados = getPresentationModel().getBoletosComprados();
        // Keeps purchased tickets whose original-format showtime and movie id are in this answer;
        // each ticket's movie id must parse as an integer. A null or empty list sends nothing to
        // the view, while a non-empty list whose tickets all fail sends an empty list.
        if (boletosComprados != null && !boletosComprados.isEmpty()) {
            List<Delivery> boletosFiltrados = new ArrayList<>();
            for (Delivery delivery : boletosComprados) {
                if (response.containsShowtime(delivery.getHoraFuncionOriginalFormat(),
                        Integer.parseInt(delivery.getIdPelicula()))) {
                    boletosFiltrados.add(delivery);
                }
            }
            getMvpView().showBoletosComprados(boletosFiltrados);
        }

        // Preselection needs at least one movie, one slot for it and one room in that slot;
        // otherwise get(0) throws.
        setSeleccionInicial();
    }

    @Override
    public void onGetHorariosError(Throwable error) {
        // Errors that arrive with no view are dropped, unlike successful answers, which are kept
        // for attachView.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network failures and unknown hosts share one message. An HTTP error with
            // SCHEDULES_EMPTY_ERROR shows the empty-schedules text, other HTTP errors show their
            // own message, and anything else shows a generic text.
            if (error instanceof CinepolisNetworkException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (error instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                if (((CinepolisHttpException) error).getResponseCode() == CompraInteractor.SCHEDULES_EMPTY_ERROR)
                    getMvpView().showError(getMvpView().getContext().getString(R.string.empty_schedules));
                else {
                    getMvpView().showError(error.getMessage());
                }
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Loads the screen. Loading is shown first and hidden on every path except the pending
     * request, where onGetHorarios or onGetHorariosError hides it.
     */
    public void consultarDatosEntrega() {
        getMvpView().showLoading();
        Boletos boletos = getPresentationModel().getBoletos();
        if (boletos != null) {
            getMvpView().hideLoading();
            Movie movie = new Movie();
            movie.setId(boletos.getPelicula().getId());
            movie.setName(boletos.getPelicula().getNombrePelicula());
            getMvpView().setMoviesBoletos(Arrays.asList(movie));
            // Only the first seat is used: "F12,F13" gives "F12", so the row is "F" and the seat
            // is 12. The seat must be non-empty and its text after the first character must be an
            // integer.
            List<String> asientos = Arrays.asList(boletos.getAsientos().split(","));
            String primerAsiento = asientos.get(0);
            String fila = primerAsiento.substring(0, 1);
            String asiento = primerAsiento.substring(1, primerAsiento.length());
            getMvpView().setFila(fila);
            getMvpView().setAsiento(Integer.parseInt(asiento));
        } else {
            // Schedules are requested only while the model has none; later calls reuse the stored
            // response.
            if (getPresentationModel().getSchedulesResponse() == null) {
                Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
                // Asks for today's showtimes of the stored cinema in the stored country. With no
                // stored cinema, loading just stops.
                if (cinema != null)
                    compraInteractor.getFunciones(preferencesHelper.getString("current.country", ""),
                            Collections.singletonList(cinema.getId()), DateUtil.getToday());
                else
                    getMvpView().hideLoading();
            } else {
                getMvpView().hideLoading();
                // Same ticket filtering as onGetHorarios, run against the stored response.
                List<Delivery> boletosComprados = getPresentationModel().getBoletosComprados();
                if (boletosComprados != null && !boletosComprados.isEmpty()) {
                    List<Delivery> boletosFiltrados = new ArrayList<>();
                    for (Delivery delivery : boletosComprados) {
                        if (getPresentationModel().getSchedulesResponse().containsShowtime(delivery.getHoraFuncionOriginalFormat(),
                                Integer.parseInt(delivery.getIdPelicula()))) {
                            boletosFiltrados.add(delivery);
                        }
                    }
                    getMvpView().showBoletosComprados(boletosFiltrados);
                }

                setSeleccionInicial();
            }
        }
    }

    /**
     * Fills the model with the first movie, its first slot and that slot's first room, and sets
     * the delivery time equal to the show time. The view gets all movies plus the first movie's
     * slots and rooms. Because slots are sorted earliest first, the earliest remaining show is
     * preselected.
     */
    private void setSeleccionInicial() {
        List<HorariosPelicula> horariosIniciales;
        List<SalasFunciones> salasIniciales;

        // selección inicial
        Movie peliculaInicial = getPresentationModel().getMovies().get(0);
        getPresentationModel().setDatosPelicula(peliculaInicial);

        horariosIniciales = consultarHorarios(peliculaInicial.getId());
        HorariosPelicula horarioInicial = horariosIniciales.get(0);
        getPresentationModel().setHorario(horarioInicial.getHorario());

        salasIniciales = horarioInicial.getSalasFunciones();
        getPresentationModel().setDatosFuncion(salasIniciales.get(0));

        getPresentationModel().setHoraEntrega(horarioInicial.getHorario());

        getMvpView().setMovies(getPresentationModel().getMovies(), horariosIniciales, salasIniciales);
    }

    /**
     * Called when a movie is picked. With tickets, the single slot and room come from the ticket's
     * show details and the movie argument is not read. Otherwise the movie is stored and its slots
     * are sent to the view.
     */
    public void consultarHorarios(Movie movie) {
        Boletos boletos = getPresentationModel().getBoletos();
        if (boletos != null) {
            HorariosPelicula horariosPelicula = new HorariosPelicula();
            // The ticket slot's time comes from DateUtil.getShowTime, not the 24-hour formatter
            // the model uses for schedule slots.
            horariosPelicula.setHorario(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            SalasFunciones salaFuncion = new SalasFunciones();
            salaFuncion.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
            salaFuncion.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
            horariosPelicula.setSalasFunciones(Arrays.asList(salaFuncion));
            getMvpView().setHorariosBoletos(Arrays.asList(horariosPelicula));
        } else {
            getPresentationModel().setDatosPelicula(movie);
            getMvpView().setHorarios(consultarHorarios(movie.getId()));
        }
    }

    /**
     * Busca los horarios disponibles para la película elegida.
     */
    private List<HorariosPelicula> consultarHorarios(int movieID) {
        return getPresentationModel().getHorarios(movieID);
    }

    /**
     * Guarda el horario elegido por el usuario.
     */
    public void setHorario(HorariosPelicula horarioSelected) {
        // With tickets the choice is ignored. Otherwise the slot's first room is preselected and
        // the delivery time is reset to the slot's time, replacing any earlier room or delivery
        // time.
        Boletos boletos = getPresentationModel().getBoletos();
        if (boletos == null) {
            getPresentationModel().setHorario(horarioSelected.getHorario());

            SalasFunciones sala = horarioSelected.getSalasFunciones().get(0);
            getPresentationModel().setDatosFuncion(sala);

            getPresentationModel().setHoraEntrega(horarioSelected.getHorario());
        }
    }

    /**
     * Toma los datos del Cinepolis seleccionado de las preferencias.
     */
    public void setDatosCinema() {
        // Needs a cinema stored under "CINEMA_SELECTED". The delivery records its vista id, not
        // its plain id.
        Cinema cinemaSelected = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
        getPresentationModel().setDatosCinema(cinemaSelected.getVistaId(), cinemaSelected.getName());
    }

    /**
     * Guarda la sala escogida por el usuario.
     */
    public void setSala(SalasFunciones sala) {
        // Overwrites the room that setHorario or setSeleccionInicial preselected.
        getPresentationModel().setDatosFuncion(sala);
    }

    /**
     * Guarda el asiento escogido por el usuario.
     */
    public void setAsiento(String asiento) {
        getPresentationModel().setAsiento(asiento);
    }

    public Delivery getDatosEntrega() {
        return getPresentationModel().getDatosEntrega();
    }

    /**
     * Pasa los datos de entrega obtenidos a la actividad para generar la orden.
     */
    public void generarOrden(Activity activity) {
        // The activity must be a CompraAlimentosActivity. Without tickets, the model's own
        // Delivery object is passed.
        if (getPresentationModel().getBoletos() == null) {
            ((CompraAlimentosActivity) activity).setDatosEntrega(getDatosEntrega());
        } else {
            // The stored cinema is read only for its food-sales type, so it must be present.
            Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
            Boletos boletos = getPresentationModel().getBoletos();
            // A new Delivery is built from the ticket; from the model's Delivery it takes only the
            // user-chosen delivery time used below.
            Delivery delivery = new Delivery();
            delivery.setIdCinema(boletos.getIdVistaComplejo());
            delivery.setNombreCinema(boletos.getComplejo());
            delivery.setIdPelicula(Integer.toString(boletos.getPelicula().getId()));
            delivery.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
            delivery.setPoster(boletos.getPelicula().getPoster());
            delivery.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
            delivery.setHoraFuncion(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            delivery.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
            // The first seat is kept whole, so "F12,F13" gives "F12".
            List<String> asientos = Arrays.asList(boletos.getAsientos().split(","));
            String primerAsiento = asientos.get(0);
            delivery.setAsiento(primerAsiento);
            // When the cinema's food-sales type equals the vip string, the delivery time is the
            // one chosen on screen; otherwise food is due at show time.
            if (cinema.getSettings().getTypeFoodSales().equals(activity.getString(R.string.vip))) {
                delivery.setHoraEntrega(getPresentationModel().getDatosEntrega().getHoraEntrega());
            } else {
                delivery.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            }
            delivery.setLength(boletos.getPelicula().getDuracion());
            if (boletos.getTiposBoletos() != null) {
                // only the first ticket type is used
                for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                    delivery.setFormat(tipoBoleto.getFormatName());
                    break;
                }
            }
            ((CompraAlimentosActivity) activity).setDatosEntrega(delivery);
        }
    }

    public void setBoletoSeleccionado(Delivery deliverySelected) {
        getPresentationModel().setBoletoSeleccionado(deliverySelected);
    }

    public Cinema getCinema() {
        return getPresentationModel().getCinema();
    }

}
