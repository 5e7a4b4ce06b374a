/*
 * Loads categories from the local database each time a view attaches and hands the list to that
 * view. The presenter builds its own DBHelper from the application context. getCategorias passes 0
 * to DBHelper.getCategorias and needs a view to already be attached, which attachView ensures by
 * calling it after super.attachView.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Categoria;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

public class CategoriasPresenter extends SimpleDroidMVPPresenter<CategoriasView, CategoriasModel> {

    private DBHelper dbHelper;

    @Inject
    public CategoriasPresenter() {
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
    }

    @Override public void attachView(CategoriasView mvpView, CategoriasModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        getCategorias();
    }

    public void getCategorias() {
        List<Categoria> categorias = dbHelper.getCategorias(0);
        getMvpView().showCategorias(categorias);
    }

}
