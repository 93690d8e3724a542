package net.cj.cjhv.gs.tving.view.scaleup;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

/** Lets a screen follow its activity's window size (the activity's ScreenSizeViewModel). */
public class WindowModeTracker {
    private static final WindowModeTracker INSTANCE = new WindowModeTracker();

    public static WindowModeTracker getInstance() {
        return INSTANCE;
    }

    public void observe(FragmentActivity activity, LifecycleOwner owner, Observer<Integer> observer) {
        ViewModelProviders.of(activity).get(ScreenSizeViewModel.class).getScreenSize().observe(owner, observer);
    }
}
