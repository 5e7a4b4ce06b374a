/*
 * Runs the food-ordering setup screen: it first lets the user pick a cinema, then shows product
 * categories, swapping a child fragment inside the container. The presenter drives it through the
 * AlimentosView callbacks (showCinemas, showCategories, updateCategories, showError and the
 * loading methods). This class builds the child fragments and forwards the purchase context from
 * its own arguments to CategoriasFragment through the presentation model. Setup starts when the
 * fragment becomes visible to the user, and pull-to-refresh or the retry button asks the presenter
 * to reload; the title, cinema-list and tutorial listeners are null-checked before use.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.setup.interfaces.CinemasListener;
import com.ia.alimentoscinepolis.ui.setup.interfaces.TitleListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlimentosFragment extends BaseFragment<AlimentosModel, AlimentosView, AlimentosPresenter> implements AlimentosView, SeleccionComplejoFragment.OnCinemaSelected, SeleccionComplejoFragment.RefreshListener {

    private static final String TAG = "AlimentosFragment";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.food_error_container)
    LinearLayout errorContainer;

    @BindView(R.id.food_error_text)
    TextView errorText;

    @BindView(R.id.food_retry)
    Button btnRetry;

    @BindView(R.id.container)
    FrameLayout mainContainer;

    private ShowHideToolbarItems mListener;
    private CinemasListener cinemasListener;
    private TitleListener titleListener;
    private CategoriasFragment.DialogTutorialInterface tutorialInterface;

    /**
     * Used by the retry button on the error panel; it restarts the flow by asking the presenter
     * for the cinema list again.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPresenter().getCinemas();
        }
    };

    public void setCinemasListener(CinemasListener cinemasListener) {
        this.cinemasListener = cinemasListener;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setTutorialListener(CategoriasFragment.DialogTutorialInterface tutorialInterface) {
        this.tutorialInterface = tutorialInterface;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.init_alimentos_fragment;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected AlimentosModel createPresentationModel() {
        // Without arguments the model keeps null purchase fields; with them, the cinema id,
        // tickets, purchase type, bought deliveries and concessions are copied in so
        // getCategoriasFragment can pass them on later.
        AlimentosModel alimentosModel = new AlimentosModel();
        if (getArguments() != null) {
            String cinemaVistaId = getArguments().getString("CinemaVistaId");
            Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
            TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
            // Unchecked casts: each of these keys has to hold a List of the named element type,
            // otherwise a ClassCastException appears later when elements are read.
            List<Delivery> boletosComprados = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
            List<Concessions> concessions = (List<Concessions>) getArguments().getSerializable("Concessions");

            alimentosModel.setIdCinemaBuy(cinemaVistaId);
            alimentosModel.setBoletos(boletos);
            alimentosModel.setTipoCompra(tipoCompra);
            alimentosModel.setBoletosComprados(boletosComprados);
            alimentosModel.setConcessionses(concessions);
        }
        return alimentosModel;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        btnRetry.setOnClickListener(clickListener);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh picks its entry point from the preferences: with a DATABASE_VERSION key
                // it reloads the database, otherwise it starts over from getRoutes.
                if (App.getInstance().getPrefs().contains("DATABASE_VERSION")) {
                    getPresenter().getDatabase();
                } else {
                    getPresenter().getRoutes();
                }
            }
        });

        // Pull-to-refresh starts off and is switched on in showCategories and onCinemaSelected;
        // showCinemas turns it off again while a cinema is being chosen.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (titleListener != null)
            titleListener.updateTitleAlimentos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The presenter may still be null if the host sets the hint before the fragment is set up,
        // hence the check before initSetup.
        if (isVisibleToUser) {
            if (getPresenter() != null)
                getPresenter().initSetup();
        }
    }

    @Override
    public void showCinemas(List<Cinema> cinemas) {

        mListener.showToolbarItems(false);
        swipeRefresh.setEnabled(false);

        if (titleListener != null)
            titleListener.updateTitleAlimentos();

        mainContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);

        // With entries on the child back stack this does nothing; with an empty stack the cinema
        // list replaces whatever occupies the container.
        setInitialFragment(getCinemasFragment(cinemas));

    }

    @Override
    public void showCategories() {

        swipeRefresh.setEnabled(true);
        mainContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);

        // Ends any refresh spinner that started the reload.
        setInitialFragment(getCategoriasFragment());
        hideLoading();
    }

    @Override
    public void updateCategories() {
        errorContainer.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);

        // Unlike showCategories this pops the back stack first and always replaces, so the
        // category list is rebuilt even when child entries exist.
        replaceInitialFragment(getCategoriasFragment());
        if (titleListener != null)
            titleListener.updateTitleAlimentos();
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Only switches the indicator on when it is not already refreshing, for example after the
        // user's own swipe.
        if (!swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String error) {
        // Swaps the content for the error panel; its retry button calls the presenter's getCinemas
        // through clickListener.
        errorContainer.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        errorText.setText(error);
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // Passes the presenter's cinema list to the host without changing this screen.
        if (cinemasListener != null)
            cinemasListener.onGetCinemas(cinemas);
    }

    private List<String> buildFavoriteCinemaNames(List<Cinema> cinemas) {
        List<String> cinemaNames = new ArrayList<>();
        for (Cinema cinema : cinemas) {
            cinemaNames.add(cinema.getName());
        }
        return cinemaNames;
    }

    @Override
    public void onCinemaSelected() {
        // After a cinema is picked the toolbar items and refresh come back and the category list
        // replaces the cinema selector; if no fragment is built, refresh is switched off again.
        mListener.showToolbarItems(true);
        swipeRefresh.setEnabled(true);
        Fragment fragment = getCategoriasFragment();
        if (fragment != null)
            replaceInitialFragment((CategoriasFragment) fragment);
        else
            swipeRefresh.setEnabled(false);
    }

    private Fragment getCinemasFragment(List<Cinema> cinemas) {
        SeleccionComplejoFragment cinemasFragment = new SeleccionComplejoFragment();
        cinemasFragment.setOnCinemaSelectedListener(this);
        cinemasFragment.setRefreshListener(this);
        Bundle arguments = new Bundle();
        arguments.putSerializable("CINEMAS", (Serializable) cinemas);
        cinemasFragment.setArguments(arguments);
        return cinemasFragment;
    }

    /**
     * Besides building the fragment this shows the toolbar items and refreshes the title each time
     * it is called. Only purchase values that exist go into the bundle, and the two lists only
     * when non-empty, so CategoriasFragment finds missing keys rather than nulls or empty lists.
     * It also hands over this screen's swipeRefresh.
     */
    private Fragment getCategoriasFragment() {
        if (mListener != null)
            mListener.showToolbarItems(true);

        if (titleListener != null)
            titleListener.updateTitleAlimentos();

        CategoriasFragment categoriasFragment = new CategoriasFragment();
        if (tutorialInterface != null)
            categoriasFragment.setTutorialInterface(tutorialInterface);

        // Values come from the presenter's presentation model; createPresentationModel fills an
        // AlimentosModel from this fragment's arguments.
        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();
        List<Concessions> concessions = getPresenter().getPresentationModel().getConcessionses();

        Bundle bundle = new Bundle();
        if (tipoCompra != null)
            bundle.putSerializable("TipoCompra", tipoCompra);

        if (boletos != null)
            bundle.putSerializable("Boletos", boletos);

        if (boletosComprados != null && !boletosComprados.isEmpty())
            bundle.putSerializable("BoletosComprados", (Serializable) boletosComprados);

        if (concessions != null && !concessions.isEmpty())
            bundle.putSerializable("Concessions", (Serializable) concessions);

        categoriasFragment.setArguments(bundle);
        categoriasFragment.setSwipe(swipeRefresh);

        return categoriasFragment;
    }

    private void setInitialFragment(Fragment initialFragment) {
        // The new fragment replaces the container's content without being added to the back stack.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, initialFragment).commit();
        }
    }

    private void replaceInitialFragment(Fragment initialFragment) {
        FragmentManager fm = getChildFragmentManager();
        // popBackStack is asynchronous, but it is queued before this transaction, so the pop runs
        // first and the replace leaves the new fragment in the container.
        fm.popBackStack();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, initialFragment).commit();
    }

    public void updateCategorias(Cinema cinemaSelected) {
        // Hands the chosen cinema to the presenter, which holds the update logic.
        getPresenter().updateCinema(cinemaSelected);
    }

    /**
     * Hides the content and reloads the routes.
     * @see SeleccionComplejoFragment.RefreshListener
     */
    @Override
    public void resetSetup() {
        // Each step is null-checked so the call does nothing harmful when the views are unbound or
        // the presenter is not yet there.
        if (mainContainer != null) {
            mainContainer.setVisibility(View.GONE);
        }

        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }

        if (getPresenter() != null) {
            getPresenter().getRoutes();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void refreshSpinner() {
        // Forwards to the host's toolbar listener so it reloads its spinner.
        mListener.refreshMaterialSpinner();
    }

    public void setListener(ShowHideToolbarItems listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host to control its toolbar: refreshMaterialSpinner reloads the spinner
     * and showToolbarItems hides the items during cinema selection and shows them with the
     * categories.
     */
    public interface ShowHideToolbarItems {
        void refreshMaterialSpinner();

        void showToolbarItems(boolean show);
    }
}
