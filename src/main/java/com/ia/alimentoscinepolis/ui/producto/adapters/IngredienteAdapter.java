/*
 * Shows a category's ingredients as named icons and forwards each tap to a listener without
 * changing anything itself. Selected ingredients get the primary text color and a higher value
 * passed to ViewUtils.makeTransparent. The icon is loaded with Glide from a file under
 * ViewUtils.getIconPath, and a generic image is used while loading or on error. The listener
 * changes the selection, and the new look shows only after the owning adapter rebinds.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.List;

public class IngredienteAdapter extends RecyclerView.Adapter<IngredienteAdapter.ViewHolder> {

    private Context context;
    private List<Ingrediente> items;
    private IngredienteSelectedListener listener;

    public IngredienteAdapter(Context context, List<Ingrediente> items){
        this.context = context;
        this.items = items;
    }

    public void setListener(IngredienteSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ingrediente,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Ingrediente ingrediente = items.get(position);
        holder.tvNombreIngrediente.setText(ingrediente.getNombre());

        if(ingrediente.isSelected()){
            holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.player_black));
        }
        // The file path is the icon folder, a slash, the normalized icon name and ".png", so an
        // icon " Palomitas.png" becomes ".../palomitas.png".
        String path = ViewUtils.getIconPath(context).concat("/");
        String fullPath = path.concat(getIconName(ingrediente).concat(".png"));
        // Captured as final so the Glide callback sees this bind's value: 255 when selected, 135
        // otherwise.
        final int dimmPercent = ingrediente.isSelected() ?  255 : 135;

        // RESULT caches the center-cropped bitmap on disk; the placeholder and the error image are
        // both menu_gen.
        Glide.with(context).load(fullPath).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.menu_gen)
                .error(R.drawable.menu_gen).into(new BitmapImageViewTarget(holder.imgCategoriaIngrediente) {
            @Override
            public void onResourceReady(Bitmap drawable, GlideAnimation anim) {
                // The loaded bitmap goes through makeTransparent before it is set on the
                // ImageView.
                super.onResourceReady(ViewUtils.makeTransparent(drawable, dimmPercent),anim);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the tap; changing the ingredient's selected flag is left to the
                // listener.
                listener.onIngredienteSelected(ingrediente);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Trims the icon name, strips every lowercase ".png" in it and lowercases the rest, so names
     * with or without that extension map to the same file name.
     */
    private String getIconName(Ingrediente ingrediente) {
        String icono;
        if(ingrediente.getIcono().trim().contains(".png")){
            icono = ingrediente.getIcono().trim().replace(".png","").toLowerCase();
        }else{
            icono = ingrediente.getIcono().trim().toLowerCase();
        }
        return icono;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvNombreIngrediente;
        ImageView imgCategoriaIngrediente;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombreIngrediente = (TextView) itemView.findViewById(R.id.tv_nombre_ingrediente);
            imgCategoriaIngrediente = (ImageView) itemView.findViewById(R.id.img_ingrediente);
        }
    }

    public interface IngredienteSelectedListener{
        void onIngredienteSelected(Ingrediente ingrediente);
    }
}
