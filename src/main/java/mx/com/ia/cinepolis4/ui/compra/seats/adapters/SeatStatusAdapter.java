/*
 * RecyclerView adapter whose rows each show a seat status text and its seat bitmap, using
 * item_seat_status. The list passed in is kept by reference, and setSeatsStatus refills that same
 * list in place.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatStatus;

/**
 * Adapter con el Status y la imagen del asiento
 */

public class SeatStatusAdapter extends RecyclerView.Adapter<SeatStatusAdapter.ViewHolder> {

  private Context context;
  private List<SeatStatus> seatsStatus;

  public SeatStatusAdapter(Context context, List<SeatStatus> seatsStatuses) {
    this.context = context;
    // The caller's list is stored as is, so it has to support clear and addAll for setSeatsStatus.
    seatsStatus = seatsStatuses;
  }

  @Override
  public SeatStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing false for attachToRoot lets the RecyclerView attach the row itself while the parent
    // still supplies layout params.
    View v = LayoutInflater.from(context).inflate(R.layout.item_seat_status, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(SeatStatusAdapter.ViewHolder holder, int position) {
    SeatStatus seatStatus = seatsStatus.get(position);
    holder.status.setText(seatStatus.status);
    holder.imgSeat.setImageBitmap(seatStatus.imageSeat);
  }

  public void setSeatsStatus(List<SeatStatus> seatStatus) {
    this.seatsStatus.clear();
    // Refills the stored list, then notifyDataSetChanged rebinds every visible row.
    this.seatsStatus.addAll(seatStatus);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return seatsStatus.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView status;
    public ImageView imgSeat;

    public ViewHolder(View itemView) {
      super(itemView);
      // The child views are looked up once per holder, so binding a row needs no further lookups.
      status = (TextView) itemView.findViewById(R.id.tv_status);
      imgSeat = (ImageView) itemView.findViewById(R.id.img_seat);
    }
  }
}
