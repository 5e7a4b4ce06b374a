/*
 * Shows each PaymentMethod in a list as an item_payment_method row with an icon and a label, and
 * passes the tapped value to the PaymentMethodListener given at construction. RecyclerView
 * inflates rows in onCreateViewHolder, where the ViewHolder finds its ImageView and TextView once,
 * and fills them for each position in onBindViewHolder. The list passed in is kept by reference,
 * so setPaymentMethods clears and refills that same object before notifyDataSetChanged makes the
 * visible rows rebind.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {

    private Context context;
    private List<PaymentMethod> paymentMethods;
    private PaymentMethodListener listener;

    public interface PaymentMethodListener {
        void OnPaymentMethodSelected(PaymentMethod paymentMethod);
    }

    public PaymentMethodAdapter(Context context, List<PaymentMethod> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);

        // Both handled values set the same ico_tarjeta icon and differ only in the label string;
        // any other value matches neither case and leaves the views as they were inflated or last
        // bound. A null element throws when switched on.
        switch(paymentMethod) {
            case CREDIT_CARD:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bank_card));
                break;
            case CLUB_CINEPOLIS:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_loyalty_points) );
                break;
        }

        // A new listener is set on every bind, so a recycled row reports the value at its new
        // position, not its old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnPaymentMethodSelected(paymentMethod);
            }
        });
    }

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
        public ImageView imgPaymentMethod;
        public TextView tvPaymentMethod;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPaymentMethod = (ImageView)itemView.findViewById(R.id.img_payment_method);
            tvPaymentMethod = (TextView) itemView.findViewById(R.id.tv_payment_method);
        }
    }
}
