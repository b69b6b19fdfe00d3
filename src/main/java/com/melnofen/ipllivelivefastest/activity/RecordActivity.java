/*
 * Shows batting and bowling record tabs paged by AdapterRecordTab, given the tab count of 2 that
 * setTabs has just created.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.os.Bundle;

import com.melnofen.ipllivelivefastest.adapter.AdapterRecordTab;

public class RecordActivity extends TabsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs("BATTING", "BOWLING");
        setAdapter(new AdapterRecordTab(getSupportFragmentManager(), tabs.getTabCount()));
    }
}
