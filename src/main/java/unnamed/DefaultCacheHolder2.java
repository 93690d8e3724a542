/*
 * Composition local created through staticCompositionLocalOf, whose fallback value comes from
 * DefaultValueSupplier(16).
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
public abstract class DefaultCacheHolder2 {

    public static final ProvidableCompositionLocal DEFAULT_CACHE = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new DefaultValueSupplier(16));

}
