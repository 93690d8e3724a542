/*
 * Binds layout toolbar_bottom_ad: inflate creates the root and adds it to the parent when asked,
 * and the constructor looks up the bar container, ad label, remaining-time text and position seek
 * bar once for typed access.
 */
package lr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.cj.cjhv.gs.tving.R;

/** View binding of layout/toolbar_bottom_ad: the ad bottom bar's progress, remaining time and label. */
public final class ToolbarBottomAdBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout playerBottomContainer;
    public final TextView adLabel;
    public final TextView adEndTime;
    public final SeekBar seekPosition;

    private ToolbarBottomAdBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        playerBottomContainer = rootView.findViewById(R.id.playerBottomContainer);
        adLabel = rootView.findViewById(R.id.adLabel);
        adEndTime = rootView.findViewById(R.id.adEndTime);
        seekPosition = rootView.findViewById(R.id.seekPosition);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ToolbarBottomAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_bottom_ad, parent, false);
        // A true attachToParent needs a non-null parent, because the root is added to it directly.
        if (attachToParent) parent.addView(root);
        // The cast assumes the layout's root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        return new ToolbarBottomAdBinding((RelativeLayout) root);
    }
}
