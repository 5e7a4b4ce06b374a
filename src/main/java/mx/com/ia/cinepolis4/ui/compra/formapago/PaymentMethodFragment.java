/*
 * Builds the list of payment methods offered for a purchase and sends the user to the next step
 * through the host CompraActivity. In onCreate, getPaymentMethods filters the configured method
 * names against the ticket settings' disabled list. If exactly one method remains,
 * validarMetodosPago chooses it without waiting for a tap; otherwise the RecyclerView shows the
 * list and OnPaymentMethodSelected handles the choice. The loyalty path ends in validateLoyalty,
 * which asks for a card, asks the activity to validate it, or confirms when the balance covers the
 * total. The fragment registers itself with the activity as its purchase service, so
 * onLoyaltyResponse can feed the validated balance back into that path.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.adapters.PaymentMethodAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;

public class PaymentMethodFragment extends BaseFragmentNoVMP implements PaymentMethodAdapter.PaymentMethodListener
        , CompraActivity.CinepolisActivityPurchaseService {

    public static final String KEY_EMAIL = "emailPurchase";
    private RecyclerView recyclerView;
    private Button btnBack;
    private PaymentMethodAdapter adapter;
    private ConfigurationResponse configuration;
    private List<PaymentMethod> paymentMethods;
    private FacebookAnalytics facebookAnalytics;
    private BillTo billTo;
    private float totalPurchase;
    private float userBalance;
    private String token;
    private Boolean isLoginStarted;

    /**
     * Back is delegated to the activity's own back handling.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            context.onBackPressed();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before getPaymentMethods appends to it, and the adapter later wraps
        // this same list.
        paymentMethods = new ArrayList<>();
        getPaymentMethods();
        // Example: if the configuration lists "bank_card" and "loyalty_points" and "bank_card" is
        // disabled, only CLUB_CINEPOLIS remains and the loyalty path starts here, before any view
        // exists.
        validarMetodosPago();
        facebookAnalytics = new FacebookAnalytics(getActivity());
    }

    private void validarMetodosPago() {
        // At this point userBalance still holds its default 0, so a stored card goes to validation
        // rather than straight to confirmation. A lone CREDIT_CARD is recorded on the activity,
        // but no fragment is started here.
        if (paymentMethods != null && paymentMethods.size() == 1) {
            PaymentMethod paymentMethod =  paymentMethods.get(0);
            ((CompraActivity) context).setPaymentMethod(paymentMethod);
            switch (paymentMethod) {
                case RESERVE:
                    Fragment reservaFragment = new ReservaFragment();
                    ((CompraActivity) context).startNextFragment(reservaFragment);
                    break;
                case CLUB_CINEPOLIS:
                    totalPurchase =  ((CompraActivity) context).getCurrentPurchaseValue();
                    String tcc =  ((CompraActivity) context).getLoyaltyCard();
                    billTo = ((CompraActivity) context).getBillTo();
                    validateLoyalty(billTo, tcc, userBalance, totalPurchase);
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medio_pago, container, false);
        view.isInEditMode();
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_medios_pago);
        btnBack = (Button)view.findViewById(R.id.btn_previous);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onResume refreshes the token and bill-to only while this flag is true.
        isLoginStarted = false;
        loadToken();

        // The adapter calls back into this fragment through PaymentMethodListener when a row is
        // tapped.
        adapter = new PaymentMethodAdapter(getContext(), paymentMethods, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        btnBack.setOnClickListener(clickListener);
        ((CompraActivity)context).setCinepolisActivityPurchaseService(this);

        App.getInstance().getGaController().sendPage(getString(R.string.metodo_pago));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.title_payment_method));

        // After a login, the token is reread, and only a non-empty token reloads the bill-to from
        // stored user data.
        if (isLoginStarted) {
            loadToken();
            if (!token.isEmpty()) {
                refreshBillTo();
            }
        }
    }

    @Override
    public void OnPaymentMethodSelected(PaymentMethod paymentMethod) {
        ((CompraActivity) context).setPaymentMethod(paymentMethod);
        Fragment nextFragment;
        // CREDIT_CARD and RESERVE go straight to their screens. CLUB_CINEPOLIS first reads the
        // current total, the card number and the bill-to from the activity, so each selection uses
        // fresh values.
        switch (paymentMethod){
            case CREDIT_CARD:
                nextFragment = new ConfirmacionFragment();
                ((CompraActivity) context).startNextFragment(nextFragment);
                break;
            case RESERVE:
                nextFragment = new ReservaFragment();
                ((CompraActivity) context).startNextFragment(nextFragment);
                break;
            case CLUB_CINEPOLIS:
                totalPurchase =  ((CompraActivity) context).getCurrentPurchaseValue();
                String tcc =  ((CompraActivity) context).getLoyaltyCard();
                billTo = ((CompraActivity) context).getBillTo();
                validateLoyalty(billTo, tcc, userBalance, totalPurchase);
                break;
        }
    }

    private void getPaymentMethods(){
        // Reads the configuration stored under "Settings"; the order of its payment_methods
        // strings sets the order of the list.
        configuration = (ConfigurationResponse) preferences.getSerializable("Settings");
        TicketsSettingsResponse ticketSettings = ((CompraActivity) getActivity()).getTicketSettings();
        boolean agregar;

        for(String res : configuration.payment_methods) {

            agregar = false;

            // When there are no ticket settings or no disabled list, every configured method is
            // kept.
            if (ticketSettings != null && ticketSettings.getPaymentMethodsDisabled() != null) {

                if (!ticketSettings.getPaymentMethodsDisabled().contains(res)) {
                    agregar = true;
                }

            } else{
                agregar = true;
            }

            if (agregar) {
                // Only "bank_card" and "loyalty_points" map to list entries, and any other string
                // is skipped.
                switch (res) {
                    case "bank_card":
                        paymentMethods.add(PaymentMethod.CREDIT_CARD);
                        break;
                    case "loyalty_points":
                        paymentMethods.add(PaymentMethod.CLUB_CINEPOLIS);
                }
            }
        }
    }

    /**
     * Example of the checks, in order: an empty card opens LoyatlyDataFragment to enter one, and a
     * card with a balance of exactly 0 is sent to the activity for validation. A balance of 150
     * against a total of 120 creates the loyalty request, opens confirmation and logs the event. A
     * balance of 100 against 120 shows the insufficient-credits dialog. Because 0 is also the
     * value before validation, a card with a true zero balance is sent for validation again.
     */
    private void validateLoyalty(BillTo billTo, String tcc, float userBalance, float totalPurchase){

        if ( tcc.isEmpty()  ){
            Fragment nextFragment = new LoyatlyDataFragment();
            ((CompraActivity) context).startNextFragment(nextFragment);
        } else if ( !tcc.isEmpty() && userBalance == 0) {
            ((CompraActivity) context).validaTarjetaClubCinepolis(billTo, tcc, false);
        } else if ( userBalance >= totalPurchase){
            ((CompraActivity) context).createLoyaltyRequest(billTo, tcc);
            Fragment nextFragment = new ConfirmacionFragment();
            ((CompraActivity) context).startNextFragment(nextFragment);
            facebookAnalytics.logADDED_PAYMENT_INFOEvent();
        } else{
            DialogBuilder.showAlertDialog(getString(R.string.club_cinepolis_insuficient_credits), getString(R.string.accept), context, true);
        }
    }

    @Override
    public void onLoyaltyResponse() {
        // Re-runs the CLUB_CINEPOLIS path with the validated card's balance, so the card number,
        // total and bill-to are read again from the activity.
        userBalance = ((CompraActivity) context).getLoyaltyBalance();
        // Reusing the selection handler means the card number, total and bill-to are read again
        // from the activity.
        OnPaymentMethodSelected(PaymentMethod.CLUB_CINEPOLIS);
    }

    private void loadToken() {
        // With no stored token the default is an empty string, which onResume treats as not logged
        // in.
        token = preferences.getString("clubcinepolisid.token", "");
    }

    private void refreshBillTo() {
        // The result stays null when neither store holds USER_DATA, and that null is still set on
        // the activity.
        BillTo user = null;

        // The fragment's preferences are checked first. The app-wide store holds a DatosUsuario,
        // which is converted into a BillTo.
        if (preferences.contains("USER_DATA")) {
            user = (BillTo) preferences.getSerializable("USER_DATA");

        } else if (App.getInstance().getPrefs().contains("USER_DATA")) {
            DatosUsuario datosUsuario = (DatosUsuario) App.getInstance().getPrefs().getSerializable("USER_DATA");
            user = new BillTo(datosUsuario);
        }

        ((CompraActivity) context).setBillTo(user);
        this.billTo = user;
    }
}
