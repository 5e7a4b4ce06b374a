/*
 * Loads the suggested products for one product from the local database and hands them to the
 * attached view.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

public class SugerenciasPresenter extends SimpleDroidMVPPresenter<SugerenciasView, EmptyModel> {

    /**
     * This is created along with the presenter from the application context, so App must be
     * initialized before a presenter is built.
     */
    private DBHelper dbHelper = new DBHelper(App.getInstance().getApplicationContext());

    @Inject
    SugerenciasPresenter() {
    }

    /**
     * The query runs on the calling thread, and its result goes straight to the view with no
     * filtering.
     */
    public void getSugerencias(int idProducto) {
        List<Producto> sugerencias = dbHelper.getSugerencias(idProducto);
        getMvpView().showSugerencias(sugerencias);
    }
}
