/*
 * Gives typed access to the debug overlay's root and its six text lines. inflate builds the view
 * tree, then the private constructor looks up each line by id once, so callers can write into the
 * public fields directly.
 */
package com.ralromex.player_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.cj.cjhv.gs.tving.R;

/** View binding of layout/player_debug: the player's debug overlay lines. */
public final class PlayerDebugBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvVideoInfo, tvAudioInfo, tvContentInfo, tvAdInfo, tvLoudnessInfo, tvNetworkInfo;

    private PlayerDebugBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvVideoInfo = rootView.findViewById(R.id.tv_video_info);
        tvAudioInfo = rootView.findViewById(R.id.tv_audio_info);
        tvContentInfo = rootView.findViewById(R.id.tv_content_info);
        tvAdInfo = rootView.findViewById(R.id.tv_ad_info);
        tvLoudnessInfo = rootView.findViewById(R.id.tv_loudness_info);
        tvNetworkInfo = rootView.findViewById(R.id.tv_network_info);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, so the LinearLayout
        // cast below holds. The parent still supplies layout params, and attaching is done
        // separately by addView.
        View root = inflater.inflate(R.layout.player_debug, parent, false);
        if (attachToParent) parent.addView(root);
        return new PlayerDebugBinding((LinearLayout) root);
    }
}
