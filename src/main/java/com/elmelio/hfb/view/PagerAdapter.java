package com.elmelio.hfb.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment. Pages kept off screen have their views but are only resumed when shown.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is held as given, so a change to it needs notifyDataSetChanged before getCount and
     * getItem match it.
     */
    private final List<Fragment> fragments;

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the shown page reaches RESUMED; the others stop at STARTED, so each page's onResume
        // runs whenever it comes into view.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
