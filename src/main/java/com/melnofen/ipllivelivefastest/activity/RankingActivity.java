/*
 * Shows three ranking tabs paged by AdapterRankingTab, which gets the tab count; setTabs must come
 * first because it assigns tabs.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.os.Bundle;

import com.melnofen.ipllivelivefastest.adapter.AdapterRankingTab;

public class RankingActivity extends TabsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs("BATSMEN", "BOWLER", "ALL ROUNDERS");
        setAdapter(new AdapterRankingTab(getSupportFragmentManager(), tabs.getTabCount()));
    }
}
