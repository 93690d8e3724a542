package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
/**
 * Holds a composition local whose default comes from supplier variant 16.
 */
public abstract class DefaultCacheHolder2 {

    public static final ProvidableCompositionLocal DEFAULT_CACHE = new ProvidableCompositionLocal(new DefaultValueSupplier(16));

}
