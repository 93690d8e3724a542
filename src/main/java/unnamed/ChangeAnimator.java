/*
 * Drives the owner's slide animators from window-insets animations whose type mask intersects 519.
 * onAppearing and onDisappearing count running animations per group, calling onAllFinished when a
 * count returns to zero. onChangeStart records in changedSides which sides differ between start
 * and end insets. onAnimate uses those records each frame to set translation from current versus
 * full insets and alpha from the animation fraction.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChangeAnimator extends TransitionListener {
    public final InsetsAnimationHost owner;

    // Bit mask of changed sides (1 left, 2 top, 4 right, 8 bottom) per running animation
    public final HashMap changedSides = new HashMap();

    public ChangeAnimator(InsetsAnimationHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onDisappearing(InsetsAnimationInfo animation) {
        ArrayList groups = this.owner.groups;
        // Animations outside mask 519 never touched the counters in onAppearing, so they are
        // ignored here too.
        if ((animation.impl.getTypeMask() & 519) != 0) {
            // Dropping the record stops onAnimate from applying this animation's sides once it
            // ends.
            this.changedSides.remove(animation);
            for (int size = groups.size() - 1; size >= 0; size--) {
                InsetsAnimationGroup group = (InsetsAnimationGroup) groups.get(size);
                int count = group.activeCount;
                boolean wasActive = count > 0;
                int remaining = count - 1;
                group.activeCount = remaining;
                // onAllFinished fires only on the step from 1 to 0, e.g. count 1 gives wasActive
                // true and remaining 0; a count already at 0 still decrements without firing.
                if (wasActive && remaining == 0) {
                    group.onAllFinished();
                }
            }
        }
    }

    @Override
    public final void onAppearing(InsetsAnimationInfo animation) {
        ArrayList groups = this.owner.groups;
        if ((animation.impl.getTypeMask() & 519) != 0) {
            for (int size = groups.size() - 1; size >= 0; size--) {
                ((InsetsAnimationGroup) groups.get(size)).activeCount++;
            }
        }
    }

    @Override
    public final InsetsSnapshot onAnimate(InsetsSnapshot snapshot, List list) {
        ArrayList groups = this.owner.groups;
        RectF fractions = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int sides = 0;
        // Walks the list backwards, so if two animations change the same side, the fraction of the
        // earlier list entry is the one kept.
        for (int size = list.size() - 1; size >= 0; size--) {
            InsetsAnimationInfo animation = (InsetsAnimationInfo) list.get(size);
            Integer num = (Integer) this.changedSides.get(animation);
            // Animations with no record from onChangeStart contribute no sides or fractions.
            if (num != null) {
                int intValue = num.intValue();
                float fraction = animation.impl.getFraction();
                if ((intValue & 1) != 0) {
                    fractions.left = fraction;
                }
                if ((intValue & 2) != 0) {
                    fractions.top = fraction;
                }
                if ((intValue & 4) != 0) {
                    fractions.right = fraction;
                }
                if ((intValue & 8) != 0) {
                    fractions.bottom = fraction;
                }
                sides |= intValue;
            }
        }
        InsetsValues current = InsetsValues.combine(snapshot.impl.getInsets(519), snapshot.impl.getInsets(64));
        for (int size2 = groups.size() - 1; size2 >= 0; size2--) {
            InsetsAnimationGroup group = (InsetsAnimationGroup) groups.get(size2);
            InsetsValues fullInsets = group.fullInsets;
            ArrayList animators = group.animators;
            for (int size3 = animators.size() - 1; size3 >= 0; size3--) {
                SlideAnimator slideAnimator = (SlideAnimator) animators.get(size3);
                int side = slideAnimator.side;
                // Animators on a side that no running animation changes are left as they are.
                if ((side & sides) != 0) {
                    AnimatedTarget target = slideAnimator.target;
                    // The first time its side animates, the target is marked shown and its
                    // holder's view is made visible (0 is View.VISIBLE).
                    if (!target.shown) {
                        target.shown = true;
                        JsonStore holder = target.holder;
                        if (holder != null) {
                            ((View) holder.view).setVisibility(0);
                        }
                    }
                    // side must be a single bit; any other value matches no branch and only gets
                    // the visibility update.
                    if (side == 1) {
                        int left = fullInsets.left;
                        // Translation progress is current over full inset, e.g. 48 of 96 gives
                        // 0.5; a full inset of 0 or less skips it to avoid dividing by zero, while
                        // alpha is still set.
                        if (left > 0) {
                            slideAnimator.setTranslationProgress((float) current.left / left);
                        }
                        slideAnimator.setAlphaProgress(fractions.left);
                    } else if (side == 2) {
                        int top = fullInsets.top;
                        if (top > 0) {
                            slideAnimator.setTranslationProgress((float) current.top / top);
                        }
                        slideAnimator.setAlphaProgress(fractions.top);
                    } else if (side == 4) {
                        int right = fullInsets.right;
                        if (right > 0) {
                            slideAnimator.setTranslationProgress((float) current.right / right);
                        }
                        slideAnimator.setAlphaProgress(fractions.right);
                    } else if (side == 8) {
                        int bottom = fullInsets.bottom;
                        if (bottom > 0) {
                            slideAnimator.setTranslationProgress((float) current.bottom / bottom);
                        }
                        slideAnimator.setAlphaProgress(fractions.bottom);
                    }
                }
            }
        }
        // The snapshot passes through unchanged; only the animators are affected.
        return snapshot;
    }

    @Override
    public final ApiCallRunner onChangeStart(InsetsAnimationInfo animation, ApiCallRunner bounds) {
        if ((animation.impl.getTypeMask() & 519) != 0) {
            InsetsValues endInsets = (InsetsValues) bounds.endInsets;
            InsetsValues startInsets = (InsetsValues) bounds.startInsets;
            // Builds the side mask from the bounds that differ, e.g. only the bottom changing
            // gives 8, and left plus right gives 5.
            int sides = endInsets.left != startInsets.left ? 1 : 0;
            if (endInsets.top != startInsets.top) {
                sides |= 2;
            }
            if (endInsets.right != startInsets.right) {
                sides |= 4;
            }
            if (endInsets.bottom != startInsets.bottom) {
                sides |= 8;
            }
            this.changedSides.put(animation, Integer.valueOf(sides));
        }
        return bounds;
    }
}
