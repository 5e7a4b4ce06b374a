/*
 * Lists optional extras as checkable rows with a name and a price, and keeps the ids of the
 * checked extras. The ids start from the extras passed in as already selected. After that, each
 * check change updates the ids and calls the listener with the extra that was selected or
 * unselected. Tapping anywhere on the row's touchable layout toggles the checkbox, which goes
 * through the same check listener.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtraSelectAdapter extends RecyclerView.Adapter<ExtraSelectAdapter.ViewHolder> {

    private Context context;
    private ExtrasSelectListener listener;
    private List<ExtraAlimentos> items;
    /**
     * Ids of the checked extras; each bind rebuilds the checkbox state from this list, so recycled
     * rows show the right state.
     */
    private List<Integer> idsExtrasSelected;

    public ExtraSelectAdapter(Context context, List<ExtraAlimentos> items, List<ExtraAlimentos> itemsSelecteds){
        this.context = context;
        this.items = items;
        idsExtrasSelected = new ArrayList<>();
        for(ExtraAlimentos extraSelected : itemsSelecteds){
            idsExtrasSelected.add(extraSelected.getId());
        }
    }

    public void setListener(ExtrasSelectListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extra_select,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ExtraAlimentos extra = items.get(position);
        holder.tvNombreExtra.setText(extra.getNombre());
        // The stored price is divided by 100 before formatting, so 2550 becomes 25.5, and the
        // money text then gets a leading "+ ".
        float precio = extra.getPrecio().floatValue()/100.0F;
        holder.tvPrecioExtra.setText("+ "+ViewUtils.pointToComma(CurrencyUtils.foatToMoney(context, precio)));

        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not report a change for the extra that row showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        if(idsExtrasSelected.contains(extra.getId())){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }

        holder.llTouchable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling here fires the check listener below, so row taps and checkbox taps take
                // the same path.
                if(holder.checkBox.isChecked()){
                    holder.checkBox.setChecked(false);
                }else{
                    holder.checkBox.setChecked(true);
                }
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    listener.onExtraSelected(extra);
                    // The contains checks keep each id in the list at most once.
                    if(!idsExtrasSelected.contains(extra.getId())){
                        idsExtrasSelected.add(extra.getId());
                    }
                }else{
                    listener.onExtraUnselected(extra);
                    if(idsExtrasSelected.contains(extra.getId())){
                        // Removing at the looked-up index removes the id by value; passing a
                        // primitive int id straight to remove would pick the overload that takes
                        // an index.
                        idsExtrasSelected.remove(idsExtrasSelected.indexOf(extra.getId()));
                    }
                }
            }
        });
    }

    /**
     * Replaces the contents of the list given to the constructor and rebinds. The checked ids are
     * kept, so extras with those ids show as checked again.
     */
    public void setExtras(List<ExtraAlimentos> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView tvNombreExtra;
        TextView tvPrecioExtra;
        LinearLayout llTouchable;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_extra);
            tvNombreExtra = (TextView) itemView.findViewById(R.id.tv_extra_name);
            tvPrecioExtra = (TextView) itemView.findViewById(R.id.tv_extra_price);
            llTouchable = (LinearLayout) itemView.findViewById(R.id.item_extra_select_touchable);
        }

    }

    public interface ExtrasSelectListener{
        void onExtraSelected(ExtraAlimentos extraAlimentos);
        void onExtraUnselected(ExtraAlimentos extraAlimentos);
    }
}
