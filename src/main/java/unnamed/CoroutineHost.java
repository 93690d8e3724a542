/*
 * Holds an Animatable controller together with a CoroutineContextProvider; the constructor rejects
 * null for either through getClass(), which throws NullPointerException.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

public final class CoroutineHost {

    public final Animatable controller;
    public final CoroutineContextProvider contextProvider;
    public CoroutineHost(Animatable controller, CoroutineContextProvider contextProvider) {
        controller.getClass();
        contextProvider.getClass();

        this.controller = controller;
        this.contextProvider = contextProvider;
    }
}
