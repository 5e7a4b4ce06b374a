/*
 * Shows one row per category, with the category name and a nested, horizontally scrolling list of
 * its products driven by ProductoAdapter. The parent category key and name given at construction
 * go to every nested adapter, together with the row's own category name as the subcategory.
 * Because of this, a product tap carries all three values to the detail screen.
 */
package com.ia.alimentoscinepolis.ui.productos.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

public class ProductosCategoriasAdapter extends RecyclerView.Adapter<ProductosCategoriasAdapter.ViewHolder> {

    /**
     * Held by reference and refilled in place by setCategorias, so the caller's list shares the
     * same contents.
     */
    private List<Categoria> items;
    private Activity context;
    private String claveCategoriaPadre;
    private String nombreCategoriaPadre;

    public ProductosCategoriasAdapter(Activity context, List<Categoria> items, String claveCategoriaPadre, String nombreCategoriaPadre) {
        this.context = context;
        this.items = items;
        this.claveCategoriaPadre = claveCategoriaPadre;
        this.nombreCategoriaPadre = nombreCategoriaPadre;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_productos_categoria, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Categoria categoria = items.get(position);
        holder.tvCategoria.setText(categoria.getNombre());

        // A new nested adapter is built on every bind, including when a recycled row is rebound.
        // It shares the category's own product list, so setCategorias on it would change that
        // category's data.
        holder.adapter = new ProductoAdapter(context, categoria.getProductos(), claveCategoriaPadre, nombreCategoriaPadre, categoria.getNombre());
        holder.rvProductos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvProductos.setAdapter(holder.adapter);
        // The inner list is marked fixed-size and kept out of nested scrolling, so vertical scroll
        // gestures are left to the outer list.
        holder.rvProductos.setHasFixedSize(true);
        holder.rvProductos.setNestedScrollingEnabled(false);
    }


    /**
     * Clears the shared list and copies the argument in. Passing the adapter's own list would
     * therefore leave it empty.
     */
    public void setCategorias(List<Categoria> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCategoria;
        RecyclerView rvProductos;
        /**
         * Kept on the holder so the row's current nested adapter stays reachable; it is replaced
         * on each bind.
         */
        ProductoAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoria = (TextView) itemView.findViewById(R.id.tv_categoria_name);
            rvProductos = (RecyclerView) itemView.findViewById(R.id.rv_productos);
        }
    }
}
