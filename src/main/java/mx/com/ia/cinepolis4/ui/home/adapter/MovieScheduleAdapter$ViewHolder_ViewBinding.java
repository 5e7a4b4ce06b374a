/*
 * Wires each view field of a MovieScheduleAdapter.ViewHolder to the matching view in an inflated
 * row, and later releases those references. The constructor looks up every id in the source view
 * and stores the result on the target. unbind clears the same fields and can run only once per
 * binding, because a second call finds the target already null and throws.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MovieScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieScheduleAdapter.ViewHolder target;

  @UiThread
  public MovieScheduleAdapter$ViewHolder_ViewBinding(MovieScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, rather than leaving a null field, when the id is absent from
    // source or the view has another class; the quoted text only names the field in that error.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", ImageView.class);
    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_movie, "field 'movieTitle'", TextView.class);
    target.recyclerViewFormats = Utils.findRequiredViewAsType(source, R.id.recycler_view_schedules, "field 'recyclerViewFormats'", RecyclerView.class);
    target.tvMovieDuration = Utils.findRequiredViewAsType(source, R.id.movie_duration, "field 'tvMovieDuration'", TextView.class);
    target.tvMovieRating = Utils.findRequiredViewAsType(source, R.id.movie_rating, "field 'tvMovieRating'", TextView.class);
    target.tvMovieGenre = Utils.findRequiredViewAsType(source, R.id.movie_genre, "field 'tvMovieGenre'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.img_duration, "field 'ivDuration'", ImageView.class);
    target.ivGenre = Utils.findRequiredViewAsType(source, R.id.img_genre, "field 'ivGenre'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so the
    // binding drops its hold on the holder even though the holder's fields are reset afterwards.
    MovieScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPoster = null;
    target.movieTitle = null;
    target.recyclerViewFormats = null;
    target.tvMovieDuration = null;
    target.tvMovieRating = null;
    target.tvMovieGenre = null;
    target.ivDuration = null;
    target.ivGenre = null;
  }
}
