/*
 * A full-screen, transparent Android dialog that lists media routes for casting, or shows the name
 * of the connected route. initViews, run from onCreate, sets up the layouts, the router and the
 * cast context. onAttachedToWindow registers an active-scan router callback and calls
 * updateRoutes. updateRoutes picks the panel from the cast state, then filters and sorts the
 * routes. It hands them to showRoutes at once if 300 ms have passed since the last call, or queues
 * them on routeUpdater. The attached flag is the shared gate: updateRoutes does nothing while it
 * is false. Detach and fadeOutAndHide both clear it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralromex.logger.TvingLog;
import com.ralromex.player.googlecast.CastOptionsProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import net.cj.cjhv.gs.tving.R;

public final class CastRouteDialog extends Dialog {
    public Activity owner;
    /**
     * True from onAttachedToWindow until detach or fadeOutAndHide; while false, updateRoutes
     * returns at once, so calls arriving after detach change no views.
     */
    public boolean attached;
    /**
     * Stays null if CastContext.getSharedInstance failed in initViews, and updateRoutes then
     * returns without doing anything.
     */
    public CastContext castContext;
    public MediaRouter mediaRouter;
    public CastRouteCallback routeCallback;
    public RouteAdapter routeAdapter;
    public RecyclerView routeList;
    public RelativeLayout findingLayout;
    public RelativeLayout emptyLayout;
    /**
     * Uptime in ms of the last showRoutes call; updateRoutes compares it with now to show a list
     * at once or queue it for this time plus 300 ms.
     */
    public long lastUpdateTime;
    public ViewGroup notConnectedLayout;
    public ViewGroup connectedLayout;
    public TextView routeNameText;
    public ImageView backgroundImage;
    /**
     * Routes must match this to be listed; the same selector is used for the router callback and
     * for the availability check in showRoutes.
     */
    public MediaRouteSelector selector;
    public final int showDurationMs;
    public final int hideDurationMs;
    public final RouteUpdateHandler routeUpdater;
    public final Handler handler;
    public final PlaybackDelayRunnable hideRunnable;

    public CastRouteDialog(Context context) {
        super(context, R.style.CastDialog);
        // Durations in ms: 250 for the slide-in, 100 for the slide-out and the background fade.
        this.showDurationMs = 250;
        this.hideDurationMs = 100;
        this.routeUpdater = new RouteUpdateHandler(this, 1);
        this.handler = new Handler();
        this.hideRunnable = new PlaybackDelayRunnable(this, 7);
        // A transparent, match-parent window lets the inflated layout draw its own background and
        // cover the whole screen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A route matches the selector when it supports any one of these categories: the cast
        // category for the app's receiver id, live video or remote playback.
        MediaRouteSelector.Builder categories = new MediaRouteSelector.Builder();
        String category = CastMediaControlIntent.categoryForCast(CastOptionsProvider.getReceiverId(this.getContext()));
        categories.addControlCategory(category);
        category = "android.media.intent.category.LIVE_VIDEO";
        categories.addControlCategory(category);
        category = "android.media.intent.category.REMOTE_PLAYBACK";
        categories.addControlCategory(category);
        this.selector = categories.build();
    }

    public static void fadeOutAndHide(CastRouteDialog dialog) {
        // Cleared first, so updateRoutes stops changing the panels while they slide out.
        dialog.attached = false;
        dialog.slideOutView(dialog.connectedLayout);
        dialog.slideOutView(dialog.notConnectedLayout);
        // Without a background view, only the two slide-outs run.
        if(dialog.backgroundImage == null) {
            return;
        }
        try {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(((long)dialog.hideDurationMs));
            animation.setInterpolator(new LinearInterpolator());
            // fillAfter keeps the background at alpha 0 after the fade ends instead of letting it
            // snap back to opaque.
            animation.setFillAfter(true);
            dialog.backgroundImage.startAnimation(animation);
        }
        catch(Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * After the disconnect button ended the cast session (PlayerClickListener): like the router's
     * own controller dialog, this one closes, with its slide-out.
     */
    public static void PropertyChangedListener(CastRouteDialog dialog) {
        fadeOutAndHide(dialog);
    }

    /**
     * Returns true for routes to drop from the chooser: the default route, any route of device
     * type 3, and a route from the "android" provider package that supports live audio but not
     * live video. A system route that supports both live audio and live video returns false and
     * stays listed. Any exception is logged, reported to Crashlytics and yields false.
     */
    public static boolean isFilteredRoute(MediaRouter.RouteInfo route) {
        try {
            // A null route throws here, and the catch turns that into false.
            route.getClass();
            // isDefault throws before the router is ready; that is caught below, so such a route
            // counts as not filtered.
            if(route.isDefault()) {
                return true;
            }

            // Device type 3 is filtered outright; every other type goes on to the provider check.
            if(route.getDeviceType() != 3) {
                MediaRouter.ProviderInfo providerInfo = route.getProvider();
                providerInfo.getClass();
                ComponentName componentName = providerInfo.getComponentName();
                if(TextUtils.equals(componentName.getPackageName(), "android")) {
                    if(route.supportsControlCategory("android.media.intent.category.LIVE_AUDIO")) {
                        if(!route.supportsControlCategory("android.media.intent.category.LIVE_VIDEO")) {
                            return true;
                        }
                    }
                }
                // Any other route whose device type is not 3 is kept.
                return false;
            }
            return true;
        }
        catch(Exception e) {
            TvingLog.e(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(((Throwable)e));
            TvingLog.e(e.getMessage());
        }

        return false;
    }

    /**
     * Inflates the layout and sets every view and router field that updateRoutes, showRoutes and
     * the attach and detach hooks read, so those must not run before this.
     */
    public final void initViews() {
        this.setContentView(R.layout.scaleup_layout_cast_dialog);
        this.mediaRouter = MediaRouter.getInstance(this.getContext());
        this.routeCallback = new CastRouteCallback(this);
        try {
            this.castContext = CastContext.getSharedInstance(this.getContext());
        }
        catch(Exception e) {
            FirebaseCrashlytics.getInstance().recordException(((Throwable)e));
            TvingLog.e(e.getMessage());
            this.dismiss();
        }
        MediaRouteSelector.Builder categories = new MediaRouteSelector.Builder();
        String category = CastMediaControlIntent.categoryForCast(CastOptionsProvider.getReceiverId(this.getContext()));
        categories.addControlCategory(category);
        category = "android.media.intent.category.LIVE_VIDEO";
        categories.addControlCategory(category);
        category = "android.media.intent.category.REMOTE_PLAYBACK";
        categories.addControlCategory(category);
        this.selector = categories.build();
        this.backgroundImage = this.findViewById(R.id.img_bg);
        this.notConnectedLayout = this.findViewById(R.id.layout_not_connected);
        this.findViewById(R.id.btn_not_connected_layout_close).setOnClickListener(new OnClickDelegate(this));
        this.routeAdapter = new RouteAdapter();

        List adapterRoutes = Collections.synchronizedList(new ArrayList());
        // showRoutes clears and refills this same list object; it never assigns a new one to the
        // adapter.
        this.routeAdapter.routes = adapterRoutes;

        this.routeList = this.findViewById(R.id.list_not_connected_layout_route_chooser);
        RecyclerView list = this.routeList;
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.routeList.setAdapter(this.routeAdapter);
        this.findingLayout = this.findViewById(R.id.layout_not_connected_find);
        this.emptyLayout = this.findViewById(R.id.layout_not_connected_empty);
        this.findViewById(R.id.btn_not_connected_empty_retry).setOnClickListener(new ToggleViewsClickListener(this));
        this.connectedLayout = this.findViewById(R.id.layout_connected);
        this.routeNameText = this.findViewById(R.id.txt_connected_layout_route_name);
        this.findViewById(R.id.btn_connected_layout_close).setOnClickListener(new OnClickDelegate(this));
        this.findViewById(R.id.btn_connected_layout_disconnect).setOnClickListener(new PlayerClickListener(this));
        this.emptyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CastLayoutListener(this));
    }

    /**
     * Chooses the panel from the cast state, then either lists the filtered routes or shows the
     * selected route's name. It must run on the main thread; the precondition check fails
     * otherwise.
     */
    public final void updateRoutes() {
        if(!this.attached) {
            return;
        }
        if(this.castContext == null) {
            return;
        }
        Preconditions.checkMainThread("Must be called from the main thread.");
        SessionManager sessionManager = this.castContext.getSessionManager();
        int castState;
        try {
            if(false) {
                throw (RemoteException) null;
            }
            castState = this.castContext.getCastState();
        }
        catch(RemoteException e) {
            // If the state cannot be read, the code falls back to state 1 and shows the chooser.
            TvingLog.e(String.format("Unable to call %s on %s.", "getCastState", sessionManager));
            castState = 1;
        }
        // Cast states 1 and 2 (no devices, not connected) show the chooser; any other state, such
        // as connecting or connected, shows the connected panel.
        if(castState == 1 || castState == 2) {
            this.notConnectedLayout.setVisibility(View.VISIBLE);
            this.connectedLayout.setVisibility(View.GONE);
            RouteUpdateHandler updater = this.routeUpdater;
            // With no router there is nothing to list, so the dialog closes.
            if(this.mediaRouter == null) {
                this.dismiss();
                return;
            }

            try {
                this.mediaRouter.getClass();
                // A copy, so routes can be removed without touching the router's own collection.
                ArrayList routes = new ArrayList(this.mediaRouter.getRoutes());
                for(Object item: routes) {
                    MediaRouter.RouteInfo route = (MediaRouter.RouteInfo)item;
                    TvingLog.d("++ routes = " + route.getName() + " description = " + route.getDescription() + " deviceType = " + route.getDeviceType());
                }

                // Walks backwards, so removing the item at position does not shift the indices
                // still to visit; for [A, B, C] it checks C at 2, then B at 1, then A at 0.
                int remaining = routes.size();
                while(true) {
                    int position = remaining - 1;
                    if(remaining <= 0) {
                        break;
                    }

                    MediaRouter.RouteInfo route = (MediaRouter.RouteInfo)routes.get(position);
                    // Drops routes that are filtered, disabled or do not match the selector.
                    if(CastRouteDialog.isFilteredRoute(route) || !route.isEnabled() || !route.matchesSelector(this.selector)) {
                        routes.remove(position);
                    }
                    remaining = position;
                }

                // Sorts by name ignoring case, so "alpha" comes before "Beta", where a plain
                // compareTo would put "Beta" first.
                Collections.sort(routes, (left, right) -> ((MediaRouter.RouteInfo) left).getName().compareToIgnoreCase(((MediaRouter.RouteInfo) right).getName()));
                for(Object item: routes) {
                    MediaRouter.RouteInfo route = (MediaRouter.RouteInfo)item;
                    TvingLog.d("++ onFilterRoutes = " + route.getName() + " description = " + route.getDescription() + " deviceType = " + route.getDeviceType());
                }

                // Shows the list now if 300 ms have passed since the last showRoutes. Otherwise it
                // queues the list as message 1 at lastUpdateTime + 300, replacing any list already
                // queued. For example, last shown at uptime 1000 and now 1120, the list is queued
                // for 1300.
                if(SystemClock.uptimeMillis() - this.lastUpdateTime >= 300L) {
                    this.showRoutes(routes);
                    return;
                }

                updater.removeMessages(1);
                updater.sendMessageAtTime(updater.obtainMessage(1, routes), this.lastUpdateTime + 300L);
                return;
            }
            catch(Exception e) {
                // Errors while reading or filtering routes are only logged, and the list on screen
                // stays as it was.
                TvingLog.e(e.getMessage());
                TvingLog.e(e.getMessage());
                return;
            }
        }

        // Connecting or connected: shows the connected panel, with the selected route's name.
        this.notConnectedLayout.setVisibility(View.GONE);
        this.connectedLayout.setVisibility(View.VISIBLE);
        if(this.mediaRouter == null) {
            this.dismiss();
            return;
        }

        MediaRouter.RouteInfo selectedRoute = this.mediaRouter.getSelectedRoute();
        // A missing, unselected or filtered selected route leaves nothing to show, so the dialog
        // closes.
        if(selectedRoute == null || !selectedRoute.isSelected() || CastRouteDialog.isFilteredRoute(selectedRoute)) {
            this.dismiss();
            return;
        }

        this.routeNameText.setText(selectedRoute.getName());
    }

    /**
     * Moves the view from one view-height below its place up to its place, in RELATIVE_TO_SELF
     * units, over showDurationMs with an easing-out curve; a null view is ignored.
     */
    public final void slideInView(View view) {
        if(view == null) {
            return;
        }
        try {
            Animation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
            animation.setDuration(((long)this.showDurationMs));
            animation.setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f));
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
        catch(Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * Mirrors slideInView: moves the view from its place down by its own height, linearly over
     * hideDurationMs. fillAfter keeps it there, and SlideOutListener receives the animation's
     * events.
     */
    public final void slideOutView(View view) {
        if(view == null) {
            return;
        }
        try {
            Animation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
            animation.setDuration(((long)this.hideDurationMs));
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillAfter(true);
            animation.setAnimationListener(new SlideOutListener(this, 0));
            view.startAnimation(animation);
        }
        catch(Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * Replaces the chooser's routes, or shows the empty layout when there are none. The time is
     * stamped before anything else, so even a call that fails counts for the 300 ms spacing in
     * updateRoutes.
     */
    public final void showRoutes(List routes) {
        this.lastUpdateTime = SystemClock.uptimeMillis();
        try {
            // Stays -1 for a null or empty list, so those never reach the list branch.
            int size = -1;
            if(routes == null ? false : routes.size() > 0) {
                size = routes.size();
            }

            this.mediaRouter.getClass();
            // The list shows only when there are routes and the router also reports a route
            // available for the selector with flags 3.
            boolean available = this.mediaRouter.isRouteAvailable(this.selector, 3);
            TvingLog.d("<<<<<< ROUTE SIZE : " + size + ", " + available);
            if(size > 0 && available) {
                // Showing a list cancels any pending hideRunnable.
                this.handler.removeCallbacks(this.hideRunnable);
                this.routeList.setVisibility(View.VISIBLE);
                // The finding layout is hidden in both branches once a result arrives.
                this.findingLayout.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.GONE);
                RouteAdapter adapter = this.routeAdapter;
                adapter.routes.clear();
                adapter.routes.addAll(routes);
                adapter.notifyDataSetChanged();
            }
            else {
                this.routeList.setVisibility(View.GONE);
                this.findingLayout.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception e) {
            FirebaseCrashlytics.getInstance().recordException(((Throwable)e));
            TvingLog.e(e.getMessage());
            TvingLog.e(e.getMessage());
        }
    }

    @Override  // android.app.Dialog
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before updateRoutes, which returns at once while attached is false.
        this.attached = true;
        // Needs mediaRouter from initViews. Active scanning runs while the dialog is attached, and
        // the callback is removed in onDetachedFromWindow.
        this.mediaRouter.addCallback(this.selector, this.routeCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        this.updateRoutes();
        // Insets handling applies only when an owner activity was set.
        if(this.owner == null) {
            return;
        }
        // Falls back to the decor view when the content view is missing; with neither, no insets
        // listener is set.
        View content = this.findViewById(android.R.id.content);
        if(content == null) {
            if(this.getWindow() == null) {
            }
            else {
                content = this.getWindow().getDecorView();
            }
        }

        if(content == null) {
            return;
        }
        KindDispatcher insetsListener = new KindDispatcher(this, 16);
        // Reading the registry makes sure its class is initialized before the listener is set.
        ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
        // Asks for a fresh insets pass, so the new listener runs without waiting for the next
        // insets change.
        content.requestApplyInsets();
    }

    @Override  // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the window is attached, so onAttachedToWindow finds mediaRouter and the
        // views already set.
        this.initViews();
    }

    @Override  // android.app.Dialog
    public final void onDetachedFromWindow() {
        // Cleared first, so any later updateRoutes returns at once. Then the router callback, the
        // queued list and the hide runnable are dropped, so none of them fire after detach.
        this.attached = false;
        this.mediaRouter.removeCallback(this.routeCallback);
        this.routeUpdater.removeMessages(1);
        this.handler.removeCallbacks(this.hideRunnable);
        super.onDetachedFromWindow();
    }

    @Override  // android.app.Dialog
    public final void show() {
        // FLAG_NOT_FOCUSABLE is set around super.show() so the copied system UI visibility
        // holds; cleared after to allow input.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Lets the dialog draw behind the system bars; insets are then handled by the listener
        // from onAttachedToWindow, when an owner is set.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // Copies the owner's system UI visibility, so the bars keep the owner's state while the
        // dialog is up.
        if(this.owner != null) {
            int visibility = this.owner.getWindow().getDecorView().getSystemUiVisibility();
            this.getWindow().getDecorView().setSystemUiVisibility(visibility);
        }

        super.show();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Both panels slide in; updateRoutes has already chosen which one is visible.
        this.slideInView(this.connectedLayout);
        this.slideInView(this.notConnectedLayout);
    }
}
