package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
public abstract class CompositionLocals {
    /**
     * A single shared composition local, created once at class load.
     */
    public static final ProvidableCompositionLocal factoryLocal = new ProvidableCompositionLocal(new AbstractView(2));
}
