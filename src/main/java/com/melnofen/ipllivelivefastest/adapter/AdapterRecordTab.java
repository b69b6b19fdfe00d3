/*
 * Supplies a tab pager with record pages: position 0 builds a RecordListFragment for batting and
 * position 1 one for bowling, each created with 0, while the tab count is the number given to the
 * constructor.
 */
package com.melnofen.ipllivelivefastest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melnofen.ipllivelivefastest.fragment.RecordListFragment;

public class AdapterRecordTab extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public AdapterRecordTab(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return RecordListFragment.newInstance(0, "BATTING");
            case 1:
                return RecordListFragment.newInstance(0, "BOWLING");
            // Positions past 1 return null.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
