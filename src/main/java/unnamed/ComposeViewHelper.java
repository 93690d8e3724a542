/*
 * Installs composable content into a compose host view, reusing a previous host child and
 * composition where possible. The first caller also registers a global snapshot write observer
 * that feeds a channel, and that channel is drained by a coroutine on the choreographer
 * dispatcher. The composition is cached as a view tag on the host's child, so repeated calls only
 * replace the content and reset the frame-end scheduler.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.coroutines.CoroutineContext;

import net.cj.cjhv.gs.tving.R;

public abstract class ComposeViewHelper {
    public static final ViewGroup.LayoutParams WRAP_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final SourceLoader setComposeContent(final AbstractComposeView abstractComposeView, final ViewCompositionContext viewContext, ComposableLambda composableLambda) {
        ScrollableView scrollableView;
        SourceLoader sourceLoader;
        // compareAndSet lets exactly one caller do the registration, and later calls skip it even
        // when they come from other threads.
        if (SnapshotWriteObserver.registered.compareAndSet(false, true)) {
            final ChannelReceiver channel = ChannelFactory.create(1, 6, null);
            CoroutineLaunchers.launch(ClipModifiers.createCoroutineScope((CoroutineContext) ChoreographerDispatcher.lazyDispatcher.getValue()), null, null, new DispatchingSuspendLambda(channel, null, 4), 3);
            final SwitchLambda6 switchLambda6 = new SwitchLambda6(channel, 10);
            // The observer list is replaced while the global lock is held, and the global snapshot
            // is advanced afterwards.
            synchronized (GlobalSnapshots.lock) {
                GlobalSnapshots.writeObservers = ListUtils2.plus(GlobalSnapshots.writeObservers, switchLambda6);
            }
            GlobalSnapshots.advance();
        }
        int childCount = abstractComposeView.getChildCount();
        // A child at index 0 is reused only if it is a ScrollableView. Otherwise scrollableView
        // stays null and a new child is added below.
        if (childCount > 0) {
            View childAt = abstractComposeView.getChildAt(0);
            if (childAt instanceof ScrollableView) {
                scrollableView = (ScrollableView) childAt;
            } else {
                scrollableView = null;
            }
            if (scrollableView != null) {
                scrollableView.setComposeViewContext(viewContext);
            }
        } else {
            abstractComposeView.removeAllViews();
            scrollableView = null;
        }
        if (scrollableView == null) {
            scrollableView = new ScrollableView(abstractComposeView.getContext(), viewContext);
            abstractComposeView.addView(scrollableView.getView(), WRAP_LAYOUT_PARAMS);
        }
        scrollableView.setComposeViewContext(viewContext);
        // When the host already holds a context, the passed context is incremented, and the child
        // records that the increment happened during setup.
        if (abstractComposeView.getComposeViewContext$ui() != null) {
            viewContext.increment();
            scrollableView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        Object tag = scrollableView.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof SourceLoader) {
            sourceLoader = (SourceLoader) tag;
        } else {
            sourceLoader = null;
        }
        // With no cached loader, a new composition is built over the child's root node under the
        // context's parent and stored in the tag, so the next call reuses it.
        if (sourceLoader == null) {
            LayoutNodeCompanion2 layoutNodeCompanion2 = new LayoutNodeCompanion2(scrollableView.getRoot());
            CompositionParent parent = viewContext.parentContext();
            ViewComposition viewComposition = new ViewComposition(parent, layoutNodeCompanion2);
            SourceLoader newSourceLoader = new SourceLoader(scrollableView, viewComposition);
            scrollableView.setTag(R.id.wrapped_composition_tag, newSourceLoader);
            sourceLoader = newSourceLoader;
        }
        sourceLoader.setContent(composableLambda);
        CompositionParent frameParent = viewContext.parentContext();
        // The scheduler is replaced on every call, built from the current parent context.
        scrollableView.setFrameEndScheduler$ui(new FrameEndCallbackAdapter(frameParent));
        return sourceLoader;
    }
}
