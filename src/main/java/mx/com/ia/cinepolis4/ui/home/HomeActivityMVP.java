/*
 * Links the toolbar's drop-down lists to the tab fragments. The movies fragment and its views push
 * data in through setCinemaNames, getLanguages and onGetFiltros, and register the three listener
 * interfaces. A tap on a list saves the choice in preferences, closes the lists and calls back the
 * registered listener. The food tab fills its own cinema list through onGetCinemas, and its choice
 * is stored in the App preferences instead. A single RecyclerView, rvCinemas, is shared, and
 * onTabChanged swaps its adapter between the movie cinema names and the food cinemas.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.ui.setup.interfaces.CinemasListener;
import com.ia.alimentoscinepolis.ui.setup.interfaces.TitleListener;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.ayuda.AyudaFragment;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.boletos.DetallePedidoActivity;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.home.adapter.CinemasAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.FragmentPageAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.SearchListener;
import mx.com.ia.cinepolis4.ui.home.listeners.SetupFiltrosListener;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialAlimentos;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialAyuda;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialCinemas;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPeliculas;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPerfil;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.perfil.MiPerfilFragment;
import mx.com.ia.cinepolis4.widgets.CinepolisViewPager;

/**
 * Home screen with five tabs (movies, cinemas, food, profile, help). The toolbar's filter text
 * opens the cinema list and, on the movies tab, the category and language lists. Each tab shows
 * its tutorial once. Push extras forwarded by the launch open their target once on creation.
 */
public class HomeActivityMVP extends BaseActivity<EmptyModel, HomeView, HomePresenter> implements HomeView,
        SearchListener, SetupFiltrosListener, CinemasAdapter.ItemFilterListener, CinemasListener, TitleListener,
        AlimentosFragment.ShowHideToolbarItems, CategoriasFragment.DialogTutorialInterface {

    /**
     * Tab positions follow the order in which setupTabs adds the fragments, so the two must change
     * together.
     */
    public static final int TAB_PELICULAS = 0;
    public static final int TAB_CINES = 1;
    public static final int TAB_ALIMENTOS = 2;
    public static final int TAB_PERFIL = 3;
    public static final int TAB_AYUDA = 4;

    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter)
    TextView filter;
    @BindView(R.id.view_pager)
    CinepolisViewPager pager;
    @BindView(R.id.tab_layout)
    TabLayout tabs;
    @BindView(R.id.expandableLayout_cinemas)
    ExpandableLinearLayout elCinemas;
    @BindView(R.id.rv_cinemas)
    RecyclerView rvCinemas;
    @BindView(R.id.cinemas_container)
    View cinemasContainer;
    @BindView(R.id.expandableLayout_filtros)
    ExpandableLinearLayout elFiltros;
    @BindView(R.id.rv_filtros)
    RecyclerView rvFiltros;
    @BindView(R.id.filtros_container)
    View filtrosContainer;
    @BindView(R.id.filter_item_header_categories)
    TextView tvCategoriesHeader;
    @BindView(R.id.filter_item_header_languages)
    TextView tvLanguagesHeader;
    @BindView(R.id.filter_item_languages)
    RecyclerView rvLanguages;

    private FragmentPageAdapter pageAdapter;
    private PeliculasFragments peliculasFragments;
    private AlimentosFragment alimentosFragment;
    private CinemasFragment cinemasFragment;
    private DialogSearchMovie dialogSearchMovie;

    /**
     * Registered by the movies tab's views and null until then; every use below checks for null
     * first.
     */
    private ItemCinemaSelected cinemaSelectedListener;
    private ItemCinemaSelectedGrid gridListener;
    private SwipeLoadingCallback swipeLoadingListener;

    /**
     * cinemaNames, languages and foodCinemas are handed to their adapters as these same list
     * objects, so each change here is followed by a notify call. filtros is not shared, and its
     * titles are copied into filtrosAdapter in onGetFiltros.
     */
    private final List<String> cinemaNames = new ArrayList<>();
    private final List<String> languages = new ArrayList<>();
    private final List<ItemFilter> filtros = new ArrayList<>();
    private final List<Cinema> foodCinemas = new ArrayList<>();
    private TextAdapter cinemaNamesAdapter;
    private TextAdapter filtrosAdapter;
    private TextAdapter languagesAdapter;
    private CinemasAdapter foodCinemasAdapter;
    /**
     * The last value reported by the food tab; onTabChanged applies it whenever that tab is shown
     * again.
     */
    private boolean showFoodToolbarItems = true;

    /** Implemented by the list view of the movies tab. */
    public interface ItemCinemaSelected {
        void onCinemaSelected(String cinemaName, boolean isFavorite);

        void onLanguageClicked(String language);
    }

    /** Implemented by the grid view of the movies tab. */
    public interface ItemCinemaSelectedGrid {
        void onCinemaSelected(String cinemaName);
    }

    /** Implemented by the movies tab to show or hide its pull-to-refresh spinner. */
    public interface SwipeLoadingCallback {
        void onShowSwipeLoading();

        void onHideSwipeLoading();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected EmptyModel createPresentationModel() {
        return new EmptyModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before setupLists and setupTabs use them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupLists();
        setupTabs();
        filter.setOnClickListener(v -> toggleFilters());

        // The intro dialog is shown when "first.time" is stored as true; otherwise the movies
        // tutorial is shown here, because the tab listener is added after setup and does not fire
        // for the first tab.
        if (preferencesHelper.getBoolean("first.time", false)) {
            new IntroAppDialog().show(getSupportFragmentManager(), IntroAppDialog.class.getName());
        } else {
            showTutorial(TAB_PELICULAS);
        }
        // Only on a fresh start: after recreation the extras are still in the intent and would
        // open the same target again.
        if (savedInstanceState == null) {
            openNotification(getIntent().getExtras());
        }
    }

    private void setupLists() {
        // The click callbacks read the lists at tap time, so they see the current contents.
        // filtrosAdapter starts with its own empty list, which onGetFiltros fills.
        cinemaNamesAdapter = new TextAdapter(cinemaNames, position -> onClickCinema(position, cinemaNames.get(position)));
        filtrosAdapter = new TextAdapter(new ArrayList<>(), position -> onClickFiltro(filtros.get(position)));
        languagesAdapter = new TextAdapter(languages, position -> onClickLanguage(position));
        foodCinemasAdapter = new CinemasAdapter(this, foodCinemas, this);

        rvCinemas.setLayoutManager(new LinearLayoutManager(this));
        rvCinemas.setAdapter(cinemaNamesAdapter);
        rvFiltros.setLayoutManager(new LinearLayoutManager(this));
        rvFiltros.setAdapter(filtrosAdapter);
        rvLanguages.setLayoutManager(new LinearLayoutManager(this));
        rvLanguages.setAdapter(languagesAdapter);
        // Languages stay hidden until getLanguages or resizeFilter shows them.
        showLanguages(false);
    }

    private void setupTabs() {
        peliculasFragments = new PeliculasFragments();
        peliculasFragments.setSetupFiltrosListener(this);
        alimentosFragment = new AlimentosFragment();
        alimentosFragment.setListener(this);
        alimentosFragment.setCinemasListener(this);
        alimentosFragment.setTitleListener(this);
        alimentosFragment.setTutorialListener(this);

        pageAdapter = new FragmentPageAdapter(this, getSupportFragmentManager());
        pageAdapter.addFragment(peliculasFragments, getString(R.string.home_tab_peliculas), R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected);
        cinemasFragment = new CinemasFragment();
        pageAdapter.addFragment(cinemasFragment, getString(R.string.home_tab_cines), R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected);
        pageAdapter.addFragment(alimentosFragment, getString(R.string.home_tab_alimentos), R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected);
        pageAdapter.addFragment(new MiPerfilFragment(), getString(R.string.home_tab_perfil), R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected);
        pageAdapter.addFragment(new AyudaFragment(), getString(R.string.home_tab_ayuda), R.drawable.tab_icon_selected, R.drawable.tab_icon_unselected);

        pager.setAdapter(pageAdapter);
        // Every tab is kept alive, so the fragments' listeners set above stay valid.
        pager.setOffscreenPageLimit(pageAdapter.getCount() - 1);
        tabs.setupWithViewPager(pager);
        // Tab 0 starts with the selected look, matching the pager's first page.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setCustomView(pageAdapter.getTabView(i, i == TAB_PELICULAS));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab, true);
                onTabChanged(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Replaces the tab's custom view with a freshly built one that has the selected or unselected
     * look.
     */
    private void setTabView(TabLayout.Tab tab, boolean selected) {
        tab.setCustomView(null);
        tab.setCustomView(pageAdapter.getTabView(tab.getPosition(), selected));
    }

    /**
     * Order: the lists close, the filter text and the shared list are set for the new tab, the
     * menu is rebuilt, then the tutorial shows. Example: moving to profile hides the filter and
     * shows its tutorial while KEY_INTRO_PERFIL is false.
     */
    private void onTabChanged(int position) {
        collapse();
        if (position == TAB_PELICULAS) {
            rvCinemas.setAdapter(cinemaNamesAdapter);
            filter.setVisibility(View.VISIBLE);
            filter.setText(currentCategoryTitle());
        } else if (position == TAB_ALIMENTOS) {
            rvCinemas.setAdapter(foodCinemasAdapter);
            // On the food tab, the filter text follows the last value set through
            // showToolbarItems.
            filter.setVisibility(showFoodToolbarItems ? View.VISIBLE : View.GONE);
            updateTitleAlimentos();
        } else {
            filter.setVisibility(View.GONE);
        }
        // The map loads the city's cinemas each time its tab is shown, as the food tab does.
        if (position == TAB_CINES) {
            cinemasFragment.getCinemas();
        }
        invalidateOptionsMenu();
        showTutorial(position);
    }

    /**
     * Each tab's tutorial is shown until its dialog has stored its key. The food tab asks for its
     * own through showTutorialAlimentos.
     */
    private void showTutorial(int position) {
        switch (position) {
            case TAB_PELICULAS:
                if (!preferencesHelper.getBoolean("KEY_INTRO_PELICULAS", false)) {
                    DialogTutorialPeliculas dialog = new DialogTutorialPeliculas();
                    dialog.setPreferences(preferencesHelper);
                    dialog.show(getSupportFragmentManager(), DialogTutorialPeliculas.class.getName());
                }
                break;
            case TAB_CINES:
                if (!preferencesHelper.getBoolean("KEY_INTRO_CINEMAS", false)) {
                    new DialogTutorialCinemas().show(getSupportFragmentManager(), DialogTutorialCinemas.class.getName());
                }
                break;
            case TAB_PERFIL:
                if (!preferencesHelper.getBoolean("KEY_INTRO_PERFIL", false)) {
                    new DialogTutorialPerfil().show(getSupportFragmentManager(), DialogTutorialPerfil.class.getName());
                }
                break;
            case TAB_AYUDA:
                if (!preferencesHelper.getBoolean("KEY_INTRO_AYUDA", false)) {
                    new DialogTutorialAyuda().show(getSupportFragmentManager(), DialogTutorialAyuda.class.getName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showTutorialAlimentos() {
        // Shows only while the food tab is current and no dialog with that tag is already
        // attached, so repeated requests do not stack.
        if (pager.getCurrentItem() == TAB_ALIMENTOS
                && getSupportFragmentManager().findFragmentByTag(DialogTutorialAlimentos.class.getName()) == null) {
            new DialogTutorialAlimentos().show(getSupportFragmentManager(), DialogTutorialAlimentos.class.getName());
        }
    }

    /**
     * Push extras: "movie" opens the movie, "url" the link, "foods" the order with its code. Any
     * other type just stays on this screen.
     */
    private void openNotification(Bundle extras) {
        // Nothing happens without extras or a "type"; each type also needs its own key, so type
        // "url" without "url_notification" opens nothing.
        if (extras == null || !extras.containsKey("type")) {
            return;
        }
        String type = extras.getString("type");
        if ("movie".equals(type) && extras.getString("movie_id") != null) {
            startActivity(MovieActivity.getIntent(this, extras.getString("movie_id")));
        } else if ("url".equals(type) && extras.getString("url_notification") != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("url_notification"))));
        } else if ("foods".equals(type) && extras.getString("order_id") != null) {
            Intent intent = new Intent(this, DetallePedidoActivity.class);
            // The order id is passed on under the "Codigo" key.
            intent.putExtra("Codigo", extras.getString("order_id"));
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the movies tab inflates the menu; onTabChanged calls invalidateOptionsMenu, so this
        // runs again on each tab switch.
        if (pager.getCurrentItem() == TAB_PELICULAS) {
            getMenuInflater().inflate(R.menu.home_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // A new dialog is created for each search, and search later answers the most
                // recent one through this field.
                dialogSearchMovie = DialogSearchMovie.newInstance();
                dialogSearchMovie.setSearchListener(this);
                dialogSearchMovie.show(getSupportFragmentManager(), DialogSearchMovie.class.getName());
                return true;
            case R.id.action_change_view:
                collapse();
                // The chosen view is kept, and the movies tab opens with it next time.
                preferencesHelper.saveInt("KEY_HOME_VIEW_ID", peliculasFragments.changeFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open list, then returns to the movies tab, and only from there
        // leaves the activity.
        if (cinemasContainer.getVisibility() == View.VISIBLE || filtrosContainer.getVisibility() == View.VISIBLE) {
            collapse();
        } else if (pager.getCurrentItem() != TAB_PELICULAS) {
            pager.setCurrentItem(TAB_PELICULAS);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Matches movie names by substring, ignoring case. An empty query gives no results.
     */
    @Override
    public void search(String query) {
        // The dialog always gets an answer: an empty list when the query is empty or the movies
        // are not loaded yet. Example: "AVEN" matches any name containing "aven" in any case.
        List<Movie> results = new ArrayList<>();
        if (!query.isEmpty() && peliculasFragments.getPresenter() != null
                && peliculasFragments.getPresenter().getPresentationModel() != null) {
            List<Movie> movies = peliculasFragments.getPresenter().getPresentationModel().getMoviesList();
            if (movies != null) {
                for (Movie movie : movies) {
                    if (movie.getName() != null && movie.getName().toLowerCase().contains(query.toLowerCase())) {
                        results.add(movie);
                    }
                }
            }
        }
        if (dialogSearchMovie != null) {
            dialogSearchMovie.onSearch(results);
        }
    }

    private void toggleFilters() {
        // Whether the lists are open is judged by the cinema list alone; the filter list opens
        // with it only on the movies tab.
        boolean open = cinemasContainer.getVisibility() == View.VISIBLE;
        if (open) {
            collapse();
        } else {
            cinemasContainer.setVisibility(View.VISIBLE);
            elCinemas.expand();
            if (pager.getCurrentItem() == TAB_PELICULAS) {
                filtrosContainer.setVisibility(View.VISIBLE);
                elFiltros.expand();
            }
        }
    }

    /** Closes the cinema and filter lists. */
    public void collapse() {
        elCinemas.collapse();
        elFiltros.collapse();
        cinemasContainer.setVisibility(View.GONE);
        filtrosContainer.setVisibility(View.GONE);
    }

    /**
     * Fits the filter list to the movies view shown: languages only exist in the list view.
     */
    public void resizeFilter() {
        // A back stack entry in the movies fragment means the list view is on top, the same test
        // onClickCinema uses. languages is empty only before the first getLanguages, because that
        // call always adds the "all" entry.
        showLanguages(peliculasFragments.getBackStackEntryCount() > 0 && !languages.isEmpty());
        filtrosContainer.requestLayout();
    }

    public void showLanguages(boolean show) {
        tvLanguagesHeader.setVisibility(show ? View.VISIBLE : View.GONE);
        rvLanguages.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The first entry ("all") clears the language filter. */
    public void getLanguages(List<String> lang) {
        // Position 0 is always the "all" entry, so onClickLanguage maps it to "" and uses the
        // other positions to index this list directly.
        languages.clear();
        languages.add(getString(R.string.home_todos_idiomas));
        languages.addAll(lang);
        languagesAdapter.notifyDataSetChanged();
        // There is no emptiness check here, since the list now holds at least the "all" entry.
        showLanguages(peliculasFragments.getBackStackEntryCount() > 0);
    }

    private void onClickLanguage(int position) {
        collapse();
        if (cinemaSelectedListener != null) {
            // Every language contains "", so "all" keeps every format.
            cinemaSelectedListener.onLanguageClicked(position == 0 ? "" : languages.get(position));
        }
    }

    public void changeTitle(String title) {
        filter.setText(title);
    }

    /** The first entry ("all cinemas") lists every cinema. */
    public void setCinemaNames(List<String> names) {
        // onClickCinema recognises the "all cinemas" entry by its text, not by its position.
        cinemaNames.clear();
        cinemaNames.add(getString(R.string.cines_todos));
        cinemaNames.addAll(names);
        cinemaNamesAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the cinema and hands it to the movies view shown (grid or list).
     */
    public void onClickCinema(int position, String cinemaName) {
        collapse();
        // The choice is saved before it is forwarded, so it is kept even when no listener is
        // registered.
        preferencesHelper.saveString("current.cinema", cinemaName);
        preferencesHelper.saveInt("current.cinema.position", position);
        // With no back stack entry, the grid handles the choice; otherwise the list listener gets
        // it with isFavorite false.
        if (peliculasFragments.getBackStackEntryCount() == 0) {
            // "All cinemas" brings back the whole grid of the current category.
            if (cinemaName.equals(getString(R.string.cines_todos))) {
                // "curren.category" is the key spelling used by every read and write of the
                // category in this class, and all of them must match.
                peliculasFragments.filter(preferencesHelper.getString("curren.category",
                        getString(R.string.setting_filter_now_playing)));
            } else if (gridListener != null) {
                gridListener.onCinemaSelected(cinemaName);
            }
        } else if (cinemaSelectedListener != null) {
            cinemaSelectedListener.onCinemaSelected(cinemaName, false);
        }
    }

    private void onClickFiltro(ItemFilter item) {
        collapse();
        // The flag is stored along with the category whenever a category is picked from this list.
        preferencesHelper.saveString("curren.category", item.getCategory());
        preferencesHelper.saveBoolean("was.loaded.by.filter", true);
        if (swipeLoadingListener != null) {
            swipeLoadingListener.onShowSwipeLoading();
        }
        // An empty category falls back to now playing, and so does the title.
        boolean shown = peliculasFragments.filter(item.getCategory());
        changeTitle(shown ? item.getTitleFilter() : getString(R.string.filter_now_playing));
        if (swipeLoadingListener != null) {
            swipeLoadingListener.onHideSwipeLoading();
        }
    }

    /**
     * Maps the stored category to its title through the loaded filters; before any filters arrive,
     * or when none matches, it gives the now-playing title.
     */
    private String currentCategoryTitle() {
        String category = preferencesHelper.getString("curren.category", getString(R.string.setting_filter_now_playing));
        for (ItemFilter item : filtros) {
            if (item.getCategory().equals(category)) {
                return item.getTitleFilter();
            }
        }
        return getString(R.string.filter_now_playing);
    }

    @Override
    public void onGetFiltros(List<ItemFilter> listFiltros) {
        filtros.clear();
        filtros.addAll(listFiltros);
        // filtrosAdapter gets a copy of the titles, while clicks index filtros by the same
        // position, so both must keep the same order.
        List<String> titles = new ArrayList<>();
        for (ItemFilter item : filtros) {
            titles.add(item.getTitleFilter());
        }
        filtrosAdapter.update(titles);
        // When there are no categories, their header and list are hidden together.
        boolean empty = filtros.isEmpty();
        tvCategoriesHeader.setVisibility(empty ? View.GONE : View.VISIBLE);
        rvFiltros.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Only the movies tab shows the category in the filter text, so other tabs keep their own
        // text.
        if (pager.getCurrentItem() == TAB_PELICULAS) {
            filter.setText(currentCategoryTitle());
        }
    }

    public void setCinemaSelectedListener(ItemCinemaSelected listener) {
        this.cinemaSelectedListener = listener;
    }

    public void setGridListener(ItemCinemaSelectedGrid listener) {
        this.gridListener = listener;
    }

    public void setSwipeLoadingListener(SwipeLoadingCallback listener) {
        this.swipeLoadingListener = listener;
    }

    /** From the cinemas tab: opens the movies tab filtered by that cinema. */
    public void goToMovies(String cinemaName) {
        // When this changes the tab, onTabChanged runs first, closing the lists and restoring the
        // movies adapter. Position 0 is stored for whichever cinema is given.
        pager.setCurrentItem(TAB_PELICULAS);
        onClickCinema(0, cinemaName);
    }

    /** Opens the city list to change the current city. */
    public void cambiarUbicacion() {
        Intent intent = new Intent(this, CitiesActivity.class);
        // CitiesActivity is started with "CambioUbicacion" set to true.
        intent.putExtra("CambioUbicacion", true);
        startActivity(intent);
    }

    // Food tab

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // Only the food adapter is updated; the movie cinema names come through setCinemaNames.
        foodCinemasAdapter.update(cinemas);
    }

    @Override
    public void onClickItemFilter(Cinema item) {
        collapse();
        // Stored in the App preferences as a serializable; updateTitleAlimentos reads it back by
        // the same key.
        App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", item);
        foodCinemasAdapter.notifyDataSetChanged();
        alimentosFragment.updateCategorias(item);
        updateTitleAlimentos();
    }

    @Override
    public void updateTitleAlimentos() {
        // Skipped off the food tab so it does not overwrite another tab's text; onTabChanged calls
        // it again when the food tab is shown.
        if (pager.getCurrentItem() != TAB_ALIMENTOS) {
            return;
        }
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        // Without a saved cinema, the generic cinemas title is shown.
        filter.setText(cinema != null ? cinema.getName() : getString(R.string.cines));
    }

    @Override
    public void refreshMaterialSpinner() {
        foodCinemasAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToolbarItems(boolean show) {
        // Remembered even off the food tab so onTabChanged can apply it later; hiding on the food
        // tab also closes the lists.
        showFoodToolbarItems = show;
        if (pager.getCurrentItem() == TAB_ALIMENTOS) {
            filter.setVisibility(show ? View.VISIBLE : View.GONE);
            if (!show) {
                collapse();
            }
        }
    }

    /** One line of text per entry; a tap reports its position. */
    static class TextAdapter extends RecyclerView.Adapter<TextAdapter.Holder> {
        interface OnItemClick {
            void onItemClick(int position);
        }

        /**
         * The list is used as passed, not copied, and update clears and refills that same list.
         */
        private final List<String> items;
        private final OnItemClick listener;

        TextAdapter(List<String> items, OnItemClick listener) {
            this.items = items;
            this.listener = listener;
        }

        void update(List<String> values) {
            items.clear();
            items.addAll(values);
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_home, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            holder.text.setText(items.get(position));
            // getAdapterPosition reports the position at tap time, which can differ from the bound
            // position after items above it are inserted or removed.
            holder.itemView.setOnClickListener(
                    v -> listener.onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                // The item layout's root must be a TextView, or this cast fails.
                text = (TextView) itemView;
            }
        }
    }
}
