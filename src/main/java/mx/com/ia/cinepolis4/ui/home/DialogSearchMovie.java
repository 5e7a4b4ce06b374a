/*
 * Movie search dialog. Each edit of the input sends the lowercased, trimmed query to an external
 * SearchListener, and onSearch is the entry point for feeding result lists back into the results
 * view. An empty query instead shows up to three recent searches kept in shared preferences. Views
 * are bound in onCreateDialog, and onActivityCreated, which runs later, wires both adapters and
 * the text watcher onto them. Picking a recent entry refills the input, which reruns the watcher.
 * Picking a result records its name in history, opens the movie screen and closes the dialog.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.RecentSearch;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchHistoryAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnRecentMovieSelected;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchListener;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchMovieSelected;
import mx.com.ia.cinepolis4.ui.home.listeners.SearchListener;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;

public class DialogSearchMovie extends DialogFragment implements OnSearchListener, OnRecentMovieSelected, OnSearchMovieSelected {

    @BindView(R.id.input_search)
    EditText mInputSearch;

    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;

    @BindView(R.id.recycler_view_recent_searchs)
    RecyclerView mRecyclerViewRecentSearch;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    /**
     * Backing list handed to SearchMoviesAdapter when it is created. Later results reach the
     * adapter through onSearch and its update method.
     */
    private List<Movie> mSearchItemList = new ArrayList<>();

    private SearchMoviesAdapter mAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Optional. When it is null, typing still toggles which list is visible, but no query is sent
     * anywhere.
     */
    private SearchListener searchListener;

    public static DialogSearchMovie newInstance() {
        DialogSearchMovie dialog = new DialogSearchMovie();
        return dialog;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog supplies its own container. Binding
        // here, before onActivityCreated runs, is what makes the bound fields usable there.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_movies, null);
        ButterKnife.bind(this, dialogView);
        setupToolbarConfig();
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogSearch)
                .setView(dialogView)
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new SearchMoviesAdapter(getActivity(), mSearchItemList);
        mAdapter.setListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewSearch.setLayoutManager(layoutManager);
        mRecyclerViewSearch.setAdapter(mAdapter);


        // The history adapter starts with the stored searches, read fresh from preferences.
        searchHistoryAdapter = new SearchHistoryAdapter(getLastSearchs());
        searchHistoryAdapter.setListener(this);

        LinearLayoutManager layoutManagerHistory = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewRecentSearch.setLayoutManager(layoutManagerHistory);
        mRecyclerViewRecentSearch.setAdapter(searchHistoryAdapter);

        // The watcher is a field initializer, so it already exists when it is attached here.
        mInputSearch.addTextChangedListener(textWatcher);

        // Preferences are read a second time here. With stored history, the recent list is shown
        // and the results hidden. With none, the layout's own visibility settings stay in place.
        if (getLastSearchs().size() > 0) {
            mRecyclerViewSearch.setVisibility(View.GONE);
            mRecyclerViewRecentSearch.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes a new result list to the results adapter. It does not change which list is visible.
     */
    @Override
    public void onSearch(List<Movie> movies) {
        mAdapter.update(movies);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the EditText directly rather than s; inside onTextChanged both already hold
            // the new text.
            String queryString = mInputSearch.getText().toString();
            // Non-empty text shows the clear icon and the results. Empty text, for example after
            // the clear button, hides both and reloads history so that a name just saved appears.
            if (queryString.length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
                mRecyclerViewSearch.setVisibility(View.VISIBLE);
                mRecyclerViewRecentSearch.setVisibility(View.GONE);
            } else {
                imgClear.setVisibility(View.INVISIBLE);
                mRecyclerViewSearch.setVisibility(View.GONE);
                mRecyclerViewRecentSearch.setVisibility(View.VISIBLE);
                searchHistoryAdapter.update(getLastSearchs());
            }
            // Runs for empty text too, so the listener also receives an empty query when the field
            // is cleared. For example, text "  Coco " is sent as "coco".
            search(queryString.toLowerCase().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    protected void setupToolbarConfig() {
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        mToolbar.setNavigationOnClickListener(v -> dismiss());
    }

    /**
     * Returns a new empty list when nothing is stored under RECENT_SEARCHS. Otherwise it returns
     * the list RecentSearch parses from the stored string. Each call reads preferences again.
     */
    private List<String> getLastSearchs() {
        String objectString = CinepolisApplication.getInstance().getPreferences().getString("RECENT_SEARCHS", "");
        List<String> list;
        if (objectString.isEmpty()) {
            list = new ArrayList<>();
        } else {
            RecentSearch recentSearch = new RecentSearch(objectString);
            list = recentSearch.getUltimasBusquedas();
        }
        return list;
    }

    /**
     * Clearing the text fires the watcher, which switches back to the history list.
     */
    @OnClick(R.id.img_clear)
    public void onClickClearSearch() {
        mInputSearch.setText("");
    }

    private void search(String querySearch) {
        if (searchListener != null)
            searchListener.search(querySearch);
    }

    /**
     * Setting the text triggers onTextChanged, so a tapped recent entry is searched just as if it
     * had been typed.
     */
    @Override
    public void onRecentMovieSelected(String movie) {
        mInputSearch.setText(movie);
    }

    /**
     * History is saved before leaving, so the name is present the next time the dialog opens. The
     * movie id is passed on as a string.
     */
    @Override
    public void onSearchMovieSelected(Movie movie) {
        addMovieToHistory(movie.getName());
        startActivity(MovieActivity.getIntent(getActivity(), Integer.toString(movie.getId())));
        dismiss();
    }

    /**
     * Moves the name to the front without duplicates and keeps three entries. From [A, B, C],
     * picking D gives [D, A, B, C]; index 3 is then dropped, leaving [D, A, B]. Picking B gives
     * [B, A, C]. The list returned by getLastSearchs must be modifiable for the remove and add
     * calls.
     */
    private void addMovieToHistory(String movie) {
        List<String> historySearch = getLastSearchs();
        historySearch.remove(movie);
        historySearch.add(0, movie);
        if (historySearch.size() > 3) {
            historySearch.remove(3);
        }
        RecentSearch recentSearch = new RecentSearch();
        recentSearch.setUltimasBusquedas(historySearch);
        CinepolisApplication.getInstance().getPreferences().saveString("RECENT_SEARCHS", recentSearch.toString());
    }
}
