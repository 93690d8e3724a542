/*
 * Builds the RenderEffect once through the subclass and caches it in cachedEffect. A null result
 * is not cached, so createRenderEffect runs again on the next call.
 */
package unnamed;

import android.graphics.RenderEffect;

abstract public class LazyRenderEffect {
    public RenderEffect cachedEffect;

    public abstract RenderEffect createRenderEffect();

    public final RenderEffect getRenderEffect() {
        RenderEffect renderEffect = this.cachedEffect;
        if (renderEffect == null) {
            renderEffect = createRenderEffect();
            this.cachedEffect = renderEffect;
        }
        return renderEffect;
    }
}
