/*
 * Runs the food setup screen by chaining requests through FoodInteractor. The chain is routes,
 * then cinemas, then the database version, then the product database, and each callback starts the
 * next step. After the cinemas arrive, it decides whether to show the cinema list, download a
 * cinema's product database or go straight to categories. State is shared through the preference
 * keys CINEMA_SELECTED and DATABASE_VERSION, the Realm product store and the presentation model's
 * cinemaToUpdate, databaseVersion and dataBaseDownloading values. initSetup starts the chain only
 * once per presenter; later calls only reset the view.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AlimentosPresenter
		extends SimpleDroidMVPPresenter<AlimentosView, AlimentosModel>
		implements FoodInteractor.OnGetCinemas, FoodInteractor.OnGetDataBase,
		FoodInteractor.OnGetRoutes {

	/**
	 * Re-read from the "KEY_SETTINGS" preference on every attachView, so it follows the stored
	 * settings rather than keeping a value from construction.
	 */
	ConfigurationResponse configuration;
	private FoodInteractor foodInteractor;

	private PreferencesHelper preferences;
	private RealmHelper realmHelper;
	/**
	 * Set to true on the first initSetup call and never set back to false here, so the network
	 * chain starts at most once per presenter instance.
	 */
	private boolean inizialiced;

	@Inject
	public AlimentosPresenter(FoodInteractor foodInteractor) {


		this.foodInteractor = foodInteractor;
		// Registering this presenter for all three callbacks is what lets each response continue
		// the chain in this class.
		this.foodInteractor.setOnGetCinemasListener(this);
		this.foodInteractor.setOnGetDatabaseListener(this);
		this.foodInteractor.setOnGetRoutesListener(this);
		// Preferences and the Realm helper come from the application singleton rather than from
		// injection.
		this.preferences = App.getInstance().getPrefs();
		this.realmHelper = App.getInstance().getRealmHelper();
		inizialiced = false;


	}



	/**
	 * On the first call, a model whose database is already marked as downloaded goes straight to
	 * categories with no network work; otherwise the chain starts with getRoutes. On any later
	 * call the view is only asked to reset.
	 */
	public void initSetup() {
		if (!inizialiced) {

			// The flag is set to true only in onGetDatabase on success and in onGetDatabaseVersion
			// when the versions match, so true means the selected cinema's products are already
			// stored.
			if (getPresentationModel().isDataBaseDownloading()) {

				if (getMvpView() != null) {
					getMvpView().showCategories();
				}
			} else {

				getRoutes();

			}
			inizialiced = true;
		} else {

			if (getMvpView() != null) {
				getMvpView().resetSetup();
			}
		}
	}

	@Override public void attachView(AlimentosView mvpView,
									 AlimentosModel presentationModel) {
		super.attachView(mvpView, presentationModel);
		configuration = (ConfigurationResponse) App.getInstance().
				getPrefs().
				getSerializable("KEY_SETTINGS");


		// Setup starts only when the model carries tickets; if getBoletos is null, attaching
		// starts nothing.
		if (presentationModel.getBoletos() != null) {
			initSetup();

		}


	}



	@Override public void detachView() {
		// The interactor is stopped before the base class detaches the view.
		foodInteractor.stop();
		super.detachView();
	}

	/*OnGetRoutes implementation*/

	@Override public void onGetRoutes() {
		// Fetching cinemas is the next step whether routes succeed or fail, so a route error never
		// blocks setup.
		getCinemas();
	}

	@Override public void onGetRoutesException(Exception e) {
		getCinemas();
	}

	/*OnGetCinemas implementation*/
	@Override public void onGetCinemas(List<Cinema> cinemas) {

		// A null list falls through to the last branch, which deletes stored products and shows an
		// empty cinema list.
		if (cinemas != null) {
			for (Cinema c : cinemas) {

				String nombrecinema = c.getName();

				// Names are edited in place on the Cinema objects; removing only the fixed
				// substring leaves any space that followed it, for example at the start of the
				// name.
				if (nombrecinema.contains("Yelmo Cines")) {
					nombrecinema = nombrecinema.replace("Yelmo Cines", "");
				}

				c.setName(nombrecinema);
			}

			// A CINEMA_SELECTED key that deserializes to null is removed, so the contains checks
			// below only find a usable cinema.
			if (preferences.contains("CINEMA_SELECTED")) {
				Cinema cinemaSelected =
						(Cinema) preferences.getSerializable("CINEMA_SELECTED");

				if (cinemaSelected == null) {
					preferences.clear("CINEMA_SELECTED");
				}
			}

			Log.e("AlimentosPresenter", "onGetCinemas: " + getPresentationModel().getIdCinemaBuy());
			if (getPresentationModel().getIdCinemaBuy() != null) {



				//Ya compró antes en un cine, así que tenemos ese cine y ese cine debe de estar seleccionado.

				List<Cinema> cinemaContains = new ArrayList<>();

				// Without schedulers, Observable.from emits synchronously, so cinemaContains is
				// complete before the isEmpty check on the next statement.
				Observable.from(cinemas)
						.filter(cinema -> cinema.getVistaId().equals(getPresentationModel().getIdCinemaBuy()))
						.subscribe(cinemaContains::add);

				// If the purchase cinema is not in the returned list, the user is shown the list
				// to pick a cinema instead.
				if (cinemaContains.isEmpty()) {
					if (getMvpView() != null) {
						getMvpView().hideLoading();
						getMvpView().showCinemas(cinemas);
					}
					return;
				}

				// If several cinemas share the purchase vistaId, the first one in list order is
				// used.
				Cinema newCinema = cinemaContains.get(0);

				// The stored cinema is trusted only when both keys are present. Otherwise the
				// purchase cinema replaces it and its database is downloaded.
				if (preferences.contains("CINEMA_SELECTED") && preferences.contains("DATABASE_VERSION")) {
					Log.e("AlimentosPresenter", "onGetCinemas: creo que ahi entra");

					Cinema cinemaSelected = (Cinema) preferences.getSerializable("CINEMA_SELECTED");



					if (!cinemaSelected.getVistaId().equals(getPresentationModel().getIdCinemaBuy())) {
						//El cine seleccionado NO es el cine en el que compró


						updateCinema(newCinema);

					} else {
						//El cine seleccionado es en el que compró, así que no debe de cambiar NADA.
						if (getMvpView() != null) {
							Log.e("AlimentosPresenter", "onGetCinemas: y aqui");
							getMvpView().showCategories();

						}
					}


				} else {
					//Si falta CINEMA_SELECTED o DATABASE_VERSION, se guarda el cine de la compra y se descarga su BD.
					Log.e("AlimentosPresenter", "onGetCinemas: no tiene alguna preferencia");

					// Products and the stored version are cleared first, so onGetDatabaseVersion
					// finds no DATABASE_VERSION and always downloads.
					realmHelper.deleteProducts();
					preferences.clear("DATABASE_VERSION");
					preferences.saveSerializable("CINEMA_SELECTED",
							newCinema);
					getDatabase(getPresentationModel().getIdCinemaBuy(), preferences
							.getString("current.country", "ES"));



				}



			}  else {
				Log.e("AlimentosPresenter", "onGetCinemas: no tiene idcinemabuy entonces elige cine");


				//Cuando no se le ha pedido al cliente que elija el cine



				if (getMvpView() != null) {
					// The view gets the list, and the model keeps it, before the stored selection
					// is checked against it.
					getMvpView().onGetCinemas(cinemas);
				}

				getPresentationModel().setCinemas(cinemas);

				if (preferences.contains("CINEMA_SELECTED")) {
					Cinema cinemaSelected =
							(Cinema) preferences.getSerializable("CINEMA_SELECTED");


					List<Cinema> cinemaContains = new ArrayList<>();

					Observable.from(cinemas)
							.filter(cinema -> cinema.getVistaId().equals(cinemaSelected.getVistaId()))
							.subscribe(cinemaContains::add);

					// If the stored cinema is no longer in the list, its products are deleted and
					// the list is shown. The alert is shown only while AlimentosFragment is the
					// visible fragment.
					if (cinemaContains.isEmpty()) {
						realmHelper.deleteProducts();


						if (getMvpView() != null) {
							getMvpView().hideLoading();
							getMvpView().showCinemas(cinemas);


						}

						// getMvpView is checked first because getCurrentFragment dereferences the
						// view's context without a null check.
						if (getMvpView() != null && getCurrentFragment(AlimentosFragment.class) instanceof AlimentosFragment) {

							DialogBuilder.showAlertDialog(getMvpView().getContext()
											.getString(R.string.cine_sin_alimentos),
									getMvpView()
											.getContext()
											.getString(R.string.accept),
									getMvpView().getContext(),
									true);
						}



					} else {
						// En el cine sí hay alimentos así que solo hay que actualizar la BD
						getDatabase(cinemaSelected.getVistaId(), preferences
								.getString("current.country", "ES"));
					}


				} else {
					realmHelper.deleteProducts();

					if (getMvpView() != null) {
						getMvpView().hideLoading();
						getMvpView().showCinemas(cinemas);


					}
				}

			}



		} else {
			realmHelper.deleteProducts();
			if (getMvpView() != null) {
				getMvpView().hideLoading();
				getMvpView().showCinemas(new ArrayList<>());
			}
		}


	}



	/**
	 * Network and unknown-host errors show the generic network text; HTTP errors show the
	 * exception's own message; anything else shows the unknown-error text.
	 */
	@Override public void onGetCinemasException(Exception e) {
		if (getMvpView() != null) {
			getMvpView().hideLoading();
			if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
				getMvpView().showError(getMvpView().getContext()
						.getString(R.string.network_error));
			} else if (e instanceof CinepolisHttpException) {
				getMvpView().showError(e.getMessage());
			} else {
				getMvpView().showError(getMvpView().getContext()
						.getString(R.string.unknown_error));
			}
		}
	}

	/*OnGetDatabase implementation*/

	@Override public void onGetDatabaseVersion(DataBaseVersionResponse response) {

		// If a version is stored and differs from the server's, the new version is kept in the
		// model and the database is downloaded. If it matches, the local data counts as current.
		// If no version is stored, the download always happens.
		if (preferences.contains("DATABASE_VERSION")) {
			if (!preferences.getString("DATABASE_VERSION", "").equals(response.getDataBaseVersion())) {
				getPresentationModel().setDatabaseVersion(response.getDataBaseVersion());



				Cinema cinemaSelected;

				// A pending cinemaToUpdate from updateCinema takes priority over the stored
				// selection, so a cinema switch downloads the new cinema's data.
				if (getPresentationModel().getCinemaToUpdate() != null) {
					cinemaSelected = getPresentationModel().getCinemaToUpdate();
				} else {
					cinemaSelected = (Cinema) preferences.getSerializable("CINEMA_SELECTED");
				}

				foodInteractor.getDataBaseFromCinema(
						cinemaSelected.getVistaId(),
						preferences.getString("current.country", "ES"),
						preferences.getString("DATABASE_VERSION", ""));
			} else {
				getPresentationModel().setDataBaseDownloading(true);
				if (getMvpView() != null) {
					getMvpView().hideLoading();
					getMvpView().showCategories();
				}
			}
		} else {
			getPresentationModel().setDatabaseVersion(response.getDataBaseVersion());

			Cinema cinemaSelected;

			if (getPresentationModel().getCinemaToUpdate() != null) {
				cinemaSelected = getPresentationModel().getCinemaToUpdate();
			} else {
				cinemaSelected = (Cinema) preferences.getSerializable("CINEMA_SELECTED");
			}


			// DATABASE_VERSION is absent in this branch, so "" is sent as the current version.
			foodInteractor.getDataBaseFromCinema(cinemaSelected.getVistaId(),
					preferences.getString("current.country", "ES"),
					preferences.getString("DATABASE_VERSION", ""));
		}


	}

	/**
	 * This callback needs onGetDatabaseVersion to have run first, because the version it saves
	 * comes from the model.
	 */
	@Override public void onGetDatabase(Boolean success) {
		if (success) {
			preferences.saveString("DATABASE_VERSION", getPresentationModel().getDatabaseVersion());
			getPresentationModel().setDataBaseDownloading(true);

			// After a switch, the new cinema is saved as the selection and the view only updates
			// its categories; hideLoading is not called on this path.
			if (getPresentationModel().getCinemaToUpdate() != null) {
				preferences.saveSerializable("CINEMA_SELECTED", getPresentationModel().getCinemaToUpdate());
				// Se descargó la BD con el nuevo cinema para comparar los nuevos alimentos
				if (getMvpView() != null) {

					getMvpView().updateCategories();

				}
			} else {
				// Se descargó la BD con el cinema ya seleccionado antes, no hay nada que comparar

				if (getMvpView() != null) {
					getMvpView().hideLoading();
					getMvpView().showCategories();
				}
			}
		} else {
			if (getMvpView() != null) {
				getMvpView().hideLoading();
				getMvpView()
						.showError(getMvpView().getContext().getString(R.string.network_error));
			}
		}
	}

	@Override public void onGetDatabaseException(Exception e) {
		Log.e("AlimentosPreseneter", "onGetDatabaseException: " + e.getMessage());
		Log.e("AlimentosPreseneter", "onGetDatabaseException: " + String.valueOf(getMvpView()));
		if (getMvpView() != null) {
			getMvpView().hideLoading();
			if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
				getMvpView().showError(getMvpView().getContext()
						.getString(R.string.network_error));
			} else if (e instanceof CinepolisHttpException) {
				// Unlike onGetCinemasException, HTTP errors here show the fixed database-download
				// message rather than the server's message.
				getMvpView().showError(getMvpView().getContext()
						.getString(R.string.error_descarga_bd));
			} else {
				getMvpView().showError(getMvpView().getContext().
						getString(R.string.unknown_error));
			}
		}
	}

	/**
	 * The defaults are country "ES" and an empty city when the preferences hold no value.
	 */
	public void getCinemas() {
		getCinemas(preferences.getString("current.country", "ES"),
				preferences.getString("current.city", ""));
	}

	public void getRoutes() {
		if (getMvpView() != null) {
			getMvpView().showLoading();
		}
		foodInteractor.getRoutes(preferences.getString("current.country", "ES"), true);

	}

	public void getCinemas(String countryCode, String cities) {

		// The cinema request with "0" is sent only when the token is empty. With a token, the
		// country and cities are stored in the model and the host, which keeps the member's
		// session, lists the cinemas.
		if (!App.getInstance().getToken().isEmpty()) {
			getPresentationModel().setCountryCode(countryCode);
			getPresentationModel().setCities(cities);
			foodInteractor.setOnGetCinemasListener(this);
			App.getInstance().getCinemasAlimentos(countryCode, cities, this);

		} else {

			foodInteractor.getCinemasConServicioAlimentos("0", countryCode, cities);

		}


		if (getMvpView() != null) {



			getMvpView().showLoading();
		}
	}

	/**
	 * Does nothing when no cinema is stored, and unlike the two-argument version it does not show
	 * loading.
	 */
	public void getDatabase() {
		Cinema cinemaSelected = (Cinema) preferences.getSerializable("CINEMA_SELECTED");
		if (cinemaSelected != null) {
			foodInteractor
					.getDataBaseVersion(cinemaSelected.getVistaId(),
							preferences.getString("current.country", "ES"));
		}
	}

	public void getDatabase(String cinema, String countryCode) {
		foodInteractor.getDataBaseVersion(cinema, countryCode);
		if (getMvpView() != null) {
			getMvpView().showLoading();
		}
	}


	/**
	 * Precondition: CINEMA_SELECTED must be stored, since it is dereferenced here. Only when the
	 * ids differ does it record cinemaToUpdate and clear the products and DATABASE_VERSION. The
	 * version request that follows then takes the no-version branch and downloads newCinema's
	 * database.
	 */
	public void updateCinema(Cinema newCinema) {
		Cinema cinemaSelected = (Cinema) preferences.getSerializable("CINEMA_SELECTED");

		if (cinemaSelected.getId() != newCinema.getId()) {
			getPresentationModel().setCinemaToUpdate(newCinema);
			if (getMvpView() != null) {
				getMvpView().showLoading();
			}
			realmHelper.deleteProducts();
			preferences.clear("DATABASE_VERSION");
			getDatabase(newCinema.getVistaId(), preferences
					.getString("current.country", "ES"));

		}

	}



	/**
	 * Precondition: the view is non-null and its context is an AppCompatActivity. The match is on
	 * the exact class name, so subclasses never match. A fragment must be visible with its
	 * user-visible hint set, and null is returned when none qualifies.
	 */
	public Fragment getCurrentFragment(Class<? extends Fragment> fmType) {

		List<Fragment> fragments = ((AppCompatActivity)getMvpView().getContext()).getSupportFragmentManager().getFragments();

		if (fragments != null) {

			for (Fragment fragment : fragments) {

				if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint() && fragment.getClass().getName().equals(fmType.getName())) {
					return fragment;
				}
			}

		}

		return null;

	}


}
