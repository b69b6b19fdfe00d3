/*
 * Supplies a swipeable tab pager with ranking pages: positions 0, 1 and 2 each get a new
 * RankingFragment created with 0 and a category label (batsmen, bowler, all rounders), and the
 * pager asks getCount how many tabs exist.
 */
package com.melnofen.ipllivelivefastest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melnofen.ipllivelivefastest.fragment.RankingFragment;

public class AdapterRankingTab extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public AdapterRankingTab(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return RankingFragment.newInstance(0, "BATSMEN");
            case 1:
                return RankingFragment.newInstance(0, "BOWLER");
            case 2:
                return RankingFragment.newInstance(0, "ALL ROUNDERS");
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Comes from the constructor argument, not from the three cases in getItem, so the caller
        // decides how many tabs are shown.
        return mNumOfTabs;
    }
}
