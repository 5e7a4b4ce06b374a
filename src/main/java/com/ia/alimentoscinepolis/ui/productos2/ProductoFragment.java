/*
 * Shows the header image of one category above a vertical product list whose adapter starts empty.
 * The category is rebuilt in onCreate from four fragment arguments, and the screen view is
 * reported to analytics at that point. The list is attached in initView, and the header image is
 * loaded in onResume, so it is loaded again each time the fragment comes back to the foreground.
 * The header URL joins the horizontal-large category route, the size folder from
 * CategoryResolutionPaths and the image name.
 */
package com.ia.alimentoscinepolis.ui.productos2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoryResolutionPaths;
import com.ia.alimentoscinepolis.ui.productos.ProductosModel;
import com.ia.alimentoscinepolis.ui.productos.ProductosPresenter;
import com.ia.alimentoscinepolis.ui.productos.ProductosView;
import com.ia.alimentoscinepolis.ui.productos2.adapter.ProductoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductoFragment extends BaseFragment<ProductosModel, ProductosView, ProductosPresenter> implements ProductosView {


    /**
     * Rebuilt from arguments rather than received as an object. A missing string key leaves that
     * field null, and a missing id key gives 0.
     */
    private Categoria categoria;
    @BindView(R.id.img_categoria)
    ImageView imgCategory;
    @BindView(R.id.rv_products)
    RecyclerView rvProductos;
    ProductoAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoria = new Categoria();
        // getArguments() must be non-null here, otherwise these calls throw.
        categoria.setClave(getArguments().getString("categoria.clave"));
        categoria.setId(getArguments().getInt("categoria.id"));
        categoria.setNombre(getArguments().getString("categoria.name"));
        categoria.setImagen(getArguments().getString("categoria.img"));
        // Runs once per onCreate, so a recreated fragment, for example after rotation, reports the
        // page again.
        sendAnalytic();
    }

    private void sendAnalytic() {
        App.getInstance().getGaController().sendPage(getString(R.string.lab_mis_productos));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Starts with an empty list, and nothing in this class adds items to it afterwards.
        adapter = new ProductoAdapter(getActivity(), new ArrayList<>());
        rvProductos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProductos.setAdapter(adapter);
        rvProductos.setHasFixedSize(true);
        rvProductos.setNestedScrollingEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once, so the header is reloaded after the fragment
        // returns to the foreground.
        showImage(categoria);
    }

    private void showImage(Categoria category) {


        // May be null when the "categoria.img" argument was missing; the URL is then left as the
        // bare route.
        String image = category.getImagen();
        final CategoryResolutionPaths utils = new CategoryResolutionPaths(getContext());

        // The same drawable is used as placeholder and error image.
        final int posterDrawable = R.drawable.horizontal_small;
        String pathThumpHorizontal = App.getInstance().getCategoryRouteBySize("category_horizontal_large");
        // Always ends with "/", so it is never empty; only the route and the image decide. E.g.
        // route "<route>" and size "L" give "<route>L/" + image name, with nothing inserted
        // between route and size.
        final String sizeTumpHorizontal = utils.getHorizontalLarge() + "/";
        // When the route is empty or the image name is null, the route value is passed to Glide
        // unchanged.
        if (!(TextUtils.isEmpty(pathThumpHorizontal)) &&
                !TextUtils.isEmpty(sizeTumpHorizontal) && image != null)
            pathThumpHorizontal = pathThumpHorizontal.concat(sizeTumpHorizontal).concat(image);
        Glide.with(getContext())
                .load(pathThumpHorizontal)
                .placeholder(posterDrawable)
                .error(posterDrawable)
                .into(imgCategory);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_products;
    }

    @Override
    protected void performFieldInjection() {
        // Fills the presenter and preferences helper through the application's component;
        // ProductoFragment_MembersInjector shows which fields are set.
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected ProductosModel createPresentationModel() {
        // A fresh, empty model is created for each call.
        return new ProductosModel();
    }

    @Override
    public void showProductos(List<Categoria> productosCategorias) {

    }
}
