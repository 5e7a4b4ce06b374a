/*
 * Handles the profile screen's remote calls through FirebaseInteractor: turning topic
 * notifications on or off and deleting the device token tied to a saved card. Each request carries
 * the current Firebase instance token. The interactor reports back to this presenter as its
 * listener, and only notification results are passed on to the attached PerfilView.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class PerfilPresenter extends SimpleDroidMVPPresenter<PerfilView, EmptyModel>
    implements FirebaseInteractor.EnableNotification, FirebaseInteractor.DeleteTokenListener {

  private FirebaseInteractor firebaseInteractor;

  @Inject
  public PerfilPresenter(FirebaseInteractor firebaseInteractor, FoodInteractor favoriteProductsInteractor) {
    this.firebaseInteractor = firebaseInteractor;
    // Registers itself for both result callbacks at construction, so each instance the factory
    // builds receives the interactor's responses.
    this.firebaseInteractor.setEnableNotificationListener(this);
    this.firebaseInteractor.setDeleteTokenListener(this);
  }


  /**
   * enable is passed through unchanged; the fragment calls this with false on logout.
   */
  public void disableNotification(boolean enable, String countryCode) {
    EnableTopicNotificationsRequest request = new EnableTopicNotificationsRequest();
    request.setCountryCode(countryCode);
    request.setToken(FirebaseInstanceId.getInstance().getToken());
    request.setEnable(enable);
    firebaseInteractor.enableNotification(request);
  }

  public void deleteTokenMovieYelmo(String movieYelmo) {
    AddFirebaseTokenRequest request = new AddFirebaseTokenRequest();
    request.setPlataform(App.getInstance().getString(R.string.android_plataform));
    // The country falls back to "ES" when none is stored, the same default the fragment uses for
    // its notification call.
    request.setCountryCode(CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
    request.setToken(FirebaseInstanceId.getInstance().getToken());
    request.setMovieYelmo(movieYelmo);
    firebaseInteractor.deleteToken(request);
  }

  @Override
  public void onDelete(AddFirebaseTokenResponse response) {

  }

  @Override
  public void onDeleteError(Throwable t) {

  }

  @Override
  public void onEnableNotification(EnableTopicNotificationsResponse response) {
    // The view may no longer be attached when the response arrives, so it is checked before use.
    if (getMvpView()!=null){
      getMvpView().onDone(response.isDone());
    }
  }

  @Override
  public void onEnableNotificationError(Throwable t) {
    if (getMvpView()!=null){
      getMvpView().onDoneError(t.getMessage());
    }
  }
}
