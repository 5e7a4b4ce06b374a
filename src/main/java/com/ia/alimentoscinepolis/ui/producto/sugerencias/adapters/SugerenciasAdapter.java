/*
 * Lists suggested products in a RecyclerView, one row each with name, price, description and a
 * Glide-loaded thumbnail. Image URLs are built by putting the base URL of a keyed route from the
 * app's route list in front of the product's image name. Tapping a row's button opens
 * ProductoActivity for that product and then tells the optional listener. The list given to the
 * constructor is the one that update clears and refills.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SugerenciasAdapter extends RecyclerView.Adapter<SugerenciasAdapter.ViewHolder> {

    private static final String TAG = "SugerenciasAdapter";

    private Context context;
    private List<Producto> items;
    /**
     * Chosen once from the parent category key and used by all rows as both placeholder and error
     * image.
     */
    private Drawable imagenGenerica;

    private String claveCategoriaPadre;

    private SugerenciaListener listener;

    public interface SugerenciaListener {
        /**
         * Called after a row's button has started the product screen.
         */
        void OnAgregarProducto();
    }

    public void setListener(SugerenciaListener listener) {
        this.listener = listener;
    }

    /**
     * items is stored by reference, so it must be mutable: update clears it and adds to it.
     */
    public SugerenciasAdapter(Context context, List<Producto> items, String clave) {
        this.context = context;
        this.items = items;
        this.claveCategoriaPadre = clave;
        this.imagenGenerica = getImagenGenerica(clave);
    }

    @Override
    public SugerenciasAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_sugerido, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SugerenciasAdapter.ViewHolder holder, int position) {
        Producto producto = items.get(position);

        holder.tvNombreProducto.setText(producto.getNombre());
        // Prices are held in hundredths: a value of 4550 becomes 45.5 before CurrencyUtils formats
        // it.
        holder.btnAgregar.setText(CurrencyUtils.foatToMoney(context,producto.getPrecio().floatValue() / 100));
        holder.tvDescripcion.setText(producto.getDescripcion());

        // If no thumbnail route matches, the prefix is empty and only the image name is loaded.
        // trim strips whitespace around the combined string.
        String nombImg = getPathThump().concat(producto.getImagen());
        Glide.with(context)
                .load(nombImg.trim())
                .placeholder(imagenGenerica)
                .error(imagenGenerica)
                .into(holder.imgProducto);

        // A new click listener is set on every bind, replacing the one left by the row's earlier
        // product. The inner class captures producto for this position.
        holder.btnAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pantallaProducto = new Intent(context, ProductoActivity.class);
                pantallaProducto.putExtra("IdProducto", producto.getId());
                pantallaProducto.putExtra("NombreProducto", producto.getNombreCompleto());

                String path = getPathDetail().concat(producto.getImagen());
                pantallaProducto.putExtra("UrlImagen", path);

                pantallaProducto.putExtra("ClaveCatPadre", claveCategoriaPadre);
                context.startActivity(pantallaProducto);

                // The listener is optional; without one, a tap only starts the activity.
                if (listener != null) {
                    listener.OnAgregarProducto();
                }
            }
        });
    }

    /**
     * The list is cleared before the adding, so passing the adapter's own list leaves it empty.
     */
    public void update(List<Producto> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProducto;
        TextView tvNombreProducto;
        TextView tvDescripcion;
        Button btnAgregar;

        public ViewHolder(View itemView) {
            super(itemView);

            imgProducto = (ImageView) itemView.findViewById(R.id.img_alimento);
            tvNombreProducto = (TextView) itemView.findViewById(R.id.tv_nombre);
            tvDescripcion = (TextView) itemView.findViewById(R.id.tv_descripcion);
            btnAgregar = (Button) itemView.findViewById(R.id.btn_agregar);
        }
    }

    /**
     * Returns the URL of the one route whose key equals the producto_thumb string. No match,
     * several matches or a null route list all give an empty string.
     */
    private String getPathThump() {
        String path = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> list = new ArrayList<>();
            // Observable.from over a list with no scheduler emits synchronously, so list is full
            // before its size is checked.
            Observable.from(routes)
                    .filter(route -> route.getKey().equals(context.getString(R.string.producto_thumb)))
                    .subscribe(list::add);
            if (list.size() == 1) {
                path = list.get(0).getUrl();
            }
        }
        return path;
    }

    /**
     * Same lookup as getPathThump, but keyed by the producto_detalle string.
     */
    private String getPathDetail() {
        String path = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> list = new ArrayList<>();
            Observable.from(routes)
                    .filter(route -> route.getKey().equals(context.getString(R.string.producto_detalle)))
                    .subscribe(list::add);
            if (list.size() == 1) {
                path = list.get(0).getUrl();
            }
        }
        return path;
    }

    private Drawable getImagenGenerica(String claveCategoria){
        return ViewUtils.getImage(context , claveCategoria, "clasicos");
    }
}
