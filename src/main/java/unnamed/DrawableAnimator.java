package unnamed;

/** Drives a DrawableAnimationHolder's animation. */
public interface DrawableAnimator {
}
