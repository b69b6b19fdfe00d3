package com.melnofen.ipllivelivefastest.activity;

import android.os.Bundle;

// The upcoming matches, under the header that home set
public class ScheduleActivity extends ListLiveMatchPost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        status = "upcoming";
        super.onCreate(savedInstanceState);
        setTitle(CmnSchedule.schedule_header);
        listmatch.setOnItemClickListener(null);
    }
}
