/*
 * ActivityResultLauncher that forwards launch to the holder's activityLauncher, read at call time,
 * so the holder can be filled in after construction. While it is still null, launch calls
 * CoroutineErrors.throwNotInitialized instead.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherCallback extends ActivityResultLauncher {

    public final LauncherHolder launcher;

    public LauncherCallback(LauncherHolder launcherHolder) {
        this.launcher = launcherHolder;
    }

    @Override
    public final void launch(Object obj) {
        ActivityLauncher activityLauncher = this.launcher.activityLauncher;
        if (activityLauncher != null) {
            activityLauncher.launch(obj);
        } else {
            CoroutineErrors.throwNotInitialized("Launcher has not been initialized");
        }
    }
}
