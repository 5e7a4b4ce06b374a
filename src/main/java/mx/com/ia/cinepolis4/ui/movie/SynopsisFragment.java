/*
 * Shows one movie's details: length, genre, rating, synopsis, an upcoming release date and a grid
 * of cast rows. newInstance stores the movie in the argument bundle, and onCreateView reads it
 * back, binds the views with ButterKnife, fills them and hides any section that has no data. On
 * API 24 and up, instance state goes to an application-level store keyed by the class name instead
 * of the framework bundle, with onCreate and onSaveInstanceState each using that store.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cast;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.utils.DateUtil;

/**
 * Un fragment el cual mostrara la sinopsis de la pelicula seleccionada
 */
public class SynopsisFragment extends Fragment {
    /**
     * newInstance writes the movie under this key and onCreateView reads it back, so both must use
     * the same key.
     */
    public static final String MOVIE_ARG = "movie.arg";

    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.genre)
    TextView genre;
    @BindView(R.id.rating)
    TextView rating;
    @BindView(R.id.synopsis)
    TextView synopsis;
    @BindView(R.id.cast_container)
    GridLayout castContainer;
    @BindView(R.id.cast_card)
    CardView castCard;
    @BindView(R.id.img_duracion)
    ImageView imgDuracion;
    @BindView(R.id.img_genero)
    ImageView imgGenero;
    @BindView(R.id.separador)
    ImageView mSeparador;
    @BindView(R.id.tv_fecha_estreno)
    TextView tvFechaEstreno;
    @BindView(R.id.card_sinopsis)
    CardView mCardSinopsis;

    /**
     * Set from the arguments each time the view is created; onCreateView uses it right away, so
     * the fragment must be built through newInstance with a non-null movie.
     */
    private MovieSerializable mMovie;

    /**
     * Se crea un nuevo SynopsisFragment
     *
     * @param movie Pelicula para crear el fragment con su sinopsis
     * @return SynopsisFragment con toda la informacion
     */
    public static SynopsisFragment newInstance(MovieSerializable movie) {
        Bundle args = new Bundle();
        args.putSerializable(MOVIE_ARG, movie);
        SynopsisFragment fragment = new SynopsisFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 24 and up, the bundle passed to super is the one stored under this class name,
        // not savedInstanceState; this pairs with onSaveInstanceState, which writes to that store
        // instead of calling super.
        super.onCreate(android.os.Build.VERSION.SDK_INT >= 24 ? CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName()) : savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        if (getArguments() != null) {
            mMovie = (MovieSerializable) getArguments().getSerializable(MOVIE_ARG);
        }
        View v = inflater.inflate(R.layout.fragment_synospis, container, false);

        // Every bound field used below is null until this call fills it.
        ButterKnife.bind(this, v);


        duration.setText(mMovie.getLength());
        genre.setText(mMovie.getGenre());
        rating.setText(mMovie.getRating());
        synopsis.setText(mMovie.getSynopsis());

        // Both icons are tinted to player_black before being set as backgrounds.
        Drawable icoDuracion = getDrawableDuracion();
        Drawable icoGenero = getDrawableGenero();
        imgDuracion.setBackground(icoDuracion);
        imgGenero.setBackground(icoGenero);

        // The date line is shown only when a release date exists and DateUtil reports more than
        // zero days after today; otherwise it keeps the visibility set in the layout.
        if(mMovie.getReleaseDate() != null && DateUtil.getDaysAfterToday(mMovie.getReleaseDate())>0){
            // The fecha_estreno text is the prefix and the formatted date is appended directly
            // after it, with no separator added here.
            String fechaEstrenoSpd = getString(R.string.fecha_estreno).concat(DateUtil.getDateComingSoon(mMovie.getReleaseDate()));
            tvFechaEstreno.setText(fechaEstrenoSpd);
            tvFechaEstreno.setVisibility(View.VISIBLE);
        }


        // Each Cast entry becomes one label/content row in the grid; a null or empty cast list
        // hides the grid and the separator instead.
        if(mMovie.getCast()!=null && !mMovie.getCast().isEmpty()){
            castContainer.setVisibility(View.VISIBLE);
            mSeparador.setVisibility(View.VISIBLE);
            for (Cast cast : mMovie.getCast()) {
                // attachToRoot is false so the row gets the grid's layout params, and it is added
                // explicitly at the end of the loop.
                View castView = inflater.inflate(R.layout.cast_layout, castContainer, false);
                String title = cast.getLabel();
                // The values are joined with comma and space, e.g. ["A", "B", "C"] becomes "A, B,
                // C".
                String content = joinString(cast.getValue(), ", ");
                ((TextView) castView.findViewById(R.id.label)).setText(title);
                ((TextView) castView.findViewById(R.id.content)).setText(content);

                // If the lowercased label equals sinopsis_extendida and the content contains the
                // http string, the whole grid and separator are hidden, yet the row is still added
                // and later rows cannot make the grid visible again.
                boolean isTitleExtendEquals = getString(R.string.sinopsis_extendida).equals(title.toLowerCase());
                boolean isContentAnUrl = content.contains(getString(R.string.http));
                if(isTitleExtendEquals && isContentAnUrl){
                    castContainer.setVisibility(View.GONE);
                    mSeparador.setVisibility(View.GONE);
                }

                castContainer.addView(castView);
            }
        }else{
            castContainer.setVisibility(View.GONE);
            mSeparador.setVisibility(View.GONE);
        }
        // A synopsis that is null or only whitespace hides the synopsis card entirely.
        if(mMovie.getSynopsis()== null || TextUtils.isEmpty(mMovie.getSynopsis().trim())){
            mCardSinopsis.setVisibility(View.GONE);
        }
        return v;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On API 24 and up, super is skipped, so the framework bundle gets nothing and state lives
        // only in the application store.
        if (android.os.Build.VERSION.SDK_INT >= 24){
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        }else {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * @param list        Lista de Datos
     * @param conjunction String entre cada elemento de la lista de datos
     * @return String con los datos seteados
     */
    private String joinString(List<String> list, String conjunction) {
        // The conjunction goes before every item except the first, so an empty list gives "" and a
        // single item has no separator.
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            if (first)
                first = false;
            else
                sb.append(conjunction);
            sb.append(item);
        }
        return sb.toString();
    }

    public Drawable getDrawableDuracion() {
        // Wrapping lets DrawableCompat apply a tint on every API level; SRC_IN keeps the icon's
        // shape and replaces its colour with player_black.
        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ico_duracion));
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.player_black));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    public Drawable getDrawableGenero() {
        // Same tinting as getDrawableDuracion, applied to the genre icon.
        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ico_genero));
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.player_black));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

}
