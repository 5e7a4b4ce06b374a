/*
 * Draws one entry per format showtime. Each entry shows the language, then either the format name
 * as text or, when that name is empty, the format icon loaded with Glide. Below that, a
 * four-column grid of the format's showtimes is drawn by ShowTimesAdapter. The list, cinema and
 * movie are fixed in the constructor; the cinema and movie are passed to each ShowTimesAdapter
 * together with the format name.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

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
import mx.com.ia.cinepolis4.ui.home.adapter.ShowTimesAdapter;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;

public class FormatScheduleHorizontalAdapter  extends RecyclerView.Adapter<FormatScheduleHorizontalAdapter.ViewHolder>{

    private Context context;
    private List<FormatShowTimesV2> formats;
    private Cinema cinema;
    private Movie movie;

    public FormatScheduleHorizontalAdapter(Context context, List<FormatShowTimesV2> formats, Cinema cinema, Movie movie) {
        this.context = context;
        this.formats = formats;
        this.cinema = cinema ;
        this.movie = movie;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_schedule_format_horizontal,
                parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FormatShowTimesV2 format = formats.get(position);
        holder.language.setText(format.getLanguage());
        // The name text and the icon image are exclusive. One is made visible and the other gone
        // on every bind, so a recycled view never shows both.
        if(!TextUtils.isEmpty(format.getNameFormat())){
            holder.format.setVisibility(View.VISIBLE);
            holder.imgFormato.setVisibility(View.GONE);
            holder.format.setText(format.getNameFormat());
        }else {
            holder.imgFormato.setVisibility(View.VISIBLE);
            holder.format.setVisibility(View.GONE);
            // Glide loads the icon path built in CinemaMovieScheduleAdapter.setFormats into the
            // image view.
            Glide.with(context).load(format.getIcon()).into(holder.imgFormato);
        }


        // The format name is passed on even when it is empty, which is the case where the icon is
        // shown.
        holder.adapter = new ShowTimesAdapter(context, format.getShowtimes(), cinema, movie,format.getNameFormat());

        // Showtimes are laid out four per row, so for example seven times take two rows.
        holder.recyclerViewShowTimes.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerViewShowTimes.setAdapter(holder.adapter);
        holder.recyclerViewShowTimes.setHasFixedSize(true);
        holder.recyclerViewShowTimes.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {

        return formats.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView showtime;
        public TextView language;
        public TextView format;
        public ShowTimesAdapter adapter;
        public RecyclerView recyclerViewShowTimes;
        public ImageView imgFormato;

        public ViewHolder(View v) {
            super(v);

            imgFormato = (ImageView) v.findViewById(R.id.image_format);
            // The language text goes into the view with id format, while the format field is bound
            // to tv_name_format.
            language = (TextView) v.findViewById(R.id.format);
            format = (TextView) v.findViewById(R.id.tv_name_format);
            recyclerViewShowTimes = (RecyclerView) v.findViewById(R.id.recycler_view_showtimes);
        }

    }

}
