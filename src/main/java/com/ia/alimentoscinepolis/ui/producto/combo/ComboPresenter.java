/*
 * Loads combo data from the local database, passes it to the view, saves finished combos through
 * Realm and hands category selection to the host activity. The fragment calls getCombo first, then
 * getProductosCategoriasCombo for each tapped row, and agregarProductoACarrito once the combo is
 * complete; each step answers through a ComboView callback.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

public class ComboPresenter extends SimpleDroidMVPPresenter<ComboView, ComboModel> {

	private DBHelper dbHelper;
	private RealmHelper realmHelper;
	private PreferencesHelper preferencesHelper;

	@Inject
	ComboPresenter() {
		// The helpers come from the application singleton, not from injection.
		dbHelper = new DBHelper(App.getInstance().getApplicationContext());
		preferencesHelper = App.getInstance().getPrefs();
		realmHelper = App.getInstance().getRealmHelper();
	}

	public void agregarProductoACarrito(Producto producto) {
		// Saves first, then tells the view, which finishes the activity.
		realmHelper.saveProducto(producto);

		getMvpView().onProductoAgregado();
	}

	void getCombo(int idProducto) {
		Producto producto = dbHelper.getProducto(idProducto);
		List<CategoriaCombo> categoriasCombo = dbHelper.getCategoriasCombo(idProducto);

		getPresentationModel().setCategoriasCombo(categoriasCombo);
		getMvpView().showCombo(producto, categoriasCombo);
	}

	public void getProductosCategoriasCombo(CategoriaCombo categoriaCombo, List<CategoriaCombo> categoriasComboRestantes) {
		List<Producto> productos = dbHelper.getProductosCategoriaCombo(categoriaCombo.getIdCategoriaCombo());

		getMvpView().showProductosCategoriasCombo(categoriaCombo, productos, categoriasComboRestantes);
	}

	/**
	 * The activity has to be a ProductoActivity; any other host throws ClassCastException at the
	 * cast.
	 */
	public void startSelection(Activity activity, CategoriaCombo categoriaCombo, Producto producto, List<CategoriaCombo> categoriasComboRestantes) {
		((ProductoActivity) activity).startProductoComboSelection(categoriaCombo, producto, categoriasComboRestantes);
	}
}
