/*
 * Fetches one match scorecard and shows batting rows and bowling rows in two ListViews.
 * onCreateView checks connectivity and, if online, starts the ScoreBoard AsyncTask. That task
 * POSTs the match id and two team ids, read from static fields of CmnSchedule, reads the first
 * line of the reply, and then parses it on the main thread into scorboardlist and scorebowlerlist.
 * Each list is bound to its ListView through its own adapter, and each adapter keeps a reference
 * to the same list object, so the lists stay owned by the fragment.
 */
package com.melnofen.ipllivelivefastest.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.activity.CmnSchedule;
import com.melnofen.ipllivelivefastest.model.ScoreBowlerModel;
import com.melnofen.ipllivelivefastest.model.ScoreTeam1Model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team2Fragment extends Fragment {
    /**
     * Needs an attached activity, because getActivity() is dereferenced directly. A network that
     * is still connecting counts as available, so the request may start before the link is fully
     * up.
     */
    private boolean checkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    ListView listscor,listbowling;
    private String scorecard;
    JSONArray android_2 = null;
    /**
     * Both lists are cleared and refilled only in onPostExecute, on the main thread. The adapters
     * read them in getView, so keeping every change on that thread keeps the two in step.
     */
    private ArrayList<ScoreTeam1Model> scorboardlist = new ArrayList<ScoreTeam1Model>();
    private ArrayList<ScoreBowlerModel> scorebowlerlist = new ArrayList<ScoreBowlerModel>();
    /**
     * Hold the last parsed BatsmanList and BowlerList arrays; they are only assigned and read
     * within onPostExecute.
     */
    JSONArray jsonArray = null,jsonArray1= null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // scoreteam1 must contain ListViews with the ids listscor and listbowling, or the two
        // findViewById casts give null and binding the results fails later.
        View rootView = inflater.inflate(R.layout.scoreteam1, container, false);

        listscor = (ListView) rootView.findViewById(R.id.listscor);
        listbowling = (ListView)rootView.findViewById(R.id.listbowling);
        scorecard="http://scores.example/api/APICricket/PScoreCard?";


        // When offline, no request is made and both lists stay empty, so the user sees only the
        // toast.
        if(checkStatus()){

            new ScoreBoard().execute();

        }else {
            Toast.makeText(getActivity(),"not internet connection",Toast.LENGTH_SHORT).show();

        }



        return rootView;
    }

    /**
     * The String returned by doInBackground is either the body text or an error text, and
     * onPostExecute receives it. Error texts are not JSON, so they end in the JSONException catch.
     */
    private class ScoreBoard extends AsyncTask<String,Void,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Runs off the main thread and touches no views. Every failure is turned into a returned
         * string rather than a thrown exception, so onPostExecute always runs.
         */
        @Override
        protected String doInBackground(String... params) {


            try {
                URL url = new URL(scorecard);
                JSONObject postDataParams = new JSONObject();
                // Sends CmnSchedule.team2id as the batting side and team1id as the bowling side;
                // the order of these two values decides which innings this fragment shows.
                postDataParams.put("mid",CmnSchedule.match);
                postDataParams.put("BatsmanTeamId", CmnSchedule.team2id);
                postDataParams.put("BowlerTeamId", CmnSchedule.team1id);

                Log.e("params",postDataParams.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Each of the connect step and the read step may wait up to 15000 ms, so a stalled
                // server ends in the Exception branch after about 15 seconds per step.
                conn.setReadTimeout(15000 /*milliseconds*/);
                conn.setConnectTimeout(15000 /*milliseconds*/);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                // setDoOutput must be true before getOutputStream, or HttpURLConnection refuses to
                // open a request body.
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // The text built by CmnSchedule.getPostDataString from the JSON parameters is
                // written as the UTF-8 request body. Closing the writer before getResponseCode
                // sends the body before the reply is read.
                writer.write(CmnSchedule.getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                int responseCode=conn.getResponseCode();

                // Any status other than 200 returns, for example, "false : 500", which the JSON
                // parse in onPostExecute then rejects.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line="";

                    // only the first line of the response is read
                    while((line = br.readLine()) != null) {
                        sb.append(line);
                        break;
                    }

                    br.close();
                    // The whole JSON reply is expected on that single line; a reply split across
                    // lines would be cut to its first line and fail to parse.
                    return sb.toString();

                }
                else {
                    return new String("false : "+responseCode);
                }
            }
            catch(Exception e){
                // Covers malformed URLs, JSON put errors, timeouts and I/O errors alike, returning
                // text such as "Exception: timeout".
                return new String("Exception: " + e.getMessage());
            }


        }

        /**
         * Runs on the main thread, so it may update the ListViews directly.
         */
        @Override
        protected void onPostExecute(String result) {
            // A fragment detached while the request ran has no activity, and the adapters below
            // would get a null context, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            // Clearing first means a failed or error reply leaves both lists empty instead of
            // mixing old and new rows.
            scorboardlist.clear();
            scorebowlerlist.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getJSONArray throws when the key is missing or not an array. That throw skips
                // the bowler section as well, so both keys must be present.
                jsonArray = jsonObject.getJSONArray("BatsmanList");
                if (jsonArray != null) {
                    for (int i=0; i< jsonArray.length(); i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ScoreTeam1Model scoreboard = new ScoreTeam1Model();
                        scoreboard.setName(jsonObject1.getString("Name"));
                        scoreboard.setRun(jsonObject1.getString("Run"));
                        scoreboard.setBall(jsonObject1.getString("Ball"));
                        scoreboard.setSix(jsonObject1.getString("Six"));
                        scoreboard.setFour(jsonObject1.getString("Four"));
                        scoreboard.setStrikerate(jsonObject1.getString("StrikeRate"));


                        scorboardlist.add(scoreboard);
                        // A new adapter is built on every pass, so after the loop the ListView
                        // holds an adapter over the full list. With zero batsmen, no adapter is
                        // set here.
                        listscor.setAdapter(new ScoreBoardAdapter(getActivity(),R.layout.scoreborad,scorboardlist));

                    }
                }

                // Parsed only after the whole batting list succeeded. A bad field in any batsman
                // row throws and leaves the bowling list empty.
                jsonArray1 = jsonObject.getJSONArray("BowlerList");
                if (jsonArray1 != null) {
                    for (int i=0; i< jsonArray1.length(); i++){
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                        ScoreBowlerModel scorebowler = new ScoreBowlerModel();
                        scorebowler.setName(jsonObject1.getString("Name"));
                        scorebowler.setover(jsonObject1.getString("Over"));
                        scorebowler.setmaiden(jsonObject1.getString("Maiden"));
                        scorebowler.setRun(jsonObject1.getString("Run"));
                        scorebowler.setwicket(jsonObject1.getString("Wicket"));
                        scorebowler.seteco(jsonObject1.getString("ECO"));


                        scorebowlerlist.add(scorebowler);
                        // Like the batting loop, a fresh adapter is set on each pass over the
                        // shared scorebowlerlist.
                        listbowling.setAdapter(new ScoreBoardBowler(getActivity(),R.layout.scorebordbowler,scorebowlerlist));

                    }
                }


            } catch (JSONException e) {
                // Parse errors are only printed, and the lists stay as filled up to the failing
                // row.
                e.printStackTrace();
            }

        }
    }
    /**
     * Shows one ScoreTeam1Model per row, reusing recycled rows through the ViewHolder stored in
     * each row's tag.
     */
    private class ScoreBoardAdapter extends ArrayAdapter<ScoreTeam1Model> {

        ArrayList<ScoreTeam1Model> scorboardlist;
        LayoutInflater vi;
        int Resource;
        /**
         * Holds the holder of the row being bound in the current getView call; it is reassigned on
         * every call.
         */
        ViewHolder holder;


        /**
         * The list passed in is the fragment's scorboardlist itself, so this adapter's position
         * lookups read the same rows that onPostExecute fills.
         */
        public ScoreBoardAdapter(Context context, int resource, ArrayList<ScoreTeam1Model> objects) {
            super(context, resource, objects);
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resource = resource;
            this.scorboardlist = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // A null convertView means there is no recycled row, so a new row is inflated and its
            // TextViews are looked up once and cached in the tag.
            if (v == null) {

                holder = new ViewHolder();

                // Inflating with a null parent means the row's root layout parameters from the XML
                // are not applied against the ListView.
                v = vi.inflate(Resource, null);
                holder.txtbatsman = (TextView) v.findViewById(R.id.txtbats_man);
                holder.txtr = (TextView) v.findViewById(R.id.txtr);
                holder.txtb = (TextView) v.findViewById(R.id.txtb);
                holder.txt4s = (TextView) v.findViewById(R.id.txt4s);
                holder.txt6s = (TextView) v.findViewById(R.id.txt6s);
                holder.txtsr = (TextView) v.findViewById(R.id.txtsr);
                // txtr1 is bound to the view id txtsr1 and shows the strike rate, or a dash when
                // there is none.
                holder.txtr1 = (TextView)v.findViewById(R.id.txtsr1);


                v.setTag(holder);

            } else {
                // A recycled row already carries its holder, so no findViewById calls are
                // repeated.
                holder = (ViewHolder) v.getTag();
            }

            holder.txtbatsman.setText(scorboardlist.get(position).getName());
            holder.txtr.setText(scorboardlist.get(position).getRun());
            holder.txtb.setText(scorboardlist.get(position).getBall());
            holder.txt4s.setText(scorboardlist.get(position).getFour());
            holder.txt6s.setText(scorboardlist.get(position).getSix());
            holder.txtsr.setText(scorboardlist.get(position).getStrikerate());
            // The test uses the text just placed in txtsr. A strike rate that came back as the
            // text "null" makes txtr1 show "-", while "150.00" shows "150.00" in both views.
            if(holder.txtsr.getText().toString().equals("null")){

                holder.txtr1.setText("-");

            }else {

                holder.txtr1.setText(scorboardlist.get(position).getStrikerate());

            }

            return v;
        }
        /**
         * Caches the row's TextViews; txtdismissal is never looked up here, so it stays null.
         */
        public class ViewHolder {
            public TextView txtbatsman;
            public TextView txtdismissal;
            public TextView txt4s;
            public TextView txt6s;
            public TextView txtr;
            public TextView txtb;
            public TextView txtsr,txtr1;
        }
    }
    /**
     * Same row-recycling scheme as ScoreBoardAdapter, but it binds the six bowling fields of each
     * ScoreBowlerModel. getView reads only the inflater, resource, list and holder fields.
     */
    private class ScoreBoardBowler extends ArrayAdapter<ScoreBowlerModel> {

        ArrayList<ScoreBowlerModel> scorebowlerlist;
        LayoutInflater vi;
        int Resource;
        ViewHolder holder;
        private boolean flag;


        private Context context;
        private boolean playPause;
        private boolean intialStage = true;
        private Integer pos;

        int selectedPosition;
        int[] boxState;
        /**
         * Shares the fragment's scorebowlerlist by reference, so rows follow whatever
         * onPostExecute has added.
         */
        public ScoreBoardBowler(Context context, int resource, ArrayList<ScoreBowlerModel> objects) {
            super(context, resource, objects);
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resource = resource;
            this.scorebowlerlist = objects;
        }

        /**
         * Every TextView is rewritten on each call, so a recycled row never keeps text from the
         * bowler it showed before.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {

                holder = new ViewHolder();

                v = vi.inflate(Resource, null);
                holder.txtbowlername = (TextView) v.findViewById(R.id.txt_bowler_name);
                holder.txtover = (TextView) v.findViewById(R.id.txt_over);
                holder.txtmaiden = (TextView) v.findViewById(R.id.txt_maiden);
                holder.txtrun = (TextView) v.findViewById(R.id.txt_run);
                holder.txtWicket = (TextView) v.findViewById(R.id.txt_Wicket);
                holder.txteco = (TextView) v.findViewById(R.id.txt_eco);



                v.setTag(holder);

            } else {
                holder = (ViewHolder) v.getTag();
            }

            // position ranges from 0 to getCount() minus 1, and getCount comes from the same list
            // passed to super, so get(position) stays in range.
            holder.txtbowlername.setText(scorebowlerlist.get(position).getName());
            holder.txtover.setText(scorebowlerlist.get(position).getover());
            holder.txtmaiden.setText(scorebowlerlist.get(position).getmaiden());
            holder.txtrun.setText(scorebowlerlist.get(position).getRun());
            holder.txtWicket.setText(scorebowlerlist.get(position).getwicket());
            holder.txteco.setText(scorebowlerlist.get(position).geteco());

            return v;
        }
        /**
         * The six cached views match the ids looked up when the row is inflated.
         */
        public class ViewHolder {
            public TextView txtbowlername,txtover,txtmaiden;
            public TextView txtrun,txtWicket,txteco;
        }
    }
}
