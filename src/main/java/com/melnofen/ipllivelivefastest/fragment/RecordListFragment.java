/*
 * Shows either a batting panel or a bowling panel, depending on the content string passed to
 * newInstance, but only when the device reports a network. Without a network it shows a toast and
 * leaves both panels as the layout defines them.
 */
package com.melnofen.ipllivelivefastest.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.model.RankingModel;

import java.util.ArrayList;

public class RecordListFragment extends Fragment {
    private String content;
    private ListView listrecordlist;
    private LinearLayout battinglist,bowlinglist;
    private ArrayList<RankingModel> recordlist = new ArrayList<RankingModel>();
    private ProgressDialog pDialog;

    public static Fragment newInstance(int position,String title)
    {
        RecordListFragment fragment= new RecordListFragment();
        Bundle args= new Bundle();
        args.putInt("position",position);
        args.putString("content",title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when an active network exists and is connected or still connecting.
     * getActiveNetworkInfo returns null when there is no default network, and that gives false.
     */
    public boolean checkStatus() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_recordlist,container,false);
        listrecordlist=(ListView)view.findViewById(R.id.listrecordlist);
        battinglist=(LinearLayout) view.findViewById(R.id.battinglist);
        bowlinglist=(LinearLayout)view.findViewById(R.id.bowlinglist);
        pDialog = new ProgressDialog(getActivity());
        // Only BATTING or BOWLING changes a panel; any other value leaves both panels as inflated.
        content=getArguments().getString("content");
        // The network check runs once, when the view is created; a later change in connectivity
        // does not run it again.
        boolean check = checkStatus();
        if(check)
        {
            if(content.equals("BATTING"))
            {
                battinglist.setVisibility(View.VISIBLE);
                bowlinglist.setVisibility(View.GONE);
            }
            else if(content.equals("BOWLING"))
            {
                battinglist.setVisibility(View.GONE);
                bowlinglist.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            Toast.makeText(getActivity(),"No internet connection",Toast.LENGTH_SHORT).show();
        }
        return view;
    }
}
