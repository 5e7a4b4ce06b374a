/*
 * Shows one row per combo category and tracks which product fills each one. A row with no chosen
 * product shows the category's copy text. A filled row shows the product's name with its
 * ingredient names, and a check icon when the category is selected. A row tap hands the listener
 * the tapped position, its category and every category after it. refreshProductsSelected later
 * writes the chosen products back, starting at a position, and getProductos reads them out in row
 * order, each with the size its category names.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoriaComboAdapter extends RecyclerView.Adapter<CategoriaComboAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as given, not copied, so setCategoriasCombo and refreshProductsSelected also change the
     * caller's list.
     */
    private List<CategoriaCombo> items;
    private CategoriaComboSelectListener listener;

    public CategoriaComboAdapter(Context context, List<CategoriaCombo> items){
        this.context = context;
        this.items = items;
    }

    public void setListener(CategoriaComboSelectListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_producto_combo,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CategoriaCombo categoriaCombo = items.get(position);
        // With no product chosen yet, the row falls back to the category's copy text.
        if(categoriaCombo.getProductoSeleccionado() == null){
            holder.tvNombreCategoriaCombo.setText(categoriaCombo.getCopy());
        }else{
            String nombreCompleto = categoriaCombo.getProductoSeleccionado().getNombreCompleto();
            String ingredientes = ProductosUtils.getNameIngredietesString(categoriaCombo.getProductoSeleccionado());
            // An empty ingredient string leaves the plain name; otherwise a name "Nachos" with
            // ingredients "Queso" becomes "Nachos (Queso)".
            if(!TextUtils.isEmpty(ingredientes)){
                nombreCompleto = String.format("%s (%s)",nombreCompleto,ingredientes);
            }
            holder.tvNombreCategoriaCombo.setText(nombreCompleto);
        }

        if(categoriaCombo.isSelected()){
            holder.imgChecked.setImageResource(R.drawable.check_ic);
        }else{
            holder.imgChecked.setImageResource(R.drawable.shape_combo_unselected);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects every category after the tapped row: with 4 rows and a tap at position
                // 1 this holds rows 2 and 3, and a tap on the last row gives an empty list.
                List<CategoriaCombo> categoriasComboRestantes = new ArrayList<>();
                if(position < items.size() -1){
                    for (int i = position + 1; i <= items.size() -1; i++) {
                        CategoriaCombo categoria = items.get(i);
                        categoriasComboRestantes.add(categoria);
                    }
                }
                listener.onCategoriaComboSelected(position, categoriaCombo,categoriasComboRestantes);
            }
        });
    }

    /**
     * Fills consecutive rows with the products in list order, starting at position. Position 1
     * with two products marks rows 1 and 2 selected and gives them the first and second product.
     * An empty list changes no row but still rebinds.
     */
    public void refreshProductsSelected(int position, List<Producto> productos){
        for(Producto productoSeleccionado : productos){
            items.get(position).setSelected(true);
            items.get(position).setProductoSeleccionado(productoSeleccionado);
            position += 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the chosen products in row order and skips rows that have none.
     */
    public List<Producto> getProductos(){
        List<Producto> productosSeleccionados = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CategoriaCombo categoriaCombo = items.get(i);
            Producto p = categoriaCombo.getProductoSeleccionado();
            if(p != null){
                // Sets the product's selected size to the Tamanio whose id equals the category's
                // idTamanio. With no match the product keeps whatever size it had, and with
                // several matches the last one wins. The product object itself is changed, not a
                // copy.
                for(Tamanio tamanio : p.getTamanios()){
                    if(tamanio.getId() == categoriaCombo.getIdTamanio()){
                        p.setTamanioSeleccionado(tamanio);
                    }
                }
                productosSeleccionados.add(p);
            }
        }
        return productosSeleccionados;
    }

    /**
     * Empties and refills the same list instance the adapter was built with, then rebinds every
     * row.
     */
    public void setCategoriasCombo(List<CategoriaCombo> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvNombreCategoriaCombo;
        ImageView imgChecked;
        public ViewHolder(View itemView) {
            super(itemView);
            imgChecked = (ImageView) itemView.findViewById(R.id.img_producto_seleccionado);
            tvNombreCategoriaCombo = (TextView) itemView.findViewById(R.id.tv_categoria_combo);
        }
    }

    public interface CategoriaComboSelectListener{
        /**
         * restantes holds only the categories after position, in row order, and is empty for the
         * last row.
         */
        void onCategoriaComboSelected(int position, CategoriaCombo categoriaCombo, List<CategoriaCombo> restantes);
    }
}
