/*
 * Gives subclasses a tab strip over a swiping pager from the activity_tabs layout. setTabs must be
 * called first: it sets the content view and assigns tabs, and setAdapter then reads tabs and
 * finds the pager in that view. Tabs and pages are matched only by position.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melnofen.ipllivelivefastest.R;

// The tabbed screens: a TabLayout over a ViewPager, each following the other
public class TabsActivity extends AppCompatActivity {
    protected TabLayout tabs;

    protected void setTabs(String... titles) {
        setContentView(R.layout.activity_tabs);
        tabs = (TabLayout) findViewById(R.id.tabs);
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
    }

    protected void setAdapter(PagerAdapter adapter) {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // The two listeners keep the strip and the pager in step both ways: swiping selects the
        // tab, and tapping a tab moves the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    // One page a fragment, for the screens that have no adapter of their own
    protected void setPages(final Fragment... pages) {
        setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                // The page count comes from the array alone; nothing checks it against the number
                // of tabs.
                return pages.length;
            }
        });
    }
}
