/*
 * Shows one category's menu in a fragment. onCreate rebuilds the Categoria from the arguments.
 * initView attaches an empty adapter and starts the header image load. onResume asks the presenter
 * for the subcategory lists, which come back through showProductos and replace the adapter's
 * contents. The shared flag cargado stops later resumes from reading the menu again once a list
 * has arrived.
 */
package com.ia.alimentoscinepolis.ui.productos;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoryResolutionPaths;
import com.ia.alimentoscinepolis.ui.productos.adapter.ProductosCategoriasAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's menu: its header image, then one row per subcategory with its products. The
 * category comes from the arguments under the keys that CategoriasFragment puts in its intent.
 */
public class ProductosFragment extends BaseFragment<ProductosModel, ProductosView, ProductosPresenter> implements ProductosView {

    /**
     * Built in onCreate, before initView reads it. The id selects the subcategories, clave and
     * nombre go to the adapter, and imagen names the header file.
     */
    private Categoria categoria;
    private ImageView imgCategoria;
    private RecyclerView rvProductos;
    private ProductosCategoriasAdapter adapter;
    /**
     * Only showProductos sets this, so when the presenter has no attached view the next onResume
     * queries again.
     */
    private boolean cargado = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoria = new Categoria();
        // getArguments() must not be null here; a missing string key leaves that field null.
        categoria.setClave(getArguments().getString("categoria.clave"));
        // A missing "categoria.id" reads as 0, which is then the id queried.
        categoria.setId(getArguments().getInt("categoria.id"));
        categoria.setNombre(getArguments().getString("categoria.name"));
        categoria.setImagen(getArguments().getString("categoria.img"));
        // Sent from onCreate, so it is reported once per fragment instance, not on every resume.
        App.getInstance().getGaController().sendPage(getString(R.string.lab_mis_productos));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        imgCategoria = (ImageView) view.findViewById(R.id.img_categoria);
        rvProductos = (RecyclerView) view.findViewById(R.id.rv_products);
        // Starts with an empty list; the clave and nombre are fixed at construction, while the
        // rows arrive later through setCategorias.
        adapter = new ProductosCategoriasAdapter(getActivity(), new ArrayList<>(), categoria.getClave(), categoria.getNombre());
        rvProductos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProductos.setAdapter(adapter);
        // The header loads here, independently of whether the product query has run.
        showImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is read once per fragment; coming back from a product keeps the list.
        if (!cargado) {
            // With the shown presenter this reads the database on the calling thread and calls
            // showProductos before returning.
            getPresenter().getProductos(categoria.getId());
        }
    }

    @Override
    public void showProductos(List<Categoria> productosCategorias) {
        // Set before the adapter update, so the list counts as loaded even when it is empty.
        cargado = true;
        adapter.setCategorias(productosCategorias);
    }

    /**
     * Same header image as productos2.ProductoFragment: route + horizontal large size + image.
     */
    private void showImage() {
        // An empty route skips the concatenation, so the path is loaded exactly as it came back.
        String path = App.getInstance().getCategoryRouteBySize("category_horizontal_large");
        if (!TextUtils.isEmpty(path)) {
            // For a route "R/", a size folder "S" and image "x.png", the result is "R/S/x.png";
            // the route must carry its own trailing slash.
            path = path.concat(new CategoryResolutionPaths(getContext()).getHorizontalLarge() + "/").concat(categoria.getImagen());
        }
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still in progress.
        Glide.with(getContext())
                .load(path)
                .placeholder(R.drawable.horizontal_small)
                .error(R.drawable.horizontal_small)
                .into(imgCategoria);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_products;
    }

    @Override
    protected void performFieldInjection() {
        // Fills the injected fields (presenter and preferences helper) before the base class uses
        // them.
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected ProductosModel createPresentationModel() {
        // A new, empty model each time; the product list never lives in it.
        return new ProductosModel();
    }
}
