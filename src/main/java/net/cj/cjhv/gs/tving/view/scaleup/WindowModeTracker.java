/*
 * Gives screens one shared tracker whose observe call finds the activity's ScreenSizeViewModel and
 * passes its screen-size updates to the observer.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

/** Lets a screen follow its activity's window size (the activity's ScreenSizeViewModel). */
public class WindowModeTracker {
    private static final WindowModeTracker INSTANCE = new WindowModeTracker();

    public static WindowModeTracker getInstance() {
        return INSTANCE;
    }

    public void observe(FragmentActivity activity, LifecycleOwner owner, Observer<Integer> observer) {
        // The ViewModelProvider is scoped to the activity, so every fragment of it reads the same
        // ScreenSizeViewModel; the owner's lifecycle decides when the observer stops.
        new ViewModelProvider(activity).get(ScreenSizeViewModel.class).getScreenSize().observe(owner, observer);
    }
}
