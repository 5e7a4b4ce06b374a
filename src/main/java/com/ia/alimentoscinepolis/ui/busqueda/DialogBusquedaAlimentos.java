/*
 * Searches the local database for products as the user types and lists the matches in a dialog.
 * newInstance stores the parent category id and key in the arguments, and onCreate reads them
 * back. onCreateDialog inflates the layout, binds the views and opens the DBHelper.
 * onActivityCreated then wires the clear button, the adapter and the text watcher. Each text
 * change calls search, which picks a DBHelper query by category id, shows or hides the no-results
 * label and passes the list to the adapter.
 */
package com.ia.alimentoscinepolis.ui.busqueda;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.busqueda.adapters.AlimentosBusquedaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogo con los campos necesarios para realizar búsquedas.
 */
public class DialogBusquedaAlimentos extends DialogFragment {

    //Views
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.input_search)
    EditText etBusqueda;
    @BindView(R.id.img_clear)
    ImageView imgLimpiar;
    @BindView(R.id.rv_alimentos)
    RecyclerView rvBusqueda;
    @BindView(R.id.rv_busquedas_recientes)
    RecyclerView rvBusquedasRecientes;
    @BindView(R.id.tv_busqueda_sin_resultados)
    TextView tvBusuedaSinResultados;

    //Vars
    private List<Producto> mSearchItemList = new ArrayList<>();
    private AlimentosBusquedaAdapter adapter;
    private DBHelper dbHelper;
    /**
     * When this is zero, search uses the one-argument DBHelper query. Any other value is passed to
     * the two-argument query.
     */
    private int idCategoriaPadre;
    private String claveCategoriaPadre;

    /**
     * MEtodo para crear una instancia de la clase con sus argumentos.
     *
     * @return DialogBusquedaAlimentaos
     */
    public static DialogBusquedaAlimentos newInstance(int idCategoriaPadre, String claveCategoriaPadre) {
        // The values go into the arguments Bundle rather than into fields, so they survive the
        // fragment being recreated. The keys must match the ones read in onCreate.
        DialogBusquedaAlimentos dialog = new DialogBusquedaAlimentos();
        Bundle args = new Bundle();
        args.putInt("idCategoriaPadre", idCategoriaPadre);
        args.putString("claveCategoriaPadre", claveCategoriaPadre);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, as newInstance does, so creating the
        // dialog with the plain constructor fails here.
        this.idCategoriaPadre = getArguments().getInt("idCategoriaPadre");
        this.claveCategoriaPadre = getArguments().getString("claveCategoriaPadre");

    }


    /**
     * Inicia las vistas del dialogo
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_busqueda, null);


        // Binding must come before setupToolbarConfig and onActivityCreated, because both use the
        // bound fields.
        ButterKnife.bind(this, dialogView);
        setupToolbarConfig();

        dbHelper = new DBHelper(getActivity());

        Dialog mDialog = new AlertDialog.Builder(getContext(), R.style.CustomDialogSearch)
                .setView(dialogView)
                .create();

        return mDialog;
    }

    /**
     * Agrega listeners y funcionalidad a las vistas
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        imgLimpiar.setOnClickListener(clickListener);

        // The adapter is created before the text watcher is attached, because search calls
        // adapter.update and would hit a null adapter otherwise.
        adapter = new AlimentosBusquedaAdapter(getActivity(), mSearchItemList, claveCategoriaPadre);

        rvBusqueda.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvBusqueda.setAdapter(adapter);

        etBusqueda.addTextChangedListener(textWatcher);
    }

    /**
     * Configura el toolbar
     */
    protected void setupToolbarConfig() {
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The back arrow only closes the dialog; it does not clear the query.
        mToolbar.setNavigationOnClickListener(v -> dismiss());
    }


    /**
     * Realiza la búsqueda en la BD
     *
     * @param querySearch texto a buscar
     */
    private void search(String querySearch) {
        // Verificar si la respuesta es vacia
        List<Producto> productos;
        // The DBHelper query runs even for an empty query, so clearing the field still replaces
        // the adapter's rows.
        if (idCategoriaPadre == 0) {
            productos = dbHelper.buscar(querySearch);

        } else {
            productos = dbHelper.buscar(idCategoriaPadre, querySearch);
        }
        // The label is shown only when the query is non-empty and no products come back. For
        // example, clearing the field never shows it, even though the search returned nothing.
        if (querySearch.isEmpty()) {
            tvBusuedaSinResultados.setVisibility(View.GONE);
        } else {
            if (productos.isEmpty()) {
                tvBusuedaSinResultados.setVisibility(View.VISIBLE);
            } else {
                tvBusuedaSinResultados.setVisibility(View.GONE);
            }
        }

        // The adapter copies the products into the shared list and divides each price by 100 for
        // display.
        adapter.update(productos);
    }

    /**
     * Clic Listener para las vistas.
     */

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Setting empty text fires the watcher, which hides the icon and the list and searches
            // with "".
            etBusqueda.setText("");
        }
    };

    /***
     * Listener para mostrar el icono x y la lista de resultados, y realizar la búsqueda
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String queryString = etBusqueda.getText().toString();

            // Visibility is decided on the untrimmed text, so a query of only spaces shows the
            // list and the clear icon while the search runs with "".
            if (queryString.length() > 0) {

                imgLimpiar.setVisibility(View.VISIBLE);
                rvBusqueda.setVisibility(View.VISIBLE);
            } else {
                imgLimpiar.setVisibility(View.INVISIBLE);
                rvBusqueda.setVisibility(View.GONE);
            }
            // For example, " Nachos " becomes "nachos" before it reaches the database query.
            queryString = queryString.toLowerCase().trim();
            search(queryString);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
