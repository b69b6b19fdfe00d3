/*
 * Builds the home screen: a banner ad, three navigation buttons and a row of three promoted apps
 * taken from the static lists in Utils. Tapping a button records its view id in id; if the
 * interstitial ad has finished loading it is shown first and the matching screen opens only when
 * the ad is closed, otherwise the screen opens right away. After each close another interstitial
 * is requested so a later tap can show an ad again. The promo row is hidden when there is no
 * network or too few list entries.
 */
package com.melnofen.ipllivelivefastest.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.activity.CmnSchedule;
import com.melnofen.ipllivelivefastest.activity.ListLiveMatchPost;
import com.melnofen.ipllivelivefastest.activity.ScheduleActivity;
import com.melnofen.ipllivelivefastest.uitlity.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeFragment extends Fragment implements View.OnClickListener {
    LinearLayout layout11, layout22, layout33, ads_123;
    ImageView imageView11, imageView22, imageView33;
    TextView textView11, textView22, textView33;
    Button btnlivelist, btnupcomingmatches, btnupcomingmatchesrate;
    private InterstitialAd interstitial;
    /**
     * Holds the view id of the last tapped button so onAdClosed knows which screen to open once
     * the ad goes away; it is 0 until a button is tapped.
     */
    private int id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.home_fragment, container, false);

        // The banner loads on its own and plays no part in the button flow.
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        btnlivelist = (Button) v.findViewById(R.id.live_line);
        btnlivelist.setOnClickListener(this);
        btnupcomingmatches = (Button) v.findViewById(R.id.upcoming_match);
        btnupcomingmatches.setOnClickListener(this);
        btnupcomingmatchesrate = (Button) v.findViewById(R.id.upcoming_match_rate);
        btnupcomingmatchesrate.setOnClickListener(this);

        // Runs before any tap can happen, so interstitial is non-null in onClick; while it is
        // still loading isLoaded is false and navigation happens directly.
        loadAd();

        imageView11 = v.findViewById(R.id.ivAppIcon11);
        imageView22 = v.findViewById(R.id.ivAppIcon22);
        imageView33 = v.findViewById(R.id.ivAppIcon33);

        textView11 = v.findViewById(R.id.tvAppName11);
        textView22 = v.findViewById(R.id.tvAppName22);
        textView33 = v.findViewById(R.id.tvAppName33);

        layout11 = v.findViewById(R.id.llMain11);
        layout22 = v.findViewById(R.id.llMain22);
        layout33 = v.findViewById(R.id.llMain33);

        ads_123 = v.findViewById(R.id.ads_123);


        // Without a network the promo row is hidden rather than showing placeholders.
        if (Utils.isNetworkAvailable(getActivity())) {
            // If either list is null neither branch below runs, so the row stays visible with the
            // layout's own contents.
            if (Utils.listName != null && Utils.listIcon != null) {
                // Needs more than three entries in every list although only indexes 0 to 2 are
                // shown; with exactly three each, the row is hidden.
                if (Utils.listIcon.size() > 3 && Utils.listName.size() > 3 && Utils.listUrl.size() > 3) {

                    // The launcher icon shows while each image loads.
                    Glide.with(getActivity()).load(Utils.listIcon.get(0)).placeholder(R.mipmap.ic_launcher).into(imageView11);
                    Glide.with(getActivity()).load(Utils.listIcon.get(1)).placeholder(R.mipmap.ic_launcher).into(imageView22);
                    Glide.with(getActivity()).load(Utils.listIcon.get(2)).placeholder(R.mipmap.ic_launcher).into(imageView33);

                    textView11.setText(Utils.listName.get(0));
                    textView22.setText(Utils.listName.get(1));
                    textView33.setText(Utils.listName.get(2));

                    textView11.setSelected(true);
                    textView22.setSelected(true);
                    textView33.setSelected(true);

                    // Each slot opens the URL at its own index; a link with no app to handle it is
                    // caught and reported with a toast.
                    layout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.listUrl.get(0))));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    layout22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.listUrl.get(1))));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    layout33.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.listUrl.get(2))));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else {
                    ads_123.setVisibility(View.GONE);
                }
            }
        } else {
            ads_123.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onClick(View view) {
        // Every case follows one pattern: store the id, then either show a loaded interstitial and
        // defer navigation to onAdClosed, or navigate now.
        switch (view.getId()) {
            case R.id.live_line:
                id = R.id.live_line;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    getActivity().startActivity(new Intent(getActivity(), ListLiveMatchPost.class));
                }
                break;
            case R.id.upcoming_match:
                id = R.id.upcoming_match;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    getActivity().startActivity(new Intent(getActivity(), ScheduleActivity.class));
                    CmnSchedule.schedule_header = "Upcoming Matches";
                }
                break;
            // Opens the same screen with the same header as upcoming_match.
            case R.id.upcoming_match_rate:
                id = R.id.upcoming_match_rate;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    getActivity().startActivity(new Intent(getActivity(), ScheduleActivity.class));
                    CmnSchedule.schedule_header = "Upcoming Matches";
                }
                break;
        }
    }

    /**
     * Creates one interstitial for the fragment, using the ad unit id from the string resources,
     * and starts its first load; the listener is attached right after, before the ad can be shown,
     * since show is only called once isLoaded is true.
     */
    private void loadAd() {
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.interstitial));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Replays the navigation the tapped button would have done directly, keyed by the
                // id stored in onClick.
                switch (id) {
                    case R.id.live_line:
                        getActivity().startActivity(new Intent(getActivity(), ListLiveMatchPost.class));
                        break;
                    case R.id.upcoming_match:
                        getActivity().startActivity(new Intent(getActivity(), ScheduleActivity.class));
                        CmnSchedule.schedule_header = "Upcoming Matches";
                        break;
                    case R.id.upcoming_match_rate:
                        getActivity().startActivity(new Intent(getActivity(), ScheduleActivity.class));
                        CmnSchedule.schedule_header = "Upcoming Matches";
                        break;
                }
                // An interstitial is shown once per load, so a new request is needed for a later
                // tap to show an ad again.
                requestNewInterstitial();
            }
        });
    }

    /**
     * Loads a fresh ad into the same InterstitialAd object, so the listener set in loadAd stays in
     * place.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

    }
}
