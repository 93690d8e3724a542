/*
 * Binds layout toolbar_bottom_time_shift: inflate creates the RelativeLayout root with the
 * parent's layout params and adds it to the parent only when asked. The constructor looks up the
 * time-shift icon, end-time text, seek bar container and custom seek bar once.
 */
package lr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralromex.widget.SeekBarWithTextKotlin;

import net.cj.cjhv.gs.tving.R;

/** View binding of layout/toolbar_bottom_time_shift: the time-shift bottom bar's seek bar, end time and icon. */
public final class ToolbarBottomTimeShiftBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView timeShiftIcon;
    public final TextView playerEndTime;
    public final ConstraintLayout seekbarContainer;
    public final SeekBarWithTextKotlin playerSeekbar;

    private ToolbarBottomTimeShiftBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        timeShiftIcon = rootView.findViewById(R.id.timeShiftIcon);
        playerEndTime = rootView.findViewById(R.id.playerEndTime);
        seekbarContainer = rootView.findViewById(R.id.seekbarContainer);
        // findViewById yields null for an id absent from the layout, so these fields are not
        // guaranteed to be non-null.
        playerSeekbar = rootView.findViewById(R.id.playerSeekbar);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ToolbarBottomTimeShiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_bottom_time_shift, parent, false);
        // The root is added after inflation, so a true attachToParent with a null parent fails
        // here.
        if (attachToParent) parent.addView(root);
        return new ToolbarBottomTimeShiftBinding((RelativeLayout) root);
    }
}
