/*
 * Loads the user's purchases, reconciles the local purchase store with the server, uploads
 * local-only purchases and deletes purchases. getMisBoletos first moves older transaction records
 * into the purchase store, then either shows local data or asks the server. onGetPurchases saves
 * the remote purchases and queues the local ones the server lacks. pushCompras sends one queued
 * purchase per call, and each add callback calls it again until the queue is empty, at which point
 * the list is shown. Deletion stores the purchase in the model, calls the server, and removes the
 * local copy only on success.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.request.AddPurchaseRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ComprasPorDia;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class MisBoletosPresenter extends SimpleDroidMVPPresenter<MisBoletosView, MisBoletosModel>
    implements YelmoIdInteractor.GetPurchasesListener, YelmoIdInteractor.AddPurchaseListener,
    YelmoIdInteractor.DeletePurchaseListener, FirebaseInteractor.UnsubscribeTokenListener{

  private RealmHelper realmHelperYelmo;
  private com.ia.alimentoscinepolis.realm.RealmHelper realmHelperAlimentos;
  private FirebaseInteractor firebaseInteractor;
  private YelmoIdInteractor yelmoIdInteractor;
  private PreferencesHelper preferences;

  @Inject
  public MisBoletosPresenter(YelmoIdInteractor yelmoIdInteractor, FirebaseInteractor firebaseInteractor) {
    // Two stores are used: this one holds the older Transaction records, and the next one holds
    // the Compra purchases the screen shows.
    realmHelperYelmo = CinepolisApplication.getInstance().getInstanceRealmHelper();
    realmHelperAlimentos = App.getInstance().getRealmHelper();
    this.yelmoIdInteractor = yelmoIdInteractor;
    // The interactors report results through these listener registrations, so server answers come
    // back to this presenter.
    this.yelmoIdInteractor.setGetPurchasesListener(this);
    this.yelmoIdInteractor.setAddPurchaseListener(this);
    this.yelmoIdInteractor.setDeletePurchaseListener(this);
    this.firebaseInteractor = firebaseInteractor;
    this.firebaseInteractor.setDeleteListener(this);
    this.preferences = CinepolisApplication.getInstance().getPreferences();
  }

  public void getMisBoletos(boolean synchronize) {
    // Migration runs on every call, even when no view is attached.
    migrarBoletos();
    if (getMvpView() != null) {
      getMvpView().showLoading();
      String token = preferences.getString("clubcinepolisid.token", "");
      // With no stored session token, only local purchases are shown and the server is not
      // contacted.
      if (TextUtils.isEmpty(token)) {
        getMvpView().onGetBoletos(realmHelperAlimentos.getComprasPorDia());
        getMvpView().hideLoading();
      } else {
        if(synchronize) {
          // Loading stays visible here until a later callback hides it.
          yelmoIdInteractor.getPurchases(preferences.getString("current.country", "ES"), synchronize);
        } else {
          getMvpView().onGetBoletos(realmHelperAlimentos.getComprasPorDia());
          getMvpView().hideLoading();
        }
      }
    }
  }

  public void borrarBoletos(Compra compra) {
    // Purchases without a purchase id are matched by transaction number instead.
    if (compra.getPurchaseId().isEmpty()) {
      realmHelperAlimentos.borrarCompraByTransactionNumber(compra.getTransactionNumber());
    } else {
      realmHelperAlimentos.borrarCompra(compra.getPurchaseId());
    }
  }

  public void borrarBoletoRemoto(Compra compra) {
    getPresentationModel().setComprasForDelete(compra);
    // The server call uses getId, while the later local deletion uses the purchase id or the
    // transaction number.
    yelmoIdInteractor.deletePurchase(compra.getId(), preferences.getString("current.country", "ES"));
  }

  @Override
  public void onGetPurchases(List<Compra> compras, boolean synchronize) {
    // Example: local purchases P1 and P2 with a remote list holding only P1 leave P2 queued for
    // upload, while saveCompras updates P1 in place.
    List<Compra> comprasToPush = getPurchasesToPush(compras);
    saveCompras(compras);
    if (comprasToPush.isEmpty()) {
      List<ComprasPorDia> comprasPorDias = realmHelperAlimentos.getComprasPorDia();
      if (getMvpView() == null) {
        return;
      }
      // An empty list is not passed on, so the view keeps what it showed and only the loading
      // indicator is hidden.
      if(comprasPorDias != null && comprasPorDias.size() > 0) {
        getMvpView().onGetBoletos(comprasPorDias);
      }
      getMvpView().hideLoading();
    } else {
      getPresentationModel().setComprasToPush(comprasToPush);
      pushCompras(synchronize);
    }
  }

  @Override
  public void onGetPurchasesError(Exception e) {
    if (getMvpView() != null) {
      getMvpView().onGetBoletos(realmHelperAlimentos.getComprasPorDia());
      getMvpView().hideLoading();
    }
  }

  @Override public void onAddPurchase(boolean synchronize) {
    // Each successful upload triggers the next one, and the chain ends when pushCompras finds the
    // queue empty.
    pushCompras(synchronize);
  }

  @Override public void onAddPurchaseError(Exception e) {
    // The failed purchase was already removed from the queue, so this pass moves on to the next
    // one without retrying it.
    pushCompras(true);
  }

  @Override public void onPurchaseDeleted() {
    borrarBoletos(getPresentationModel().getComprasForDelete());
    if (getMvpView() != null) {
      getMvpView().onPurchaseDeleted();
    }
  }

  @Override public void onDeletePurchaseError(Exception e) {
    if (getMvpView() != null) {
      // Network failures get a generic network message, HTTP failures show the exception's own
      // message, and anything else gets an unknown-error text.
      if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
        getMvpView().onPurchaseDeletedError(getMvpView().getContext().getString(R.string.network_error));
      } else if (e instanceof CinepolisHttpException) {
        getMvpView().onPurchaseDeletedError(e.getMessage());
      } else {
        getMvpView().onPurchaseDeletedError(getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
  }

  /**
   * Returns the local purchases that have no match in the remote list. The match key depends on
   * the local record: the transaction number when its purchase id is empty, and the purchase id
   * otherwise. Every remote entry is checked without an early exit, so the cost grows with local
   * size times remote size.
   */
  private List<Compra> getPurchasesToPush(List<Compra> compras) {
    List<Compra> comprasToPush = new ArrayList<>();
    List<Compra> comprasLocal = realmHelperAlimentos.getCompras();
    for (Compra compra : comprasLocal) {
      boolean add = true;
      for (Compra compraRemota : compras) {
        if (compra.getPurchaseId().isEmpty()) {
          if (compraRemota.getTransactionNumber().equals(compra.getTransactionNumber())) {
            add = false;
          }
        } else {
          if (compraRemota.getPurchaseId().equals(compra.getPurchaseId())) {
            add = false;
          }
        }
      }
      if (add) {
        comprasToPush.add(compra);
      }
    }
    return comprasToPush;
  }

  /**
   * Writes each remote purchase locally: a record with an existing match goes to updateCompraId,
   * and any other record is saved as new. Here the key is chosen by the remote record's purchase
   * id, which mirrors getPurchasesToPush.
   */
  private void saveCompras(List<Compra> compras) {
    List<Compra> comprasLocal = realmHelperAlimentos.getCompras();
    for (Compra compraRemota : compras) {
      boolean update = false;
      for (Compra compra : comprasLocal) {
        if (compraRemota.getPurchaseId().isEmpty()) {
          if (compraRemota.getTransactionNumber().equals(compra.getTransactionNumber())) {
            update = true;
          }
        } else {
          if (compraRemota.getPurchaseId().equals(compra.getPurchaseId())) {
            update = true;
          }
        }
      }
      if (update) {
        realmHelperAlimentos.updateCompraId(compraRemota);
      } else {
        realmHelperAlimentos.saveCompra(compraRemota);
      }
    }
  }

  private void pushCompras(boolean syncronize) {
    // The queue is the model's own list and shrinks in place by one entry per call.
    List<Compra> comprasToPush = getPresentationModel().getComprasToPush();
    if (comprasToPush.isEmpty()) {
      if (getMvpView() != null) {
        getMvpView().onGetBoletos(realmHelperAlimentos.getComprasPorDia());
        getMvpView().hideLoading();
      }
    } else {
      Compra compra = comprasToPush.get(0);
      comprasToPush.remove(0);
      // Without sync or a session token nothing is sent, so no add callback follows and the chain
      // stops with the rest still queued.
      if (syncronize && !TextUtils.isEmpty(preferences.getString("clubcinepolisid.token", ""))) {
        AddPurchaseRequest request =
            new AddPurchaseRequest(compra, preferences.getString("current.country", "ES"));
        yelmoIdInteractor.addPurchase(request, syncronize);
      }
    }
  }

  /**
   * Converts each older transaction into a purchase with a ticket summary, saves it, then deletes
   * the old record by booking id. Any exception, such as a non-numeric movie id in parseInt, stops
   * the remaining conversions and is only logged. Records moved before the exception stay moved,
   * and the rest are tried again on the next call.
   */
  private void migrarBoletos() {
    Compra compra;
    TicketCompra ticketCompra;
    try {
      List<Transaction> boletos = realmHelperYelmo.getTransactions();
      if (!boletos.isEmpty()) {
        for (Transaction transaction : boletos) {
          compra = new Compra();
          compra.setPurchaseId(transaction.getBookingId());
          compra.setPurchaseDate(transaction.getReservationDate());
          compra.setSessionID("");
          ticketCompra = new TicketCompra();
          ticketCompra.setMovieId(Integer.parseInt(transaction.getMovieID()));
          ticketCompra.setMovieName(transaction.getMovieName());
          ticketCompra.setCinemaName(transaction.getCinemaName());
          ticketCompra.setShowtime(transaction.getShowtime());
          String ticketsString = "";
          List<Boleto> tickets = transaction.getTickets();
          // Counts tickets per description. For example, descriptions Adulto, Adulto, Niño give
          // "Adulto (2), Niño (1)", in HashMap iteration order, which is unspecified.
          HashMap<String, Integer> ticketsMap = new HashMap<>();
          for (Boleto boleto : tickets) {
            Integer quantity = ticketsMap.get(boleto.getDescription());
            if (quantity == null) {
              quantity = 1;
            } else {
              quantity++;
            }
            ticketsMap.put(boleto.getDescription(), quantity);
          }
          Iterator<String> keyIterator = ticketsMap.keySet().iterator();
          while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            int number = ticketsMap.get(key);
            ticketsString = ticketsString + key + " (" + number + "), ";
          }
          if (!TextUtils.isEmpty(ticketsString)) {
            // Drops the trailing comma and space added after the last entry.
            ticketsString = ticketsString.substring(0, ticketsString.length() - 2);
          }
          ticketCompra.setTickets(ticketsString);
          ticketCompra.setSeats(transaction.getSeats());
          ticketCompra.setImageURL(transaction.getPoster());
          ticketCompra.setScreen(Integer.toString(transaction.getScreen()));
          compra.setTickets(ticketCompra);
          realmHelperAlimentos.saveCompra(compra);
          realmHelperYelmo.borrarTransaccion(transaction.getBookingId());
        }
      }
    } catch (Exception e) {
      Log.e("MisCompras", "No fue posible migrar las compras");
    }
  }

  @Override
  public void onDelete(AddFirebaseTopicResponse deleteResponse) {

  }

  @Override
  public void onDeleteError(Throwable throwable) {

  }

  /**
   * Sends an unsubscribe request of topic type purchase for the given movie and country, carrying
   * this device's current Firebase token.
   */
  public void unsubscribe(int movieId, String countryCode){
    AddFirebaseTopicRequest request = new AddFirebaseTopicRequest();
    request.setTopicType("purchase");
    request.setToken(FirebaseInstanceId.getInstance().getToken());
    request.setId(movieId);
    request.setCountryCode(countryCode);

    firebaseInteractor.unsubscribeToken(request);
  }
}
