/*
 * Shows the profile screen: a two-column grid of profile modules taken from the cached
 * configuration, a header that switches between signed-in and signed-out child fragments, and a
 * logout action. initView loads the configuration and a second preferences store, onViewCreated
 * builds the adapter from them, and every onResume recomputes the header from the stored session
 * token. Logging out clears session data in several preference stores, asks PerfilPresenter to
 * remove the saved card's device token and to turn notifications off, then redraws the header. The
 * presenter reports back through the PerfilView callbacks.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import java.util.ArrayList;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.configuracion.ConfiguracionActivity;
import mx.com.ia.cinepolis4.ui.perfil.adapters.MiPerfilAdapter;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class MiPerfilFragment extends BaseFragment<EmptyModel, PerfilView, PerfilPresenter> implements PerfilView {
  private static final String TAG = "MiPerfilFragment";
  @BindView(R.id.modules)
  RecyclerView modules;
  @BindView(R.id.header_container)
  FrameLayout mHeaderContainer;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.bg_toolbar)
  ImageView mBgToolbar;
  @BindView(R.id.collapsing_toolbar)
  CollapsingToolbarLayout mCollapsingToolbar;
  @BindView(R.id.logout_container)
  LinearLayout mLogoutContainer;
  @BindView(R.id.title_custom)
  TextView mTitleCustom;
  @BindView(R.id.appbar)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.container)
  NestedScrollView mNestedScroll;
  /**
   * Handed to the adapter when it is built in onViewCreated; this class never assigns it, so it
   * stays false.
   */
  private boolean hasAccount;
  MiPerfilAdapter adapter;
  /**
   * Profile settings read from the "Settings" preference; after initView it is non-null, at worst
   * holding an empty profile list.
   */
  private ConfigurationResponse configuration;
  /**
   * Separate preferences store built on the activity, so logout can clear the login flag here as
   * well as in the injected preferencesHelper.
   */
  private PreferencesHelper foodPreferences;


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs configuration from initView; with no cached settings the profile list is empty and the
    // grid shows nothing.
    adapter = new MiPerfilAdapter(configuration.profile, getActivity(), preferencesHelper, hasAccount);
    // Two modules per row, so for example six modules lay out as three rows.
    modules.setLayoutManager(new GridLayoutManager(getContext(), 2));
    modules.setAdapter(adapter);
    modules.setHasFixedSize(true);
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_mi_perfil;
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    // When the stored settings come back null, an empty configuration with an empty profile list
    // is used instead, so onViewCreated and showHeader can read configuration.profile.
    configuration = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
    if (configuration == null){
      configuration = new ConfigurationResponse();
      configuration.profile = new ArrayList<>();
    }
    foodPreferences = new PreferencesHelper(getActivity());
  }

  @OnClick(R.id.setting)
  public void settingsConfiguration() {
    // Records the settings page view for analytics before opening the settings screen.
    App.getInstance().getGaController().sendPage(getString(R.string.perfil_configuracion));
    startActivity(new Intent(getActivity(), ConfiguracionActivity.class));
  }

  @Override
  public void onResume() {
    // Runs on every return to the screen, so a session change made in another screen shows up in
    // the title, header and modules.
    super.onResume();
    setUpToolBar();
    showHeader();
  }

  @Nullable
  @OnClick(R.id.cerrar_sesion)
  public void showOption() {
    // Asks for confirmation; only the positive button changes anything, while the negative button
    // and cancelling leave the session as it was.
    DialogBuilder.showQuestionDialogMode(getString(R.string.mi_perfil_question),
            getString(R.string.mi_perfil_cerrar_sesion),
            getString(R.string.cancel),
            getActivity(), true, new DialogBuilder.AlertAction() {
              @Override
              public void PositiveMethod(DialogInterface dialogInterface, int i) {
                Log.e(TAG, "PositiveMethod: revisar favoritos ");
                preferencesHelper.clear("logged.in");
                foodPreferences.clear("logged.in");
                // Removal of the card's token is requested only when a card is stored, and the
                // card is read here, before clearUserPreferences runs below.
                if (App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")) {
                  getPresenter().deleteTokenMovieYelmo(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));
                }
                CinepolisApplication.getInstance().clearUserPreferences();
                App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario), getString(R.string.ev_logout), "-");
                App.getInstance().getPrefs().clear("USER_DATA");
                // Redraws the header and modules from checkLogin, which reads the token key from
                // preferencesHelper.
                showHeader();
                Snackbar.make(getView(), getString(R.string.mi_perfil_sesion_cerrada), Snackbar.LENGTH_LONG).show();
                App.getInstance().getPrefs().clear("logged.in");
                App.getInstance().getPrefs().clear("clubcinepolisid.token");
                // Turns topic notifications off for this device, using the stored country or "ES"
                // when none is stored; the outcome arrives in onDone or onDoneError.
                getPresenter().disableNotification(false, preferencesHelper.getString("current.country", "ES"));
              }

              @Override
              public void NegativeMethod(DialogInterface dialogInterface, int i) {

              }

              @Override
              public void onCancel() {

              }
            });
  }

  /**
   * Decides between the signed-in and signed-out layouts: it refreshes the adapter with the login
   * state, then swaps the header fragment.
   */
  private void showHeader() {
    boolean sesionIniciada = checkLogin();
    // Skips the adapter refresh when the configuration has no profile list.
    if (configuration != null && configuration.profile != null)
      adapter.refresh(sesionIniciada);
    if (sesionIniciada)
      showLogout();
    else
      showLogin();
  }

  /**
   * Signed-in layout: shows the logout row and puts HeaderSesionIniciada in the header container,
   * replacing any earlier header.
   */
  private void showLogout() {
    mLogoutContainer.setVisibility(View.VISIBLE);
    getChildFragmentManager().beginTransaction().replace(R.id.header_container, HeaderSesionIniciada.newInstance()).commit();
  }

  /**
   * Signed-out layout: hides the logout row, sets the closed-session image on the toolbar
   * background and as both the collapsed and status-bar scrims, and puts HeaderSesionCerrada in
   * the header container.
   */
  private void showLogin() {
    mLogoutContainer.setVisibility(View.GONE);
    mBgToolbar.setImageResource(R.drawable.bg_perfil_sesion_cerrada);
    mCollapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
    mCollapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.bg_perfil_sesion_cerrada));
    getChildFragmentManager().beginTransaction().replace(R.id.header_container, HeaderSesionCerrada.newInstance()).commit();
  }

  // Logged in when a non-empty session token is stored
  private boolean checkLogin() {
    String token = preferencesHelper.getString("clubcinepolisid.token", "");
    return !TextUtils.isEmpty(token);
  }


  private void setUpToolBar() {
    mTitleCustom.setText(R.string.tab_title_profile);
  }


  @Override
  protected void performFieldInjection() {
    // Fills the presenter and preferencesHelper fields inherited from BaseFragment from the
    // application component.
    CinepolisApplication.getApplicationComponent().inject(this);
  }

  @Override
  public void onDone(boolean done) {

  }

  @Override
  public void onDoneError(String message) {

  }

  @NonNull
  @Override
  protected EmptyModel createPresentationModel() {
    return new EmptyModel();
  }
}
