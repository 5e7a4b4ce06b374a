/*
 * Shows the payment methods available for the purchase and forwards the user's choice to the
 * hosting CompraAlimentosActivity. initView builds an empty MetodoPagoAdapter. Each onResume then
 * asks MetodoPagoPresenter to rebuild the list, which comes back through onGetMetodosPago and is
 * handed to the adapter. Tapping a row reaches OnPaymentMethodSelected, and the back button
 * delegates to the activity's back handling. Both of those paths cast getActivity() to
 * CompraAlimentosActivity.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.metododepago.adapters.MetodoPagoAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import java.util.ArrayList;
import java.util.List;

public class MetodoPagoFragment extends BaseFragment<EmptyModel, MetodoPagoView, MetodoPagoPresenter> implements MetodoPagoView, MetodoPagoAdapter.PaymentMethodListener {

    @BindView(R.id.btn_previous)
    Button btnBack;

    @BindView(R.id.rv_medios_pago)
    RecyclerView recyclerView;

    /**
     * Created in initView with an empty list, so onGetMetodosPago must only arrive after initView
     * has run.
     */
    private MetodoPagoAdapter adapter;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraAlimentosActivity) getActivity()).onBackPressed();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracking page is sent only when the host is a CompraAlimentosActivity; any other
        // host skips it.
        if (getActivity() instanceof CompraAlimentosActivity) {
            ((CompraAlimentosActivity) getActivity()).trackPageEcommerce(getString(R.string.alimentos_pantalla_2));
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_medio_pago;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected EmptyModel createPresentationModel() {
        return new EmptyModel();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Starts with no rows; entries appear only once the presenter answers through
        // onGetMetodosPago.
        adapter = new MetodoPagoAdapter(getContext(), new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        btnBack.setOnClickListener(clickListener);
        App.getInstance().getGaController().sendPage(getString(R.string.productos_metodo_pago));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen rebuilds the list from whatever is
        // stored in preferences at that moment.
        getPresenter().obtenerMetodosPago();
        getActivity().setTitle(getString(R.string.title_payment_metjod));
    }

    @Override
    public void onGetMetodosPago(List<MetodoPago> mediosPago) {
        // Receives the list that MetodoPagoPresenter.obtenerMetodosPago mapped from stored codes;
        // an empty list leaves nothing to select.
        adapter.setMetodosDePago(mediosPago);
    }

    @Override
    public void OnPaymentMethodSelected(MetodoPago paymentMethod) {
        ((CompraAlimentosActivity) getActivity()).setMedioPago(paymentMethod);
    }
}
