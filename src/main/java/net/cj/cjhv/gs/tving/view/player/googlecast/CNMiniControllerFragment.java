/*
 * Cast mini controller fragment restyled to a dark theme. After the library inflates its view,
 * this code recolors the backgrounds and texts, centers and resizes the icon, and hides the
 * progress bar. It then binds the third button as a play/stop toggle. Each stage has its own try
 * block, so a failure while styling still lets the button binding run.
 */
package net.cj.cjhv.gs.tving.view.player.googlecast;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.R;

import unnamed.ScrollModifiers;

public class CNMiniControllerFragment extends MiniControllerFragment {
    /**
     * Opaque dark grey (RGB 32, 32, 32) for every background; textColor is opaque light grey (RGB
     * 204, 204, 204) for the title and subtitle.
     */
    public final int backgroundColor = Color.argb(255, 32, 32, 32);
    public final int textColor = Color.argb(255, 204, 204, 204);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TvingLog.d("<<<<<< CNMiniControllerFragment.onCreateView");
        View onCreateView = null;
        try {
            onCreateView = super.onCreateView(inflater, container, savedInstanceState);
            onCreateView.findViewById(R.id.container_all).setBackgroundColor(this.backgroundColor);
            onCreateView.findViewById(R.id.container_current).setBackgroundColor(this.backgroundColor);
            onCreateView.findViewById(R.id.icon_view).setBackgroundColor(this.backgroundColor);
            ImageView imageView = (ImageView) onCreateView.findViewById(R.id.icon_view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the icon is centered; it is then
            // sized 98 by 56 dp.
            layoutParams.addRule(13);
            imageView.setLayoutParams(layoutParams);
            ((ImageView) onCreateView.findViewById(R.id.icon_view)).getLayoutParams().height = ScrollModifiers.dpToPx(56);
            ((ImageView) onCreateView.findViewById(R.id.icon_view)).getLayoutParams().width = ScrollModifiers.dpToPx(98);
            ((TextView) onCreateView.findViewById(R.id.title_view)).setTextColor(this.textColor);
            onCreateView.findViewById(R.id.title_view).setBackgroundColor(this.backgroundColor);
            ((TextView) onCreateView.findViewById(R.id.subtitle_view)).setTextColor(this.textColor);
            onCreateView.findViewById(R.id.subtitle_view).setBackgroundColor(this.backgroundColor);
            // GONE, so the progress bar takes no space.
            onCreateView.findViewById(R.id.progressBar).setVisibility(View.GONE);
            // Asks for a fresh layout pass after the size and visibility changes.
            onCreateView.requestLayout();
        } catch (Exception e2) {
            TvingLog.e(e2.getMessage());
            TvingLog.e(e2.getMessage());
        }
        try {
            // Button slot 2 toggles playback. It shows the play image while paused and the stop
            // image for both the pause and stop roles, with no loading view.
            getUIMediaController().bindImageViewToPlayPauseToggle(getButtonImageViewAt(2), getResources().getDrawable(R.drawable.btn_chrome_control_play), getResources().getDrawable(R.drawable.btn_chrome_control_stop), getResources().getDrawable(R.drawable.btn_chrome_control_stop), null, false);
        } catch (Exception e3) {
            TvingLog.e(e3.getMessage());
        }
        return onCreateView;
    }
}
