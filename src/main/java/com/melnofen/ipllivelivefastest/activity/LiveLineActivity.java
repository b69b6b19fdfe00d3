/*
 * Opens the match chosen in ListLiveMatchPost as two tabs, live line and info, each page a fixed
 * fragment, with setTabs called first as TabsActivity needs.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.os.Bundle;

import com.melnofen.ipllivelivefastest.fragment.LiveLineFragment;
import com.melnofen.ipllivelivefastest.fragment.LiveLineInformationFragment;

public class LiveLineActivity extends TabsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs("LIVE LINE", "INFO");
        setPages(new LiveLineFragment(), new LiveLineInformationFragment());
    }
}
