/*
 * Lists the user's purchases grouped by day and handles their deletion. onResume asks the
 * presenter to load the purchases, passing the synchronize flag, and the presenter reports back
 * through onGetBoletos and the loading callbacks. The adapter calls back into this fragment for
 * selection, which the host MisComprasActivity handles, and for deletion. A local deletion removes
 * the row immediately, while a remote deletion remembers the row and the purchase until
 * onPurchaseDeleted or onPurchaseDeletedError arrives.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ComprasPorDia;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.boletos.adapters.ComprasPorDiaAdapter;
import mx.com.ia.cinepolis4.ui.boletos.model.BorradoComprasListener;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class MisBoletosFragment extends BaseFragment<MisBoletosModel, MisBoletosView, MisBoletosPresenter> implements OnBoletoSelected, MisBoletosView, BorradoComprasListener {


    @BindView(R.id.ll_no_hay_boletos)
    LinearLayout mMsgBoletos;
    @BindView(R.id.rv_mis_boletos)
    RecyclerView mRecyclerBoletos;
    @BindView(R.id.mis_boletos_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.rl_main)
    RelativeLayout mainContent;
    /**
     * Created in borradoRemoto and cancelled in both remote-deletion callbacks.
     */
    private ProgressDialog progressDialog;
    private ComprasPorDiaAdapter mAdapter;
    /**
     * True only when the "settings" argument lists the synchronize feature; newInstance sets no
     * arguments, so it then stays false.
     */
    private boolean synchronize;
    /**
     * Saved by borradoRemoto and used by onPurchaseDeleted; a second remote deletion started
     * before the callback replaces both this and compra.
     */
    private int positionDeleted;
    private Compra compra;

    public static MisBoletosFragment newInstance() {
        MisBoletosFragment fragment = new MisBoletosFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ConfigurationResponse configurationResponse = (ConfigurationResponse) getArguments().getSerializable("settings");
            if (configurationResponse != null && configurationResponse.features != null) {
                // The flag is recomputed only when a configuration with a features list is
                // present; otherwise it keeps its default of false.
                if (configurationResponse.features.contains(getString(R.string.synchronize))) {
                    synchronize = true;
                } else {
                    synchronize = false;
                }
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The fragment is passed twice, once as the selection listener and once as the deletion
        // listener.
        mAdapter = new ComprasPorDiaAdapter(getActivity(), new ArrayList<>(), this, this);
        mRecyclerBoletos.setHasFixedSize(true);
        mRecyclerBoletos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerBoletos.setAdapter(mAdapter);
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_boletos;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time the fragment resumes, for example after returning from a
        // detail screen.
        getPresenter().getMisBoletos(synchronize);
    }

    @NonNull
    @Override
    protected MisBoletosModel createPresentationModel() {
        return new MisBoletosModel();
    }

    @Override
    public void onGetBoletos(List<ComprasPorDia> compras) {
        // Only a non-empty result hides the no-tickets message; the adapter is updated in either
        // case.
        if (!compras.isEmpty()) {
            mMsgBoletos.setVisibility(View.GONE);
        }
        mAdapter.update(compras);
    }

    @Override
    public void onGetBoletosError(String error) {

    }


    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseDeleted() {
        // The row is removed only after the server confirms, using the position and purchase saved
        // by borradoRemoto.
        progressDialog.cancel();
        mAdapter.remove(positionDeleted, compra);

    }

    @Override
    public void onPurchaseDeletedError(String error) {
        progressDialog.cancel();
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(), false);
    }

    /**
     * The host must be a MisComprasActivity, because the cast fails for any other activity.
     */
    @Override
    public void onBoletoSelected(Compra compra) {
        ((MisComprasActivity) getActivity()).showBoletoDetailFragment(compra);
    }

    /**
     * Deletes the purchase from storage, unsubscribes from the movie for the current country
     * (default "ES"), and removes the row right away without waiting for a result.
     */
    @Override
    public void borradoLocal(Compra compra, int parentPosition) {
        getPresenter().borrarBoletos(compra);
        getPresenter().unsubscribe(compra.getTickets().getMovieId(), preferencesHelper.getString("current.country", "ES"));
        mAdapter.remove(parentPosition, compra);
    }

    @Override
    public void borradoRemoto(Compra compra, int parentPosition) {
        // Remote deletion does anything only when synchronize is on; otherwise the call is
        // ignored.
        if (synchronize) {
            positionDeleted = parentPosition;
            this.compra = compra;
            progressDialog = DialogBuilder.showProgressDialog(getString(R.string.borrando_compra), getActivity(), false);
            getPresenter().borrarBoletoRemoto(compra);
        }
    }
}
