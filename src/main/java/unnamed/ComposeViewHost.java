/*
 * Supplies graphics-layer state entries for a scrollable view and keeps component callbacks
 * registered on the application context while that view is attached. getState picks a layer
 * backend by API level under the shared lock, falling back to a reflective wrapper or to a child
 * host view, and setState releases an entry at most once under the same lock. The static
 * useFallbackWrapper switch is shared by all instances, so one reflective failure sends every
 * later call on older devices to the host-view fallback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import net.cj.cjhv.gs.tving.R;

public final class ComposeViewHost implements StateHolder9 {
    public static boolean useFallbackWrapper = true;
    public GraphicsHostView graphicsHost;
    public Timer2 timer;
    public final ScrollableView view;
    public final Object lock;
    public final ComponentCallbacksListener componentCallbacks;
    /**
     * Set once the callbacks are registered, so the constructor never registers them a second
     * time.
     */
    public boolean registered;

    public ComposeViewHost(ScrollableView scrollableView) {
        this.view = scrollableView;
        this.lock = new Object();
        this.componentCallbacks = new ComponentCallbacksListener(this);
        // An already attached view gets no attach event for its current attachment, so
        // registration happens here; the listener added below is given this host for later attach
        // state changes.
        if (scrollableView.isAttachedToWindow()) {
            Context context = scrollableView.getContext();
            if (!this.registered) {
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.registered = true;
            }
        }
        scrollableView.addOnAttachStateChangeListener(new AttachStateListener2(this, 0));
    }

    @Override
    public final void setState(StateEntry stateEntry) {
        synchronized (this.lock) {
            // The released flag makes release idempotent: a second setState with the same entry
            // does nothing.
            if (!stateEntry.released) {
                stateEntry.released = true;
                stateEntry.release();
            }
        }
    }

    @Override
    public final Timer2 getTimer() {
        // Lazily creates the timer on first call and returns that same instance afterwards; this
        // path does not take the lock.
        Timer2 timer2 = this.timer;
        if (timer2 != null) {
            return timer2;
        }
        Timer2 timer3 = new Timer2(7);
        this.timer = timer3;
        return timer3;
    }

    @Override
    public final StateEntry getState() {
        StateEntry stateEntry;
        synchronized (this.lock) {
            ScrollableView view = this.view;
            if (Build.VERSION.SDK_INT >= 29) {
                ActivityLauncher.enableGraphics(view);
            }
            LayerBackend graphicsLayerFallback;
            if (Build.VERSION.SDK_INT >= 29) {
                graphicsLayerFallback = new GraphicsLayerApi29();
            } else if (useFallbackWrapper) {
                try {
                    GraphicsLayerReflective reflective = new GraphicsLayerReflective(this.view, new ReflectionCache(), new ReflectionMethodCache());
                    graphicsLayerFallback = reflective;
                } catch (Throwable th) {
                    // Cleared for every instance, so later calls skip the reflective attempt
                    // entirely.
                    useFallbackWrapper = false;
                    graphicsLayerFallback = new GraphicsLayerFallback(getOrCreateHost(this.view));
                }
            } else {
                graphicsLayerFallback = new GraphicsLayerFallback(getOrCreateHost(this.view));
            }
            stateEntry = new StateEntry(graphicsLayerFallback);
        }
        return stateEntry;
    }

    public final HostView getOrCreateHost(ScrollableView parent) {
        // One host view per instance: the first call adds it to the parent as its last child
        // (index -1), with clipping off so drawn layers can extend past its bounds, and tagged to
        // hide it in the inspector.
        GraphicsHostView graphicsViewLayer = this.graphicsHost;
        if (graphicsViewLayer != null) {
            return graphicsViewLayer;
        }
        Context context = parent.getContext();
        GraphicsHostView graphicsViewLayer2 = new GraphicsHostView(context);
        graphicsViewLayer2.setClipChildren(false);
        graphicsViewLayer2.setClipToPadding(false);
        graphicsViewLayer2.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
        parent.addView(graphicsViewLayer2, -1);
        this.graphicsHost = graphicsViewLayer2;
        return graphicsViewLayer2;
    }
}
