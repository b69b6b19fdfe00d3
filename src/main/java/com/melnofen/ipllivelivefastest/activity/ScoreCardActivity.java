/*
 * Shows one scorecard tab per team, titled with the team names that ListLiveMatchPost stored in
 * CmnSchedule when the match was tapped.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.os.Bundle;

import com.melnofen.ipllivelivefastest.fragment.Team1Fragment;
import com.melnofen.ipllivelivefastest.fragment.Team2Fragment;

public class ScoreCardActivity extends TabsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs(CmnSchedule.team1, CmnSchedule.team2);
        setPages(new Team1Fragment(), new Team2Fragment());
    }
}
