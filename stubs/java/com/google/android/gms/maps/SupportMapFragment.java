// Stand-in for Google Play services maps (a renderer not available here): a fragment whose view is a MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Unlike Play services, this fragment has no getMapAsync; callers must reach the MapView itself.
 */
public class SupportMapFragment extends Fragment {
    private static final String Z_ORDER_ON_TOP = "zOrderOnTop";

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle args = new Bundle();
        args.putBoolean(Z_ORDER_ON_TOP, options.getZOrderOnTop());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        view.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getBoolean(Z_ORDER_ON_TOP)) {
            view.setTranslationZ(10000f);
        }
        return view;
    }
}
