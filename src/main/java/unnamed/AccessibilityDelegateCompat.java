/*
 * Wraps a platform View.AccessibilityDelegate and forwards each accessibility callback to it,
 * adapting node info through NodeInfoWrapper and node providers through ReservationUseCase. The
 * bridge adapter is built from this instance at construction, which lets the framework call back
 * into these methods. performAccessibilityAction adds work around the wrapped delegate. It first
 * looks for a matching action in the list stored under the view's tag_accessibility_actions tag.
 * If that does not handle the action, it asks the wrapped delegate. If that also fails, it tries
 * to click a ClickableSpan whose id comes from the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

public class AccessibilityDelegateCompat {
    /**
     * Shared default delegate used by the no-argument constructor, so that wrapper forwards to the
     * platform's standard behaviour.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate wrapped;
    public final AccessibilityDelegateAdapter bridge;

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate wrapped) {
        this.wrapped = wrapped;
        // Created after wrapped is set, so anything the adapter reads from this instance during
        // construction already sees the delegate.
        this.bridge = new AccessibilityDelegateAdapter(this);
    }

    public boolean dispatchPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Returns null when the wrapped delegate supplies no provider; otherwise the provider is
     * wrapped in a ReservationUseCase built with selector 2.
     */
    public ReservationUseCase getNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = this.wrapped.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            return new ReservationUseCase(accessibilityNodeProvider, 2);
        }
        return null;
    }

    public void onInitializeEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.wrapped.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfoWrapper) {
        // Forwards the platform node info held inside the wrapper, not the wrapper itself.
        this.wrapped.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper.info);
    }

    public void onPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.wrapped.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.wrapped.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    /**
     * Returns true if any of three handlers ran the action: a tagged ActionCompat with the same
     * id, the wrapped delegate, or the clickable-span lookup. For example, take id
     * R.id.accessibility_action_clickable_span with a bundle holding
     * ACCESSIBILITY_CLICKABLE_SPAN_ID 3. If neither a tagged action nor the delegate handles it,
     * the span stored under key 3 is clicked, provided it is still in the view's current text.
     */
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        boolean performAccessibilityAction;
        boolean z = false;
        // A missing tag is treated as an empty list, so the loop ends at once with no match.
        List emptyList = (List) view.getTag(R.id.tag_accessibility_actions);
        if (emptyList == null) {
            emptyList = Collections.EMPTY_LIST;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= emptyList.size()) {
                performAccessibilityAction = false;
                break;
            }
            ActionCompat actionCompat = (ActionCompat) emptyList.get(i2);
            // Only the first action with a matching id is considered. A match with no command ends
            // the search as unhandled rather than trying later entries.
            if (actionCompat.getId() == i) {
                Class cls = actionCompat.argumentClass;
                CommandArgument commandArgument = actionCompat.command;
                if (commandArgument != null) {
                    if (cls != null) {
                        // The created argument can never be used, so this always ends in the logged error
                        try {
                            if (cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]) == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        } catch (Exception e) {
                            Log.e("A11yActionCompat", "Failed to execute command with argument class ViewCommandArgument: " + cls.getName(), e);
                        }
                    }
                    // The command's result decides whether the wrapped delegate is consulted next.
                    performAccessibilityAction = commandArgument.perform(view);
                    break;
                }
                performAccessibilityAction = false;
                break;
            } else {
                i2++;
            }
        }
        // The wrapped delegate is only asked when no tagged command reported success.
        if (!performAccessibilityAction) {
            performAccessibilityAction = this.wrapped.performAccessibilityAction(view, i, bundle);
        }
        // The span path runs only for the clickable-span action id with a non-null bundle, and
        // only after both earlier handlers failed.
        if (!performAccessibilityAction && i == R.id.accessibility_action_clickable_span && bundle != null) {
            // Gives -1 when the bundle lacks the key, and -1 is then looked up in the sparse array
            // like any other id.
            int i3 = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            if (sparseArray != null) {
                // Spans are held weakly. A cleared reference leaves z false, so the method returns
                // false.
                Reference reference = (WeakReference) sparseArray.get(i3);
                if (reference != null) {
                    ClickableSpan clickableSpan = (ClickableSpan) reference.get();
                    if (clickableSpan != null) {
                        ClickableSpan[] clickableSpanArr = null;
                        // The span is clicked only if it still appears among the ClickableSpans of
                        // the view's current accessibility text. Text that is not Spanned leaves
                        // the array null, and nothing is clicked.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        if (text instanceof Spanned) {
                            Spanned spanned = (Spanned) text;
                            clickableSpanArr = (ClickableSpan[]) spanned.getSpans(0, spanned.length(), ClickableSpan.class);
                        }
                        int i4 = 0;
                        while (true) {
                            if (clickableSpanArr == null || i4 >= clickableSpanArr.length) {
                                break;
                            } else if (clickableSpan.equals(clickableSpanArr[i4])) {
                                clickableSpan.onClick(view);
                                z = true;
                                break;
                            } else {
                                i4++;
                            }
                        }
                    }
                } else {
                    // No stored reference for this id, so the action is reported as not performed.
                    return false;
                }
            } else {
                // Without a span map on the view there is nothing to click.
                return false;
            }
        }
        // Gives the earlier handlers' result when it is true, otherwise whether a span was
        // clicked.
        return !performAccessibilityAction ? z : performAccessibilityAction;
    }

    public void sendEvent(View view, int i) {
        this.wrapped.sendAccessibilityEvent(view, i);
    }

    public void sendEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.wrapped.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}
