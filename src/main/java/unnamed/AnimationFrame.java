/*
 * Abstract hook that applies a float progress and a long frame to a PaintWrapper.
 */
package unnamed;

public abstract class AnimationFrame {
   public abstract void applyFrame(float progress, long frame, PaintWrapper wrapper);
}
