/*
 * Shows the ticket types of one area as rows with a price, a label, a quantity counter, plus and
 * minus buttons and an optional image. Each bind reloads the selected count from ticketsSelected
 * by ticket type code and builds the label from the type and the message. It then wires handlers
 * that change the count only when the TicketsListener accepts the change. After every click the
 * ticket is stamped with the adapter's area name and passed to setSelected.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Ticket;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.Utils;

public class ItemTicketAdapter extends RecyclerView.Adapter<ItemTicketAdapter.itemViewHolder> {

    private TicketsListener mListener;
    private Context mContext;
    private List<Ticket> mList;
    /**
     * Earlier selections; the quantity of the entry whose type code matches a ticket becomes that
     * ticket's selected count.
     */
    private List<TicketSelected> ticketsSelected;
    private String areaName;

    public ItemTicketAdapter(Context _context, List<Ticket> _list,String areaName, TicketsListener _listener, List<TicketSelected> ticketsSelected) {
        mContext = _context;
        mList = _list;
        mListener = _listener;
        this.areaName = areaName;
        this.ticketsSelected = ticketsSelected;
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

        final Ticket item = mList.get(position);
        // The count is overwritten on each bind and is 0 when the code is not found.
        item.setCantidadSeleccionada(getCantidadSeleccionada(item.getCodeTicket()));

        // Prices are in hundredths, so 12000 is formatted as 120.0 before Utils.pointToComma is
        // applied.
        holder.mPrice.setText(Utils.pointToComma(CurrencyUtils.foatToMoney(mContext, (item.getPrice() / 100f))));
        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");

        // Each of ticket_reducido, ticket_economico and ticket_super_economico is paired with a
        // percentage (20, 30 or 50). A message that already contains that percentage uses
        // discount_message. Any other non-empty message uses the percentage-specific message
        // format, and a null or empty message uses the percentage-only format. For example, an
        // economico ticket whose message contains 30% gets discount_message filled with the type
        // and the message.
        if (item.getTypeTicket().equals(mContext.getString(R.string.ticket_reducido))) {
            if (item.getMessage() != null && !item.getMessage().isEmpty()) {
                if(item.getMessage().contains("20%")) {
                    holder.mType.setText(String.format(mContext.getString(R.string.discount_message), item.getTypeTicket(), item.getMessage()));
                } else {
                    holder.mType.setText(String.format(mContext.getString(R.string.discount_20_percent_message), item.getTypeTicket(), item.getMessage()));
                }
            } else {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_20_percent), item.getTypeTicket()));
            }
        } else if (item.getTypeTicket().equals(mContext.getString(R.string.ticket_economico))) {
            if (item.getMessage() != null && !item.getMessage().isEmpty()) {
                if(item.getMessage().contains("30%")) {
                    holder.mType.setText(String.format(mContext.getString(R.string.discount_message), item.getTypeTicket(), item.getMessage()));
                } else {
                    holder.mType.setText(String.format(mContext.getString(R.string.discount_30_percent_message), item.getTypeTicket(), item.getMessage()));
                }
            } else {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_30_percent), item.getTypeTicket()));
            }
        } else if (item.getTypeTicket().equals(mContext.getString(R.string.ticket_super_economico))) {
            if (item.getMessage() != null && !item.getMessage().isEmpty()) {
                if(item.getMessage().contains("50%")) {
                    holder.mType.setText(String.format(mContext.getString(R.string.discount_message), item.getTypeTicket(), item.getMessage()));
                } else {
                    holder.mType.setText(String.format(mContext.getString(R.string.discount_50_percent_message), item.getTypeTicket(), item.getMessage()));
                }
            } else {
                holder.mType.setText(String.format(mContext.getString(R.string.discount_50_percent), item.getTypeTicket()));
            }
        } else {
            // Other types show the ticket_message format when a message is present, or the bare
            // type when there is none.
            if (item.getMessage() != null && !item.getMessage().isEmpty()) {
                holder.mType.setText(String.format(mContext.getString(R.string.ticket_message), item.getTypeTicket(), item.getMessage()));
            } else {
                holder.mType.setText(item.getTypeTicket());
            }
        }

        // The colour is applied only when the text is non-empty; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        if(!item.getColor().isEmpty()) {
            holder.mType.setTextColor(Color.parseColor(item.getColor()));
        }

        // The maximum quantity caps increments. At zero or below the click listeners are removed, the
        // "-" button gets its normal background and the count is greyed.
        if (item.getCantidadMaxima() > 0) {
            // Restores the count colour captured at creation, undoing the grey that a recycled
            // holder may carry from a ticket with no maximum.
            holder.mCantidad.setTextColor(holder.mCantidadColor);

            holder.mMas.setOnClickListener(v -> {

                        // With a maximum of 4 and 3 selected, an approved click makes 4 and the
                        // equality check switches + to its pressed background. Further clicks
                        // leave the count at 4 but still notify the listener.
                        if (item.getCantidadMaxima() > item.getCantidadSeleccionada() && mListener.changeListener(1, item.getPrice(), false)) {
                            item.setCantidadSeleccionada(item.getCantidadSeleccionada() + 1);
                            if (item.getCantidadSeleccionada() > 0)
                                holder.mMenos.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_menos_selector));
                        }
                        if (item.getCantidadSeleccionada() == item.getCantidadMaxima()) {
                            holder.mMas.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_mas_pressed));
                        }

                        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
                        // The area name is set before setSelected so the listener receives the
                        // ticket tagged with this adapter's area.
                        item.setAreaName(areaName);
                        mListener.setSelected(item);
                    });

            holder.mMenos.setOnClickListener(v -> {

                        // A decrease needs a count above 0 and the listener's approval with resta
                        // true. While the count is below the maximum, + returns to its selector
                        // background.
                        if (item.getCantidadSeleccionada() > 0 && mListener.changeListener(1, item.getPrice(), true))
                            item.setCantidadSeleccionada(item.getCantidadSeleccionada() - 1);

                        if (item.getCantidadSeleccionada() < item.getCantidadMaxima())
                            holder.mMas.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_mas_selector));

                        holder.mCantidad.setText(item.getCantidadSeleccionada() + "");
                        item.setAreaName(areaName);
                        mListener.setSelected(item);
                    });
        } else {
            // No tickets of this type can be chosen. The handlers are removed so that handlers
            // left on a recycled holder cannot change this ticket, and the count is greyed.
            holder.mMenos.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_menos_selector));
            holder.mCantidad.setTextColor(ContextCompat.getColor(mContext, R.color.black_opacity_20));
            holder.mMas.setOnClickListener(null);
            holder.mMenos.setOnClickListener(null);
        }

        // The image view is hidden when there is no large image, so a recycled row does not keep
        // showing an image loaded for another ticket.
        if(item.getImages() != null && item.getImages().getLarge() != null) {
            holder.imgSuperTicket.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImages().getLarge()).into(holder.imgSuperTicket);
        } else {
            holder.imgSuperTicket.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {

        View mView;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.cantidad)
        TextView mCantidad;
        @BindView(R.id.menos)
        Button mMenos;
        @BindView(R.id.mas)
        Button mMas;
        @BindView(R.id.img_superticket)
        ImageView imgSuperTicket;
        /**
         * The count's text colours as inflated, reapplied on bind for tickets with a positive
         * maximum.
         */
        ColorStateList mCantidadColor;

        public itemViewHolder(View v) {
            super(v);
            mView = v;
            ButterKnife.bind(this, itemView);
            mCantidadColor = mCantidad.getTextColors();
        }
    }

    /**
     * Interfaz
     * Notifica los cambios en la cantidad seleccionada de cada boleto
     */
    public interface TicketsListener {
        /**
         * Returns whether the change is accepted. The adapter always passes 1, the ticket price,
         * and resta true for a decrease, and it leaves the count unchanged on false.
         */
        boolean changeListener (int operation, int numero, boolean resta);
        void setSelected(Ticket item);
    }

    /**
     * Returns the quantity of the first selection whose type code equals the given code, or 0 if
     * none matches.
     */
    private int getCantidadSeleccionada(String ticketTypeCode) {
        int cantidadSeleccionada = 0;
        for(TicketSelected ticket: ticketsSelected) {
            if(ticket.getTicketTypeCode().equals(ticketTypeCode)) {
                cantidadSeleccionada = ticket.getQuantity();
                break;
            }
        }
        return cantidadSeleccionada;
    }
}
