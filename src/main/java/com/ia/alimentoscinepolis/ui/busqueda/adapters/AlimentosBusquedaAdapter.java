/*
 * Turns search results into product rows and opens the product screen when a row is tapped. update
 * copies the results into the shared list, divides each price by 100 and redraws the list.
 * onBindViewHolder then shows either an available product, with price, image and click handler, or
 * a dimmed, unclickable row for an unavailable one. On a tap, the price is scaled back up for the
 * intent and then restored, so the displayed value stays divided.
 */
package com.ia.alimentoscinepolis.ui.busqueda.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.List;

/**
 * Adapter encargado de llenar las vistas de cada producto para la busqueda
 */
public class AlimentosBusquedaAdapter extends RecyclerView.Adapter<AlimentosBusquedaAdapter.ViewHolder> {

    //Variables
    private List<Producto> items;
    /**
     * The list is the caller's own instance, not a copy, so the clear and addAll in update also
     * change the dialog's list.
     */
    private Activity context;
    /**
     * This key picks the fallback image and is written onto each available item before it is sent
     * to the product screen.
     */
    private String claveCategoriaPadre;

    /**
     * Recibe una referencia a la activity donde se encuentra la lista que contendrá el adapter.
     *
     * @param claveCategoriaPadre clave de la categoria padre
     */
    public AlimentosBusquedaAdapter(Activity context, List<Producto> items, String claveCategoriaPadre) {
        this.context = context;
        this.items = items;
        this.claveCategoriaPadre = claveCategoriaPadre;
    }

    /**
     * Divide entre 100 el precio de cada producto.
     * @param items contiene los datos del alimento,
     */
    private void modifyPrice(List<Producto> items) {
        // A null list does nothing. The objects are changed in place, for example 2550.0 becomes
        // 25.5, so a Producto passed in twice would be divided twice.
        if(items != null){
            for (Producto producto :items) {
                producto.setPrecio(producto.getPrecio()/100.0);
            }
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alimento_busqueda, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int posicion) {
        Producto item = items.get(posicion);

        // Holders are recycled, so each branch sets its own alpha, price text and clickability to
        // undo whatever a previous row left.
        if (item.isEsVisible()) {
            viewHolder.tvNombre.setText(item.getNombreCompleto());
            viewHolder.tvPrecio.setText(CurrencyUtils.foatToMoney(context, item.getPrecio().floatValue()));
            viewHolder.tvDescripcion.setText(item.getDescripcion());
            // This resets the 0.54 alpha that a recycled row from an unavailable item may still
            // carry.
            viewHolder.itemView.setAlpha(1F);

            // For example, an image value of "combo.jpg " gives the thumbnail path followed by
            // "/642x357/combo.jpg"; trim drops the stray spaces.
            final String url = ViewUtils.getPathThump(context).concat("/642x357/").concat(item.getImagen().trim());

            // The same category drawable is used as the placeholder while loading and as the image
            // if loading fails.
            Glide.with(context).load(url)
                    .asBitmap()
                    .error(getImagenGenerica(claveCategoriaPadre))
                    .placeholder(getImagenGenerica(claveCategoriaPadre))
                    .centerCrop()
                    .into(new BitmapImageViewTarget(viewHolder.imgAlimento));
            // The key is set here so that the click handler below can read it back into the
            // intent.
            item.setClaveCategoria(claveCategoriaPadre);

            // Setting a click listener makes the view clickable again, after an earlier
            // unavailable binding turned clickability off.
            viewHolder.itemView.setOnClickListener(view -> {
                        Intent intent = new Intent(context, ProductoActivity.class);
                        intent.putExtra("IdProducto", item.getId());
                        intent.putExtra("NombreProducto", item.getNombreCompleto());
                        intent.putExtra("UrlImagen", url);
                        intent.putExtra("ClaveCatPadre", item.getClaveCategoria());
                        // The price is multiplied back by 100 on the item itself before it is
                        // sent, e.g. 25.5 becomes 2550.0, reversing modifyPrice, and restored
                        // afterwards.
                        Double precioOriginal = item.getPrecio();
                        Double priceToConvert = item.getPrecio() * 100.0;
                        item.setPrecio(priceToConvert);
                        intent.putExtra("producto", item);
                        context.startActivity(intent);
                        item.setPrecio(precioOriginal);
                    }
            );
        } else {
            // An unavailable row shows the short name and a fixed message in place of the
            // description.
            viewHolder.tvNombre.setText(item.getNombre());
            viewHolder.tvDescripcion.setText(context.getString(R.string.prod_no_disponible));

            // This loads the raw image value, not the thumbnail URL that is built for available
            // items.
            Glide.with(context).load(item.getImagen())
                    .asBitmap()
                    .error(getImagenGenerica(claveCategoriaPadre))
                    .placeholder(getImagenGenerica(claveCategoriaPadre))
                    .centerCrop()
                    .into(new BitmapImageViewTarget(viewHolder.imgAlimento));

            viewHolder.itemView.setClickable(false);
            viewHolder.itemView.setAlpha(0.54F);
            //Se reinicia el precio para que no se vea el precio del producto anterior.
            viewHolder.tvPrecio.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Actualiza cuando se realiza la búsqueda de productos
     *
     * @param items productos encontrados
     */
    public void update(List<Producto> items) {
        // Clearing and refilling keeps the list object that is shared with the dialog. The
        // division by 100 runs only on the copied items.
        this.items.clear();
        this.items.addAll(items);
        modifyPrice(this.items);
        // The whole list is redrawn, because each keystroke can replace any number of rows.
        notifyDataSetChanged();
    }

    private Drawable getImagenGenerica(String claveCategoria) {
        // The returned drawable depends only on the category key and the fixed second argument, so
        // every row in one search shares it.
        return ViewUtils.getImage(context, claveCategoria, "clasicos");
    }

    /**
     * ViewHolder para ser llenado con los datos del producto
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nombre)
        TextView tvNombre;
        @BindView(R.id.tv_precio)
        TextView tvPrecio;
        @BindView(R.id.tv_descripcion)
        TextView tvDescripcion;
        @BindView(R.id.img_alimento)
        ImageView imgAlimento;

        /**
         * Views are looked up once per holder, so onBindViewHolder can reuse them each time the
         * holder is recycled.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
