/*
 * Binds layout seek_bar_with_text: inflate creates the root, attaches it when asked, then builds
 * the binding, whose private constructor looks up each seek bar, point view, time group, guideline
 * and time label once from the root. Callers then use the public final fields instead of calling
 * findViewById.
 */
package lr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralromex.widget.ProgressPointView;

import net.cj.cjhv.gs.tving.R;

/** View binding of layout/seek_bar_with_text: the stacked seek bars, point markers and time-shift labels. */
public final class SeekBarWithTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The three seek bars for progress, thumb and background are separate views that the layout
     * stacks.
     */
    public final SeekBar seekBarProgress, seekBarThumb, seekBarBg;
    public final ProgressPointView adPointView, kboPointView;
    public final Group timeGroup;
    public final Guideline guidelineStart, guidelineEnd;
    public final TextView timeLabelStart, timeLabelQuarter, timeLabelHalf, timeLabel3Q, timeLabelEnd;

    private SeekBarWithTextBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is missing from the layout, so any of these fields
        // can be null if the layout lacks that view.
        seekBarProgress = rootView.findViewById(R.id.seekBarProgress);
        seekBarThumb = rootView.findViewById(R.id.seekBarThumb);
        seekBarBg = rootView.findViewById(R.id.seekBarBg);
        adPointView = rootView.findViewById(R.id.adPointView);
        kboPointView = rootView.findViewById(R.id.kboPointView);
        timeGroup = rootView.findViewById(R.id.timeGroup);
        guidelineStart = rootView.findViewById(R.id.guidelineStart);
        guidelineEnd = rootView.findViewById(R.id.guidelineEnd);
        timeLabelStart = rootView.findViewById(R.id.timeLabelStart);
        timeLabelQuarter = rootView.findViewById(R.id.timeLabelQuarter);
        timeLabelHalf = rootView.findViewById(R.id.timeLabelHalf);
        timeLabel3Q = rootView.findViewById(R.id.timeLabel3Q);
        timeLabelEnd = rootView.findViewById(R.id.timeLabelEnd);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SeekBarWithTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while still returning the
        // layout's own root for the cast; when asked, the root is added to parent afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.seek_bar_with_text, parent, false);
        if (attachToParent) parent.addView(root);
        return new SeekBarWithTextBinding((ConstraintLayout) root);
    }
}
