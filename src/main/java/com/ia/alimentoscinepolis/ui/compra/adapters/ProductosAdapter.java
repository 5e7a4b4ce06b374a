/*
 * Shows a fixed array of products as RecyclerView rows, one row per element, each with a name, a
 * description and a divider line. onCreateViewHolder inflates the row layout, and ViewHolder looks
 * up its three views once. onBindViewHolder then fills those views by position, using a combo
 * description when the product has sub-products.
 */
package com.ia.alimentoscinepolis.ui.compra.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

public class ProductosAdapter extends RecyclerView.Adapter<ProductosAdapter.ViewHolder> {

    private static final String TAG = "ProductosAdapter";

    private Context context;
    /**
     * Stored by reference and never reassigned here. Its length is the item count, and each
     * adapter position indexes it directly.
     */
    private Producto[] productos;

    public ProductosAdapter(Context context, Producto[] productos) {
        this.context = context;
        this.productos = productos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_producto_final, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The divider is hidden under the last row and shown on every other row. Rows are
        // recycled, so a holder that once bound the last position must get its line back. With one
        // product, position 0 is also the last, so both checks hide it.
        if(productos.length == 1) {
            holder.line.setVisibility(View.GONE);
        }
        if(position == productos.length - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        Producto producto = productos[position];

        // getProductos() must return a non-null list. A product with sub-products is treated as a
        // combo. Otherwise, when the full name equals the description, a description built by
        // ProductosUtils is shown instead, so the row does not repeat the name.
        if(!producto.getProductos().isEmpty()) {
            holder.tvNombreProducto.setText(producto.getNombreCompleto());
            holder.tvDescripcion.setText(ProductosUtils.getComboDescription(producto));
        } else {
            holder.tvNombreProducto.setText(producto.getNombreCompleto());
            if(producto.getNombreCompleto().equals(producto.getDescripcion())) {
                holder.tvDescripcion.setText(ProductosUtils.getFullDescription(producto));
            } else {
                holder.tvDescripcion.setText(producto.getDescripcion());
            }
        }
    }

    @Override
    public int getItemCount() {
        return productos.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombreProducto;
        TextView tvDescripcion;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);

            tvNombreProducto = itemView.findViewById(R.id.product_name);
            tvDescripcion = itemView.findViewById(R.id.product_description);
            line = itemView.findViewById(R.id.line);
        }
    }
}
