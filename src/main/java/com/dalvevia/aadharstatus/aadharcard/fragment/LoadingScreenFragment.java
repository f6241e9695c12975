/*
 * A fragment with no state or logic that only inflates the loading-screen layout, telling inflate
 * not to attach it because the framework adds the returned view to the container itself.
 */
package com.dalvevia.aadharstatus.aadharcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvevia.aadharstatus.aadharcard.R;

public class LoadingScreenFragment extends Fragment {


    public LoadingScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loading_screen, container, false);
    }

}
