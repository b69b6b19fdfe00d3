/*
 * Robolectric tests of the home screen against the server that the StubServer rule starts. Each
 * test builds MainActivity and runs the main looper until its layout is in place. It then clicks
 * views, presses back or cuts the network, and checks which intent was recorded or which texts are
 * visible. Started activities are not launched: their intents are only recorded and read back
 * through the shadow.
 */
package com.melnofen.ipllivelivefastest;

import static com.melnofen.ipllivelivefastest.Launcher.visibleTexts;
import static com.melnofen.ipllivelivefastest.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.melnofen.ipllivelivefastest.activity.CmnSchedule;
import com.melnofen.ipllivelivefastest.activity.ListLiveMatchPost;
import com.melnofen.ipllivelivefastest.activity.MainActivity;
import com.melnofen.ipllivelivefastest.activity.ScheduleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The rule starts a fresh server with its own copy of the data for each test.
     */
    @Rule
    public StubServer server = new StubServer();

    private MainActivity home() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After setup the live_line view may not exist yet, so the looper runs until it does
        // before any click.
        waitFor(() -> activity.findViewById(R.id.live_line) != null);
        return activity;
    }

    private static String nextStarted(MainActivity activity) {
        // Takes the next recorded intent off the queue; there must be one, and it must name a
        // component.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void liveLineOpensTheLiveMatches() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.live_line).performClick();
        assertEquals(ListLiveMatchPost.class.getName(), nextStarted(activity));
    }

    @Test
    public void upcomingMatchesOpensTheSchedule() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.upcoming_match).performClick();
        assertEquals(ScheduleActivity.class.getName(), nextStarted(activity));
        // The click also sets the static header that ScheduleActivity shows as its title.
        assertEquals("Upcoming Matches", CmnSchedule.schedule_header);
    }

    @Test
    public void offlineHomeHasNoPromotedApps() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.ads_123).getVisibility());
    }

    @Test
    public void homePromotesTheMakersAppsAndOpensTheirStorePage() throws Exception {
        MainActivity activity = home();
        // Only visible views with text are collected, in view order, so a hidden entry would drop
        // out of the list.
        List<String> texts = visibleTexts(activity.findViewById(R.id.ads_123), new ArrayList<String>());
        assertEquals(Arrays.asList("Cricket Quiz", "Photo Frames", "Prank Caller"), texts);
        // This view opens the store page of the second listed app through an implicit VIEW intent,
        // not by naming a component.
        activity.findViewById(R.id.llMain22).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melnofen.photoframes", store.getDataString());
    }

    @Test
    public void backAsksToExitOverTheMakersApps() throws Exception {
        MainActivity activity = home();
        activity.onBackPressed();
        // The exit dialog may appear only after the looper has run, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app titles fill in after the dialog shows, so the test waits for the last one.
        // containsAll then checks presence only, not order.
        waitFor(() -> visibleTexts(dialog.getWindow().getDecorView(), new ArrayList<String>()).contains("Kabaddi Live"));
        List<String> texts = visibleTexts(dialog.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Do you want to exit?",
                "Cricket Quiz", "Photo Frames", "Prank Caller", "Football Scores", "Kabaddi Live", "Yes", "No")));
    }
}
