/*
 * Lists ticket areas, where each row shows an area name above its own vertical list of tickets run
 * by ItemTicketAdapter. On every bind, a row gets a new inner adapter with that area's tickets,
 * the shared listener, and the selected tickets whose area name matches. setTicketsSelected must
 * be called before rows are bound, because the filter reads that list.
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

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;

import rx.Observable;

public class AreaTicketAdapter extends RecyclerView.Adapter<AreaTicketAdapter.itemViewHolder>{

    private List<TicketsArea> items;
    private Context context;
    private ItemTicketAdapter.TicketsListener mListener;
    /**
     * Setting this list does not rebind anything. A new value only affects rows bound after it is
     * set.
     */
    List<TicketSelected> ticketsSelected;

    public AreaTicketAdapter(Context context, List<TicketsArea> items, ItemTicketAdapter.TicketsListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, so refresh also changes the caller's list.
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
        final TicketsArea item = items.get(i);
        holder.tvAreaName.setText(item.areaName);

        // A fresh inner adapter on each bind stops a recycled holder from keeping the tickets of
        // the area it showed before.
        holder.adapter = new ItemTicketAdapter(context, item.tickets,item.areaName, mListener, getTicketsPorArea(item.areaName));
        holder.recyclerViewTickets.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false));
        holder.recyclerViewTickets.setAdapter(holder.adapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    /**
     * Keeps the selections whose area name exactly equals areaName, in their original order. For
     * example, areas "A", "B", "A" filtered by "A" return the first and third. No scheduler is
     * set, so subscribe runs to completion before the return.
     */
    public List<TicketSelected> getTicketsPorArea(final String areaName){
        final List<TicketSelected> ticketsFiltrados = new ArrayList<>();

        Observable.from(ticketsSelected)
                .filter(ticketSelected -> ticketSelected.getAreaName().equals(areaName))
                .subscribe(ticketSelected -> {
                    ticketsFiltrados.add(ticketSelected);
                });
        return  ticketsFiltrados;
    }

    /**
     * Static, so a holder keeps no reference to its adapter. Its views are bound in the
     * constructor through the generated binding.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ticket_area)
        TextView tvAreaName;

        @BindView(R.id.tickets)
        RecyclerView recyclerViewTickets;

        ItemTicketAdapter adapter;

        public itemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    public void refresh(List<TicketsArea> ticketsAreasList) {
        // The list is cleared before it is refilled. If the same list object is passed in, it ends
        // up empty.
        items.clear();
        items.addAll(ticketsAreasList);
        notifyDataSetChanged();
    }
}
