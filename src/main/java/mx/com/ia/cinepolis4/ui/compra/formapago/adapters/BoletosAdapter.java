/*
 * Shows a list of PaymentMethod values in a RecyclerView, one item_boletos row each, and passes a
 * tapped row's value to the PaymentMethodListener given at construction. RecyclerView calls
 * onCreateViewHolder to inflate a row, where the ViewHolder looks up its three TextViews once,
 * then calls onBindViewHolder for each position to attach the click handler. The adapter keeps the
 * caller's list object rather than a copy, so setPaymentMethods rewrites that same list.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;

public class BoletosAdapter extends RecyclerView.Adapter<BoletosAdapter.ViewHolder> {

    private Context context;
    private List<PaymentMethod> paymentMethods;
    private PaymentMethodListener listener;

    public interface PaymentMethodListener {
        void OnPaymentMethodSelected(PaymentMethod paymentMethod);
    }

    /**
     * The list must be non-null and mutable, since getItemCount reads it and setPaymentMethods
     * clears it.
     */
    public BoletosAdapter(Context context, List<PaymentMethod> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boletos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the value bound at this position; a null listener throws here when the row
                // is tapped.
                listener.OnPaymentMethodSelected(paymentMethod);
            }
        });
    }

    /**
     * Passing the list this adapter already holds leaves it empty, because clear runs before
     * addAll reads from it.
     */
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAsientos;
        public TextView tvBoletos;
        public TextView tvPrecio;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAsientos = (TextView)itemView.findViewById(R.id.tv_asientos);
            tvBoletos = (TextView)itemView.findViewById(R.id.tv_boletos);
            tvPrecio = (TextView)itemView.findViewById(R.id.tv_precio);
        }
    }
}
