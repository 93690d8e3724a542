/*
 * Zero-argument callback with two modes, set by the constructor used. Mode 1 sends callback a
 * CategoryClickEvent built from the index, band type, payload string and the state's apiUrl, title
 * and imageUrl. Mode 0 passes the state's apiUrl to callback, then launches a
 * ScrollToItemCoroutine for the fetch state and index in the given scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchTask implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int index;
    /**
     * A BandType2 in mode 1 or a CoroutineContextProvider in mode 0; payload likewise holds a
     * String or a FetchState, and invoke casts both by mode.
     */
    public final Object owner;
    public final Object payload;
    public final CategoryModel state;

    public DispatchTask(Function1 callback, int index, BandType2 bandType, String payload, CategoryModel state) {
        this.mode = 1;
        this.callback = callback;
        this.index = index;
        this.owner = bandType;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CategoryModel state = this.state;
        Object payload = this.payload;
        Object owner = this.owner;
        Function1 callback = this.callback;
        switch (mode) {
            case 0:
                callback.invoke(state.apiUrl);
                CoroutineLauncher.launch((CoroutineContextProvider) owner, null, null, new ScrollToItemCoroutine((FetchState) payload, this.index, null, 0), 3);
                return Unit.INSTANCE;
            default:
                BandType2 bandType = (BandType2) owner;
                callback.invoke(new CategoryClickEvent(this.index, bandType, (String) payload, state.apiUrl, state.title, state.imageUrl));
                return Unit.INSTANCE;
        }
    }

    public DispatchTask(Function1 callback, CategoryModel state, CoroutineContextProvider scope, FetchState fetchState, int index) {
        this.mode = 0;
        this.callback = callback;
        this.state = state;
        this.owner = scope;
        this.payload = fetchState;
        this.index = index;
    }
}
