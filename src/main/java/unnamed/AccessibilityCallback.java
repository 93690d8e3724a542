/*
 * Function1 whose kind picks the job. Kind 0 forwards an accessibility event through the owner
 * view's parent and returns whether the parent sent it. Any other kind re-observes snapshot reads
 * for a selection item, using the owner's layout observer callback and a new LayoutAction.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityCallback implements Function1 {
    public final int kind;
    public final ComponentOwner owner;

    public AccessibilityCallback(ComponentOwner componentOwner, int i) {
        this.kind = i;
        this.owner = componentOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ComponentOwner owner = this.owner;
        switch (i) {
            case 0:
                View view = owner.view;
                // The event goes to the parent rather than being dispatched on the view itself,
                // and the parent's boolean answer is boxed because Function1 returns Object.
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, (AccessibilityEvent) obj));
            default:
                SelectionItem selectionItem = (SelectionItem) obj;
                // Reads are observed only while the item is found in its own items collection;
                // otherwise nothing is registered and Unit is returned.
                if (selectionItem.items.contains(selectionItem)) {
                    SnapshotObserverHolder snapshotObserver = owner.view.getSnapshotObserver();
                    AccessibilityCallback callback = owner.layoutObserverCallback;
                    LayoutAction action = new LayoutAction(1, selectionItem, owner);
                    snapshotObserver.stateObserver.observeReads(selectionItem, callback, action);
                }
                return Unit.INSTANCE;
        }
    }
}
