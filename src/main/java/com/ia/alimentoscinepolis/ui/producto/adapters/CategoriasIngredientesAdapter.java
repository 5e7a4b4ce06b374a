/*
 * Shows ingredient categories, each as a title over a three-column grid of its ingredients, and
 * limits how many ingredients each category may hold selected. Every bound row builds a fresh
 * IngredienteAdapter that reports taps back to this adapter. This adapter then updates the
 * category's selected list and the ingredients' flags, and rebinds all rows so the grids redraw.
 * Finally it passes the changed category's new count to its own listener.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.Ingrediente;

import java.util.List;

public class CategoriasIngredientesAdapter extends RecyclerView.Adapter<CategoriasIngredientesAdapter.ViewHolder> implements IngredienteAdapter.IngredienteSelectedListener {

    private Context context;
    private CategoriaIngredienteUpdateListener listener;
    private List<CategoriaIngrediente> items;
    private int idTamanioSeleccionado;

    public CategoriasIngredientesAdapter(Context context, List<CategoriaIngrediente> items){
        this.context = context;
        this.items = items;
    }

    public void setListener(CategoriaIngredienteUpdateListener listener){
        this.listener = listener;
    }

    public void setIdTamanioSeleccionado(int idTamanioSeleccionado){
        this.idTamanioSeleccionado = idTamanioSeleccionado;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_categoria_ingrediente,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoriaIngrediente categoriaIngrediente = items.get(position);
        // A category without ingredients keeps its row, but both the title and the grid are
        // hidden.
        if(categoriaIngrediente.getIngredientes().size()>0) {
            holder.tvCategoriaCopy.setVisibility(View.VISIBLE);
            holder.rvIngredientes.setVisibility(View.VISIBLE);
            holder.tvCategoriaCopy.setText(categoriaIngrediente.getDescripcion());
            // A new nested adapter is made on every bind, so after notifyDataSetChanged each grid
            // redraws from the current selected flags of its ingredients.
            holder.adapter = new IngredienteAdapter(context, categoriaIngrediente.getIngredientes());
            holder.adapter.setListener(this);
            holder.rvIngredientes.setLayoutManager(new GridLayoutManager(context,3));
            holder.rvIngredientes.setAdapter(holder.adapter);
            holder.rvIngredientes.setHasFixedSize(true);
            // Nested scrolling is off so the grid does not scroll on its own inside the outer
            // list.
            holder.rvIngredientes.setNestedScrollingEnabled(false);
        }else{
            holder.tvCategoriaCopy.setVisibility(View.GONE);
            holder.rvIngredientes.setVisibility(View.GONE);
        }
    }

    /**
     * Empties and refills the list instance passed to the constructor, then rebinds.
     */
    public void setCategorias(List<CategoriaIngrediente> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onIngredienteSelected(Ingrediente ingrediente) {
        // An ingredient belongs to every category whose id equals its category id, and each such
        // category is updated.
        for (CategoriaIngrediente categoria: items){
            int idCategoria = categoria.getIdCategoriaIngrediente();
            int idCategoriaIngrediente = ingrediente.getIdCategoriaIngrediente();
            if(idCategoria == idCategoriaIngrediente){
                ingrediente.setSelected(true);
                int cantidadIngredientes = categoria.getCantidad();
                // Membership in the selected list is decided by Ingrediente's equals.
                if(!categoria.getIngredientesSeleccionados().contains(ingrediente)) {
                    // At the category's limit the oldest pick, at index 0, is dropped and
                    // unflagged first: with a limit of 2 and [A, B] chosen, picking C leaves [B,
                    // C].
                    if (categoria.getIngredientesSeleccionados().size() >= cantidadIngredientes) {
                        Ingrediente ingredienteParaRemover = categoria.getIngredientesSeleccionados().get(0);
                        ingredienteParaRemover.setSelected(false);
                        categoria.getIngredientesSeleccionados().remove(ingredienteParaRemover);
                    }
                    ingrediente.setSelected(true);
                    categoria.getIngredientesSeleccionados().add(ingrediente);
                    notifyDataSetChanged();
                    listener.onCategoriaUpdate(categoria.getIngredientesSeleccionados().size());
                }else{
                    // Tapping a chosen ingredient removes it only while more than one is chosen,
                    // so taps alone never take a category back to zero picks. The listener is
                    // called only when the list actually changed.
                    if(categoria.getIngredientesSeleccionados().size() > 1) {//Quitar este if para deseleccionar todos
                        categoria.getIngredientesSeleccionados().remove(ingrediente);
                        ingrediente.setSelected(false);
                        notifyDataSetChanged();
                        listener.onCategoriaUpdate(categoria.getIngredientesSeleccionados().size());
                    }
                }
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvCategoriaCopy;
        RecyclerView rvIngredientes;
        /**
         * The nested adapter built by this row's most recent bind.
         */
        IngredienteAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoriaCopy = (TextView) itemView.findViewById(R.id.tv_categoria_copy);
            rvIngredientes = (RecyclerView) itemView.findViewById(R.id.rv_ingredientes);
        }
    }

    public interface CategoriaIngredienteUpdateListener{
        /**
         * Receives the size of the changed category's selected list after an add or a removal.
         */
        void onCategoriaUpdate(int cantidadIngredientesSeleccionados);
    }
}
