/*
 * Supplies a RecyclerView with suggested products, one image per row, and opens ProductoActivity
 * when an image is tapped. For each row, onBindViewHolder builds the image URL from three parts:
 * the route matching the producto_thumb string, the size segment and the product's image name. It
 * then resolves the product's category key through DBHelper. Glide loads the URL and shows that
 * category's generic image while loading and on error. The click handler passes the product, a
 * detail-route URL and the resolved category key to ProductoActivity. Because binding stores that
 * key on the product first, the handler sends the resolved value.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;

import rx.Observable;

public class SugerenciaAdapter extends RecyclerView.Adapter<SugerenciaAdapter.ViewHolder> {
    public static final String TAG = "SugerenciAdapter";

    /**
     * Holds the caller's list reference, which replaces this empty default. Positions and the item
     * count are read straight from it.
     */
    List<Producto> product_images = new ArrayList<>();
    /**
     * Path segment placed between a route URL and the image name, in both the thumbnail and the
     * detail URL.
     */
    String size = "/321x179/";
    Context context;
    private LayoutInflater mInflater;
    private DBHelper dbHelper;

    public SugerenciaAdapter(Context context, List<Producto> product_images) {
        this.context = context;
        this.product_images = product_images;
        this.mInflater = LayoutInflater.from(context);
        // Built on the application context, not the passed context. It serves the category lookups
        // made during binding.
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View productView = mInflater.inflate(R.layout.item_product_images, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(productView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Producto producto =
                product_images.get(position);

        String url = "";
        // getPathThump gives an empty string, never null, when no single matching route exists. In
        // that case url is just the segment plus the name: "/321x179/" and "a.png" give
        // "/321x179/a.png".
        String path = getPathThump();
        if (path != null) {
            url = path.concat(size + producto.getImagen());
        }

        // This call also writes the resolved key onto producto, which the click listener below
        // sends as ClaveCatPadre.
        String categoria = getNameCategoriaFromId(producto);


        Glide.with(context)
                .load(url.trim())
                .placeholder(getImagenGenerica(categoria))
                .animate(android.R.anim.fade_in)
                .error(getImagenGenerica(categoria)).into(holder.p_image);
        // A new listener is set on each bind, replacing any left on a recycled row. It captures
        // this position's producto and path.
        holder.p_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (producto != null) {
                    Intent intent = new Intent(context, ProductoActivity.class);
                    intent.putExtra("producto", producto);
                    intent.putExtra("IdProducto", producto.getId());
                    intent.putExtra("NombreProducto", producto.getNombreCompleto());
                    // The detail URL joins the producto_detalle route, the same size segment and
                    // the image name.
                    if (path != null) {
                        intent.putExtra("UrlImagen", getPathDetail()
                                .concat(size)
                                .concat(producto.getImagen()));
                    } else {
                        intent.putExtra("UrlImagen", producto.getImagen());
                    }
                    intent.putExtra("ClaveCatPadre", producto.getClaveCategoria());
                    intent.putExtra("sugerencia", true);
                    context.startActivity(intent);


                }

            }
        });

    }

    /**
     * Resolves the category key in up to two lookups. First, idCategoria gives a key. If that key
     * parses as an integer, it is used as an id for a second lookup, and that result is kept. For
     * example, a first result of "7" leads to getClaveCategoria(7). A non-numeric or null result
     * throws NumberFormatException, which is printed, and the first key stays.
     */
    private String getNameCategoriaFromId(Producto producto) {

        int idCategoria = producto.getIdCategoria();

        String claveCategoria = dbHelper.getClaveCategoria(idCategoria);
        try {
            int id = Integer.valueOf(claveCategoria);
            claveCategoria = dbHelper.getClaveCategoria(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        producto.setClaveCategoria(claveCategoria);
        return claveCategoria;
    }

    /**
     * Returns the URL of the only route whose key equals the producto_thumb string.
     * Observable.from over a list emits synchronously, so filterRoutes is complete before the size
     * check. No routes, no match or several matches all give an empty string.
     */
    private String getPathThump() {
        String pathThump = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> filterRoutes = new ArrayList<>();
            Observable.from(routes)
                    .filter(route -> route.getKey()
                            .equals(context.getString(R.string.producto_thumb)))
                    .subscribe(filterRoutes::add);

            if (filterRoutes.size() == 1) {
                pathThump = filterRoutes.get(0)
                        .getUrl();
            }
        }
        return pathThump;
    }

    @Override
    public int getItemCount() {
        return product_images.size();
    }

    /**
     * ButterKnife.bind fills p_image through SugerenciaAdapter$ViewHolder_ViewBinding, which
     * throws if the row layout lacks that view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.p_image)
        ImageView p_image;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Same single-match rule as getPathThump, keyed on the producto_detalle string.
     */
    private String getPathDetail() {
        String pathDetail = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> filterRoutes = new ArrayList<>();
            Observable.from(routes)
                    .filter(route -> route.getKey()
                            .equals(context.getString(R.string.producto_detalle)))
                    .subscribe(filterRoutes::add);

            if (filterRoutes.size() == 1) {
                pathDetail = filterRoutes.get(0).getUrl();
            }
        }
        return pathDetail;
    }

    /**
     * Called twice per bind, once for the placeholder and once for the error image. Each call
     * passes the category key and the constant "clasicos" to ViewUtils.getImage.
     */
    private Drawable getImagenGenerica(String categoria) {
        return ViewUtils.getImage(context, categoria, "clasicos");
    }
}
