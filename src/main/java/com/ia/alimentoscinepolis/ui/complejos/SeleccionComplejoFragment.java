/*
 * Lists the cinemas passed in the fragment arguments and starts the food database check for the
 * cinema the user taps. The list arrives under "CINEMAS" in onCreate, goes to the presenter in
 * onStart and goes to the RecyclerView adapter in initView. A tap stores the cinema in
 * preferences, asks the presenter to check and fetch the database, and subscribes to the cinema's
 * notification topic. Progress, empty-list and finished states go out through the RefreshListener
 * and OnCinemaSelected callbacks, which the host sets beforehand.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.complejos.adapter.ComplejosAlimentosAdapter;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.util.List;

public class SeleccionComplejoFragment extends BaseFragment<SeleccionComplejosConAlimentosModel, SeleccionComplejosConAlimentosView, SeleccionComplejosConAlimentosPresenter>
        implements SeleccionComplejosConAlimentosView, ComplejosAlimentosAdapter.OnItemClick {

    @BindView(R.id.food_ll_cinemas_empty) RelativeLayout llCinemasEmpty;
    @BindView(R.id.food_rv_cinemas) RecyclerView rvCinemas;

    private ComplejosAlimentosAdapter adapter;
    private List<Cinema> cinemas;
    private OnCinemaSelected onCinemaSelectedListener;
    private RefreshListener refreshListener;


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a serializable list under "CINEMAS". The cast is unchecked, so
        // the element type is not verified here.
        cinemas = (List<Cinema>) getArguments().getSerializable("CINEMAS");
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    @Override public void onStart() {
        super.onStart();
        getPresenter().setCinemas(cinemas);
    }

    @Override public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        adapter = new ComplejosAlimentosAdapter(getActivity(), cinemas, this);
        rvCinemas.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCinemas.setAdapter(adapter);
        rvCinemas.setHasFixedSize(true);
        rvCinemas.setNestedScrollingEnabled(false);

        // An empty list shows the empty-state layout and asks the host to refresh its spinner.
        // This call has no null check, so setRefreshListener must run before the view is created.
        if(cinemas.isEmpty()) {
            llCinemasEmpty.setVisibility(View.VISIBLE);
            refreshListener.refreshSpinner();
        }
    }

    @Override protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_cinema_selection;
    }

    @NonNull @Override protected SeleccionComplejosConAlimentosModel createPresentationModel() {
        return new SeleccionComplejosConAlimentosModel();
    }

    @Override public void showError(String error) {
        DialogBuilder.showAlertDialog(error, getContext().getString(R.string.accept), getContext(), true);
    }

    @Override public void showLoading() {
        if(refreshListener != null) refreshListener.showProgress();
    }

    @Override public void hideLoading() {
        if(refreshListener != null) refreshListener.hideProgress();
    }

    /**
     * onCinemaSelectedListener is not null-checked, so the host must set it before the presenter
     * reports that the database is ready.
     */
    @Override public void showCategories() {
        onCinemaSelectedListener.onCinemaSelected();
    }

    /**
     * The cinema is saved under the same "CINEMA_SELECTED" key that the presenter writes again
     * after a successful download. The topic subscription uses the stored country code, falling
     * back to "ES", together with the cinema id. The database calls use the vista id instead.
     */
    @Override public void onClick(Cinema cinema) {
        App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", cinema);
        getPresenter().getDatabase(cinema);
        getPresenter().subscribe(App.getInstance().getPrefs().getString("current.country", "ES"), cinema.getId());
    }

    public void setOnCinemaSelectedListener(OnCinemaSelected listener) {
        onCinemaSelectedListener = listener;
    }

    public interface OnCinemaSelected {
        void onCinemaSelected();
    }

    public interface RefreshListener {
        void showProgress();
        void hideProgress();
        void refreshSpinner();
    }
}
