/*
 * Binds layout toolbar_top: inflate creates the ConstraintLayout root and adds it to the parent
 * when asked, and the constructor looks up the side containers, the four buttons, both titles and
 * the lock cover once for typed access.
 */
package lr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.cj.cjhv.gs.tving.R;

/** View binding of layout/toolbar_top: the player's top bar (back, titles, right-hand buttons, lock cover). */
public final class ToolbarTopBinding implements ViewBinding {
    public final ConstraintLayout rootView, contentLayout, leftContainer, rightContainer;
    public final ImageView backButton, toggleModeButton, popupPlayerButton, optionButton;
    public final TextView titleText, subtitleText;
    public final FrameLayout lockedLayout;

    private ToolbarTopBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // contentLayout is the root itself, not a looked-up child, so both fields point at the
        // same view and a change made through one shows on the other.
        contentLayout = rootView;
        leftContainer = rootView.findViewById(R.id.leftContainer);
        rightContainer = rootView.findViewById(R.id.rightContainer);
        backButton = rootView.findViewById(R.id.backButton);
        toggleModeButton = rootView.findViewById(R.id.toggleModeButton);
        popupPlayerButton = rootView.findViewById(R.id.popupPlayerButton);
        optionButton = rootView.findViewById(R.id.optionButton);
        titleText = rootView.findViewById(R.id.titleText);
        subtitleText = rootView.findViewById(R.id.subtitleText);
        // lockedLayout is found inside the root like the other views; a missing id leaves the
        // field null.
        lockedLayout = rootView.findViewById(R.id.lockedLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_top, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a ConstraintLayout, or this cast throws.
        return new ToolbarTopBinding((ConstraintLayout) root);
    }
}
