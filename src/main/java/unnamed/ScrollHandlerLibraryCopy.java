/*
 * The cases below either call every snapshot apply observer with the given object, or set up a
 * drawing with a state for a draw request and finish it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Library code that R8 merged into ScrollHandler (Compose runtime's loop over the snapshot apply
 * observers, and the graphics-layer recording that CacheDrawScope.obtainGraphicsLayer/record
 * inline), moved here verbatim; kept out of the build.
 */
final class ScrollHandlerLibraryCopy {
    public final Object invoke(Object obj) {
        switch (0) {
                case 7:
                    // Holding the snapshot lock keeps the observer list from changing during the
                    // walk; the size is read once on entry.
                    synchronized (SnapshotKt.lock) {
                        List<Function1> list = SnapshotKt.observers;
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((Function1) list.get(i)).invoke(obj);
                        }
                    }
                    return Unit.INSTANCE;
                case 19:
                    DrawRequest request = (DrawRequest) obj;
                    PreferencesInitializer preferencesInitializer = request.provider;
                    // getClass() throws NullPointerException on a null provider before it is
                    // called for the state entry.
                    preferencesInitializer.getClass();
                    StateEntry state = ((StateEntryProvider) preferencesInitializer.invoke()).getState();
                    ScrollHandler scrollHandler = new ScrollHandler(20);
                    LayoutDirection layoutDirection = request.measureScope.getLayoutDirection();
                    // The measure scope's size is packed into one long value for drawWithState.
                    long packedSize = ColorUtils.packSize(request.measureScope.size());
                    DelegatingDrawScope delegatingDrawScope = request.drawScope;
                    delegatingDrawScope.getClass();
                    InnerDrawScope innerDrawScope = delegatingDrawScope.innerScope;
                    Density density = innerDrawScope.drawContext.getDensity();
                    LayoutDirection innerLayoutDirection = innerDrawScope.drawContext.getLayoutDirection();
                    // The draw block gets the request's layout direction as well as the density
                    // and layout direction of the inner draw context.
                    delegatingDrawScope.drawWithState(packedSize, state, new DrawBlock(scrollHandler, delegatingDrawScope, request, layoutDirection, density, innerLayoutDirection, 1));
                    // The request finishes with a disposer built on the same state.
                    return request.finish(new KeepAliveDisposer(state, 15));
        }
        return null;
    }
}
