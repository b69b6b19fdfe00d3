/*
 * Fetches a list of matches in the background, posting the value of status, and shows each match
 * as a two-line row. A tap copies the chosen match's ids and team names into static fields of
 * CmnSchedule and opens LiveLineActivity. The background task fills matchlist on the main thread
 * in onPostExecute, and the adapter and the click handler both index that same list, so row
 * position and list index agree. Subclasses change status before calling super.onCreate, because
 * the request reads it only once the task runs.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.ipllivelivefastest.model.LiveListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

// The live matches; a tap opens the match's live line
public class ListLiveMatchPost extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Sent as the Status field of the request; ScheduleActivity sets "upcoming" before
     * super.onCreate so that its task asks for a different list.
     */
    protected String status = "live";
    protected ListView listmatch;
    private ArrayList<LiveListModel> matchlist = new ArrayList<LiveListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listmatch = new ListView(this);
        setContentView(listmatch);
        listmatch.setOnItemClickListener(this);
        new MatchList().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LiveListModel model = matchlist.get(position);
        // These statics hand the match to the next screens; ScoreCardActivity, for one, reads
        // team1 and team2 as its tab titles.
        CmnSchedule.match = model.getMatchId();
        CmnSchedule.team1 = model.getTeam1();
        CmnSchedule.team2 = model.getTeam2();
        CmnSchedule.team1id = model.getTeam1id();
        CmnSchedule.team2id = model.getTeam2id();
        CmnSchedule.batsmanteamid = model.getBatsmanid();
        CmnSchedule.bowlerteamid = model.getBowlingid();
        startActivity(new Intent(this, LiveLineActivity.class));
    }

    private class MatchList extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject postdata = new JSONObject();
                postdata.put("Status", status);
                return CmnSchedule.post("http://scores-api.example/api/APICricket/PMatchList?", postdata);
            } catch (Exception e) {
                // A failure becomes a plain string rather than null; that string isn't JSON, so
                // parsing in onPostExecute throws and the list stays empty.
                return "Exception: " + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A record missing any of these keys throws on getString and ends the loop there,
                // keeping the matches added before it.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("MatchList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    LiveListModel model = new LiveListModel();
                    model.setMatchId(jo.getString("MatchId"));
                    model.setMatchnumber(jo.getString("MatchNumber"));
                    model.setTeam1(jo.getString("Team1"));
                    model.setTeam2(jo.getString("Team2"));
                    model.setTeam1img(jo.getString("Team1Img"));
                    model.setTeam2img(jo.getString("Team2Img"));
                    model.setTeam1id(jo.getString("Team1Id"));
                    model.setTeam2id(jo.getString("Team2Id"));
                    model.setGrounddetail(jo.getString("GroundDetail"));
                    model.setDate(jo.getString("Date"));
                    model.setBatsmanid(jo.getString("BatsmanTeamId"));
                    model.setBowlingid(jo.getString("BowlerTeamId"));
                    model.setMatchtype(jo.getString("MatchType"));
                    matchlist.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter is set even after a parse failure, so the screen always gets a list,
            // possibly an empty one.
            listmatch.setAdapter(new ArrayAdapter<LiveListModel>(ListLiveMatchPost.this,
                    android.R.layout.simple_list_item_2, android.R.id.text1, matchlist) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // super fills text1 with the model's toString; both lines are then
                    // overwritten, e.g. "A vs B" above "number, type, date, ground".
                    View v = super.getView(position, convertView, parent);
                    LiveListModel model = getItem(position);
                    ((TextView) v.findViewById(android.R.id.text1)).setText(model.getTeam1() + " vs " + model.getTeam2());
                    ((TextView) v.findViewById(android.R.id.text2)).setText(model.getMatchnumber() + ", " + model.getMatchtype()
                            + ", " + model.getDate() + ", " + model.getGrounddetail());
                    return v;
                }
            });
        }
    }
}
