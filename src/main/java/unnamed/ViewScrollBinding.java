/*
 * Function with two modes, chosen by which constructor is used. Kind 0 adds a scroll listener to
 * the view's tree observer and returns a ListenerRemover built from the view and that listener.
 * Kind 1 stores a new UiStateValue in the shared state and recomputes visibility.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewScrollBinding implements Function1 {
    public final int kind;
    public final View view;
    public final ScrollHost scrollHost;
    public final ScrollAnchor anchor;
    public final ValueState state;

    public ViewScrollBinding(View view, ScrollHost scrollHost, ScrollAnchor scrollAnchor, ValueState valueState) {
        this.kind = 0;
        this.view = view;
        this.scrollHost = scrollHost;
        this.anchor = scrollAnchor;
        this.state = valueState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                ScrollListener scrollListener = new ScrollListener(this.state, this.scrollHost, this.anchor, this.view);
                View view = this.view;
                view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                return new ListenerRemover(17, view, scrollListener);
            default:
                UiStateValue it2 = (UiStateValue) it;
                this.state.setValue(it2);
                VaLineViews.updateVisibility(this.state, this.scrollHost, this.anchor, this.view);
                return Unit.INSTANCE;
        }
    }

    /**
     * Its parameter order differs from the other constructor's, and that order alone decides which
     * kind the instance gets.
     */
    public ViewScrollBinding(ValueState valueState, ScrollHost scrollHost, ScrollAnchor scrollAnchor, View view) {
        this.kind = 1;
        this.state = valueState;
        this.scrollHost = scrollHost;
        this.anchor = scrollAnchor;
        this.view = view;
    }
}
