/*
 * Drives a view's slide and fade from one of four edges by writing progress into a LayerState.
 * Each change is mirrored onto the View held by the state's holder whenever one is set. The
 * constructor fixes the side and an optional background colour. setAlphaProgress and
 * setTranslationProgress then map progress to alpha and to an offset along the layer's width or
 * height. Cached values let repeated calls with the same progress skip the View update.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class SlideAnimator {
   public boolean enabled;
   public final ColorDrawable background;
   /**
    * Stays 0 when no background colour was given to the constructor.
    */
   public int color;
   public InsetsValues insets;
   public InsetsValues targetInsets;
   public AnimationHandle handle;
   public final LayerState state;
   /**
    * Edge code 1, 2, 4 or 8, checked in the constructor.
    */
   public final int side;

   static {
      new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F);
      new PathInterpolator(0.6F, 0.0F, 1.0F, 1.0F);
      new PathInterpolator(0.0F, 0.0F, 0.2F, 1.0F);
      new PathInterpolator(0.4F, 0.0F, 1.0F, 1.0F);
   }

   public SlideAnimator(int side, int color) {
      LayerState layerState = new LayerState();
      layerState.width = -1;
      layerState.height = -1;
      InsetsValues none = InsetsValues.NONE;
      layerState.insets = none;
      layerState.active = false;
      layerState.background = null;
      layerState.translationX = 0.0F;
      layerState.translationY = 0.0F;
      layerState.alpha = 1.0F;
      this.state = layerState;
      this.insets = none;
      this.targetInsets = none;
      this.handle = null;
      // Any other side goes to EnumValidator.fail with a message. If fail returns, throw null ends
      // construction with a NullPointerException.
      if (side != 1 && side != 2 && side != 4 && side != 8) {
         EnumValidator.fail(FormatUtils.prefixed(side, "Unexpected side: "));
         throw null;
      } else {
         this.side = side;
         this.background = new ColorDrawable();
         this.color = 0;
         this.enabled = true;
         // A colour of 0 leaves the drawable uncoloured and the layer without a background. Any
         // other colour is stored, set on the drawable and attached to the layer state.
         if (color != 0) {
            this.color = color;
            this.background.setColor(color);
            this.state.background = this.background;
            JsonStore holder = this.state.holder;
            if (holder != null) {
               ((View)holder.value).setBackground(this.background);
            }
         }

      }
   }

   public final void setAlphaProgress(float progress) {
      // Multiplying by 1.0 leaves progress unchanged, so alpha equals progress directly.
      progress *= 1.0F;
      LayerState layerState = this.state;
      // Equal values return without touching the View. With no holder, only the state changes.
      if (layerState.alpha != progress) {
         layerState.alpha = progress;
         JsonStore holder = layerState.holder;
         if (holder != null) {
            ((View)holder.value).setAlpha(progress);
         }
      }

   }

   // Moves the view out toward its side as progress drops: 1 = left, 2 = top, 4 = right, 8 = bottom.
   public final void setTranslationProgress(float progress) {
      // Offset is (1 - progress) times the layer's width or height. Example: side 8, height 400
      // and progress 0.25 give translationY 300, while progress 1 gives 0.
      float amount = 1.0F * progress;
      LayerState layerState = this.state;
      int side = this.side;
      if (side != 1) {
         if (side != 2) {
            if (side != 4) {
               // The constructor admits only 1, 2, 4 and 8, so this last test always holds when
               // reached.
               if (side == 8) {
                  float offset = (1.0F - amount) * layerState.height;
                  if (layerState.translationY != offset) {
                     layerState.translationY = offset;
                     JsonStore holder = layerState.holder;
                     if (holder != null) {
                        ((View)holder.value).setTranslationY(offset);
                        return;
                     }
                  }
               }
            } else {
               float offset = (1.0F - amount) * layerState.width;
               if (layerState.translationX != offset) {
                  layerState.translationX = offset;
                  JsonStore holder = layerState.holder;
                  if (holder != null) {
                     ((View)holder.value).setTranslationX(offset);
                     return;
                  }
               }
            }
         } else {
            // Top and left sides negate the offset so the view moves up or left, away from the
            // screen.
            float offset = -(1.0F - amount) * layerState.height;
            if (layerState.translationY != offset) {
               layerState.translationY = offset;
               JsonStore holder = layerState.holder;
               if (holder != null) {
                  ((View)holder.value).setTranslationY(offset);
                  return;
               }
            }
         }
      } else {
         float offset = -(1.0F - amount) * layerState.width;
         if (layerState.translationX != offset) {
            layerState.translationX = offset;
            JsonStore holder = layerState.holder;
            if (holder != null) {
               ((View)holder.value).setTranslationX(offset);
               return;
            }
         }
      }

   }
}
