/*
 * Opens the rankings and records screens the way a user would, through home's options menu, and
 * checks the texts on a chosen tab. fromMenu builds the menu into a RoboMenu, checks the item's
 * title and selects it. It then builds the screen from the intent that home recorded. showTab
 * selects a tab, optionally clicks one view on that page, and collects the page's visible texts.
 * Each test gets its own server from the rule, and the offline test cuts the network before home
 * starts.
 */
package com.melnofen.ipllivelivefastest;

import static com.melnofen.ipllivelivefastest.Launcher.visibleTexts;
import static com.melnofen.ipllivelivefastest.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.melnofen.ipllivelivefastest.activity.MainActivity;
import com.melnofen.ipllivelivefastest.activity.RankingActivity;
import com.melnofen.ipllivelivefastest.activity.RecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingsRecordsTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * index is the item's position in the menu as home builds it; the title check fails if the
     * menu's order changes.
     */
    private static <T extends AppCompatActivity> T fromMenu(int index, String title, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(index);
        assertEquals(title, item.getTitle());
        main.onOptionsItemSelected(item);
        // Building from the recorded intent gives the screen whatever extras home put on it.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    // Selects the tab and returns the texts of the page that it shows, after the click on the view of that page, if any
    private static List<String> showTab(AppCompatActivity activity, int tab, int click) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Selecting a tab must move the pager to the same position.
        assertEquals(tab, pager.getCurrentItem());
        // A condition that is already true returns after a single 20 ms idle of the main looper,
        // which lets the page's queued work run.
        waitFor(() -> true);
        // instantiateItem returns the fragment already made for that position, so its current view
        // is read.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        // A click id of 0 means the page is read without a click.
        if (click != 0) {
            page.findViewById(click).performClick();
        }
        return visibleTexts(page, new ArrayList<String>());
    }

    @Test
    public void rankingsShowTheChosenTable() throws Exception {
        RankingActivity rankings = fromMenu(0, "Rankings", RankingActivity.class);
        // After the click on tab 1, the page shows its four labels, followed by the heading of the
        // chosen table.
        assertEquals(Arrays.asList("TEST", "ODI", "T20", "ODI bowlers"), showTab(rankings, 1, R.id.txtodi));
    }

    @Test
    public void recordsShowTheChosenTable() throws Exception {
        RecordActivity records = fromMenu(1, "Records", RecordActivity.class);
        assertEquals(Arrays.asList("Bowling records"), showTab(records, 1, 0));
    }

    @Test
    public void recordsOfflineSayThereIsNoConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        fromMenu(1, "Records", RecordActivity.class);
        // With no network, opening records shows only this toast.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
