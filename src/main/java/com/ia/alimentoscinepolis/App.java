/*
 * Application-wide hub for the food-ordering screens. On start it prepares an RSA key pair in the
 * Android keystore, opens two storage helpers, builds the dependency graph and registers itself as
 * the purchase interactor's session callback. Screens reach shared state through the static
 * getInstance and getAppComponent, register listeners that the App forwards to only when present,
 * and read or write preferences through the helper. A purchase session is timed on main-thread
 * handlers: the reminder asks whether to continue, and the answer either refreshes the session
 * through the interactor, whose result returns via onRefresh or onRefreshError, or cancels it and
 * deletes stored products.
 */
package com.ia.alimentoscinepolis;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.security.KeyPairGeneratorSpec;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.analytics.Tracker;
import com.ia.alimentoscinepolis.connection.di.components.ApplicationComponent;
import com.ia.alimentoscinepolis.connection.di.components.DaggerApplicationComponent;
import com.ia.alimentoscinepolis.connection.di.data.DataModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.CancelOrdenListener;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Resolution;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.realm.ProductsRealmHelper;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.carrito.CarritoListener;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.notifications.NotificationListener;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.GoogleAnalyticsController;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import java.io.Serializable;
import java.math.BigInteger;
import java.net.UnknownHostException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.security.auth.x500.X500Principal;

public class App  extends MultiDexApplication
		implements CompraInteractor.RefreshSessionListener{

	/**
	 * Activity that hosts every session dialog; set by setSessionListener or setCurrentActivity
	 * and cleared in onTerminate, so it must be set before the timer fires.
	 */
	private Activity currentActivity;
	/**
	 * Receives the outcome of the session dialogs (refreshSession, cancelSession or onSessionEnd);
	 * it is dereferenced without a null check.
	 */
	private SessionTimerListener sessionListener;
	protected Tracker mTracker;

	/**
	 * Built once in onCreate and kept static so services and screens can inject themselves without
	 * holding the App instance; null before that.
	 */
	private static ApplicationComponent applicationComponent;
	/**
	 * Filled by applicationComponent.inject in onCreate and used for session refresh and order
	 * cancellation.
	 */
	@Inject
	CompraInteractor compraInteractor;
	private CarritoListener carritoListener;

	private SaveTransactionListener saveTransactionListener;
	private NotificationListener notificationListener;
	protected AbrirNotificationListener abrirNotificationListener;

	private List<Route> routes;
	private static App instance;
	
	private RealmHelper realmHelper;
	private ProductsRealmHelper productsRealm;

	/**
	 * handlerSession runs the continue-or-cancel reminder, handlerQuestion the one-minute expiry
	 * that follows it; both are created in onCreate, so their runnables run on the main thread.
	 */
	private Handler handlerSession, handlerQuestion;
	/**
	 * Session length in milliseconds from the last startSessionTimer; 0 until then.
	 */
	private int sessionTime = 0;
	/**
	 * Session being timed; read by the refresh branch and by cancelOrden, nulled by
	 * clearSessionID.
	 */
	private String sessionID;

	protected KeyStore keystore;

	private ProgressDialog progressDialog;
	private AlertDialog sessionEndAlertDialog;

	private PreferencesHelper preferences;
	private TokenListener tokenListener;
	private CancelOrdenListener cancelOrdenListener;
	private static String apiKey;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// Key setup runs first and every failure is swallowed; if getInstance or load throws,
		// keystore stays null, createKeys is skipped and containsRSAKey reports false.
		try {
			keystore = KeyStore.getInstance("AndroidKeyStore");
			// The store must be loaded before createKeys queries it for the alias.
			keystore.load(null);
			createKeys();
		}catch (Exception e){
			//ignored
		}

		routes = new ArrayList<>();
		realmHelper = new RealmHelper();
		realmHelper.open();
		productsRealm = new ProductsRealmHelper();
		productsRealm.open();
		preferences = new PreferencesHelper(this);

		handlerSession = new Handler();
		handlerQuestion = new Handler();

		// The graph must exist before inject, and inject must run before compraInteractor is used
		// on the next line.
		initApiKey();
		initDependencies(this);

		applicationComponent.inject(this);
        // Routes the interactor's refresh and delete results back to onRefresh, onRefreshError,
        // onDelete and onDeleteError.
        compraInteractor.setRefreshSessionListener(this);
	}

	public CarritoListener getCarritoListener() {
		return carritoListener;
	}

	public void setCarritoListener(CarritoListener carritoListener) {
		this.carritoListener = carritoListener;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Closes the two helpers opened in onCreate.
		realmHelper.close();
		productsRealm.close();
		currentActivity = null;
	}

	/**
	 * Assigned at the start of onCreate; null before the Application is created.
	 */
	public static App getInstance() {
		return instance;
	}

	protected ShowDetalleCompraListener showDetalleCompraListener;

	public ShowDetalleCompraListener getShowDetalleCompraListener() {
		return showDetalleCompraListener;
	}

	private static void initDependencies(App application) {
		applicationComponent = DaggerApplicationComponent
				.builder()
				.applicationModule(new ApplicationModule(application))
				.dataModule(new DataModule())
				.build();

	}

	private void initApiKey() {
		try {
			apiKey = "YOUR_API_KEY";
		} catch (Exception e) {
			//ignored
		}
	}

	@SuppressLint("TrulyRandom")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private void createKeys(){
		try{
			// Generates only when the alias is absent, so one pair persists across launches; the
			// certificate runs from now for ten years with serial number 1, and any failure leaves
			// the store without the key.
			if (!keystore.containsAlias("Cinepolis")){
				Calendar start = Calendar.getInstance();
				Calendar end = Calendar.getInstance();
				end.add(Calendar.YEAR, 10);
				KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this)
						.setAlias("Cinepolis")
						.setSubject(new X500Principal("CN=com.ia.cinepolis, O=Cinepolis"))
						.setSerialNumber(BigInteger.ONE)
						.setStartDate(start.getTime())
						.setEndDate(end.getTime())
						.build();
				// The AndroidKeyStore provider keeps the generated pair in the platform keystore
				// under the alias set in spec.
				KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
				kpg.initialize(spec);
				kpg.generateKeyPair();
			}
		}catch (Exception e){
			//ignored
		}
	}

	public synchronized Tracker getDefaultTracker() {
		return mTracker;
	}

	/**
	 * Returns false both when the alias is absent and when the query throws, including a null
	 * keystore.
	 */
	public boolean containsRSAKey(){
		boolean res = false;
		try{
			res = keystore.containsAlias("Cinepolis");
		}catch (Exception e){}

		return res;
	}

	public KeyStore getKeyStore(){
		return keystore;
	}

	public static ApplicationComponent getAppComponent() {
		return applicationComponent;
	}

	/**
	 * Set by initApiKey in onCreate; static so it can be read without an App instance.
	 */
	public static String getApiKey() {
		return apiKey;
	}

	public PreferencesHelper getPrefs() {
		return preferences;
	}

	public RealmHelper getRealmHelper() {
		return realmHelper;
	}

	public int getNumeroProductosEnCarrito(){
		return realmHelper.getNumeroProductos();
	}
	public GoogleAnalyticsController getGaController() {
		return gaController;
	}
	protected GoogleAnalyticsController gaController;

	public void setRoutes(List<Route> routes){
		this.routes = routes;
	}

	public List<Route> getRoutes() {
		return routes;
	}

	/**
	 * For each requested type, scans all routes and maps the type to the url of a route whose key
	 * equals the constant's name ignoring case; with routes keyed "x" and then "X" for a type
	 * named X, the later one's url wins, and types with no match are left out. Unlike
	 * getCategoryRouteBySize it does not check routes for null.
	 */
	public HashMap<Categoria.Type, String> getCategoryRoute(List<Categoria.Type> posterSize) {
		HashMap<Categoria.Type, String> posterPath = new HashMap<>();

		for (Categoria.Type c : posterSize) {
			for (int i = 0; i < routes.size(); i++) {
                if (routes.get(i).getKey().equalsIgnoreCase(c.name())) {
                    posterPath.put(c, routes.get(i).getUrl());
                }
			}
		}

		return posterPath;
	}
	
	/**
	 * Exact, case-sensitive key match; returns "" when routes is null or nothing matches,
	 * otherwise the url of the last matching route.
	 */
	public String getCategoryRouteBySize(String posterSize) {
		String posterPath = "";

        if (routes != null) {
            for (Route r : routes) {
                if (r.getKey().equals(posterSize)) {
                    posterPath = r.getUrl();
                }
            }
        }

		return posterPath;
	}

	public void setTokenListener(TokenListener tokenListener){
		this.tokenListener = tokenListener;
	}

	/**
	 * The cast needs a Serializable list such as ArrayList; any other list type throws
	 * ClassCastException here.
	 */
	public void setMediosPago(List<String> mediosPago){
		preferences.saveSerializable("PAYMENT_METHOD", (Serializable) mediosPago);
	}

	/**
	 * Replaces any earlier user data as a whole under one preference key.
	 */
	public void setDatosUsuario(String nombre, String email, String telefono, String tcc){
		DatosUsuario datosUsuario = new DatosUsuario();
		datosUsuario.setName(nombre);
		datosUsuario.setEmail(email);
		datosUsuario.setPhone(telefono);
		datosUsuario.setTarjetaCC(tcc);
		preferences.saveSerializable("USER_DATA", datosUsuario);
	}

	protected void setCurrentCity(String currentCity){
		preferences.saveString("current.city", currentCity);
	}

	protected void setCurrentCountry(String currentCountry){
		preferences.saveString("current.country", currentCountry);
	}

	protected List<PedidoAlimentos> getPedidos(){
		return realmHelper.getPedidos();
	}

	protected void borrarPedido(String codigoPedido){
		realmHelper.borrarPedido(codigoPedido);
	}

	protected PedidoAlimentos getPedido(String codigoConfirmacion){return realmHelper.getPedido(codigoConfirmacion);}

	public void setSaveTransactionListener(SaveTransactionListener listener) {
		this.saveTransactionListener = listener;
	}

	/**
	 * Dropped silently when no listener is registered; saveTransactionMix behaves the same.
	 */
	public void saveTransaction(CompraResponse compraResponse) {
		if(saveTransactionListener != null){
			saveTransactionListener.saveTransaction(compraResponse);
		}
	}

	public void saveTransactionMix(CompraResponse compraResponse, List<Producto> products) {
		if(saveTransactionListener != null){
			saveTransactionListener.saveTransactionMix(compraResponse, products);
		}
	}

	public void setNotificationListener(NotificationListener notificationListener) {
		this.notificationListener = notificationListener;
	}

	/**
	 * Each abrir method first tells the notification listener to cancel the current purchase, then
	 * forwards to the open listener; either step is skipped when its listener is null.
	 */
	public void abrirPedido(String codigo) {
		if(notificationListener != null){
			notificationListener.onCancelCompra();
		}
		if(abrirNotificationListener != null){
			abrirNotificationListener.onAbrirPedido(codigo);
		}
	}

	public void abrirURL(String url) {
		if(notificationListener != null){
			notificationListener.onCancelCompra();
		}
		if(abrirNotificationListener != null){
			abrirNotificationListener.onAbrirUrl(url);
		}
	}

	public void abrirPelicula(String id) {
		if(notificationListener != null){
			notificationListener.onCancelCompra();
		}
		if(abrirNotificationListener != null){
			abrirNotificationListener.onAbrirPelicula(id);
		}
	}

	public void abrirCartelera() {
		if(notificationListener != null){
			notificationListener.onCancelCompra();
		}
		if(abrirNotificationListener != null){
			abrirNotificationListener.onAbrirCartelera();
		}
	}

	/**
	 * Fires when the session time runs out; the expiry is posted before the question is shown, so
	 * it fires unless an answer removes it.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// 60000 ms gives the user one minute to answer.
			handlerQuestion.postDelayed(runnableSessionEnd, 60000);
			sessionEndAlertDialog = DialogBuilder.showQuestionDialog(getString(R.string.alert_session), getString(R.string.continue_string), getString(R.string.cancel), currentActivity, false, new DialogBuilder.AlertAction() {
				@Override
				public void PositiveMethod(DialogInterface dialog, int id) {
					// Removing the expiry first keeps it from closing the dialog while the refresh
					// is pending; onRefresh or onRefreshError later closes this progress dialog.
					handlerQuestion.removeCallbacks(runnableSessionEnd);
					progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), currentActivity, false);
					compraInteractor.refrescaSesion(sessionID, preferences.getString("current.country", ""));
				}

				@Override
				public void NegativeMethod(DialogInterface dialog, int id) {
					handlerQuestion.removeCallbacks(runnableSessionEnd);
					// Cancels the session, then deletes stored products only when the helper
					// exists and holds at least one.
					sessionListener.cancelSession();
					if(App.getInstance().getRealmHelper() != null
							   && App.getInstance().getRealmHelper().getNumeroProductos() > 0){
						App.getInstance().getRealmHelper().deleteProducts();
					}
				}

				@Override
				public void onCancel() {

				}
			});
		}
	};

	/**
	 * Runs only if the question stayed unanswered for a minute: it closes the question and asks
	 * the user to accept the end, which ends the session and clears stored products.
	 */
	private Runnable runnableSessionEnd = new Runnable() {
		@Override
		public void run() {
			sessionEndAlertDialog.cancel();
			DialogBuilder.showAlertDialog(getString(R.string.alert_session_end), getString(R.string.accept), currentActivity, false, new DialogBuilder.SimpleAlertAction() {
				@Override
				public void OnAcept(DialogInterface dialog, int id) {
					sessionListener.onSessionEnd();
					if(App.getInstance().getRealmHelper() != null
							   && App.getInstance().getRealmHelper().getNumeroProductos() > 0){
						App.getInstance().getRealmHelper().deleteProducts();
					}
				}
			});
		}
	};

	/**
	 * Starts CancelSessionService with the session id so the order can be cancelled if the task is
	 * removed. Minutes become milliseconds, e.g. 15 gives 15 * 60 * 1000 = 900000; above 35791
	 * minutes the int product overflows. A pending reminder is removed before posting, so a second
	 * call restarts the countdown instead of adding one.
	 */
	public void startSessionTimer(String sessionID, int minutos) {
		Intent cancelSessionIntent = new Intent(this, CancelSessionService.class);
		cancelSessionIntent.putExtra("sessionID", sessionID);
		startService(cancelSessionIntent);
		this.sessionID = sessionID;
		sessionTime = minutos * 60 * 1000; //pasa a milisegundos
		handlerSession.removeCallbacks(runnable);
		handlerSession.postDelayed(runnable, sessionTime);
	}

	public String getSessionID() {
		return sessionID;
	}

	public void clearSessionID(){
		sessionID = null;
	}
	/**
	 * Reposts the reminder with the last duration, at once if sessionTime is still 0; a pending
	 * reminder is not removed first.
	 */
	public void restartSessionTimer(){
		handlerSession.postDelayed(runnable, sessionTime);
	}

	/**
	 * Removes only the reminder; an expiry already posted on handlerQuestion still runs.
	 */
	public void interruptSessionTimer() {
		handlerSession.removeCallbacks(runnable);
	}

	public void setSessionListener(Activity activity, SessionTimerListener sessionListener) {
		currentActivity = activity;
		this.sessionListener = sessionListener;
	}

	public void setSettings(ConfigurationResponse configurationResponse) {
		preferences.saveSerializable("KEY_SETTINGS", configurationResponse);
	}

	public ConfigurationResponse getConfigurationSettings(){
		return (ConfigurationResponse) preferences.getSerializable("KEY_SETTINGS");
	}

	public void setCurrentActivity(Activity activity){
		currentActivity = activity;
	}

	public Activity getCurrentActivity(){
		return currentActivity;
	}

	@Override
	public void onRefresh() {
		// progressDialog is created in the continue branch of the reminder, so both refresh
		// callbacks expect that branch to have started the refresh.
		progressDialog.cancel();
		sessionListener.refreshSession();
	}

	@Override
	public void onRefreshError(Throwable ex) {
		progressDialog.cancel();
		String message;
		// Network failures and unknown hosts get the network message, HTTP errors their own
		// message, anything else the unknown-error text; accepting cancels the session.
		if(ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException){
			message = getString(R.string.network_error);
		}else if(ex instanceof CinepolisHttpException){
			message = ex.getMessage();
		}else{
			message = getString(R.string.unknown_error);
		}
		DialogBuilder.showAlertDialog(message, getString(R.string.accept), currentActivity, false, new DialogBuilder.SimpleAlertAction() {
			@Override
			public void OnAcept(DialogInterface dialog, int id) {
				sessionListener.cancelSession();
			}
		});
	}

	@Override
	public void onDelete() {
		// Forwards the interactor's order-deletion result only when a cancel listener is set;
		// onDeleteError does the same for failures.
		if(cancelOrdenListener != null){
			cancelOrdenListener.onDelete();
		}
	}

	@Override
	public void onDeleteError(Throwable ex) {
		if(cancelOrdenListener != null){
			cancelOrdenListener.onDeleteError(ex);
		}
	}

	public Resolution getResolution(){
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Buckets by pixel width of the default display: 720 gives LARGE, 675 or 451 give MEDIUM,
		// 450 or less SMALL.
		return metrics.widthPixels > 675 ? Resolution.LARGE :
					   metrics.widthPixels > 450 ? Resolution.MEDIUM : Resolution.SMALL;
	}

	public String getToken() {
		// Requires a TokenListener set through setTokenListener; without one this throws
		// NullPointerException.
		return tokenListener.getToken();
	}

	/**
	 * A signed-in member's cinemas with food: the host, which keeps the member's session, lists
	 * them and reports them to the listener.
	 */
	public void getCinemasAlimentos(String countryCode, String cities, FoodInteractor.OnGetCinemas listener) {
	}

	public void cancelOrden(){
		// Stops the reminder first, then cancels the order only for a non-empty session id,
		// sending the saved country or "ES" when none is saved; sessionID itself is kept.
		interruptSessionTimer();
		if(sessionID != null && !sessionID.isEmpty()){
			compraInteractor.cancelarOrden(sessionID, preferences.getString("current.country", "ES"));
		}
	}

	public interface TokenListener{

		public String getToken();

	}

	public interface SaveTransactionListener{

		public void saveTransaction(CompraResponse compraResponse);

		public void saveTransactionMix(CompraResponse compraResponse, List<Producto> producto);
	}

	public interface AbrirNotificationListener{

		public void onAbrirPedido(String codigoPedido);
		public void onAbrirUrl(String url);
		public void onAbrirPelicula(String id);
		public void onAbrirCartelera();
	}

	public interface ShowDetalleCompraListener {
		public Fragment getFragmentDetalle(Compra compraPelicula);
	}

	public String getMovieYelmoCard(String movieYelmoPrefenceKey) {
		// The four methods here read, write, remove and test one string preference under the key
		// the caller passes; reading returns "" when nothing is stored.
		return getPrefs().getString(movieYelmoPrefenceKey, "");
	}

	public void setMovieYelmoCard(String movieYelmoPreferenceKey, String movieYelmoCard) {
		getPrefs().saveString(movieYelmoPreferenceKey, movieYelmoCard);
	}

	public void clearMovieYelmoCard(String movieYelmoPreferenceKey) {
		getPrefs().clear(movieYelmoPreferenceKey);
	}

	public boolean isMovieYelmoCardSaved(String movieYelmoPreferenceKey) {
		return getPrefs().contains(movieYelmoPreferenceKey);
	}
	
}
