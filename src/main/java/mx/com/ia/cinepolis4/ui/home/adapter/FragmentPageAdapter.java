/*
 * Holds the pager's fragments with a title and a selected and unselected icon for each, kept in
 * four parallel lists. addFragment appends to all four, so one index selects matching entries.
 * getTabView builds a tab view for a position, with an icon and a title shown only for the
 * selected tab outside multi-window mode.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {

    private Activity context;
    private List<Fragment> fragments;
    private List<String> titles;
    private List<Integer> iconsSelected;
    private List<Integer> iconsUnselected;

    public FragmentPageAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        context = activity;
        fragments = new ArrayList<>();
        iconsSelected = new ArrayList<>();
        iconsUnselected = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public int getIconSelected(int position){
        return iconsSelected.get(position);
    }

    public int getIconUnselected(int position){
        return iconsUnselected.get(position);
    }

    /**
     * Appending to all four lists together keeps them the same length; getItem, getPageTitle and
     * the icon getters depend on that shared index.
     */
    public void addFragment(Fragment fragment, String title, int iconSelected, int iconUnselected) {
        fragments.add(fragment);
        titles.add(title);
        iconsSelected.add(iconSelected);
        iconsUnselected.add(iconUnselected);
    }

    public View getTabView(int position, boolean selected){
        // Inflated with no parent, so the caller must attach the returned view to a tab.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_title_tab);
        ImageView img = (ImageView) v.findViewById(R.id.img_icon_tab);

        // The SDK check comes first because isInMultiWindowMode exists only from API 24; below
        // that the title is always considered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(titles.get(position));
        }

        if(selected){
            img.setImageResource(iconsSelected.get(position));
        } else {
            // This overrides the visibility set above, so unselected tabs show only their icon.
            tv.setVisibility(View.GONE);
            img.setImageResource(iconsUnselected.get(position));
        }

        return v;
    }
}
