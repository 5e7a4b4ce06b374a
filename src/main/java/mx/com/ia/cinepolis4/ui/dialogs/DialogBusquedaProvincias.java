/*
 * A search dialog that filters a city array by name and reports the city the user picks.
 * newInstance puts the cities in the arguments and the listener in a static field, and onCreate
 * reads the array back. onCreateDialog inflates and binds the views and builds the AlertDialog.
 * onActivityCreated then attaches the adapter, the clear button and the text watcher. Each text
 * change runs search, which matches substrings case-insensitively and pushes the matches to the
 * adapter. Clicking a result dismisses the dialog and notifies the listener.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.cities.CitiesSelectedListener;
import mx.com.ia.cinepolis4.ui.cities.adapter.CitiesAdapter;

public class DialogBusquedaProvincias extends DialogFragment implements CitiesAdapter.ItemClickCitiesListener{

    private static final String TAG = "DialogBusquedaProvincia";
    /**
     * Static, so it is shared by every instance and replaced by each newInstance call; it is not
     * part of the saved arguments.
     */
    private static CitiesSelectedListener mListener;
    private CitiesAdapter adapter;
    private City[] cities;
    /**
     * Starts empty; search replaces the adapter's contents through update.
     */
    List<City> allCities;

    public DialogBusquedaProvincias() {
        allCities = new ArrayList<>();
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.input_search)
    EditText etBusqueda;
    @BindView(R.id.img_clear)
    ImageView imgLimpiar;

    @BindView(R.id.rv_busquedas_recientes)
    RecyclerView rvBusquedasRecientes;
    @BindView(R.id.rv_provincias)
    RecyclerView rvBusqueda;

    @BindView(R.id.tv_busqueda_sin_resultados)
    TextView tvBusuedaSinResultados;

    public static DialogBusquedaProvincias newInstance(City[] cities, CitiesSelectedListener listener) {
        DialogBusquedaProvincias f = new DialogBusquedaProvincias();
        Bundle args = new Bundle();
        mListener = listener;
        args.putSerializable("Cities", cities);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so the city array is restored even when the
        // static listener is not.
        cities = (City[]) getArguments().getSerializable("Cities");


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_busqueda_provincia, null);
        // Binding must happen before setupToolbarConfig, which uses mToolbar.
        ButterKnife.bind(this, dialogView);

        setupToolbarConfig();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogSearch);
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateDialog, so the bound views already exist here.
        imgLimpiar.setOnClickListener(clickListener);

        adapter = new CitiesAdapter(getActivity(), allCities, this);
        rvBusqueda.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvBusqueda.setAdapter(adapter);

        // The watcher is attached after the adapter is created, because search calls
        // adapter.update.
        etBusqueda.addTextChangedListener(textWatcher);


    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than the callback's text.
            String queryString = etBusqueda.getText().toString();
            if (queryString.length() > 0) {
                imgLimpiar.setVisibility(ImageView.VISIBLE);
                rvBusqueda.setVisibility(View.VISIBLE);
            } else {
                imgLimpiar.setVisibility(ImageView.INVISIBLE);
                rvBusqueda.setVisibility(View.GONE);
            }

            // The query is lowercased and trimmed, so "  Lima " searches for "lima". A lone space
            // still shows the list and clear button but searches for an empty string.
            search(queryString.toLowerCase().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing the text fires onTextChanged, which hides the list and the clear button.
            etBusqueda.setText("");
        }
    };

    protected void setupToolbarConfig() {
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before dismissing so it does not stay open over the
                // screen below.
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(etBusqueda.getWindowToken(), 0);
                }

                dismiss();
            }
        });
    }

    /**
     * With cities "Lima", "Limón" and "Cusco", the query "lim" keeps the first two.
     */
    private void search(String querySearch) {

        List<City> coincidencias = new ArrayList<>();
        // An empty query, no cities, or no match shows the no-results view.
        if (querySearch.isEmpty()) {
            this.tvBusuedaSinResultados.setVisibility(View.VISIBLE);
        } else if (cities != null && cities.length > 0) {
            this.tvBusuedaSinResultados.setVisibility(View.GONE);
            for (int i = 0; i < cities.length; i++) {
                String name = cities[i].getName().toLowerCase();
                if (name.contains(querySearch)) {
                    coincidencias.add(cities[i]);
                }
            }
            if (coincidencias.isEmpty()) {
                this.tvBusuedaSinResultados.setVisibility(View.VISIBLE);
            }
        } else
            this.tvBusuedaSinResultados.setVisibility(View.VISIBLE);

        // Runs in every branch, so an empty query or no match empties the list.
        adapter.update(coincidencias);
    }

    @Override
    public void onClickListener(City city) {
        // With no listener, a click does nothing and the dialog stays open.
        if (mListener != null) {
            dismiss();
            mListener.onCitySelected(city);
        }
    }
}
