/*
 * Drives the movie screens under Robolectric: the billboard and its category filter, the banner
 * slider, search, a movie's details and share intent, its trailer, and choosing a showtime down to
 * the ticket-selection intent. Views are found by their text through a depth-first search that
 * also reaches hidden views. Started intents are checked for their extras, before the screen is
 * opened or instead of opening it. billboard, openPoster and firstShowtime are the shared way in.
 * Showtime IDs begin with the cinema code 811 and end in the tapped time without its colon.
 */
package mx.com.ia.cinepolis4.ui.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

/** The billboard, search, a movie's details, its trailer and its showtimes. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    /** Home with the movies tab's one-time tutorial closed. */
    static HomeActivityMVP billboard() throws Exception {
        HomeActivityMVP home = Screens.home();
        // Cerrar is tapped without first checking that a dialog is showing.
        Screens.tap(home, "Cerrar");
        return home;
    }

    /** A text anywhere on the screen, shown or not (a loaded poster hides the title over it). */
    public static TextView text(View root, String text) {
        // The search is depth-first in child order and returns the first match, or null when the
        // text is absent.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the poster of the movie on the billboard grid and opens the movie screen it starts. */
    static MovieActivity openPoster(HomeActivityMVP home, String name) throws Exception {
        TextView title = text(home.findViewById(R.id.movies), name);
        ViewGroup cell = (ViewGroup) title.getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            // Only images with a click listener are clicked, not the title, and every such image
            // in the cell is clicked.
            if (cell.getChildAt(i) instanceof ImageView && cell.getChildAt(i).hasOnClickListeners()) {
                cell.getChildAt(i).performClick();
            }
        }
        MovieActivity movie = Screens.open(Screens.awaitStarted(home));
        // The wait ends on whichever comes first: the name inside the details, a visible error, or
        // any action-bar title. The callers then check which one it was.
        Screens.await(() -> text(movie.findViewById(R.id.sections_container), name) != null
                || movie.findViewById(R.id.error_container).getVisibility() == View.VISIBLE
                || movie.getSupportActionBar().getTitle().length() > 0);
        return movie;
    }

    /** The first showtime listed under the cinema on the movie's schedule. */
    static TextView firstShowtime(MovieActivity movie, String cinema) {
        // The cinema's card lies two levels above its name, and findViewById returns the first
        // tv_show_time inside it.
        View card = (View) text(movie.findViewById(R.id.sections_container), cinema).getParent().getParent();
        return (TextView) card.findViewById(R.id.tv_show_time);
    }

    @Test
    public void browsesTheBillboardAndFiltersComingReleases() throws Exception {
        HomeActivityMVP home = billboard();
        View grid = home.findViewById(R.id.movies);
        assertNotNull(text(grid, "La luna de papel"));
        assertNotNull(text(grid, "Robots de jardín"));
        // Upcoming releases are not on the default grid.
        assertNull(text(grid, "El último invierno"));

        // Picked within a second of the load, the category stays on the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Both taps fall at 500 ms, inside the first second after the load.
        Screens.tap(home, "En cartelera");
        Screens.tap(home, "Próximos estrenos");
        // Another 600 ms carries the clock to 1100 ms, past that second, before the grid is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertNotNull(text(grid, "El último invierno"));
        assertNull(text(grid, "La luna de papel"));
        assertEquals("Próximos estrenos", ((TextView) home.findViewById(R.id.filter)).getText().toString());
    }

    /** The banners above the billboard: a page's opens it from the server, a movie's opens the movie. */
    @Test
    public void theBannersOpenTheirPageAndTheirMovie() throws Exception {
        HomeActivityMVP home = billboard();
        // At least two slides must be built before they are clicked.
        Screens.await(() -> slides(home.findViewById(R.id.slider), new ArrayList<>()).size() >= 2);
        Set<String> opened = new HashSet<>();
        for (View slide : slides(home.findViewById(R.id.slider), new ArrayList<>())) {
            slide.performClick();
            // awaitStarted takes the intent each click started, so every slide is matched to its
            // own target.
            Intent next = Screens.awaitStarted(home);
            // A movie banner carries the movie as a serializable extra and adds its name; a page
            // banner adds its URL instead.
            opened.add(next.hasExtra("Movie") ? ((MovieSerializable) next.getSerializableExtra("Movie")).getName()
                    : next.getStringExtra(WebViewActivity.EXTRA_URL));
        }
        // Set equality ignores order and merges repeats, but any third distinct target fails the
        // test.
        assertEquals(new HashSet<>(Arrays.asList("La luna de papel", Screens.server().url() + "/pages/socios.html")), opened);
    }

    /** The slides the slider holds (each a tappable frame around its image). */
    static List<View> slides(View root, List<View> found) {
        // Once a view with the image_slider id is found, its parent is added and its children are
        // not searched.
        if (root.getId() == R.id.image_slider) {
            found.add((View) root.getParent());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                slides(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void searchesAMovieAndOpensIt() throws Exception {
        HomeActivityMVP home = billboard();
        shadowOf(home).clickMenuItem(R.id.action_search);
        Screens.await(() -> Screens.dialog() != null);
        ((EditText) Screens.dialog().findViewById(R.id.input_search)).setText("FARO");
        // The query was typed in capitals while the title is in lower case. The result is looked
        // for in the dialog's own window, which is not part of home's view tree.
        Screens.await(() -> Screens.withText(Screens.dialog().getWindow().getDecorView(), "Tormenta en el faro") != null);
        Screens.tap(home, "Tormenta en el faro");

        Intent next = Screens.awaitStarted(home);
        // The movie ID travels as the string 102 and is checked before the screen is opened.
        assertEquals("102", next.getStringExtra(MovieActivity.MOVIE_ID_EXTRA));
        MovieActivity movie = Screens.open(next);
        Screens.await(() -> text(movie.findViewById(R.id.sections_container), "Dos fareros quedan aislados durante un temporal.") != null);
        assertEquals("Tormenta en el faro", movie.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void seesAMoviesDetailsAndSharesIt() throws Exception {
        MovieActivity movie = openPoster(billboard(), "La luna de papel");
        View sections = movie.findViewById(R.id.sections_container);
        assertNotNull(text(sections, "Una compañía de teatro ambulante recorre los pueblos de la meseta."));
        assertNotNull(text(sections, "Luis Gil, Marta Sanz"));
        assertNotNull(Screens.withText(movie.findViewById(R.id.tabs), "SINOPSIS"));

        shadowOf(movie).clickMenuItem(R.id.share);

        Intent share = shadowOf(movie).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the movie name, a space, and its page link on localhost with the code
        // LUNA.
        assertEquals("La luna de papel http://localhost/pages/pelicula/LUNA", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void watchesATrailer() throws Exception {
        MovieActivity movie = openPoster(billboard(), "Tormenta en el faro");
        movie.findViewById(R.id.play_video).performClick();

        Intent next = Screens.awaitStarted(movie);
        assertEquals("faro-trailer", next.getStringExtra("idVideo"));
        YoutubeActivity trailer = Screens.open(next);
        // youTubePlayer is read as a field of the activity, and the wait lasts until it is set.
        Screens.await(() -> trailer.youTubePlayer != null);
        assertTrue(trailer.youTubePlayer.isPlaying());
    }

    @Test
    public void aMovieWithoutATrailerShowsNoPlayButton() throws Exception {
        MovieActivity movie = openPoster(billboard(), "Robots de jardín");
        // GONE rather than invisible, so the button takes no space.
        assertEquals(View.GONE, movie.findViewById(R.id.play_video).getVisibility());
    }

    @Test
    public void picksAShowtimeAndGoesToTicketSelection() throws Exception {
        MovieActivity movie = openPoster(billboard(), "La luna de papel");
        // Tomorrow's showings all lie ahead, whatever the hour; late at night today keeps only its night showing.
        ((Spinner) movie.findViewById(R.id.dates)).setSelection(1);
        Screens.await(() -> true);
        TextView time = firstShowtime(movie, "Cines Centro");
        // The showtime is tapped by its text, and Cancelar then declines the dialog that follows.
        Screens.tap(movie, time.getText().toString());
        Screens.tap(movie, "Cancelar");

        Intent tickets = Screens.awaitStarted(movie);
        assertEquals(TicketsSelectActivity.class.getName(), tickets.getComponent().getClassName());
        String showtime = tickets.getStringExtra("showtime_id");
        // The ID begins with 811-1- and ends in the time without its colon, so a showtime of 18:30
        // must end in 1830.
        assertTrue(showtime, showtime.startsWith("811-1-") && showtime.endsWith(time.getText().toString().replace(":", "")));
        assertEquals("811", tickets.getStringExtra("cinema_id"));
    }

    @Test
    public void aLateNightShowtimeIsConfirmedAsTheNightBefore() throws Exception {
        MovieActivity movie = openPoster(billboard(), "Tormenta en el faro");
        Screens.await(() -> Screens.withText(movie.getWindow().getDecorView(), "00:30") != null);
        // 00:30 asks for confirmation first; Sí confirms it and Cancelar declines the next dialog.
        Screens.tap(movie, "00:30");
        assertTrue(Screens.describe(movie), Screens.describe(movie).contains("Esta sesión es de madrugada"));
        Screens.tap(movie, "Sí");
        Screens.tap(movie, "Cancelar");

        Intent tickets = Screens.awaitStarted(movie);
        assertEquals(TicketsSelectActivity.class.getName(), tickets.getComponent().getClassName());
        // After 811-2- come eight digits and then 0030, the tapped time without its colon.
        assertTrue(tickets.getStringExtra("showtime_id"), tickets.getStringExtra("showtime_id").matches("811-2-\\d{8}0030"));
    }

    @Test
    public void aMovieTheServerDoesNotKnowShowsItsError() throws Exception {
        HomeActivityMVP home = Screens.home();
        // Home, opened with type movie and movie_id 999 as extras, starts the movie screen for
        // that ID.
        Activity pushed = Screens.open(new Intent(home, HomeActivityMVP.class).putExtra("type", "movie").putExtra("movie_id", "999"));
        MovieActivity movie = Screens.open(Screens.awaitStarted(pushed));
        // The server's error message appears in tv_error once the error container shows.
        Screens.await(() -> movie.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
        assertEquals("Película desconocida", ((TextView) movie.findViewById(R.id.tv_error)).getText().toString());
    }
}
