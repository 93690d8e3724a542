/*
 * Implements several callback interfaces around one target object and a variant number, so an
 * instance acts as whichever callback its caller registers it as. Each callback casts the target
 * to the type it needs: a rate source for scaling, a search bar for touch exploration, a function
 * for task success, a latch for continuations, a status view for window insets, or a rollouts
 * listener for Remote Config. then and onApplyWindowInsets also branch on variant.
 */
package unnamed;


import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchBar;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.ralromex.sports.player.component.SportsGameStatusView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;

public final class TaskHandler implements Deferred.DeferredHandler, Action, Continuation, androidx.media3.common.util.Consumer, OnSuccessListener, android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener, OnCompleteListener, androidx.core.view.OnApplyWindowInsetsListener {


    /**
     * variant picks the branch in then and onApplyWindowInsets; every other method ignores it.
     */
    public final int variant;
    /**
     * target must have the type the invoked callback casts it to, or a ClassCastException is
     * thrown.
     */
    public final Object target;

    public TaskHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }


    @Override
    public void accept(Object event) {
        throw new IllegalStateException("TaskHandler.accept (media3 SubtitleExtractor cue output) is a library lambda: see TaskHandlerLibraryCopy.java");
    }

    /**
     * Multiplies value by the rate held in the target's state, read fresh on each call; a rate of
     * 1.5 and a value of 10 give 15.
     */
    public float scale(float value) {
        return ((RateSource) this.target).rate.getValue() * value;
    }



    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean enabled) {
        // Only the focusable-in-touch-mode flag follows the touch exploration state; when
        // exploration turns off, the bar can no longer take focus by touch.
        View searchBar = (SearchBar) this.target;
        searchBar.setFocusableInTouchMode(enabled);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        com.braze.managers.l0.a((com.braze.managers.l0) this.target, task);
    }

    /**
     * The task's success value goes unchanged to the target function, and whatever that function
     * returns is dropped.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((kotlin.jvm.functions.Function1) this.target).invoke(obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int i = variant;
        Object obj = this.target;
        switch (i) {
            case 4:
                throw new IllegalStateException("TaskHandler.then case 4 (Crashlytics SessionReportingCoordinator continuation) is a library lambda: see TaskHandlerLibraryCopy.java");
            default:
                // Crashlytics' await-on-main-thread continuation: releases the waiting latch.
                ((CountDownLatch) obj).countDown();
                // The continuation returns no value; its only effect is releasing the latch.
                return null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (variant) {
            case 7:
                SportsGameStatusView sportsGameStatusView = (SportsGameStatusView) this.target;
                // view.getClass() throws on a null view, although view is not used otherwise.
                view.getClass();
                WindowInsetsCompat impl = windowInsetsCompat;
                DisplayCutoutCompat cutout = impl.getDisplayCutout();
                // A missing cutout counts as 0 for each side.
                int safeInsetTop = cutout != null ? cutout.getSafeInsetTop() : 0;
                DisplayCutoutCompat cutout2 = impl.getDisplayCutout();
                // The start margin takes the larger of the top and left safe insets; top 80 with
                // left 0 gives 80, and top 0 with left 120 gives 120.
                sportsGameStatusView.setExtraMarginStart(Math.max(safeInsetTop, cutout2 != null ? cutout2.getSafeInsetLeft() : 0));
                // The insets are returned unconsumed, so later listeners and children still
                // receive them.
                return windowInsetsCompat;
            default:
                throw new IllegalStateException("TaskHandler.onApplyWindowInsets default (Compose foundation insets listener) is a library lambda: see TaskHandlerLibraryCopy.java");
        }
    }

    /**
     * provider.get() yields the Remote Config interop, and the target must be a
     * CrashlyticsRemoteConfigListener, which is subscribed under the firebase namespace.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Subscribes the Crashlytics rollouts listener once Remote Config is available.
        ((com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", (CrashlyticsRemoteConfigListener) this.target);
    }
}
