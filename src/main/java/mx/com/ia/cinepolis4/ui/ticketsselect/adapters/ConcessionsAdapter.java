/*
 * Lists groups of concessions. Each row takes its title from the group's first item and shows the
 * group in a nested vertical list run by ItemConcessionsAdapter. Every bind builds a new inner
 * adapter and passes it the whole selected-concessions list, unfiltered. If setConcessionsSelected
 * has not been called, that list is null.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.ui.compra.models.Concessions;

import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis4.R;

public class ConcessionsAdapter extends RecyclerView.Adapter<ConcessionsAdapter.itemViewHolder>{

    private static final String TAG = "ConcessionsAdapter";
    private List<List<Concessions>> items;
    private Context context;
    private ItemConcessionsAdapter.ConcessionsListener mListener;
    /**
     * Changing this list does not rebind rows. Rows bound after the change get the new list.
     */
    List<Concessions> concessionsSelected;

    public ConcessionsAdapter(Context context, List<List<Concessions>> items, ItemConcessionsAdapter.ConcessionsListener listener) {
        this.context = context;
        this.items = items;
        mListener = listener;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tickets_area, viewGroup, false);
        itemViewHolder itemViewHolder = new itemViewHolder(v);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int i) {
        final List<Concessions> item = items.get(i);
        // Every group needs at least one element. An empty group throws IndexOutOfBoundsException
        // here.
        holder.tvAreaName.setText(item.get(0).getName());

        // The group is wrapped in an immutable one-element list, so the inner adapter sees exactly
        // one entry, which is the whole group.
        holder.adapter = new ItemConcessionsAdapter(context, Collections.singletonList(item), mListener, concessionsSelected);
        holder.recyclerViewTickets.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        holder.recyclerViewTickets.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setConcessionsSelected(List<Concessions> concessionsSelected) {
        this.concessionsSelected = concessionsSelected;
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ticket_area)
        TextView tvAreaName;

        @BindView(R.id.tickets)
        RecyclerView recyclerViewTickets;

        ItemConcessionsAdapter adapter;

        public itemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    public void refresh(List<List<Concessions>> concessionsList) {
        // items is the list passed to the constructor. Clearing it first means that passing that
        // same list in would leave it empty.
        items.clear();
        items.addAll(concessionsList);
        notifyDataSetChanged();
    }
}
