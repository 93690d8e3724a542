/*
 * Inflates or binds the main layout. Each inflate path ends in bind, which checks that the
 * required contents view exists before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import net.cj.cjhv.gs.tving.R;

/** View binding of layout/main: the main screen's frame and the ComposeView that holds its content. */
public final class MainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView contents;

    private MainBinding(FrameLayout rootView, ComposeView contents) {
        this.rootView = rootView;
        this.contents = contents;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so the call returns the root, not the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The root must be a FrameLayout, or the cast fails.
     */
    public static MainBinding bind(View rootView) {
        ComposeView contents = rootView.findViewById(R.id.contents);
        // A missing contents view throws with its resource name instead of leaving a null field.
        if (contents == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contents));
        }
        return new MainBinding((FrameLayout) rootView, contents);
    }
}
