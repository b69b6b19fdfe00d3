/*
 * Starts the app. When a network is available it posts the app id in the background, fills Utils'
 * three parallel lists of names, icons and links from the Apps array, then puts HomeFragment in
 * the content area; offline it shows home at once. The options menu opens the ranking and record
 * screens. Back asks before finishing and shows a list from MoreAppAdapter in the dialog.
 */
package com.melnofen.ipllivelivefastest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.melnofen.ipllivelivefastest.adapter.MoreAppAdapter;
import com.melnofen.ipllivelivefastest.fragment.HomeFragment;
import com.melnofen.ipllivelivefastest.uitlity.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

// The launcher: loads the maker's app list, then shows home
public class MainActivity extends AppCompatActivity {
    /**
     * Item ids that onOptionsItemSelected compares against; they only need to differ from each
     * other.
     */
    private static final int MENU_RANKINGS = 1, MENU_RECORDS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isNetworkAvailable(this)) {
            new AppList().execute();
        } else {
            showHome();
        }
    }

    private void showHome() {
        // commitAllowingStateLoss lets this run from onPostExecute even after the activity's state
        // has been saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new HomeFragment()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_RANKINGS, Menu.NONE, "Rankings");
        menu.add(Menu.NONE, MENU_RECORDS, Menu.NONE, "Records");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_RANKINGS) {
            startActivity(new Intent(this, RankingActivity.class));
        } else if (item.getItemId() == MENU_RECORDS) {
            startActivity(new Intent(this, RecordActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed: the activity ends only through the dialog's Yes,
        // and No just closes the dialog.
        RecyclerView moreapps = new RecyclerView(this);
        moreapps.setLayoutManager(new LinearLayoutManager(this));
        moreapps.setAdapter(new MoreAppAdapter(this));
        new AlertDialog.Builder(this)
                .setTitle("Do you want to exit?")
                .setView(moreapps)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    private class AppList extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject postdata = new JSONObject();
                postdata.put("app_id", Utils.AppId);
                return CmnSchedule.post(Utils.strURL + Utils.strURLSplashHalf, postdata);
            } catch (Exception e) {
                return "Exception: " + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared first so that a second fetch, such as one from a recreated activity,
            // replaces the entries instead of appending to them.
            Utils.listName.clear();
            Utils.listIcon.clear();
            Utils.listUrl.clear();
            try {
                JSONArray apps = new JSONObject(result).getJSONArray("Apps");
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    Utils.listName.add(app.getString("Name"));
                    Utils.listIcon.add(app.getString("Icon"));
                    // The link is appLink followed by the package name, keeping index i the same
                    // app in all three lists.
                    Utils.listUrl.add(Utils.appLink + app.getString("Package"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whatever happened to the request or the parse, so home always appears, with
            // however many apps were read.
            showHome();
        }
    }
}
