/*
 * Supplies the cells of a movie grid from a list of Movie items, giving the first two positions a
 * large poster layout and the rest a regular one. getView picks the layout, poster view id and
 * fallback drawable by position, reuses a recycled cell or inflates one, then loads the poster
 * with Glide. From the movie's media and multimedia entries it also loads one badge image, either
 * a stamp or a ribbon. getItemViewType reports the same position split, so a recycled cell comes
 * from the matching layout. A tap on the poster goes to the listener set through setListener.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import com.ia.alimentoscinepolis.ui.compra.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

public class CarteleraAsymetricAdapter extends ArrayAdapter<Movie> {

    /**
     * The first constructor also hands this list to ArrayAdapter; the second starts it as a
     * separate empty list. setMovies and getItemCount work on this list.
     */
    private List<Movie> movies;
    private Context context;
    /**
     * Null until setListener is called; the poster click handler checks for null before using it.
     */
    private OnMovieSelected onMovieSelected;
    private final LayoutInflater layoutInflater;

    public CarteleraAsymetricAdapter( Context ctx, List<Movie> items) {
        super(ctx,0,items);
        this.movies = items;
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }

    public CarteleraAsymetricAdapter(Context ctx) {
        super(ctx,0);
        this.context = ctx;
        this.movies = new ArrayList<>();
        layoutInflater = LayoutInflater.from(ctx);
    }

    public void setListener(OnMovieSelected onSelected) {
        this.onMovieSelected = onSelected;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                final Movie movie = getItem(position);
        View cellView = convertView;

        // Inflation happens only when there is no convertView to reuse. Title text, image
        // loads and the click listener are bound on every call.
            final Integer element;
            final int mId;
            // mId is the poster ImageView id inside the chosen layout, and error is the drawable
            // shown both while loading and when the load fails.
            final int error;
            final String urlImage;
            // The first two positions use the large poster layout
            switch (position) {
                case 0:
                case 1:
                    element = R.layout.item_cartelera_grande;
                    mId = R.id.item_home_vertical_grande;
                    error = R.drawable.bg_vip_vertical_big;
                    urlImage = movie.getPoster();
                    break;
                default:
                    element = R.layout.item_cartelera;
                    mId = R.id.poster;
                    error = R.drawable.img_generico_individual;
                    urlImage = movie.getPoster();
                    break;
            }

            if (cellView == null) {
                cellView = layoutInflater.inflate(element, parent, false);
            }
            final ImageView posterReference = (ImageView) cellView.findViewById(mId);
            final ImageView mGarantia = (ImageView) cellView.findViewById(R.id.garantia);
            final TextView textView = (TextView) cellView.findViewById(R.id.name);
            textView.setText(movie.getName());
            textView.setVisibility(View.VISIBLE);
            final ImageView mCintillo = (ImageView) cellView.findViewById(R.id.img_cintillo);
            // Cancels any pending badge loads and clears the images left from the movie this
            // recycled cell showed before. Without this, a movie with no stamp or ribbon could
            // show another movie's badge, or a late load could land on this cell.
            Glide.clear(mGarantia);
            mGarantia.setImageDrawable(null);
            Glide.clear(mCintillo);
            mCintillo.setImageDrawable(null);
            // Runs when Glide shows the bitmap: alpha is set to 0.9 and then animated from 0.5 to
            // 1 over 300 ms, so the poster dips and fades back in.
            ViewPropertyAnimation.Animator animationObject = poster -> {
                poster.setAlpha(0.9f);
                ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(poster, "alpha", 0.5f, 1f);
                fadeAnim.setDuration(300);
                fadeAnim.start();
            };

            // Both branches load the same poster with the same placeholder and error drawable;
            // only API 21 and later get the fade animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Glide.with(getContext())
                        .load(urlImage)
                        .asBitmap()
                        .placeholder(error)
                        .error(error)
                        .animate(animationObject)
                        .into(new BitmapImageViewTarget(posterReference){
                            @Override
                            public void onResourceReady (Bitmap resource,
                                                         GlideAnimation glideAnimation){
                                super.onResourceReady(resource, glideAnimation);
                                // The title text stays visible under the placeholder or error
                                // image and is hidden only once a real poster bitmap is shown.
                                textView.setVisibility(View.GONE);
                            }
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // Only the default handling runs, which shows the error drawable,
                                // so the title text stays visible.
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
            else{
                Glide.with(getContext())
                        .load(urlImage)
                        .asBitmap()
                        .placeholder(error)
                        .error(error)
                        .into(new BitmapImageViewTarget(posterReference){
                            @Override
                            public void onResourceReady (Bitmap resource,
                                                         GlideAnimation glideAnimation){
                                super.onResourceReady(resource, glideAnimation);
                                textView.setVisibility(View.GONE);
                            }
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }

            // Media entries with an empty resource are skipped. The loop stops at the first image
            // entry whose code matches either stamp or ribbon, so at most one badge is loaded per
            // bind, whichever comes first in the list.
            if (movie.getMedia() != null) {
                for (Media media : movie.getMedia()) {
                    if (!TextUtils.isEmpty(media.getResource())) {
                        if (media.getType().equals(getContext().getString(R.string.image)) && media.getCode().equals(getContext().getString(R.string.stamp))) {
                            // The stamp URL fills the movie_format resource with the base from
                            // getUrlStamps and the media resource. If no multimedia entry is a
                            // stamp, the base is an empty string.
                            String url = String.format(getContext().getString(R.string.movie_format), getUrlStamps(movie.getMultimedia()), media.getResource());
                            Glide.with(getContext())
                                    .load(url)
                                    .asBitmap()
                                    .into(new BitmapImageViewTarget(mGarantia) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                            super.onResourceReady(resource, glideAnimation);
                                        }
                                    });

                            break;
                        } else if (media.getType().equals(getContext().getString(R.string.image)) && media.getCode().equals(getContext().getString(R.string.ribbon))) {

                            // The base is the medium size of the last multimedia entry that has
                            // one: with entries whose medium sizes are A and then B, the URL is B
                            // followed by the resource. If none has a medium size, the URL stays
                            // empty.
                            String url = "";
                            for (Multimedia multimedia : movie.getMultimedia()) {
                                if (multimedia.sizes.medium != null) {
                                    url = multimedia.sizes.medium.concat(media.getResource());
                                }
                            }

                            Glide.with(getContext())
                                    .load(url)
                                    .asBitmap()
                                    .into(new BitmapImageViewTarget(mCintillo) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                            super.onResourceReady(resource, glideAnimation);
                                        }
                                    });

                            break;
                        }
                    }
                }
            }

            // Only a poster tap reports the movie, and only when a listener has been set. The
            // movie is the one for the position being bound.
            posterReference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMovieSelected != null) {
                        onMovieSelected.onMovieSelected(movie);
                    }
                }
            });

        return cellView;
    }

    /**
     * Copies the elements of the passed list into the movies list and refreshes; the passed list
     * itself is not kept.
     */
    public void setMovies(List<Movie> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    /**
     * getView and getItem read ArrayAdapter's items, while this reports the size of the movies
     * list.
     */
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType returns, so ListView keeps separate recycle pools
        // for large and regular cells.
        return 2;
    }

    /**
     * Positions 0 and 1 report type 1 and later positions type 0. Both values must stay below
     * getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return position < 2 ? 1:0;
    }

    /**
     * Adds through ArrayAdapter, so these items go to the list that getItem reads, then refreshes.
     */
    public void appendItems(List<Movie> newItems) {
        addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Empties ArrayAdapter's items before appending, so afterwards only moreItems are held.
     */
    public void setItems(List<Movie> moreItems) {
        clear();
        appendItems(moreItems);
    }

    /**
     * Returns the small size of the last multimedia entry whose code equals the stamp string. It
     * returns an empty string when no entry matches or the list is empty.
     */
    private String getUrlStamps(List<Multimedia> multimedias){
        String url = "";
        for(Multimedia multimedia : multimedias){
            if(multimedia.code.equals(getContext().getString(R.string.stamp)) ) {
                url = multimedia.sizes.small;
            }
        }
        return url;
    }


}
