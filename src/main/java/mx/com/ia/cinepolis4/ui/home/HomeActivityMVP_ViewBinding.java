/*
 * Binds the home activity's views to its fields. The constructor looks up each id under a root
 * view, checks its type and assigns it to the activity. unbind reverses this by nulling the same
 * thirteen fields. Each binding object is single-use: after unbind it holds no target, and a
 * second unbind throws.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisViewPager;

public class HomeActivityMVP_ViewBinding implements Unbinder {
    private HomeActivityMVP target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * before binding.
     */
    @UiThread
    public HomeActivityMVP_ViewBinding(HomeActivityMVP target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivityMVP_ViewBinding(HomeActivityMVP target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing under the root or
        // the view has another type. Renaming a layout id therefore breaks at bind time rather
        // than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", CinepolisViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabs'", TabLayout.class);
        target.elCinemas = Utils.findRequiredViewAsType(source, R.id.expandableLayout_cinemas, "field 'elCinemas'", ExpandableLinearLayout.class);
        target.rvCinemas = Utils.findRequiredViewAsType(source, R.id.rv_cinemas, "field 'rvCinemas'", RecyclerView.class);
        // The two container fields are bound as plain View, without a type check.
        target.cinemasContainer = Utils.findRequiredView(source, R.id.cinemas_container, "field 'cinemasContainer'");
        target.elFiltros = Utils.findRequiredViewAsType(source, R.id.expandableLayout_filtros, "field 'elFiltros'", ExpandableLinearLayout.class);
        target.rvFiltros = Utils.findRequiredViewAsType(source, R.id.rv_filtros, "field 'rvFiltros'", RecyclerView.class);
        target.filtrosContainer = Utils.findRequiredView(source, R.id.filtros_container, "field 'filtrosContainer'");
        target.tvCategoriesHeader = Utils.findRequiredViewAsType(source, R.id.filter_item_header_categories, "field 'tvCategoriesHeader'", TextView.class);
        target.tvLanguagesHeader = Utils.findRequiredViewAsType(source, R.id.filter_item_header_languages, "field 'tvLanguagesHeader'", TextView.class);
        target.rvLanguages = Utils.findRequiredViewAsType(source, R.id.filter_item_languages, "field 'rvLanguages'", RecyclerView.class);
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeActivityMVP target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call hits the
        // IllegalStateException above instead of nulling again.
        this.target = null;

        target.toolbar = null;
        target.filter = null;
        target.pager = null;
        target.tabs = null;
        target.elCinemas = null;
        target.rvCinemas = null;
        target.cinemasContainer = null;
        target.elFiltros = null;
        target.rvFiltros = null;
        target.filtrosContainer = null;
        target.tvCategoriesHeader = null;
        target.tvLanguagesHeader = null;
        target.rvLanguages = null;
    }
}
