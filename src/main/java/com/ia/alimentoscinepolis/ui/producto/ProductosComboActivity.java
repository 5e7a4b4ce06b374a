/*
 * Guides the user through building a combo: it shows the detail of a first product, then one
 * product detail fragment per remaining combo category, and collects each confirmed product in a
 * list. That list goes back to the caller as the activity result. Fragments call
 * agregarProductoACombo when the user confirms, and the depth of the container's back stack
 * decides which category comes next and when the combo is complete. The header image and toolbar
 * change for each step. A static map remembers the last position picked per category so the
 * selector dialog can preselect it.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoComboFragmen;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import rx.Observable;

public class ProductosComboActivity extends AppCompatActivity {

    private DBHelper dbHelper;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.img_producto_detalle)
    ImageView imgProducto;

    /**
     * Categories still to fill after the first product, in order; the one at index i is handled
     * when the back stack holds i entries.
     */
    private List<CategoriaCombo> categoriasRestantes;

    /**
     * Products confirmed so far; returned as ProductosSeleccionados both when the combo completes
     * and when the user leaves early.
     */
    private List<Producto> productosSeleccionados;

    private int firstIdCategoriaCombo;

    private Producto firstProduct;

    private String claveCategoriaPadre;

    /**
     * Static, so it outlives this activity and is shared by every instance in the process; it only
     * grows, and only its emptiness is ever checked.
     */
    private static List<String> keyList = new ArrayList<>();

    /**
     * Maps a category's copy text to the last position chosen in its selector, stored as a string;
     * also static and kept across activity instances.
     */
    private static HashMap<String, String> foodMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_producto);
        ButterKnife.bind(this);
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());

        productosSeleccionados = new ArrayList<>();

        claveCategoriaPadre = this.getIntent().getStringExtra("ClaveCatPadre");

        // The first product must be present: the toolbar title and the header image read it
        // without a null check.
        firstProduct = (Producto) getIntent().getSerializableExtra("Producto");

        firstIdCategoriaCombo = getIntent().getIntExtra("IdCategoriaCombo", 0);

        categoriasRestantes = (List<CategoriaCombo>) getIntent().getSerializableExtra("CategoriasRestantes");

        setUpToolBar();

        // The image URL is the detail route's base, then the fixed "/642x357/" segment, then the
        // trimmed image name; with no matching route the base is empty.
        setUpProducto(getPathDetail().concat("/642x357/").concat(firstProduct.getImagen().trim()));

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            setUpDetalleProducto();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setCurrentActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean OnItemSelected;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                OnItemSelected = true;
                break;
            default:
                OnItemSelected = super.onOptionsItemSelected(item);
        }

        return OnItemSelected;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never pops an intermediate step fragment; it ends the
        // activity and reports the partial selection as RESULT_OK.
        Intent resultIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("ProductosSeleccionados", (Serializable) productosSeleccionados);
        resultIntent.putExtras(extras);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two fragment types receive results here; any other fragment in the container
        // falls through to the default handling.
        if (getCurrentFragment() instanceof ProductoFragment) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);

        } else if (getCurrentFragment() instanceof ComboFragment) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void setUpToolBar() {
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(firstProduct.getNombre());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpProducto(String url) {
        // The same category-based generic drawable serves as placeholder while loading and as the
        // image on failure.
        Glide
                .with(this)
                .load(url)
                .placeholder(getImagenGenerica(claveCategoriaPadre))
                .error(getImagenGenerica(claveCategoriaPadre))
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .into(imgProducto);
    }

    private void setUpDetalleProducto() {

        Fragment simpleFragment = getSimpleDetalleProducto(firstProduct, firstIdCategoriaCombo);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first fragment is added without a back-stack entry, so the step count starts at 0
        // and counts only steps pushed for remaining categories.
        transaction.add(R.id.container, simpleFragment);
        transaction.commit();
    }

    public void startNextFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Each pushed step adds one back-stack entry; that depth is the step counter read by
        // getNumberOfFragments.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private Fragment getSimpleDetalleProducto(Producto p, int idCategoriaCombo) {
        Fragment fragment = new ProductoComboFragmen();
        Bundle args = new Bundle();
        args.putInt("IdProducto", p.getId());
        args.putInt("IdCategoriaCombo", idCategoriaCombo);
        fragment.setArguments(args);

        return fragment;
    }

    private Drawable getImagenGenerica(String claveCategoria) {
        return ViewUtils.getImage(this, claveCategoria, "clasicos");
    }


    public void agregarProductoACombo(Producto producto, int idCategoriaCombo) {

        // With two remaining categories: the first confirm sees 0 entries and opens category 0,
        // the second sees 1 and opens category 1, the third sees 2, equal to the size, so it
        // returns three products: the first plus one per category.
        if (getNumberOfFragments() == categoriasRestantes.size()) {
            productosSeleccionados.add(producto);
            Intent resultIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putSerializable("ProductosSeleccionados", (Serializable) productosSeleccionados);
            resultIntent.putExtras(extras);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            configureNextProduct(producto);
        }
    }

    private void configureNextProduct(Producto producto) {

        // Re-expands the header so the new product image is visible at the start of each step.
        appBarLayout.setExpanded(true);

        // The back-stack depth doubles as the index of the next category to fill.
        CategoriaCombo categoriaCombo = categoriasRestantes.get(getNumberOfFragments());
        final List<Producto> productos = dbHelper.getProductosCategoriaCombo(categoriaCombo.getIdCategoriaCombo());
        // Only a category offering a choice gets the selector dialog; with one or no products the
        // step proceeds without asking.
        if (productos.size() > 1) {

            List<String> productosCategoria = new ArrayList<>();
            for (Producto p : productos) {
                productosCategoria.add(p.getNombre());
            }


            // The dialog preselects the position remembered for this category's copy text, or 0
            // when none was saved.
            DialogBuilder.showSelectorDialog(categoriaCombo.getCopy(), productosCategoria, this, true, getKeyIndex(categoriaCombo.getCopy()), (dialog, position) -> {
                // The just-confirmed product is only recorded once the user picks from the dialog.
                productosSeleccionados.add(producto);
                // Guards the position before indexing so an out-of-range pick neither loads an
                // image nor pushes a fragment.
                if (productos.size() > position) {
                    Producto p = productos.get(position);
                    setUpProducto(getPathDetail().concat("/642x357/").concat(p.getImagen().trim()));
                    startNextFragment(getSimpleDetalleProducto(p, categoriaCombo.getIdCategoriaCombo()));
                    // Remembers the pick under the category copy so later combos preselect it.
                    saveMapEntry(categoriaCombo.getCopy(), String.valueOf(position));
                }
            });
        } else {
            productosSeleccionados.add(producto);
            // An empty category records the confirmed product but pushes no fragment, so the
            // back-stack depth stays the same.
            if (!productos.isEmpty()) {
                setUpProducto(getPathDetail().concat("/642x357/").concat(productos.get(0).getImagen().trim()));
                startNextFragment(getSimpleDetalleProducto(productos.get(0), categoriaCombo.getIdCategoriaCombo()));
            }
        }
    }

    private int getNumberOfFragments() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public void setCurrentTitle(String currentTitle) {
        collapsingToolbarLayout.setTitle(currentTitle);
    }

    public void setTextColor(int color) {
        collapsingToolbarLayout.setExpandedTitleColor(color);
        collapsingToolbarLayout.setCollapsedTitleTextColor(color);
    }

    private String getPathDetail() {
        final List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            final List<Route> filterRoutes = new ArrayList<>();
            // Keeps only routes whose key equals the product detail route name from resources.
            Observable<Route> observable = Observable.from(routes).filter(route -> route.getKey().equals(getString(R.string.producto_detalle)));
            // Observable.from over a list emits synchronously, so filterRoutes is filled before
            // the size check below.
            observable.subscribe(route -> filterRoutes.add(route));
            // A single match gives its URL; no match or several matches give an empty base.
            return filterRoutes.size() == 1 ? filterRoutes.get(0).getUrl() : "";
        }
        return "";
    }


    public static void saveMapEntry(String key, String value) {
        keyList.add(key);
        foodMap.put(key, value);
    }

    public static int getKeyIndex(String category) {
        // Returns 0 when nothing has ever been saved or the category has no entry; after
        // saveMapEntry("A", "2"), getKeyIndex("A") returns 2.
        return (keyList.size() > 0) && (foodMap.get(category) != null) ? Integer.parseInt(foodMap.get(category)) : 0;
    }
}
