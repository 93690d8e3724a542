/*
 * Handles clicks on a TrackSelectionView by editing its g map of per-group TrackOverride entries,
 * then calling a() on the view. A click on c or d clears every override and sets l to true or
 * false. A click on a track row reads the TrackTag from the view's tag and then adds, replaces or
 * removes that track in its group's override.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.media3.ui.TrackSelectionView;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrackSelectionClickListener implements View.OnClickListener {

    public final TrackSelectionView trackSelectionView;

    public TrackSelectionClickListener(TrackSelectionView trackSelectionView) {
        this.trackSelectionView = trackSelectionView;
    }

    @Override
    public void onClick(View view) {

        TrackSelectionView trackSelectionView = this.trackSelectionView;
        HashMap overrides = trackSelectionView.g;
        CheckedTextView disableView = trackSelectionView.c;
        if (view == disableView) {
            trackSelectionView.l = true;
            overrides.clear();
        } else if (view == trackSelectionView.d) {
            trackSelectionView.l = false;
            overrides.clear();
        } else {
            trackSelectionView.l = false;
            Object tag = view.getTag();
            TrackTag selection = (TrackTag)tag;
            TrackGroupInfo groupInfo = selection.group;
            TrackGroupKey trackGroup = groupInfo.trackGroup;
            int trackIndex = selection.trackIndex;
            // A group without an entry gets a single-track override; unless i is set, entries for
            // other groups are cleared first.
            TrackOverride override = (TrackOverride)overrides.get(trackGroup);
            if (override == null) {
                if (!trackSelectionView.i && !overrides.isEmpty()) {
                    overrides.clear();
                }

                Integer boxedIndex = trackIndex;

                overrides.put(trackGroup, new TrackOverride(trackGroup, ImmutableList.of(boxedIndex)));
            } else {
                // The current indices are copied into a new list, and a new TrackOverride is
                // stored instead of editing the old one.
                ArrayList trackIndices = new ArrayList(override.trackIndices);
                boolean checked = ((CheckedTextView)view).isChecked();
                boolean adaptive;
                if (trackSelectionView.h && groupInfo.adaptiveSupported) {
                    adaptive = true;
                } else {
                    adaptive = false;
                }

                // Several tracks may stay selected together
                boolean multiple;
                // Holds when h is set and the group supports adaptive selection, or when i is set
                // and f has more than one entry.
                if (adaptive || trackSelectionView.i && trackSelectionView.f.size() > 1) {
                    multiple = true;
                } else {
                    multiple = false;
                }

                // A checked row loses its index only under multiple selection, and an emptied list
                // drops the group's entry; otherwise a checked row leaves the overrides unchanged.
                if (checked && multiple) {
                    // The Object cast selects remove(Object), so the index value is removed rather
                    // than a position: indices [4, 1] minus track 1 leave [4].
                    trackIndices.remove((Object)trackIndex);
                    if (trackIndices.isEmpty()) {
                        overrides.remove(trackGroup);
                    } else {
                        overrides.put(trackGroup, new TrackOverride(trackGroup, trackIndices));
                    }
                } else if (!checked) {
                    // An unchecked row joins the existing indices when adaptive; otherwise it
                    // becomes the group's only selected track.
                    if (adaptive) {
                        trackIndices.add(trackIndex);

                        overrides.put(trackGroup, new TrackOverride(trackGroup, trackIndices));
                    } else {
                        Integer boxedIndex = trackIndex;
                        overrides.put(trackGroup, new TrackOverride(trackGroup, ImmutableList.of(boxedIndex)));
                    }
                }
            }
        }

        trackSelectionView.a();
    }

}
