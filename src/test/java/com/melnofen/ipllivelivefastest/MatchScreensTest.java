/*
 * Robolectric tests of the live match list, the schedule, the live line and the score card, run
 * against the server that the StubServer rule starts. List screens are checked by building every
 * adapter row and collecting its visible texts. The match screens read the static match in
 * CmnSchedule, so each of those tests sets it with chooseMatch before starting the screen. One
 * test rewrites the served data file mid-run so that a new ball arrives. Others swap in a server
 * that answers with no body, hold back AsyncTask work until the screen is gone, or rebuild
 * fragment views to check that rows are not added twice.
 */
package com.melnofen.ipllivelivefastest;

import static com.melnofen.ipllivelivefastest.Launcher.visibleTexts;
import static com.melnofen.ipllivelivefastest.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.ipllivelivefastest.activity.CmnSchedule;
import com.melnofen.ipllivelivefastest.activity.ListLiveMatchPost;
import com.melnofen.ipllivelivefastest.activity.LiveLineActivity;
import com.melnofen.ipllivelivefastest.activity.ScheduleActivity;
import com.melnofen.ipllivelivefastest.activity.ScoreCardActivity;
import com.melnofen.ipllivelivefastest.fragment.Team1Fragment;
import com.melnofen.ipllivelivefastest.fragment.Team2Fragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * Waits until the screen has set an adapter, then builds each row afresh with no view to reuse
     * and appends its texts in row order. Each match row gives two texts: the teams line and the
     * details line.
     */
    private static List<String> rows(ListView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            visibleTexts(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    /**
     * Leaves batsmanteamid, bowlerteamid and schedule_header as they were.
     */
    private static void chooseMatch(String match, String team1, String team1id, String team2, String team2id) {
        CmnSchedule.match = match;
        CmnSchedule.team1 = team1;
        CmnSchedule.team1id = team1id;
        CmnSchedule.team2 = team2;
        CmnSchedule.team2id = team2id;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveMatchesListedAndATapOpensItsLiveLine() throws Exception {
        ListLiveMatchPost activity = Robolectric.setupActivity(ListLiveMatchPost.class);
        // These screens use a bare ListView as the first child of the content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("Mumbai Indians vs Chennai Super Kings", "31st Match, T20, 11 Dec 2026, Wankhede Stadium, Mumbai",
                "Royal Challengers Bengaluru vs Kolkata Knight Riders", "32nd Match, T20, 11 Dec 2026, Eden Gardens, Kolkata"), rows(list));
        // Position 1 is the second match. The tap fills all seven static fields from that row:
        // team 4 is batting and team 3 is bowling.
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("102", "Royal Challengers Bengaluru", "3", "Kolkata Knight Riders", "4", "4", "3"),
                Arrays.asList(CmnSchedule.match, CmnSchedule.team1, CmnSchedule.team1id, CmnSchedule.team2, CmnSchedule.team2id,
                        CmnSchedule.batsmanteamid, CmnSchedule.bowlerteamid));
        assertEquals(LiveLineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAnswerListsNoMatches() throws Exception {
        // Port 0 takes any free port. The handler answers 200 with a length of -1, which means no
        // body, so post returns "".
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
        ListLiveMatchPost activity = Robolectric.setupActivity(ListLiveMatchPost.class);
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The screen must still set an adapter, or rows would time out; that adapter must have no
        // rows.
        assertEquals(0, rows(list).size());
        empty.stop(0);
    }

    @Test
    public void scheduleListsTheUpcomingMatchesUnderItsHeader() throws Exception {
        // Set before the screen starts, because onCreate reads it for the title.
        CmnSchedule.schedule_header = "Upcoming Matches";
        ScheduleActivity activity = Robolectric.setupActivity(ScheduleActivity.class);
        assertEquals("Upcoming Matches", activity.getTitle());
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("Royal Challengers Bengaluru vs Mumbai Indians", "33rd Match, T20, 12 Dec 2026, M Chinnaswamy Stadium, Bengaluru",
                "Chennai Super Kings vs Kolkata Knight Riders", "34th Match, ODI, 13 Dec 2026, MA Chidambaram Stadium, Chennai"), rows(list));
    }

    @Test
    public void liveLineShowsTheMatchAndMovesOnWithEachBall() throws Exception {
        chooseMatch("101", "Mumbai Indians", "1", "Chennai Super Kings", "2");
        CmnSchedule.batsmanteamid = "1";
        CmnSchedule.bowlerteamid = "2";
        LiveLineActivity activity = Robolectric.setupActivity(LiveLineActivity.class);
        ListView comments = (ListView) activity.findViewById(R.id.livecomment);
        // The score and the bowler's name can arrive at different times, so the test waits for
        // both before reading any field.
        waitFor(() -> text(activity, R.id.team_score).equals("61") && text(activity, R.id.bowlername).length() > 0);
        // Each id matches, in order, one entry in the expected list below.
        int[] ids = {R.id.batting_team, R.id.texm_wicket, R.id.over, R.id.runrate, R.id.team_ball, R.id.match_status,
                R.id.txtbatsman1, R.id.txtbatsman2, R.id.txtr2, R.id.txtb2, R.id.bowlername, R.id.txto, R.id.txtw, R.id.txt_eco};
        List<String> shown = new ArrayList<String>();
        for (int id : ids) {
            shown.add(text(activity, id));
        }
        // the striker was out on the last ball: the server says "null" for him
        assertEquals(Arrays.asList("Mumbai Indians", "1", "5.0", "12.20", "W", "Over completed",
                "--", "R Mehta", "33", "15", "D Chahar", "2.0", "1", "9.50"), shown);
        // The newest ball's commentary is the first row.
        assertEquals("4.6 D Chahar to I Khan, OUT, bowled, through the gate", rows(comments).get(0));

        // over completed: the app asks for an ad, gets none and polls on
        JSONObject data = new JSONObject(new String(Files.readAllBytes(server.data.toPath())));
        // Appends a ball to the first innings of the first match in the data, which is match 101.
        // This ball scores 4 runs with a new bowler and a new batsman on strike.
        data.getJSONArray("matches").getJSONObject(0).getJSONArray("innings").getJSONObject(0).getJSONArray("balls").put(new JSONObject()
                .put("batsman", "S Yadav").put("nonstriker", "R Mehta").put("bowler", "T Deshpande").put("runs", 4).put("text", "four"));
        // The next poll must read the rewritten file for the screen to move on.
        Files.write(server.data.toPath(), data.toString().getBytes());
        // Waiting on both fields avoids reading a half-updated screen: the score goes from 61 to
        // 61 + 4 = 65.
        waitFor(() -> text(activity, R.id.team_score).equals("65") && text(activity, R.id.txtbatsman1).equals("S Yadav"));
        // One ball into the new over takes the over from 5.0 to 5.1, and the ball box shows the 4
        // runs it scored.
        assertEquals(Arrays.asList("5.1", "4", "Ball start"),
                Arrays.asList(text(activity, R.id.over), text(activity, R.id.team_ball), text(activity, R.id.match_status)));

        activity.findViewById(R.id.score_card).performClick();
        assertEquals(ScoreCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveLineStopsPollingWhenLeft() throws Exception {
        chooseMatch("101", "Mumbai Indians", "1", "Chennai Super Kings", "2");
        // Threads that already existed are left out, so only timers started by this screen are
        // checked. java.util.Timer names its threads "Timer-" followed by a number.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<LiveLineActivity> controller = Robolectric.buildActivity(LiveLineActivity.class).setup();
        waitFor(() -> text(controller.get(), R.id.team_score).equals("61"));
        // Takes the screen through the whole exit path a user's leaving would.
        controller.pause().stop().destroy();
        List<Thread> timers = new ArrayList<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        // Each timer thread that the screen started must end once it is destroyed.
        waitFor(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    /**
     * Returns the named ListView of the first fragment of the given class, or null when no such
     * fragment is attached.
     */
    private static ListView list(AppCompatActivity activity, Class<? extends Fragment> page, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void scoreCardTabsListEachTeamsBatsmenAndBowlers() throws Exception {
        // Both teams have batted in match 102, so all four lists have rows.
        chooseMatch("102", "Royal Challengers Bengaluru", "3", "Kolkata Knight Riders", "4");
        ScoreCardActivity activity = Robolectric.setupActivity(ScoreCardActivity.class);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(Arrays.asList("Royal Challengers Bengaluru", "Kolkata Knight Riders"),
                Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText()));
        assertEquals("V Kohli", rows(list(activity, Team1Fragment.class, R.id.listscor)).get(0));
        assertEquals("U Yadav", rows(list(activity, Team1Fragment.class, R.id.listbowling)).get(0));
        // The first six texts are one batsman's row. Its last value matches 8 × 100 / 7 = 114.29,
        // rounded to two places; likewise the bowling row below ends with 17 / 1.0 = 17.00.
        assertEquals(Arrays.asList("J Roy", "8", "7", "1", "0", "114.29"), rows(list(activity, Team2Fragment.class, R.id.listscor)).subList(0, 6));
        assertEquals(Arrays.asList("M Siraj", "1.0", "0", "17", "0", "17.00"), rows(list(activity, Team2Fragment.class, R.id.listbowling)).subList(0, 6));
    }

    @Test
    public void scoreCardLeftEarlyOrShownAgain() throws Exception {
        chooseMatch("102", "Royal Challengers Bengaluru", "3", "Kolkata Knight Riders", "4");
        List<Runnable> calls = new ArrayList<Runnable>();
        // AsyncTask work is queued here instead of running, so the screen's calls stay pending
        // while it is torn down.
        ShadowPausedAsyncTask.overrideExecutor(calls::add);
        Robolectric.buildActivity(ScoreCardActivity.class).setup().pause().stop().destroy();
        // The executor is restored before the second screen, so its calls run as usual.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        calls.forEach(Runnable::run); // the answers come back after the user has left
        ScoreCardActivity activity = Robolectric.setupActivity(ScoreCardActivity.class);
        // Row counts from a freshly opened screen are the baseline.
        int batsmen = rows(list(activity, Team1Fragment.class, R.id.listscor)).size();
        int bowlers = rows(list(activity, Team2Fragment.class, R.id.listbowling)).size();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and re-attaching each fragment rebuilds its view. The counts must not change,
        // so a rebuilt page must not add its rows a second time.
        for (Fragment page : fragments.getFragments()) {
            fragments.beginTransaction().detach(page).commitNow();
            fragments.beginTransaction().attach(page).commitNow();
        }
        assertEquals(batsmen, rows(list(activity, Team1Fragment.class, R.id.listscor)).size());
        assertEquals(bowlers, rows(list(activity, Team2Fragment.class, R.id.listbowling)).size());
    }

    @Test
    public void scoreCardOfATeamThatHasNotBattedIsEmpty() throws Exception {
        chooseMatch("101", "Mumbai Indians", "1", "Chennai Super Kings", "2");
        ScoreCardActivity activity = Robolectric.setupActivity(ScoreCardActivity.class);
        assertEquals("R Mehta", rows(list(activity, Team1Fragment.class, R.id.listscor)).get(0));
        long end = System.currentTimeMillis() + 1000; // Team2's call comes back after Team1's
        // There is nothing to wait on for a list that never fills, so the looper simply runs for a
        // fixed second.
        waitFor(() -> System.currentTimeMillis() > end);
        // Team 2 has not batted in match 101, so neither of its lists ever gets an adapter.
        assertNull(list(activity, Team2Fragment.class, R.id.listscor).getAdapter());
        assertNull(list(activity, Team2Fragment.class, R.id.listbowling).getAdapter());
    }
}
