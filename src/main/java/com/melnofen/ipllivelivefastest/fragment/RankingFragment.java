/*
 * Shows one ranking table out of nine panels, chosen by player group and match format. newInstance
 * stores an int and a title in the arguments. onCreateView reads the title back, binds the views
 * and calls fetchrecords with that title and the format "test". Each of the three format tabs then
 * styles itself as selected and the other two as unselected, and calls fetchrecords again with the
 * same stored title, so the group stays fixed while the format changes. fetchrecords depends on
 * onCreateView having bound the nine panel fields first.
 */
package com.melnofen.ipllivelivefastest.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.model.RankingModel;

import java.util.ArrayList;

/**
 * Keeps references to all nine panels so fetchrecords can switch between them after the view is
 * built.
 */
public class RankingFragment extends Fragment{
    private ArrayList<RankingModel> rankllist = new ArrayList<RankingModel>();
    private int page;
    /**
     * title is the player group read from the arguments; string_type and match_type hold the last
     * pair passed to fetchrecords.
     */
    private String title,string_type,match_type;
    /**
     * One panel per group and format: the prefixes bats, bowl and all pair with test, odi and t20.
     */
    private LinearLayout libatstest,libatsodi,libatst20,
            libowltest,libowlodi,libowlt20,
            lialltest,liallodi,liallt20;
    /**
     * txttest, txtodi and txtt20 work as format tabs; rating is made visible only for the TEAMS
     * title.
     */
    private TextView txttest,txtodi,txtt20, rating;
    private ProgressBar progressBar_cyclic;
    private ListView list_rank;

    /**
     * For a matching pair, shows exactly one of the nine panels and hides the other eight.
     * string_type is tested against BATSMEN, BOWLER or ALL ROUNDERS and match_type against test,
     * odi or t20. The tests are exact and case-sensitive, so "Bowler" or "ODI" fall through every
     * branch. For a pair with no branch, such as the title TEAMS, nothing changes and each panel
     * keeps the visibility it had, which at first is the layout's.
     */
    private void fetchrecords(String string_type, String match_type) {
        this.string_type =string_type;
        this.match_type = match_type;
        // Every branch sets all nine panels explicitly, so moving from one pair to another never
        // leaves two panels showing.
        if (this.string_type.equals("BATSMEN")&& this.match_type.equals("test")) {
            libatstest.setVisibility(View.VISIBLE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("BATSMEN")&& this.match_type.equals("odi")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.VISIBLE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("BATSMEN") && this.match_type.equals("t20")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.VISIBLE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("BOWLER") && this.match_type.equals("test")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.VISIBLE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("BOWLER") && this.match_type.equals("odi")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.VISIBLE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("BOWLER") && this.match_type.equals("t20")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.VISIBLE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("ALL ROUNDERS") && this.match_type.equals("test")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.VISIBLE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("ALL ROUNDERS") && this.match_type.equals("odi")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.VISIBLE);
            liallt20.setVisibility(View.GONE);
        } else if (this.string_type.equals("ALL ROUNDERS") && this.match_type.equals("t20")) {
            libatstest.setVisibility(View.GONE);
            libatsodi.setVisibility(View.GONE);
            libatst20.setVisibility(View.GONE);
            libowltest.setVisibility(View.GONE);
            libowlodi.setVisibility(View.GONE);
            libowlt20.setVisibility(View.GONE);
            lialltest.setVisibility(View.GONE);
            liallodi.setVisibility(View.GONE);
            liallt20.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the instance number under someInt and the title under someTitle. onCreateView reads
     * only someTitle back, and that title decides which panel set fetchrecords can show.
     */
    public static Fragment newInstance(int instance, String titile) {
        RankingFragment f = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("someInt", instance);
        bundle.putString("someTitle", titile);
        f.setArguments(bundle);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_ranking,container,false);
        libatstest=(LinearLayout) view.findViewById(R.id.libatstest);
        libatsodi=(LinearLayout) view.findViewById(R.id.libatsodi);
        libatst20=(LinearLayout) view.findViewById(R.id.libatst20);
        libowltest=(LinearLayout) view.findViewById(R.id.libowltest);
        libowlodi=(LinearLayout) view.findViewById(R.id.libowlodi);
        libowlt20=(LinearLayout) view.findViewById(R.id.libowlt20);
        lialltest=(LinearLayout) view.findViewById(R.id.lialltest);
        liallodi=(LinearLayout) view.findViewById(R.id.liallodi);
        liallt20=(LinearLayout) view.findViewById(R.id.liallt20);
        txttest=(TextView) view.findViewById(R.id.txttest);
        txtodi=(TextView) view.findViewById(R.id.txtodi);
        txtt20=(TextView) view.findViewById(R.id.txtt20);
        rating=(TextView) view.findViewById(R.id.rating);
        list_rank=(ListView) view.findViewById(R.id.list_rank);
        // The test tab starts out selected to match the first fetchrecords call below, which uses
        // "test".
        txttest.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        txttest.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        progressBar_cyclic=(ProgressBar)view.findViewById(R.id.progressBar_cyclic);
        // The progress bar starts hidden, and nothing else in this class changes it.
        progressBar_cyclic.setVisibility(View.GONE);
        // The arguments must come from newInstance with someTitle set; otherwise title is null and
        // title.equals below throws a NullPointerException.
        title = getArguments().getString("someTitle");
        // This is the only place rating is made visible, so for every other title it keeps the
        // visibility set in the layout.
        if (title.equals("TEAMS")) {
            rating.setVisibility(View.VISIBLE);
        }
        // Uses the title as the group, so for a BATSMEN title the first panel shown is libatstest.
        fetchrecords(title, "test");


        // Each tab listener gives its own tab a colorPrimary background with white text, resets
        // the other two to a transparent background with colorPrimary text, then shows the panel
        // for the fixed title and its own format.
        txttest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txttest.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txttest.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txtodi.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                txtodi.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txtt20.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                txtt20.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                fetchrecords(title,"test");


            }
        });
        // Same pattern as the test tab, selecting the odi format.
        txtodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtodi.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txtodi.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txtt20.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                txtt20.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txttest.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                txttest.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                fetchrecords(title,"odi");


            }
        });
        // Same pattern again, selecting the t20 format.
        txtt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtt20.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txtt20.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                txttest.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                txttest.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                txtodi.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                txtodi.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                fetchrecords(title,"t20");


            }
        });

        return view;
    }


}
