/*
 * Wraps an existing Window.Callback and forwards every callback to it, running listener lists from
 * a per-instance ServiceA before passing on key, touch, content-changed and focus events.
 * Content-changed listeners are one-shot: each removes itself from its list and then receives the
 * window's decor view. Static members hold a lazily built shared value, a weak-keyed instance map
 * and a lock object.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Built from ParamProvider.sharedStateInitializer by the lazy factory rather than at class
     * load.
     */
    public static final LazyValue3 sharedState;
    /**
     * Weak keys let an entry disappear once its key is no longer reachable elsewhere.
     */
    public static final WeakHashMap instanceCache;
    public static final Object lock;
    /**
     * wrapped and currentCallback both hold the constructor argument; pass-through methods read
     * wrapped and the intercepted ones read currentCallback.
     */
    public final Window.Callback wrapped;
    public final Window.Callback currentCallback;
    public final ServiceA listeners;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.wrapped = callback;
        this.currentCallback = callback;
        // Each wrapper gets its own listener lists.
        this.listeners = new ServiceA();
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Window.Callback callback = currentCallback;
        if (event != null) {
            Iterator it = ((CopyOnWriteArrayList) listeners.keyListeners).iterator();
            while (it.hasNext()) {
                throw MessageBuilderKt.iteratorCastFailure(it);
            }
            // Mapping the callback's result to EventHandled or UNHANDLED and testing instanceof
            // gives back the callback's own boolean.
            return (callback.dispatchKeyEvent(event) ? EventHandled.INSTANCE : BaseStub.UNHANDLED) instanceof EventHandled;
        }
        // A null event skips the listeners and goes straight to the callback.
        return callback.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Window.Callback callback = currentCallback;
        if (event != null) {
            Iterator it = ((CopyOnWriteArrayList) listeners.touchListeners).iterator();
            while (it.hasNext()) {
                throw MessageBuilderKt.iteratorCastFailure(it);
            }
            // Same handled mapping as for key events.
            return (callback.dispatchTouchEvent(event) ? EventHandled.INSTANCE : BaseStub.UNHANDLED) instanceof EventHandled;
        }
        return callback.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        wrapped.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        // The CopyOnWriteArrayList iterator walks a snapshot, so a listener removing itself during
        // the loop neither throws nor makes the loop skip the next entry.
        Iterator it = ((CopyOnWriteArrayList) listeners.contentChangedListeners).iterator();
        while (it.hasNext()) {
            // One-shot listener: unregister, then hand over the decor view
            WindowConfig config = (WindowConfig) it.next();
            ((CopyOnWriteArrayList) config.state.contentChangedListeners).remove(config);
            DispatchLambda8 dispatchLambda8 = config.action;
            // peekDecorView does not create the decor view, so the action can receive null if none
            // exists yet.
            View view = config.window.peekDecorView();
            dispatchLambda8.invoke(view);
        }
        // The callback hears about the change only after every listener has run.
        currentCallback.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return wrapped.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        return wrapped.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        return wrapped.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        wrapped.onPanelClosed(i, menu);
    }

    @Override
    public final void onPointerCaptureChanged(boolean z) {
        wrapped.onPointerCaptureChanged(z);
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return wrapped.onPreparePanel(i, view, menu);
    }

    @Override
    public final void onProvideKeyboardShortcuts(List list, Menu menu, int i) {
        wrapped.onProvideKeyboardShortcuts(list, menu, i);
    }

    @Override
    public final boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        Iterator it = ((CopyOnWriteArrayList) listeners.focusListeners).iterator();
        while (it.hasNext()) {
            throw MessageBuilderKt.iteratorCastFailure(it);
        }
        // Focus listeners run before the callback is told.
        currentCallback.onWindowFocusChanged(z);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return wrapped.onWindowStartingActionMode(callback, i);
    }

    static {
        sharedState = LazyFactory.create(InitMode.NONE, ParamProvider.sharedStateInitializer);
        LazyFactory.create(InitMode.NONE, ParamProvider.secondaryInitializer);
        instanceCache = new WeakHashMap();
        lock = new Object();
    }
}
