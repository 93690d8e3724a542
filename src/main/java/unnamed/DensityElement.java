/*
 * Coroutine context element that carries a density; every implementation shares the key
 * DensityElementKey.g.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DensityElement extends CoroutineContext.Element {
    float getDensity();

    @Override
    default CoroutineContext.Key getKey() {
        return DensityElementKey.g;
    }
}
