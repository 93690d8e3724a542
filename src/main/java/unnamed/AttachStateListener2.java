/*
 * Reacts to a view being attached to or detached from a window through one shared class, where the
 * integer kind picks the behaviour and target holds the object that behaviour acts on. Each branch
 * casts target to the type its kind expects, so every constructor call must pair kind with a
 * matching target or the first callback throws ClassCastException. Depending on kind, the branches
 * register and unregister component callbacks or touch-exploration listeners, remove a global
 * layout listener, request insets, conditionally call into a compose view, or cancel a logging
 * scope. Some kinds act only on attach and others only on detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AbstractComposeView;

import com.google.android.material.search.SearchBar;

import java.util.Iterator;
import java.util.WeakHashMap;

import net.cj.cjhv.gs.tving.R;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks; kinds above 6 have work only on detach, in its default
     * branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; its runtime type must match kind.
     */
    public final Object target;

    public AttachStateListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 registers component callbacks at most once, guarded by the owner's registered flag so
     * repeated attaches do not register twice; kinds 2 and 4 add a touch-exploration listener;
     * kind 3 requests insets; kind 1 and kinds 5 and above do nothing here.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
                {
                    ComponentCallbacksOwner owner = (ComponentCallbacksOwner) object;
                    Context context = view.getContext();
                    if (!owner.registered) {
                        // Registration goes on the application context, and detach unregisters
                        // from the same application context, so the pair stays matched whatever
                        // context the view itself has.
                        context.getApplicationContext().registerComponentCallbacks(owner.callbacks);
                        owner.registered = true;
                    }
                    return;
                }
            case 1:
                break;
            case 2:
                {
                    TouchExplorationView touchExplorationView = (TouchExplorationView) object;
                    AccessibilityManager accessibilityManager = touchExplorationView.accessibilityManager;
                    // A null listener or a null manager skips registration entirely.
                    if (touchExplorationView.touchListener != null && accessibilityManager != null) {
                        WeakHashMap viewMap = ViewStateRegistry.viewMap;
                        if (touchExplorationView.isAttachedToWindow()) {
                            TouchExplorationListener touchListener = touchExplorationView.touchListener;
                            accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchListener));
                        }
                    }
                    break;
                }
            case 3:
                {
                    // remove this listener and request insets once attached
                    View targetView = (View) object;
                    // Removing first makes this one-shot, so later attaches of the same view do
                    // not request insets again.
                    targetView.removeOnAttachStateChangeListener(this);
                    WeakHashMap viewMap = ViewStateRegistry.viewMap;
                    targetView.requestApplyInsets();
                    return;
                }
            case 4:
                {
                    SearchBar searchBar = (SearchBar) object;
                    AccessibilityManager manager = searchBar.E0;
                    SearchBarTouchListener touchListener = searchBar.F0;
                    manager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchListener));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Undoes attach work: kind 0 unregisters and cancels any pending load, kinds 1 and 5 drop a
     * global layout listener, kinds 2 and 4 remove a touch-exploration listener, kind 6 may call
     * into the compose view, kind 3 does nothing, and any other kind removes itself and cancels a
     * logging scope.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                {
                    ComponentCallbacksOwner owner = (ComponentCallbacksOwner) this.target;
                    Context context = view.getContext();
                    if (owner.registered) {
                        context.getApplicationContext().unregisterComponentCallbacks(owner.callbacks);
                        owner.registered = false;
                    }
                    // The task is cancelled and the result cleared while holding the request's
                    // lock, so another thread synchronizing on the same request sees both changes
                    // together; the owner then drops its reference.
                    LoadRequest request = owner.pendingLoad;
                    if (request != null) {
                        synchronized (request) {
                            CancellableTask task = (CancellableTask) request.task;
                            if (task != null) {
                                task.cancel();
                            }
                            request.result = null;
                        }
                    }
                    owner.pendingLoad = null;
                    return;
                }
            case 1:
                {
                    ObserverHolder holder = (ObserverHolder) this.target;
                    ViewTreeObserver observer = holder.treeObserver;
                    if (observer != null) {
                        // A ViewTreeObserver that is no longer alive throws IllegalStateException
                        // when a listener is removed, so a dead one is first replaced by the
                        // view's current observer.
                        if (!observer.isAlive()) {
                            holder.treeObserver = view.getViewTreeObserver();
                        }
                        holder.treeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
                    }
                    // Removing this listener means the layout-listener cleanup runs on the first
                    // detach only.
                    view.removeOnAttachStateChangeListener(this);
                    return;
                }
            case 2:
                {
                    TouchExplorationView touchExplorationView = (TouchExplorationView) this.target;
                    TouchExplorationListener touchListener = touchExplorationView.touchListener;
                    if (touchListener != null) {
                        AccessibilityManager accessibilityManager = touchExplorationView.accessibilityManager;
                        if (accessibilityManager != null) {
                            accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchListener));
                        }
                    }
                    return;
                }
            case 3:
                break;
            case 4:
                {
                    SearchBar searchBar = (SearchBar) this.target;
                    AccessibilityManager manager = searchBar.E0;
                    SearchBarTouchListener touchListener = searchBar.F0;
                    manager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchListener));
                    break;
                }
            case 5:
                {
                    LayoutListenerHolder holder = (LayoutListenerHolder) this.target;
                    ViewTreeObserver observer = holder.treeObserver;
                    if (observer != null) {
                        if (!observer.isAlive()) {
                            holder.treeObserver = view.getViewTreeObserver();
                        }
                        holder.treeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
                    }
                    view.removeOnAttachStateChangeListener(this);
                    return;
                }
            case 6:
                {
                    AbstractComposeView composeView = (AbstractComposeView) this.target;
                    // keep the composition while any parent is a pooling container
                    for (Iterator iterator = SequenceBuilders.generate(composeView.getParent(), ParentFunction.INSTANCE).iterator(); iterator.hasNext();) {
                        ViewParent parent = (ViewParent) iterator.next();
                        // Parents that are not View instances cannot carry tags and are passed
                        // over.
                        if (!(parent instanceof View)) {
                            continue;
                        }
                        View parentView = (View) parent;
                        Object tag = parentView.getTag(R.id.is_pooling_container_tag);
                        Boolean pooling;
                        if (tag instanceof Boolean) {
                            pooling = (Boolean) tag;
                        } else {
                            pooling = null;
                        }
                        // Only a Boolean true tag counts; a missing or non-Boolean tag is treated
                        // as false and the walk moves on to the next parent.
                        if (pooling != null ? pooling.booleanValue() : false) {
                            return;
                        }
                    }
                    // Reached only when no parent carried a true pooling tag.
                    composeView.e();
                    return;
                }
            default:
                // Kinds 7 and above: the listener removes itself before cancelling, so this runs
                // at most once per registration.
                view.removeOnAttachStateChangeListener(this);
                ((LoggingScope) this.target).cancel(null);
                return;
        }
    }
}
