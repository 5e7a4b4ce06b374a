/*
 * Shows a filtered set of concessions as rows with a price, a quantity counter and plus and minus
 * buttons. The constructor flattens the nested list into mListAux and keeps only items whose id
 * matches one of two fixed ids; that flat list drives the item count and binding. On each bind the
 * selected count is reloaded from concessionsSelected and the row's original look is restored. The
 * click handlers change the count only when the ConcessionsListener approves, then report the item
 * through setSelected.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.ui.compra.models.Concessions;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.Utils;

public class ItemConcessionsAdapter extends RecyclerView.Adapter<ItemConcessionsAdapter.itemViewHolder> {

    private static final String TAG = "ItemConcessionsAdapter";

    /**
     * Previously chosen concessions; the quantity field of each one is read as the selected count
     * for the item with the same id.
     */
    List<Concessions> concessionsSelected;
    private ConcessionsListener  listener;
    private Context context;
    private List<List<Concessions>> mList;
    /**
     * Flattened, filtered rows that are actually shown; adapter positions index into this list,
     * not into mList.
     */
    private List<Concessions> mListAux;

    public ItemConcessionsAdapter(Context _context, List<List<Concessions>> _list, ConcessionsListener _listener, List<Concessions> concessionsSelected) {

        this.context = _context;
        this.mList = _list;
        this.listener = _listener;
        this.concessionsSelected = concessionsSelected;
        mListAux = new ArrayList<>();
        // This must run after mListAux is created, because getItems appends to it.
        getItems(mList);
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket, parent, false);
        itemViewHolder vh = new itemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final itemViewHolder holder, int position) {

        final Concessions item = mListAux.get(position);
        // The selected count is overwritten on every bind from concessionsSelected and falls back
        // to 0 when the id is not found there.
        item.setCantidadSeleccionada(getCantidadSeleccionada(item.getItem_id()));

        holder.mType.setText(item.getDescription());
        // Prices are stored in hundredths, so 8950 becomes 89.5 before CurrencyUtils formats it
        // and Utils.pointToComma processes the text.
        holder.mPrice.setText(Utils.pointToComma(CurrencyUtils.foatToMoney(context, (item.getPrice() / 100f))));
        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
        // The colours and backgrounds captured when the holder was created are reapplied here,
        // because a recycled holder may still carry a greyed count or pressed backgrounds from
        // another item; newDrawable gives this bind its own drawable.
        holder.mCantidad.setTextColor(holder.mCantidadColors);
        holder.mMenos.setBackground(holder.mMenosFondo != null ? holder.mMenosFondo.newDrawable(context.getResources()) : null);
        holder.mMas.setBackground(holder.mMasFondo != null ? holder.mMasFondo.newDrawable(context.getResources()) : null);

        // The item's quantity is its upper limit. At zero or below the click listeners are removed
        // and the count is greyed.
        if (item.getQuantity() > 0) {

            holder.mMas.setOnClickListener(v -> {

                        // The count rises only while it is below the limit and the listener
                        // returns true. For example, with a quantity of 3 and 2 selected, a click
                        // makes 3 and + switches to its pressed background. A further click
                        // changes nothing but still reports the item.
                        if (item.getQuantity() > item.getCantidadSeleccionada() && listener.changeListenerConcessions(1, item.getPrice(), false)) {
                            item.setCantidadSeleccionada(item.getCantidadSeleccionada() + 1);
                            if (item.getCantidadSeleccionada() > 0)
                                holder.mMenos.setBackground(context.getResources().getDrawable(R.drawable.btn_menos_selector));
                        }
                        if (item.getCantidadSeleccionada() == item.getQuantity()) {
                            holder.mMas.setBackground(context.getResources().getDrawable(R.drawable.btn_mas_pressed));
                        }

                        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
                        listener.setSelected(item);
                    });

            holder.mMenos.setOnClickListener(v -> {
                        // A decrease needs a count above 0 and the listener's approval with resta
                        // true. Once the count is below the limit, + gets its selector background
                        // back.
                        if (item.getCantidadSeleccionada() > 0 && listener.changeListenerConcessions(1, item.getPrice(), true))
                            item.setCantidadSeleccionada(item.getCantidadSeleccionada() - 1);
                        if (item.getCantidadSeleccionada() < item.getQuantity())
                            holder.mMas.setBackground(context.getResources().getDrawable(R.drawable.btn_mas_selector));

                        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
                        listener.setSelected(item);
                    });
        } else {
            // The handlers are cleared because a recycled holder may still hold handlers that
            // point at another item.
            holder.mMas.setOnClickListener(null);
            holder.mMenos.setOnClickListener(null);
            holder.mCantidad.setTextColor(ContextCompat.getColor(context, R.color.black_opacity_20));
        }

    }

    @Override
    public int getItemCount() {
        return mListAux.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {

        View    mView;
        @BindView(R.id.type)            TextView    mType;
        @BindView(R.id.price)           TextView    mPrice;
        @BindView(R.id.cantidad)        TextView    mCantidad;
        @BindView(R.id.menos)           Button      mMenos;
        @BindView(R.id.mas)             Button      mMas;
        /**
         * Original text colours and background states, captured at construction and reapplied on
         * bind; a state is null when its button had no background.
         */
        ColorStateList mCantidadColors;
        Drawable.ConstantState mMenosFondo;
        Drawable.ConstantState mMasFondo;

        public itemViewHolder(View v) {
            super(v);
            mView = v;
            ButterKnife.bind(this, itemView);
            mCantidadColors = mCantidad.getTextColors();
            Drawable menos = mMenos.getBackground();
            mMenosFondo = menos != null ? menos.getConstantState() : null;
            Drawable mas = mMas.getBackground();
            mMasFondo = mas != null ? mas.getConstantState() : null;
        }
    }

    /**
     * Interfaz
     * Notifica los cambios en la cantidad seleccionada de cada concesion
     */
    public interface ConcessionsListener {
        /**
         * Returns whether the change is accepted. The adapter always passes 1, the item price, and
         * resta true for a decrease, and it changes the count only on true.
         */
        boolean changeListenerConcessions (int operation, int numero, boolean resta);
        void setSelected(Concessions item);
    }

    private void getItems(List<List<Concessions>> mList) {
        if (mList != null) {
            for(List<Concessions> concessions: mList){
                for(Concessions item: concessions){
                    // Only items with one of these two ids are shown; a null mList leaves the list
                    // empty.
                    if(item.getItem_id().equals("275") || item.getItem_id().equals("255")){
                        mListAux.add(item);
                    }
                }
            }

        }
    }

    /**
     * Returns the quantity of the first selected entry with this id, or 0 when nothing matches.
     */
    private int getCantidadSeleccionada(String idConcession) {
        int cantidadSeleccionada = 0;
        for(Concessions concessionsRequest: concessionsSelected) {
            if(concessionsRequest.getItem_id().equals(idConcession)) {
                cantidadSeleccionada = concessionsRequest.getQuantity();
                break;
            }
        }
        return cantidadSeleccionada;
    }
}
