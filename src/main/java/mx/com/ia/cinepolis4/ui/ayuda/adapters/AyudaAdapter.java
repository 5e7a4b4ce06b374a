/*
 * RecyclerView adapter for a list of help entries: onCreateViewHolder inflates one item_ayuda row,
 * and onBindViewHolder fills the icon and title from the AyudaModel at that position and sets a
 * click handler that passes the entry's tag to the listener.
 */
package mx.com.ia.cinepolis4.ui.ayuda.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.ayuda.models.AyudaModel;

/**
 * The help grid: icon and title per entry; a tap reports the entry's TAG.
 */
public class AyudaAdapter extends RecyclerView.Adapter<AyudaAdapter.ViewHolder> {

    private final FragmentActivity context;
    /**
     * The caller's list is kept as given, so a change to it shows only after the caller notifies
     * the adapter.
     */
    private final List<AyudaModel> items;
    private final onAyudaClickListener listener;

    public interface onAyudaClickListener {
        void onAyudaClick(AyudaModel.TAG tag);
    }

    public AyudaAdapter(FragmentActivity context, List<AyudaModel> items, onAyudaClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ayuda, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AyudaModel item = items.get(position);
        // getIcon is used as a drawable resource id, so it must name an existing resource.
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        // The lambda captures the item of this bind, and each rebind replaces the handler, so a
        // recycled row always reports the entry it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onAyudaClick(item.getTag()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_ayuda);
            title = (TextView) itemView.findViewById(R.id.tv_ayuda);
        }
    }
}
