/*
 * Marks the player web view as active in WebViewUsage when the lifecycle starts and inactive when
 * it stops. Only onStart null-checks its owner, through getClass().
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class PlayerLifecycleObserver implements DestroyObserver {

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
        boolean initialized = WebViewUsage.initialized;
        WebViewUsage.setActive(WebViewUser.PLAYER_WEB_VIEW, true);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        boolean initialized = WebViewUsage.initialized;
        WebViewUsage.setActive(WebViewUser.PLAYER_WEB_VIEW, false);
    }
}
