/*
 * Shows the intro pages in a ViewPager and steps through them. A tap on a page reaches onClick
 * through the adapter's listener, and the next button calls onClick too. onClick either scrolls to
 * the following page or, on the last page, hands over to the host activity.
 */
package mx.com.ia.cinepolis4.ui.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.intro.adapter.IntroViewPagerAdapter;

/**
 * The intro's pages. A tap on a page or on "continue" moves to the next page; past the last one
 * the host activity asks for the location.
 */
public class IntroFragmen extends BaseFragmentNoVMP implements IntroViewPagerAdapter.CustomClickListener {

    private ViewPager pager;
    private IntroViewPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intro, container, false);
        pager = (ViewPager) v.findViewById(R.id.intro_pager);
        Button next = (Button) v.findViewById(R.id.intro_next);
        adapter = new IntroViewPagerAdapter(getActivity());
        adapter.setMyClickListener(this);
        pager.setAdapter(adapter);
        // Passes the pager's current page, so the button and a page tap take the same path.
        next.setOnClickListener(view -> onClick(pager.getCurrentItem()));
        return v;
    }

    @Override
    public void onClick(int position) {
        // With 4 pages the limit is 3: positions 0 to 2 scroll smoothly to the next page, and
        // position 3 calls the host. The host must be an IntroActivity, or the cast throws.
        if (position < adapter.getCount() - 1) {
            pager.setCurrentItem(position + 1, true);
        } else {
            ((IntroActivity) getActivity()).requestPermisionLocation();
        }
    }
}
