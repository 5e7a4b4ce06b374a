/*
 * Shows a list of Producto items in a RecyclerView, one card per item with name, category, a
 * remotely loaded image and an add button. onCreateViewHolder inflates the item layout and
 * ViewHolder caches its child views. onBindViewHolder fills them for a position and wires the
 * button to log an analytics event and open ProductoActivity for a result. The list is the
 * caller's own, so getItemCount and binding reflect whatever it holds at that moment.
 */
package com.ia.alimentoscinepolis.ui.productos2.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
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
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.List;

public class ProductoAdapter extends RecyclerView.Adapter<ProductoAdapter.ViewHolder> {

    /**
     * Held as an Activity rather than a plain Context because the click handler calls
     * startActivityForResult, which Context does not offer.
     */
    private Activity context;
    /**
     * The constructor stores the caller's reference, so later changes to that list need a notify
     * call on this adapter before the rows show them.
     */
    private List<Producto> productoList;

    public ProductoAdapter(Activity context, List<Producto> productoList) {
        this.context = context;
        this.productoList = productoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Producto producto = productoList.get(position);
        // The category-based drawable serves both as placeholder while the URL loads and as the
        // error image, so a failing load still shows a picture.
        Drawable img = getImagenGenerica(producto.getClaveCategoria());
        holder.productName.setText(producto.getNombre());
        holder.categoryName.setText(producto.getCategoria());

        String url = producto.getImagen();
        Glide.with(context)
                .load(url)
                .placeholder(img)
                .error(img)
                .into(holder.imgFavProduct);

        // Both branches set all three properties because holders are recycled; leaving one out
        // would carry a previous row's dimmed card or hidden button onto this one. Unavailable
        // items keep the button's space through INVISIBLE and dim the card to 54% opacity.
        if (!producto.isEsVisible()) {
            holder.agregar.setVisibility(View.INVISIBLE);
            holder.notAvailable.setVisibility(View.VISIBLE);
            holder.cardContainer.setAlpha(0.54f);
        } else {
            holder.agregar.setVisibility(View.VISIBLE);
            holder.notAvailable.setVisibility(View.GONE);
            holder.cardContainer.setAlpha(1f);
        }

        // A new listener on each bind captures the final producto for this position, so a recycled
        // holder's button opens the item it currently shows.
        holder.agregar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sendAnalyticEvent(producto.getNombre());
                // The whole Producto is passed along with separate extras for its id, full name,
                // image and category; request code 100 identifies this result in the Activity's
                // onActivityResult.
                Intent intent = new Intent(context, ProductoActivity.class);
                intent.putExtra("producto", producto);
                intent.putExtra("IdProducto", producto.getId());
                intent.putExtra("NombreProducto", producto.getNombreCompleto());
                intent.putExtra("UrlImagen", producto.getImagen());
                intent.putExtra("ClaveCatPadre", producto.getClaveCategoria());
                intent.putExtra("NombreCatPadre", producto.getCategoria());
                intent.putExtra("NombreSubCategoria", producto.getCategoria());
                context.startActivityForResult(intent, 100);
            }
        });

    }

    /**
     * Logs the chosen product name under the category and action strings from resources through
     * the app-wide analytics controller.
     */
    private void sendAnalyticEvent(String name){
        App.getInstance().getGaController().sendEvent(
                context.getString(R.string.categoria_producto_favorito),
                context.getString(R.string.ev_elegir_producto),
                name
        );
    }

    /**
     * Maps the category key to a local drawable via ViewUtils, passing "clasicos" as the third
     * argument.
     */
    private Drawable getImagenGenerica(String claveCategoria) {
        return ViewUtils.getImage(context, claveCategoria, "clasicos");
    }

    @Override
    public int getItemCount() {
        return productoList.size();
    }

    /**
     * Looks up each child view once per inflated row so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFavProduct;
        TextView productName;
        TextView categoryName;
        Button agregar;
        TextView notAvailable;
        CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFavProduct = (ImageView) itemView.findViewById(R.id.img_fv_product);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            categoryName = (TextView) itemView.findViewById(R.id.product_category);
            agregar = (Button) itemView.findViewById(R.id.btn_agregar_prod);
            notAvailable = (TextView) itemView.findViewById(R.id.product_not_available);
            cardContainer = (CardView) itemView.findViewById(R.id.card_container);
        }
    }
}
