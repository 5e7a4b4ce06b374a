/*
 * Supplies the two pages of a tabbed ViewPager: position 0 is a transactions page built from the
 * stored loyalty response, and any other position is the benefits page. setLoyaltyResponse stores
 * the response and tells the pager its data changed. getItem reads the stored value only when the
 * pager asks it to create a page, so a transactions page created earlier keeps the response it was
 * given.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.movieyelmo.BenefitsFragment;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.TransactionsFragment;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

/**
 * The loyalty card's two tabs: the card's transactions and its benefits.
 */
public class MovieYelmoPagerAdapter extends FragmentStatePagerAdapter {

    private final MovieYelmoActivity activity;
    private LoyaltyDetailsResponse loyaltyResponse;

    public MovieYelmoPagerAdapter(MovieYelmoActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public void setLoyaltyResponse(LoyaltyDetailsResponse loyaltyResponse) {
        this.loyaltyResponse = loyaltyResponse;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // loyaltyResponse is still null if this page is created before setLoyaltyResponse has
            // run.
            return TransactionsFragment.newInstance(loyaltyResponse);
        }
        return BenefitsFragment.newInstance();
    }

    @Override
    public int getCount() {
        // The count is fixed at two, and getItem and getPageTitle treat every position other than
        // 0 as the benefits tab.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.tab_movimientos : R.string.tab_beneficios);
    }
}
