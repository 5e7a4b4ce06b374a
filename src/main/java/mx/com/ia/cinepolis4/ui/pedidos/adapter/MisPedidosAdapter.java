/*
 * Binds each PedidoAlimentos from the shared list into an item_pedido row, and reports taps
 * through onClickPedidoListener with the order's confirmation code. The adapter keeps the caller's
 * list rather than a copy, so changes should go through removeItem and addItem, which edit the
 * list and then send the matching notify call. If the list is edited elsewhere without a notify
 * call, the RecyclerView no longer matches the list.
 */
package mx.com.ia.cinepolis4.ui.pedidos.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;

import java.util.List;

import mx.com.ia.cinepolis4.R;

/**
 * The stored food orders, one row each. The list is the caller's own, so removeItem and addItem
 * edit it directly (swipe to delete and undo).
 */
public class MisPedidosAdapter extends RecyclerView.Adapter<MisPedidosAdapter.ViewHolder> {

    /**
     * The listener receives only the confirmation code, not the order or its position.
     */
    public interface onClickPedidoListener {
        void onClickPedido(String codigoConfirmacion);
    }

    private final FragmentActivity context;
    private final List<PedidoAlimentos> pedidos;
    private final onClickPedidoListener listener;

    public MisPedidosAdapter(FragmentActivity context, List<PedidoAlimentos> pedidos, onClickPedidoListener listener) {
        this.context = context;
        this.pedidos = pedidos;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pedido, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The final local lets the click listener below capture this row's order. A recycled
        // holder gets a new listener on its next bind.
        final PedidoAlimentos pedido = pedidos.get(position);
        // Orders saved without delivery data still show their date and contents.
        if (pedido.getDatosEntrega() != null) {
            holder.tvCinema.setText(pedido.getDatosEntrega().getNombreCinema());
            holder.tvPelicula.setText(pedido.getDatosEntrega().getNombrePelicula());
        } else {
            // Blanking these fields is needed because holders are reused. Without it, a row with
            // no delivery data would show the cinema and movie of the order previously bound to
            // that holder.
            holder.tvCinema.setText("");
            holder.tvPelicula.setText("");
        }
        holder.tvFecha.setText(pedido.getFecha());
        holder.tvDetalle.setText(pedido.getDetalleAlimentos());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so a null listener passed to the
                // constructor fails on the first tap.
                listener.onClickPedido(pedido.getCodigoConfirmacion());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pedidos.size();
    }

    public PedidoAlimentos getItem(int position) {
        return pedidos.get(position);
    }

    /**
     * For undo, read the order with getItem before calling this, so it can be put back with
     * addItem at the same position.
     */
    public void removeItem(int position) {
        pedidos.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(PedidoAlimentos pedido, int position) {
        // position may range from 0 to the list's size; outside that range List.add throws
        // IndexOutOfBoundsException.
        pedidos.add(position, pedido);
        notifyItemInserted(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFecha;
        final TextView tvCinema;
        final TextView tvPelicula;
        final TextView tvDetalle;

        ViewHolder(View itemView) {
            super(itemView);
            tvFecha = (TextView) itemView.findViewById(R.id.tv_fecha_pedido);
            tvCinema = (TextView) itemView.findViewById(R.id.tv_cinema_pedido);
            tvPelicula = (TextView) itemView.findViewById(R.id.tv_pelicula_pedido);
            tvDetalle = (TextView) itemView.findViewById(R.id.tv_detalle_pedido);
        }
    }
}
