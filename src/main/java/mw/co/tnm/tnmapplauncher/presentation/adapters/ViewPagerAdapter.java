/*
 * FragmentPagerAdapter whose pages and tab titles come from addFragment calls, kept in two lists
 * that stay index-aligned.
 */
package mw.co.tnm.tnmapplauncher.presentation.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * Adapter holding the fragments and titles shown as pages
 *
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Adds to both lists together, so page i's title is the i-th title. For example, after adding
     * A with "Apps" and B with "Games", getCount is 2 and getPageTitle(1) is "Games".
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
