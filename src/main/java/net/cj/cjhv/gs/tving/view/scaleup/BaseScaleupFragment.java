/*
 * Base for the app's screens. It keeps the attached Context and, once the activity exists,
 * subscribes to WindowModeTracker to tell the screen whether to lay out in wide mode. The other
 * methods are empty or false defaults for subclasses to override.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import androidx.lifecycle.Observer;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import net.cj.cjhv.gs.tving.common.util.DeviceUtil;

public class BaseScaleupFragment extends Fragment {

    /**
     * Set in onAttach and never cleared here, so it still holds the last context after detach.
     */
    protected Context hContext = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        hContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called here because observeWindowMode needs getActivity() to be non-null.
        observeWindowMode();
    }

    /**
     * On each change the mode is recomputed, and onLayoutModeChanged gets true when the activity
     * is in multi-window mode (API 24 and up) or the device is a tablet. The emitted screenSize
     * value itself is not used. Any exception during registration is swallowed, which leaves the
     * screen without updates.
     */
    protected void observeWindowMode() {
        try {
            if (getActivity() != null) {
                Observer<Integer> observer = new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer screenSize) {
                        updateLayoutMode(screenSize);
                    }

                    public void updateLayoutMode(Integer screenSize) {
                        boolean isDualMode = false;
                        boolean isTabletMode;
                        // If a check throws, tablet mode becomes false, while dual mode keeps
                        // whatever value was already set.
                        try {
                            isDualMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (getActivity() != null ? getActivity().isInMultiWindowMode() : false) : false;
                            isTabletMode = DeviceUtil.isTablet(getContext());
                        } catch (Exception e) {
                            isTabletMode = false;
                        }

                        onLayoutModeChanged(isDualMode||isTabletMode);
                    }
                };
                WindowModeTracker.getInstance().observe(getActivity(), this, observer);
            }
        } catch (Exception e) {
        }
    }

    public void onLayoutModeChanged(boolean isDualMode) {}

    public void refreshContent(){}

    public void resetState(){}

    public void onTabSelected2() {
    }

    public void onTabUnselected2() {
    }

    public void onPageReady() {
    }

    public boolean canGoBack(){
        return false;
    }

    public void onDataLoaded() {
    }

    public void onNetworkChanged(){
    }

    public void onLoginChanged(){
    }

    /** Brings the screen's list back to its top; a screen with a list overrides it. */
    public void scrollToTop() {
    }

}
