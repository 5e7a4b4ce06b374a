/*
 * Shows the food categories in an asymmetric grid, with tile spans set in a pattern that repeats
 * every seven items, and opens ProductosActivity for a tapped category. createPresentationModel
 * stores the purchase context from the fragment arguments in CategoriasModel, and onClick forwards
 * it unchanged in the launch intent. The presenter delivers categories to showCategorias, which
 * may add a favorites entry. setCategoryAdapter then assigns spans, fetches image paths for the
 * resulting tile types, sends an analytics impression and builds the grid adapter. onResume shows
 * a tutorial through a listener and a one-time allergen alert, both driven by stored preference
 * keys.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.felipecsl.asymmetricgridview.library.Utils;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.categorias.adapter.CategoriaAsymetricAdapter;
import com.ia.alimentoscinepolis.ui.categorias.adapter.CategoriasAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CategoriasFragment extends BaseFragment<CategoriasModel, CategoriasView, CategoriasPresenter> implements CategoriasView, CategoriasAdapter.OnItemClick {

    private static final String TAG = "CategoriasFragment";
    /**
     * Set through setTutorialInterface; while it stays null the tutorial is skipped.
     */
    private DialogTutorialInterface tutorialInterface;
    private CategoriaAsymetricAdapter adapter;
    private AsymmetricGridView categoriesGrid;
    /**
     * Supplied through setSwipe; used only on pre-Lollipop devices to limit pull-to-refresh to the
     * top of the grid.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Hidden once a non-empty category list arrives; this class never makes it visible again.
     */
    @BindView(R.id.ll_categorias_empty)
    LinearLayout llCategoriasEmpty;

    public interface DialogTutorialInterface {
        public void showTutorialAlimentos();
    }

    /**
     * Sorts by getOrden, ascending. Collections.sort is stable, so equal values keep their incoming
     * order.
     */
    private Comparator<Categoria> orderByPosition = (c1, c2) -> {
        if (c1.getOrden() == c2.getOrden()) {
            return 0;
        }
        return c1.getOrden() < c2.getOrden() ? -1 : 1;
    };

    public CategoriasFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The grid is looked up by hand, while llCategoriasEmpty comes from the view binding.
        // setCategoryAdapter relies on this lookup having run first.
        categoriesGrid = (AsymmetricGridView) view.findViewById(R.id.categories);
    }

    public void setTutorialInterface(DialogTutorialInterface listener) {
        this.tutorialInterface = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tutorial repeats on every resume until "KEY_INTRO_ALIMENTOS" is present, and this
        // class never stores that key.
        if (!preferencesHelper.contains("KEY_INTRO_ALIMENTOS")) {
            if (tutorialInterface != null) {
                tutorialInterface.showTutorialAlimentos();
            }
        }

        // The alert shows while preferencesHelper lacks "KEY_ALERGENOS"; the flag is then written
        // through App's preferences object.
        if (!preferencesHelper.contains("KEY_ALERGENOS")) {
            DialogBuilder.showAlertDialog(getString(R.string.alergenos_alerta), getString(R.string.accept), getContext(), false);
            App.getInstance().getPrefs().saveBoolean("KEY_ALERGENOS", true);
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_categorias;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected CategoriasModel createPresentationModel() {
        CategoriasModel categoriasModel = new CategoriasModel();
        // Without arguments all four model fields stay null, and onClick forwards those nulls.
        // Each key must hold the type it is cast to, or a ClassCastException follows; the list
        // casts are unchecked.
        if (getArguments() != null) {
            Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
            TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
            List<Delivery> boletosComprados = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
            List<Concessions> concessionses = (List<Concessions>) getArguments().getSerializable("Concessions");
            categoriasModel.setBoletos(boletos);
            categoriasModel.setTipoCompra(tipoCompra);
            categoriasModel.setBoletosComprados(boletosComprados);
            categoriasModel.setConcessionses(concessionses);
        }
        return categoriasModel;
    }

    @Override
    public void showCategorias(List<Categoria> categorias) {
        // An empty list leaves the empty-state layout as it was.
        if (!categorias.isEmpty()) {
            llCategoriasEmpty.setVisibility(View.GONE);
        }
        // For a logged-in user, a favorites tile is appended to the presenter's own list and the
        // whole list is re-sorted with orderByPosition. The tile sets position and id but not
        // orden, so where it lands depends on the orden a new Categoria starts with.
        if (preferencesHelper.getBoolean("logged.in", false)) {
            Categoria favoritos = new Categoria();
            favoritos.setImagen("favorite.png");
            favoritos.setPosition(0);
            favoritos.setId(-999);
            favoritos.setClave("fav");
            favoritos.setNombre(getString(R.string.fav_category));
            categorias.add(favoritos);
            Collections.sort(categorias, orderByPosition);
        }
        setCategoryAdapter(categorias);
    }

    @Override
    public void onClick(Categoria categoria) {
        // The category's key, id, name and image go out under "categoria.*" extras. The four
        // purchase-context values are re-sent under the same keys createPresentationModel read, so
        // the next screen can read them the same way.
        Intent intent = new Intent(getActivity(), ProductosActivity.class);
        intent.putExtra("categoria.clave", categoria.getClave());
        intent.putExtra("categoria.id", categoria.getId());
        intent.putExtra("categoria.name", categoria.getNombre());
        intent.putExtra("categoria.img", categoria.getImagen());
        intent.putExtra("Boletos", getPresenter().getPresentationModel().getBoletos());
        intent.putExtra("TipoCompra", getPresenter().getPresentationModel().getTipoCompra());
        // The lists are cast to Serializable to pick that putExtra overload; the cast throws at
        // run time if the list's class is not Serializable.
        intent.putExtra("BoletosComprados", (Serializable) getPresenter().getPresentationModel().getBoletosComprados());
        intent.putExtra("Concessions", (Serializable) getPresenter().getPresentationModel().getConcessionses());
        // Started from the activity, so the result for request code 100 arrives in the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 100);
    }

    /**
     * setAdapterLayout must assign spans before the types are collected and before the adapter
     * reads the categories, and image routes are fetched only for the types it returns.
     */
    private void setCategoryAdapter(List<Categoria> categories) {
        List<Categoria.Type> posterSize = setAdapterLayout(categories);
        HashMap<Categoria.Type, String> posterPath = App.getInstance().getCategoryRoute(posterSize);
        sendAnalyticsImpressions(categories);
        adapter = new CategoriaAsymetricAdapter(getContext(), categories, posterPath);
        adapter.setListener(this);
        // columnSize works in dp; it is converted to pixels here for setRequestedColumnWidth.
        final int columnWidth = Utils.dpToPx(getContext(), columnSize());
        AsymmetricGridViewAdapter<Categoria> moviesAdapter = new AsymmetricGridViewAdapter<Categoria>(getContext(), categoriesGrid, adapter);
        moviesAdapter.recalculateItemsPerRow();
        categoriesGrid.setAdapter(moviesAdapter);
        categoriesGrid.setRequestedColumnWidth(columnWidth);
        categoriesGrid.setFocusableInTouchMode(true);
        // On Lollipop and later, nested scrolling lets the grid coordinate with a scrolling
        // parent; older versions use the scroll listener below instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            categoriesGrid.setNestedScrollingEnabled(true);
        } else {
            categoriesGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                    if (swipeRefreshLayout != null) {
                        // Pull-to-refresh is enabled only while the first visible item index is 0,
                        // so a downward drag in mid-list scrolls the grid instead of refreshing.
                        // The field is read on each scroll event, so a later setSwipe call still
                        // takes effect, and nothing happens while it is null.
                        swipeRefreshLayout.setEnabled(i == 0);
                    }
                }
            });
        }
        adapter.notifyDataSetChanged();
        categoriesGrid.invalidateViews();
    }

    /**
     * Builds space-separated strings of category names and of product subcategories and sends them
     * in one addFoodProduct call, e.g. categories "A" and "B" give "A B ". A null list leaves
     * every string empty, but the call is still made.
     */
    private void sendAnalyticsImpressions(List<Categoria> categories) {
        String products = "";
        String category = "";
        String subcategory = "";
        if (categories != null) {
            for (Categoria c : categories) {
                category = category.concat(c.getNombre() + " ");
                if (c.getProductos() != null) {
                    products = products.concat(c.getProductos().toArray().toString() + " ");
                    for (Producto p : c.getProductos()) {
                        subcategory = subcategory.concat(p.getSubcategoria() + " ");
                    }
                }
            }
        }
        App.getInstance().getGaController().addFoodProduct(products, "", category, subcategory);
    }

    // Assigns grid spans in a pattern that repeats every 7 categories
    private List<Categoria.Type> setAdapterLayout(List<Categoria> categoriesList) {
        List<Categoria.Type> posterSize = new ArrayList<>();
        // The set gathers every type read along the way, including types read right after a span
        // that a later case overwrites, and keeps each type once.
        HashSet<Categoria.Type> lista = new HashSet<>();
        // Within each block of seven, later cases overwrite earlier spans. A full block ends as:
        // item 0 vertical bigger, items 1 and 2 horizontal, item 3 horizontal bigger, items 4 to 6
        // vertical. A shorter tail keeps partial results, e.g. five categories end as vertical
        // bigger, horizontal, horizontal, horizontal bigger, horizontal bigger.
        for (int i = 0; i < categoriesList.size(); i++) {
            // Case 0 is first reached at i = 6 and case 4 at i = 3, so the backward indices i - 3
            // and i - 2 never go below zero.
            switch ((i + 1) % 7) {
                case 0: {
                    categoriesList.get(i - 2).setVerticalSpan();
                    lista.add(categoriesList.get(i - 2).getCategoryType());
                    categoriesList.get(i - 1).setVerticalSpan();
                    lista.add(categoriesList.get(i - 1).getCategoryType());
                    categoriesList.get(i).setVerticalSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
                case 1: {
                    categoriesList.get(i).setHorizontalBiggerSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
                case 2: {
                    categoriesList.get(i).setHorizontalBiggerSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
                case 3: {
                    categoriesList.get(i).setHorizontalBiggerSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
                case 4: {
                    categoriesList.get(i - 3).setVerticalBiggerSpan();
                    lista.add(categoriesList.get(i - 3).getCategoryType());
                    categoriesList.get(i - 2).setHorizontalSpan();
                    lista.add(categoriesList.get(i - 2).getCategoryType());
                    categoriesList.get(i - 1).setHorizontalSpan();
                    lista.add(categoriesList.get(i - 1).getCategoryType());
                    categoriesList.get(i).setHorizontalBiggerSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
                case 5: {
                    categoriesList.get(i).setHorizontalBiggerSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
                case 6: {
                    categoriesList.get(i).setHorizontalBiggerSpan();
                    lista.add(categoriesList.get(i).getCategoryType());
                    break;
                }
            }
        }
        // A HashSet has no defined iteration order, so the position of a type in the returned list
        // is not fixed.
        Iterator<Categoria.Type> it = lista.iterator();
        while (it.hasNext()) {
            posterSize.add(it.next());
        }
        return posterSize;
    }

    /**
     * Splits the screen width in dp into nine columns and subtracts 6 dp. For example, 1080 px at
     * density 3.0 is 360 dp, 360 / 9 = 40, and 40 - 6 gives 34 dp.
     */
    private int columnSize() {
        int denstyPadding = 6;
        int whishedColumns = 9;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        float density = getContext().getResources().getDisplayMetrics().density;
        float screenDensity = screenWidth / density;
        float columnsDensity = screenDensity / whishedColumns;
        int finalColumnDensity = ((int) Math.floor(columnsDensity)) - denstyPadding;
        return finalColumnDensity;
    }

    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipeRefreshLayout = swipe;
    }
}
