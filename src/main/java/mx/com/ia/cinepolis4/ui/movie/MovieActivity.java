/*
 * Shows a movie's detail screen: a header image, the title, a trailer button and tabbed sections
 * fed by MovieDetailPagerAdapter. createPresentationModel builds the model from the launching
 * intent's extras, and onStart asks the presenter to load the movie. The presenter answers through
 * the MovieView callbacks setMovie, setSchedule and the loading and error methods. setMovie fills
 * the header and the adapter once, and setSchedule attaches the adapter to the pager. onResume
 * closes the screen when a shared "regresar" preference asks to return.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import com.ia.alimentoscinepolis.ui.compra.models.Media;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.adapter.MovieDetailPagerAdapter;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class MovieActivity extends BaseActivity<MovieModel, MovieView, MoviePresenter> implements MovieView {

    public static final String MOVIE_ID_EXTRA = "movie.id";
    private static final String TAG = "MovieActivity";
    int status = 0;
    /**
     * Created in onCreate but set on the pager only in setSchedule, so the pager shows no pages
     * before that callback arrives.
     */
    private MovieDetailPagerAdapter adapter;
    private ActionBar actionBar;
    /**
     * Latched by the first setMovie call, so repeated loads from onStart or the retry button do
     * not rebuild the header or send the product analytics again.
     */
    private boolean hasLoadedPreviosuly = false;
    private MovieSerializable movieSerializable;
    /**
     * YouTube resource of the last media entry whose code matches youtube; it is read when the
     * play button is tapped.
     */
    private String videoID;
    /**
     * Retry handler: shows the loading view, which also hides the error panel, then asks the
     * presenter to load the movie again.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            if (getPresenter() != null) {
                getPresenter().setMovie();
            }
        }
    };
    LottieAnimationView animation;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.header_layout)
    ImageView mHeaderLayout;
    @BindView(R.id.sections_container)
    ViewPager mSectionsContainer;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.loading)
    LinearLayout mLoading;
    @BindView(R.id.retry)
    Button btnRetry;
    @BindView(R.id.tv_error)
    TextView errorText;
    @BindView(R.id.error_container)
    LinearLayout errorContainer;
    @BindView(R.id.play_video)
    ImageView playVideo;
    @BindView(R.id.progress)
    ProgressBar pbLoading;
    @BindView(R.id.horizontal_loading_text)
    TextView tvLoadingMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On Android N and later, the state saved by onSaveInstanceState is read back from the
        // application's save-state store under this class name, and the system bundle is ignored.
        // Older versions use the normal bundle.
        super.onCreate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()) : savedInstanceState);

        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar(mToolbar);
        setUpToolBar();
        adapter = new MovieDetailPagerAdapter(this, getSupportFragmentManager());
        mTabs.setupWithViewPager(mSectionsContainer);

        btnRetry.setOnClickListener(clickListener);

        // Tints the indeterminate spinner with the primary dark color; SRC_IN keeps the drawable's
        // shape and replaces its color.
        pbLoading.getIndeterminateDrawable().setColorFilter(pbLoading.getContext().getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        tvLoadingMessage.setText(getString(R.string.peliculas_mensaje_cargando));

        // Push notification campaign tracking
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("campaigns_name")) {
            App.getInstance().getGaController().sendEvent(getString(R.string.evet_push_notifications), getIntent().getExtras().getString("title"),
                    getIntent().getExtras().getString("campaigns_name"));
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_movies;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Must stay paired with onCreate. On N and later the bundle goes to the application store
        // under this class name and super is skipped, so restoreState in onCreate is the only way
        // the state comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @NonNull
    @Override
    protected MovieModel createPresentationModel() {
        MovieModel movieModel = new MovieModel();
        // getIntent(Context, String) only puts the movie ID, so Movie and Schedule can be absent
        // here. getSerializable then returns null, and the model receives those nulls.
        Bundle bundle = getIntent().getExtras();
        MovieSerializable movie = (MovieSerializable) bundle.getSerializable("Movie");
        GetSchedulesResponse schedule = (GetSchedulesResponse) bundle.getSerializable("Schedule");
        String movieID = bundle.getString(MOVIE_ID_EXTRA);
        movieModel.setMovie(movie);
        movieModel.setScheduleResponse(schedule);
        movieModel.setMovieId(movieID);
        return movieModel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.movie_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.share:
                shareMovie();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void shareMovie() {
        // Shares only when the model has a movie. The URL template takes the movie name first and
        // the code second, and the result is sent as a plain-text ACTION_SEND intent.
        if (getPresenter().getPresentationModel() != null && getPresenter().getPresentationModel().getMovie() != null) {
            String urlToShare = String.format(getString(R.string.url_to_share),
                    getPresenter().getPresentationModel().getMovie().getName(),
                    getPresenter().getPresentationModel().getMovie().getCode());

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);
            sendIntent.setType(getString(R.string.text_plain));
            startActivity(sendIntent);
        }
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    @Override
    public void setMovie(final MovieSerializable movie) {
        // Only the first call does any work, and the flag is set before the null check, so a null
        // movie on the first call also blocks later calls.
        if (!hasLoadedPreviosuly) {
            hasLoadedPreviosuly = true;
            if (movie != null) {
                // GA
                App.getInstance().getGaController().addMovieProduct(
                        movie.getName(),
                        "",
                        movie.getOriginalName(),
                        movie.getGenre(),
                        movie.getRating());

                setMovieL(movie);

                if (movie.getSynopsisBackground() != null) {
                    Glide.with(this)
                            .load(movie.getSynopsisBackground())
                            .error(R.drawable.img_generico_carousel)
                            .fitCenter()
                            .into(mHeaderLayout);
                }
                actionBar.setTitle(movie.getName());
                adapter.setMovie(movie);
                // The loop keeps scanning after a match, so the last youtube entry wins: for
                // entries [youtube A, image B, youtube C], videoID ends as C. The button is shown
                // only for a non-empty ID, and a null media list hides it.
                if (movie.getMedia() != null) {
                    videoID = null;
                    for (Media media : movie.getMedia()) {
                        if (media.getCode() != null && media.getCode().equalsIgnoreCase("youtube")) {
                            videoID = media.getResource();
                        }
                    }
                    if (videoID != null && !videoID.isEmpty()) {
                        playVideo.setVisibility(View.VISIBLE);
                        playVideo.setOnClickListener(view -> {
                            try {
                                App.getInstance().getGaController().sendEvent(getString(R.string.categoria_trailer), movie.getName(), getString(R.string.lab_play));
                                Intent intent = new Intent(this, YoutubeActivity.class);
                                intent.putExtra("idVideo", videoID);
                                intent.putExtra("movieName", movie.getName());
                                startActivity(intent);
                            } catch (NoClassDefFoundError e) {
                                DialogBuilder.showAlertDialog(getString(R.string.youtube_error_label), getString(R.string.accept), this,
                                        false, new DialogBuilder.SimpleAlertAction() {
                                            @Override
                                            public void OnAcept(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        });
                    }
                } else {
                    playVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Backs getMovie; within this class it is set only by the first setMovie call with a non-null
     * movie.
     */
    public void setMovieL(MovieSerializable movieSerializable) {
        this.movieSerializable = movieSerializable;
    }

    public MovieSerializable getMovie() {
        return movieSerializable;
    }

    @Override
    public void setSchedule(GetSchedulesResponse schedule) {
        // A schedule with no dates is not passed to the adapter, but the adapter is attached to
        // the pager in every case, so its pages still show.
        if (schedule != null && schedule.getDates() != null && schedule.getDates().size() != 0) {
            adapter.setScheduleResponse(schedule);
        }
        mSectionsContainer.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's layout space while loading.
        mContainer.setVisibility(View.INVISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        errorText.setText(error);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens; the setMovie latch keeps
        // those extra loads from redrawing the header.
        getPresenter().setMovie();
    }

    public static Intent getIntent(Context context, String movieId) {
        Intent intent = new Intent(context, MovieActivity.class);
        intent.putExtra(MOVIE_ID_EXTRA, movieId);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setCurrentActivity(this);
        // The return flag is checked in two stores: this activity's preferences helper first, and
        // the App preferences only when the first is empty. A value of return in either store, in
        // any letter case, is cleared and ends the screen. For example, an empty helper with App
        // prefs holding RETURN clears the App entry and finishes; a helper holding any other
        // non-empty value skips both checks.
        String regresar = preferencesHelper.getString("regresar", "");
        if (!TextUtils.isEmpty(regresar) && regresar.equalsIgnoreCase("return")) {
            preferencesHelper.clear("regresar");
            finish();
        } else if (TextUtils.isEmpty(regresar)) {
            String regresarAlimentos = App.getInstance().getPrefs().getString("regresar", "");
            if (!TextUtils.isEmpty(regresarAlimentos) && regresarAlimentos.equalsIgnoreCase("return")) {
                App.getInstance().getPrefs().clear("regresar");
                finish();
            }
        }
    }

}
