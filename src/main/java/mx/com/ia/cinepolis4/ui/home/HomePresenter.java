/*
 * Presenter for the home screen with two jobs. It turns locally stored purchases into Delivery
 * entries for today's showtimes. It also registers the device's Firebase token for a cinema topic
 * through FirebaseInteractor. The constructor registers the presenter as the interactor's
 * subscribe listener, so subscription outcomes come back to the two callbacks at the end.
 */
package mx.com.ia.cinepolis4.ui.home;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.utils.DateUtil;

public class HomePresenter extends SimpleDroidMVPPresenter<HomeView, EmptyModel> implements FirebaseInteractor.SubscribeToken {

    /**
     * This field initializer runs before the constructor body, taking the realm helper from the
     * App singleton when the presenter is built.
     */
    private RealmHelper realmHelper = App.getInstance().getRealmHelper();
    private FirebaseInteractor firebaseInteractor;

    @Inject
    public HomePresenter(FirebaseInteractor firebaseInteractor) {
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setSubscribeListener(this);
    }

    /**
     * Keeps only purchases with a non-null, non-empty purchase id, non-null tickets, and a
     * showtime that DateUtil reports as today. Each kept purchase becomes one Delivery, in the
     * order getCompras returns them.
     */
    public List<Delivery> getDatosEntrega() {
        List<Delivery> boletosComprados = new ArrayList<>();
        List<Compra> compras = realmHelper.getCompras();

        for (Compra compra : compras) {
            if (compra.getPurchaseId() != null) {
                if (!compra.getPurchaseId().isEmpty()) {
                    if (compra.getTickets() != null && DateUtil.isShowtimeToday(compra.getTickets().getShowtime())) {
                        Delivery delivery = new Delivery();
                        delivery.setNombreCinema(compra.getTickets().getCinemaName());
                        delivery.setPoster(compra.getTickets().getImageURL());
                        delivery.setIdPelicula(Integer.toString(compra.getTickets().getMovieId()));
                        delivery.setNombrePelicula(compra.getTickets().getMovieName());
                        delivery.setHoraFuncionServerFormat(compra.getTickets().getShowtime());
                        delivery.setSala(compra.getTickets().getScreen());

                        // Only the first seat of the comma-separated list is kept: "F7,F8" gives
                        // "F7", and a string with no comma is kept whole.
                        String primerAsiento = Arrays.asList(compra.getTickets().getSeats().split(",")).get(0);
                        delivery.setAsiento(primerAsiento);
                        delivery.setTickets(compra.getTickets().getTickets());
                        delivery.setBookingID(compra.getPurchaseId());
                        boletosComprados.add(delivery);
                    }
                }
            }
        }
        return boletosComprados;
    }


    /**
     * The request carries the topic type "cinema", the given country code and cinema id, and the
     * current token from FirebaseInstanceId.
     */
    public void subscribe(String countryCode, int idCinema) {
        AddFirebaseTopicRequest requestTopicCinema = new AddFirebaseTopicRequest();
        requestTopicCinema.setCountryCode(countryCode);
        requestTopicCinema.setTopicType("cinema");
        requestTopicCinema.setToken(FirebaseInstanceId.getInstance().getToken());
        requestTopicCinema.setId(idCinema);
        firebaseInteractor.subscribeToken(requestTopicCinema);
    }

    @Override
    public void OnSubscribeToken(AddFirebaseTopicResponse response) {

    }

    @Override
    public void OnSubscribeTokenError(Throwable throwable) {

    }
}
