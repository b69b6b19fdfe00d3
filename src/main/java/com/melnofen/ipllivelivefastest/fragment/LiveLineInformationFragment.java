/*
 * Shows a static information screen: inflates the fragment_livelineinfo layout without attaching
 * it to the container and returns it, with no data or listeners set.
 */
package com.melnofen.ipllivelivefastest.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.ipllivelivefastest.R;

public class LiveLineInformationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_livelineinfo,container,false);
        return view;
    }
}
