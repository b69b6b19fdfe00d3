/*
 * Shows a live cricket match screen by polling a score service over HTTP POST and filling text
 * views and a comment list from the JSON replies. Three AsyncTask subclasses each send the match
 * id held in CmnSchedule to one endpoint, return the reply text from the background thread, and
 * parse it on the main thread into views. One Timer reruns the score and batsmen/bowler requests
 * every 2500 ms, and a second Timer reruns the commentary request every 5000 ms; both are
 * cancelled when the view is destroyed. When the reported status reads "Over completed" or "Time
 * out", score polling pauses while an interstitial ad loads and shows, and the ad listeners
 * restart it.
 */
package com.melnofen.ipllivelivefastest.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.activity.CmnSchedule;
import com.melnofen.ipllivelivefastest.activity.ScoreCardActivity;
import com.melnofen.ipllivelivefastest.adapter.MatchListAdapter;
import com.melnofen.ipllivelivefastest.model.CommentryModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the scorecard label, which is the only view registered with
 * it.
 */
public class LiveLineFragment extends Fragment implements View.OnClickListener {
    String strMatch;
    TextView team1, team2;
    TextView Battingteam, matchscore, matchwicket, matchover, matchstatus, matchball, matchsessionrun, matchsessionball,
            matchfavorite, matchtarget, matchcomment, matchfirstsession, matchsecondsession, matchfirstsessionrun, matchsecondsessionrun,
            matchscorecard;
    private String  matchurl, livescore, comment_url, scorecard;
    /**
     * Timer driving Livescore and ScoreBoard polling; each timer() call replaces it, and it is
     * cancelled while an ad is pending.
     */
    Timer t;
    int mynum;
    ListView lstlivematch, listscor, listbowling;
    JSONArray jsonArray = null;
    int abc = 1;
    /**
     * Commentary rows shown by the list view; every Comment reply rebuilds it from scratch.
     */
    ArrayList<CommentryModel> matchlist = new ArrayList<CommentryModel>();
    private TextView txtbatsman1, txtbatsman2, txtr1, txtr2, txtb1, txtb2,
            txtsr11, txtsr12, txt4s1, txt4s2, txt6s1, bowlername, txto, txtm, txtw,
            txteco, txt6s2, txtrun, runrate;
    private TextView matchcurrentsessionover;
    private TextView matchcaption, matchtargetname;

    private String statuss, message, name;

    /**
     * Timer driving Comment polling; it keeps running while score polling is paused for an ad.
     */
    private Timer myTimer;

    private InterstitialAd interstitialAd;

    /**
     * Set once the "Over completed" ad has closed or failed to load, so later polls with that same
     * status request no second ad; cleared when any other non-null status arrives.
     */
    private boolean popclose = false;
    /**
     * Same role as popclose, but for the "Time out" status and its ad.
     */
    private boolean popclosetimeout = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liveline, container, false);

        // Endpoints for the score summary, the commentary and the current batsmen/bowler; each
        // task POSTs to one of them.
        livescore = "http://scores-api.example/api/APICricket/PMatchScore?";
        comment_url = "http://scores-api.example/api/APICricket/PComments?";
        scorecard = "http://scores-api.example/api/APICricket/PCurrentBatsBowl?";

        // The ad unit id is set here, but no ad is requested until a status poll reports an over
        // end or a time out.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getActivity().getString(R.string.interstitial));

        // Connectivity is checked only once, here. The timers below start either way, so with no
        // network the tasks simply return their error strings.
        if (checkStatus()) {
            new Livescore().execute();
            new Comment().execute();
            new ScoreBoard().execute();
        } else {
            Toast.makeText(getActivity(), "No internet connection ", Toast.LENGTH_SHORT).show();

        }

        // Starts score polling at once, with delay 0. Every task's onPostExecute runs on the main
        // thread, which is busy with this method until it returns, so the views looked up below
        // are assigned before any result is applied.
        timer();

        myTimer = new Timer();
        // Commentary is polled on its own schedule, starting immediately and repeating every 5000
        // ms.
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Comment().execute();
            }
        }, 0, 5000);
        txtbatsman1 = (TextView) view.findViewById(R.id.txtbatsman1);
        txtbatsman2 = (TextView) view.findViewById(R.id.txtbatsman2);
        txtr1 = (TextView) view.findViewById(R.id.txtr1);
        txtr2 = (TextView) view.findViewById(R.id.txtr2);
        txtb1 = (TextView) view.findViewById(R.id.txtb1);
        txtb2 = (TextView) view.findViewById(R.id.txtb2);
        txt4s1 = (TextView) view.findViewById(R.id.txt4s1);
        txt4s2 = (TextView) view.findViewById(R.id.txt4s2);
        txt6s1 = (TextView) view.findViewById(R.id.txt6s1);
        txt6s2 = (TextView) view.findViewById(R.id.txt6s2);
        txtsr11 = (TextView) view.findViewById(R.id.txtsr11);
        txtsr12 = (TextView) view.findViewById(R.id.txtsr12);

        bowlername = (TextView) view.findViewById(R.id.bowlername);
        txto = (TextView) view.findViewById(R.id.txto);
        txtm = (TextView) view.findViewById(R.id.txtm);
        txtrun = (TextView) view.findViewById(R.id.txt_run);
        txtw = (TextView) view.findViewById(R.id.txtw);
        txteco = (TextView) view.findViewById(R.id.txt_eco);


        runrate = (TextView) view.findViewById(R.id.runrate);


        lstlivematch = (ListView) view.findViewById(R.id.livecomment);

        team1 = (TextView) view.findViewById(R.id.team_1);
        // Team names are read once from CmnSchedule static fields; polling does not refresh them.
        team1.setText(CmnSchedule.team1);
        team2 = (TextView) view.findViewById(R.id.team_2);
        team2.setText(CmnSchedule.team2);

        Battingteam = (TextView) view.findViewById(R.id.batting_team);
        matchscore = (TextView) view.findViewById(R.id.team_score);
        matchwicket = (TextView) view.findViewById(R.id.texm_wicket);
        matchover = (TextView) view.findViewById(R.id.over);
        matchfirstsession = (TextView) view.findViewById(R.id.first_session_rate);
        matchsecondsession = (TextView) view.findViewById(R.id.second_session_rate);
        matchfavorite = (TextView) view.findViewById(R.id.favourite);
        matchstatus = (TextView) view.findViewById(R.id.match_status);
        matchball = (TextView) view.findViewById(R.id.team_ball);
        matchtarget = (TextView) view.findViewById(R.id.target);
        matchscorecard = (TextView) view.findViewById(R.id.score_card);
        // Only this view routes clicks to onClick.
        matchscorecard.setOnClickListener(this);
        matchtargetname = (TextView) view.findViewById(R.id.target_name);
        matchsessionrun = (TextView) view.findViewById(R.id.session_run);
        matchsessionball = (TextView) view.findViewById(R.id.session_ball);
        matchfirstsessionrun = (TextView) view.findViewById(R.id.first_box_session_run);
        matchsecondsessionrun = (TextView) view.findViewById(R.id.second_box_session_run);
        matchcurrentsessionover = (TextView) view.findViewById(R.id.current_session_over);
        matchcaption = (TextView) view.findViewById(R.id.matchcaption);


        listscor = (ListView) view.findViewById(R.id.listscor);
        listbowling = (ListView) view.findViewById(R.id.listbowling);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both timers are stopped so that no further requests start for a view that no longer
        // exists. Tasks already running still reach onPostExecute.
        t.cancel();
        myTimer.cancel();
    }

    /**
     * Returns true when an active network is connected or still connecting, and false when there
     * is no active network.
     */
    private boolean checkStatus() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * Listener for the "Over completed" ad. It shows the ad as soon as it loads. On close or load
     * failure it marks that status as handled and restarts score polling, which Livescore
     * cancelled before requesting the ad.
     */
    class OverCompletedAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        @Override
        public void onAdClosed() {
            popclose = true;
            timer();
        }
        @Override
        public void onAdFailedToLoad(int i) {
            popclose = true;
            timer();
        }
    }

    /**
     * Same flow as OverCompletedAdListener, but for the "Time out" status, recording the outcome
     * in popclosetimeout.
     */
    class TimeOutAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        @Override
        public void onAdClosed() {
            popclosetimeout = true;
            timer();
        }
        @Override
        public void onAdFailedToLoad(int i) {
            popclosetimeout = true;
            timer();
        }
    }

    /**
     * Loads a fresh interstitial with a default request; showing it is left to whichever listener
     * was set just before.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    // Refreshes the live score and the current batsmen/bowler every 2.5 seconds
    private void timer() {
        // Cancelling the old timer first keeps at most one score-polling schedule alive, even when
        // an ad listener calls this again.
        if (t != null) {
            t.cancel();
        }
        // An ad callback can arrive after the fragment is detached. In that case polling is not
        // restarted, and the cancelled timer stays cancelled.
        if (!isAdded()) {
            return;
        }
        t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {

                                  @Override
                                  public void run() {
                                      new Livescore().execute();
                                      new ScoreBoard().execute();
                                  }
                              },

                0,
                2500);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.score_card) {

            Intent intent = new Intent(getActivity(), ScoreCardActivity.class);
            // If ScoreCardActivity is already in the task's back stack, the activities above it
            // are cleared and that instance is reused rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Fetches the score summary for the current match and shows runs, rate, session, market,
     * status, target and caption; its status check also triggers the ad pause.
     */
    private class Livescore extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                // The body carries only the match id read from CmnSchedule.match at the moment the
                // task runs, so changing that field switches the match on the next poll.
                URL url = new URL(livescore);
                JSONObject postdata = new JSONObject();
                postdata.put("mid", CmnSchedule.match);
                Log.e("params",postdata.toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Both the connect and read waits give up after 15000 ms, which surfaces as an
                // exception caught below.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(CmnSchedule.getPostDataString(postdata));

                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    // The loop breaks after its first pass, so the returned text is only the first
                    // line of the reply body; an empty body gives an empty string.
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();
                    return sb.toString();
                } else {
                    // Non-200 replies and exceptions become plain text that is not JSON.
                    // onPostExecute then fails to parse it, prints the JSONException and leaves
                    // every view as it was.
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                Log.e("Response", ":====" + result);


                // Any missing key throws JSONException and stops the update at that point: views
                // set earlier in this method keep the new values, and later ones keep the old.
                JSONObject jsonObject = new JSONObject(result);
                Battingteam.setText(jsonObject.getString("BattingTeam"));

                String score1 = jsonObject.getString("Score");
                // Keeps the part before the first dot, so a Score of "120.4" shows "120"; a value
                // with no dot is shown whole.
                String[] ballarr = score1.split("\\.");
                String run = ballarr[0];

                matchscore.setText(run);
                runrate.setText(jsonObject.getString("CRR"));
                matchsessionrun.setText(jsonObject.getString("SessionReminRun"));
                matchsessionball.setText(jsonObject.getString("SessionReminBall"));
                String sessionrun = jsonObject.getString("SessionRun");
                matchfirstsessionrun.setText(sessionrun);
                try {
                    // The second box shows one more than the first, so "45" gives "45" and "46". A
                    // non-numeric value such as "null" is shown unchanged in both boxes.
                    int sessionrun2 = Integer.parseInt(sessionrun) + 1;
                    matchsecondsessionrun.setText(String.valueOf(sessionrun2));
                } catch (NumberFormatException ex) {
                    matchsecondsessionrun.setText(sessionrun);
                }
                String sessionover = jsonObject.getString("SessionOver");
                matchcurrentsessionover.setText(sessionover + " Over Session");

                matchwicket.setText(jsonObject.getString("Wicket"));
                matchover.setText(jsonObject.getString("Overs"));
                matchfirstsession.setText(jsonObject.getString("MarketRateT1"));
                matchsecondsession.setText(jsonObject.getString("MarketRateT2"));

                String var_match_favourite = jsonObject.getString("Favorite");
                // A JSON null is read back as the text "null", so the comparisons in this method
                // test for that string.
                if (var_match_favourite.equals("null"))
                    matchfavorite.setText("-");
                else
                    matchfavorite.setText(var_match_favourite);
                String var_just_match_status = jsonObject.getString("Status");
                if (var_just_match_status.equals("null"))
                    matchstatus.setText(" ");
                else {
                    matchstatus.setText(var_just_match_status);

                    // The status is compared ignoring case. Polling is cancelled before the ad is
                    // requested so that no new status arrives while it loads; the listener later
                    // sets the flag and restarts polling.
                    if (var_just_match_status.equalsIgnoreCase("Over completed")) {
                        if (!popclose) {
                            t.cancel();
                            interstitialAd.setAdListener(new OverCompletedAdListener());
                            requestNewInterstitial();
                        }

                    } else if (var_just_match_status.equalsIgnoreCase("Time out")) {

                        if (!popclosetimeout) {
                            t.cancel();
                            interstitialAd.setAdListener(new TimeOutAdListener());
                            requestNewInterstitial();
                        }

                    } else {
                        // Any other non-null status re-arms both ads, so the next over end or time
                        // out shows one again. A "null" status leaves the flags unchanged.
                        popclose = false;
                        popclosetimeout = false;
                    }

                }
                matchball.setText(jsonObject.getString("Ball"));
                String var_match_target = jsonObject.getString("Target");
                if (var_match_target.equals("null"))
                    matchtarget.setText(" ");
                else {
                    // The label is set only when a target exists. On a "null" target the value is
                    // blanked, but the label keeps whatever it last showed.
                    matchtargetname.setText(Html.fromHtml("Target: <font color=\"blue\"></font>"), TextView.BufferType.SPANNABLE);
                    matchtarget.setText(var_match_target);

                }
                String matchcapt = jsonObject.getString("MatchCaption");
                if (matchcapt.equals("null"))
                    matchcaption.setText(" ");
                else
                    matchcaption.setText(matchcapt);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fetches the commentary for the current match and rebuilds the list view from its Comments
     * array.
     */
    private class Comment extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(comment_url);
                JSONObject postdata = new JSONObject();
                postdata.put("mid", CmnSchedule.match);

                Log.e("params",postdata.toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(CmnSchedule.getPostDataString(postdata));

                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();
                    return sb.toString();
                } else {
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(String result) {

            // The list is emptied before parsing, so each reply replaces all earlier rows rather
            // than adding to them; if parsing then fails, the list stays empty.
            matchlist.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonArray = jsonObject.getJSONArray("Comments");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        CommentryModel model = new CommentryModel();
                        model.setComment(jObject.getString("Comment"));
                        matchlist.add(model);

                        // A new adapter over the shared list is attached after each row is added,
                        // and only while the fragment still has an activity. With an empty array,
                        // no adapter is set.
                        if (getActivity() != null) {
                            lstlivematch.setAdapter(new MatchListAdapter(getActivity(), R.layout.comment, matchlist));
                        }
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Fetches the two current batsmen and the current bowler, sending the batting and bowling team
     * ids from CmnSchedule along with the match id.
     */
    private class ScoreBoard extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(scorecard);
                JSONObject postdata = new JSONObject();
                postdata.put("mid", CmnSchedule.match);
                postdata.put("BatsmanTeamId",CmnSchedule.batsmanteamid);
                postdata.put("BowlerTeamId",CmnSchedule.bowlerteamid);
                Log.e("params",postdata.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(CmnSchedule.getPostDataString(postdata));
                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();
                    return sb.toString();
                } else {
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            }
        }


        @Override
        protected void onPostExecute(String result) {

            try {

                // Each field falls back when the service sends null: names become "--", counts
                // become "0", and strike rate or economy become "0.0".
                JSONObject jsonObject = new JSONObject(result);

                String nmP1 = jsonObject.getString("NameP1");
                if (nmP1.equals("null")) {
                    txtbatsman1.setText("--");
                } else {
                    txtbatsman1.setText(nmP1);
                }

                String RunP1 = jsonObject.getString("RunP1");
                if (RunP1.equals("null")) {
                    txtr1.setText("0");
                } else {
                    txtr1.setText(RunP1);

                }
                String BallP1 = jsonObject.getString("BallP1");
                if (BallP1.equals("null")) {
                    txtb1.setText("0");
                } else {
                    txtb1.setText(BallP1);

                }
                String FourP1 = jsonObject.getString("FourP1");
                if (FourP1.equals("null")) {
                    txt4s1.setText("0");
                } else {
                    txt4s1.setText(FourP1);

                }
                String SixP1 = jsonObject.getString("SixP1");
                if (SixP1.equals("null")) {
                    txt6s1.setText("0");
                } else {
                    txt6s1.setText(SixP1);
                }
                String SRP1 = jsonObject.getString("StrikeRateP1");
                if (SRP1.equals("null")) {
                    txtsr11.setText("0.0");
                } else {
                    txtsr11.setText(SRP1);
                }

                // The P2 keys mirror the P1 block above and fill the second batsman's row.
                String nmP2 = jsonObject.getString("NameP2");
                if (nmP2.equals("null")) {
                    txtbatsman2.setText("--");
                } else {
                    txtbatsman2.setText(nmP2);
                }

                String RunP2 = jsonObject.getString("RunP2");
                if (RunP2.equals("null")) {
                    txtr2.setText("0");
                } else {
                    txtr2.setText(RunP2);
                }

                String BallP2 = jsonObject.getString("BallP2");
                if (BallP2.equals("null")) {
                    txtb2.setText("0");
                } else {
                    txtb2.setText(BallP2);
                }
                String FourP2 = jsonObject.getString("FourP2");
                if (FourP2.equals("null")) {
                    txt4s2.setText("0");
                } else {
                    txt4s2.setText(FourP2);
                }
                String SixP2 = jsonObject.getString("SixP2");
                if (SixP2.equals("null")) {
                    txt6s2.setText("0");
                } else {
                    txt6s2.setText(SixP2);
                }
                String SRP2 = jsonObject.getString("StrikeRateP2");
                if (SRP2.equals("null")) {
                    txtsr12.setText("0.0");
                } else {
                    txtsr12.setText(SRP2);
                }

                // Only one bowler, keyed B1, is shown.
                String nmB1 = jsonObject.getString("NameB1");
                if (nmB1.equals("null")) {
                    bowlername.setText("--");
                } else {
                    bowlername.setText(nmB1);
                }

                String OverB1 = jsonObject.getString("OverB1");
                if (OverB1.equals("null")) {
                    txto.setText("0");
                } else {
                    txto.setText(OverB1);
                }
                String MaidenB1 = jsonObject.getString("MaidenB1");
                if (MaidenB1.equals("null")) {
                    txtm.setText("0");
                } else {
                    txtm.setText(MaidenB1);
                }
                String RunB1 = jsonObject.getString("RunB1");
                if (RunB1.equals("null")) {
                    txtrun.setText("0");
                } else {
                    txtrun.setText(RunB1);
                }
                String WicketB1 = jsonObject.getString("WicketB1");
                if (WicketB1.equals("null")) {
                    txtw.setText("0");
                } else {
                    txtw.setText(WicketB1);
                }
                // This key is spelled ECOB1, with ECO in capitals, unlike the other B1 keys.
                String EcoB1 = jsonObject.getString("ECOB1");
                if (EcoB1.equals("null")) {
                    txteco.setText("0.0");
                } else {
                    txteco.setText(EcoB1);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}
