/*
 * Binds a list of products to item cards that show the product name and a thumbnail loaded with
 * Glide, and opens the product detail screen when a card is tapped. The thumbnail URL joins a base
 * path from ViewUtils, a fixed size segment and the product's image name. The detail image URL is
 * built at tap time from the app-wide route list through getPathDetail. The parent category key
 * and name and the subcategory name given at construction are forwarded unchanged to the detail
 * screen. The key also picks the drawable shown while loading and on error.
 */
package com.ia.alimentoscinepolis.ui.productos.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

class ProductoAdapter extends RecyclerView.Adapter<ProductoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: setCategorias clears and refills this same list, so the list
     * handed to the constructor changes with it.
     */
    private List<Producto> items;
    /**
     * An Activity rather than a plain Context, because tapping a card calls startActivityForResult
     * on it.
     */
    private Activity context;
    /**
     * Computed once in the constructor and reused for every row as both placeholder and error
     * image.
     */
    private Drawable imagenGenerica;
    private String claveCategoriaPadre;
    private String nombreCategoriaPadre;
    private String nombreSubCategoria;

    ProductoAdapter(Activity context, List<Producto> items, String claveCategoriaPadre, String nombreCategoriaPadre, String nombreSubCategoria) {
        this.context = context;
        this.items = items;
        this.claveCategoriaPadre = claveCategoriaPadre;
        // Must come after context is assigned, since getImagenGenerica reads the context field.
        imagenGenerica = getImagenGenerica(claveCategoriaPadre);
        this.nombreCategoriaPadre = nombreCategoriaPadre;
        this.nombreSubCategoria = nombreSubCategoria;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_producto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Producto producto = items.get(position);
        holder.tvNombreProducto.setText(producto.getNombre());
        // Stays empty when ViewUtils returns no thumbnail base path; in that case the empty string
        // is what Glide is asked to load.
        String url = "";

        final String path = ViewUtils.getPathThump(context);
        if (!TextUtils.isEmpty(path))
            url = path.concat("/342x192/" + producto.getImagen());

        Glide.with(context)
                .load(url.trim())
                .placeholder(imagenGenerica)
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .error(imagenGenerica)
                .into(holder.imgProducto);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductoActivity.class);
                intent.putExtra("producto", producto);
                intent.putExtra("IdProducto", producto.getId());
                intent.putExtra("NombreProducto", producto.getNombreCompleto());
                // Only a null base path falls back to the bare image name. The detail URL comes
                // from a different route, looked up on every tap.
                if (path != null) {
                    String detalle = getPathDetail().concat("/642x357/" + producto.getImagen());
                    intent.putExtra("UrlImagen", detalle);
                } else {
                    intent.putExtra("UrlImagen", producto.getImagen());
                }
                intent.putExtra("ClaveCatPadre", claveCategoriaPadre);
                intent.putExtra("NombreCatPadre", nombreCategoriaPadre);
                intent.putExtra("NombreSubCategoria", nombreSubCategoria);
                // Started for a result with request code 100 on the hosting activity, which
                // receives the reply.
                context.startActivityForResult(intent, 100);
            }
        });
    }


    /**
     * Replaces the contents of the shared list and redraws every row. The argument must not be the
     * adapter's own list, because that list is cleared before the copy and would end up empty.
     */
    public void setCategorias(List<Producto> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProducto;
        TextView tvNombreProducto;

        public ViewHolder(View itemView) {
            super(itemView);
            imgProducto = (ImageView) itemView.findViewById(R.id.img_producto);
            tvNombreProducto = (TextView) itemView.findViewById(R.id.tv_product_name);
        }
    }

    /**
     * Keeps the routes whose key equals the product-detail string resource and returns that
     * route's URL only when exactly one matches. It returns "" when the route list is null, when
     * none match, or when two or more match.
     */
    private String getPathDetail() {

        final List<Route> routes = App.getInstance().getRoutes();
        String path = "";
        if (routes != null) {
            final List<Route> subRoutes = new ArrayList<>();
            rx.Observable<Route> obs = Observable
                    .from(routes)
                    .filter(route -> route.getKey().equals(context.getString(R.string.producto_detalle)));

            // The stream is built from an in-memory list with no scheduler, so the subscription
            // runs synchronously and subRoutes is filled before the size check below.
            obs.subscribe(o -> subRoutes.add(o));

            // Only a single matching route is considered valid
            if (subRoutes.size() == 1)
                path = subRoutes.get(0).getUrl();
        }

        return path;
    }

    /**
     * Asks ViewUtils for the drawable tied to the category key, passing "clasicos" as the third
     * argument.
     */
    private Drawable getImagenGenerica(String claveCategoria) {
        return ViewUtils.getImage(context, claveCategoria, "clasicos");
    }

}
