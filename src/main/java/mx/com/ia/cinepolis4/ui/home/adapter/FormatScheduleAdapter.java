/*
 * Lists the formats of a movie's showtimes at a cinema, one row per FormatShowTimesV2. Each row
 * shows the language and either the format name as text or, when the name is empty, the format
 * icon loaded with Glide. Below that is a three-column grid of that format's showtimes. Each row's
 * grid gets its own ShowTimesAdapter with the shared cinema and movie plus the format name.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;

public class FormatScheduleAdapter
        extends RecyclerView.Adapter<FormatScheduleAdapter.ViewHolder> {

    private Context context;
    private List<FormatShowTimesV2> formats;
    private Cinema cinema;
    private Movie movie;

    public FormatScheduleAdapter(Context ctx, List<FormatShowTimesV2> items,
                                 Cinema cine, Movie movie) {
        this.context = ctx;
        this.formats = items;
        this.cinema = cine;
        this.movie = movie;
    }

    @Override
    public FormatScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_format, parent, false);
        return new FormatScheduleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FormatScheduleAdapter.ViewHolder holder, int position) {

        FormatShowTimesV2 format = formats.get(position);
        holder.language.setText(format.getLanguage());
        // Both views get their visibility set in each branch, because a recycled holder may still
        // carry the other branch's state.
        if( !TextUtils.isEmpty(format.getNameFormat()) ) {
            holder.format.setVisibility(View.VISIBLE);
            holder.imgFormato.setVisibility(View.GONE);
            holder.format.setText(format.getNameFormat());
        }else{
            holder.imgFormato.setVisibility(View.VISIBLE);
            holder.format.setVisibility(View.GONE);
            Glide.with(context)
                    .load(format.getIcon())
                    .into(holder.imgFormato);
        }

        // A new inner adapter and layout manager are created on every bind, so a recycled holder
        // never keeps the previous row's showtimes.
        holder.adapter = new ShowTimesAdapter(context, format.getShowtimes(), cinema, movie, format.getNameFormat());
        holder.recyclerViewShowTimes.setLayoutManager(new GridLayoutManager(context,3));
        holder.recyclerViewShowTimes.setAdapter(holder.adapter);
        holder.recyclerViewShowTimes.setHasFixedSize(true);
        // The inner grid does not scroll by itself; it scrolls along with the outer list.
        holder.recyclerViewShowTimes.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgFormato;
        public TextView language;
        public TextView format;
        public ShowTimesAdapter adapter;
        public RecyclerView recyclerViewShowTimes;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFormato = (ImageView) itemView.findViewById(R.id.image_format);
            // The language text goes into the view with id format, and the format name into
            // tv_name_format.
            language = (TextView) itemView.findViewById(R.id.format);
            format = (TextView) itemView.findViewById(R.id.tv_name_format);
            recyclerViewShowTimes = (RecyclerView) itemView.findViewById(R.id.recycler_view_showtimes);
        }
    }
}
