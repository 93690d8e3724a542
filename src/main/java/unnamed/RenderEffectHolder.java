/*
 * Wraps an already built RenderEffect so that the LazyRenderEffect hook hands back that stored
 * instance.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class RenderEffectHolder extends LazyRenderEffect {
   public final RenderEffect renderEffect;

   public RenderEffectHolder(RenderEffect renderEffect) {
      this.renderEffect = renderEffect;
   }

   @Override
   public final RenderEffect createRenderEffect() {
      return this.renderEffect;
   }
}
