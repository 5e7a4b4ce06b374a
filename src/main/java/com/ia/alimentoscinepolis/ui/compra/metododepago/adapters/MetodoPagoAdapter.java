/*
 * Shows a list of MetodoPago values as rows and reports which one the user taps through
 * PaymentMethodListener. onCreateViewHolder inflates item_metodo_pago, and onBindViewHolder fills
 * the icon and label and wires the tap. Only CREDIT_CARD gets an image and text in bind; the other
 * constants set nothing. The adapter keeps and changes the list it was given.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import java.util.List;

public class MetodoPagoAdapter extends RecyclerView.Adapter<MetodoPagoAdapter.ViewHolder> {

	/**
	 * Looks up the icon and label views once per inflated row, so binding does not search the view
	 * tree again.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		public ImageView imgPaymentMethod;
		public TextView tvPaymentMethod;

		public ViewHolder(View itemView) {
			super(itemView);
			imgPaymentMethod = itemView.findViewById(R.id.img_payment_method);
			tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
		}
	}

	private Context context;
	/**
	 * Held by reference: setMetodosDePago clears and refills this same list, so it must be
	 * mutable, and the caller's original list changes with it.
	 */
	private List<MetodoPago> paymentMethods;
	private PaymentMethodListener listener;

	public interface PaymentMethodListener {

		void OnPaymentMethodSelected(MetodoPago metodoPago);
	}

	public MetodoPagoAdapter(Context context, List<MetodoPago> paymentMethods, PaymentMethodListener listener) {
		this.context = context;
		this.paymentMethods = paymentMethods;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View paymentMethodView = LayoutInflater.from(context).inflate(R.layout.item_metodo_pago, parent,
				false);
		return new ViewHolder(paymentMethodView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Declared final so the click listener below captures the value for this position.
		final MetodoPago paymentMethod = paymentMethods.get(position);

		switch (paymentMethod) {
			case CREDIT_CARD:
				holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
				holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bank_card));
				break;
		}

		// Set again on every bind, so a recycled row reports its current item and not the one it
		// showed before.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnPaymentMethodSelected(paymentMethod);
			}
		});
	}

	public void setMetodosDePago(List<MetodoPago> paymentMethods) {
		this.paymentMethods.clear();
		// If the argument is the same list object as paymentMethods, clear empties it first and
		// addAll then adds nothing.
		this.paymentMethods.addAll(paymentMethods);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return paymentMethods.size();
	}
}
