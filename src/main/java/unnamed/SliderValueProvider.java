/*
 * Derives values for an anchored draggable state held in an AdPlaybackHolder, with kind choosing
 * which value. Kinds 0 and 1 give a resolved or settled anchor value unless an animated value is
 * already set. Kind 2 gives the progress from the current anchor toward the target. Kind 3 gives
 * the anchor map, and any other kind gives a Pair of the anchors and valueState.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class SliderValueProvider implements Function0 {
    public final int kind;
    public final AdPlaybackHolder state;

    public SliderValueProvider(AdPlaybackHolder adPlaybackHolder, int i) {
        this.kind = i;
        this.state = adPlaybackHolder;
    }

    @Override
    public final Object invoke() {
        float fraction = 0.0F;
        switch (kind) {
            case 0: {
                Object value = ((AnimatedValue) this.state.animatedValue).getValue();
                // Without an animated value, a non-NaN float from sizeProvider is resolved through
                // calculateValue with a second argument of 0. A NaN float falls back to the
                // current value.
                if (value == null) {
                    float sizePx = this.state.sizeProvider.getFloatValue();
                    androidx.compose.runtime.MutableState current = this.state.currentState;
                    if (!Float.isNaN(sizePx)) {
                        value = this.state.calculateValue(sizePx, 0.0F, ((AnimatedValue) current).getValue());
                    } else {
                        value = ((AnimatedValue) current).getValue();
                    }
                }
                return value;
            }
            case 1: {
                Object value = ((AnimatedValue) this.state.animatedValue).getValue();
                if (value == null) {
                    float sizePx = this.state.sizeProvider.getFloatValue();
                    androidx.compose.runtime.MutableState current = this.state.currentState;
                    if (!Float.isNaN(sizePx)) {
                        Object currentValue = ((AnimatedValue) current).getValue();
                        AnchorMap anchors = this.state.getAnchors();
                        float position = anchors.anchorPosition(currentValue);
                        // Snap to the nearest anchor in the direction of the current offset
                        if (position != sizePx && !Float.isNaN(position)) {
                            // The search direction follows the float's side of the current anchor.
                            // For example, an anchor at 100 and a float of 140 searches with true.
                            // A null result falls through to the current value.
                            if (position < sizePx) {
                                value = anchors.closestAnchorInDirection(sizePx, true);
                                if (value != null) {
                                    return value;
                                }
                            } else {
                                value = anchors.closestAnchorInDirection(sizePx, false);
                                if (value != null) {
                                    return value;
                                }
                            }
                        }
                        value = currentValue;
                    } else {
                        value = ((AnimatedValue) current).getValue();
                    }
                }
                return value;
            }
            case 2: {
                float offset = this.state.getAnchors().anchorPosition(((AnimatedValue) this.state.currentState).getValue());
                float distance = this.state.getAnchors().anchorPosition(this.state.targetValueState.getValue()) - offset;
                float abs = Math.abs(distance);
                // Anchors closer than 1e-6, or a NaN distance, count as arrived and give 1.
                // Otherwise progress is clamped to 0 or 1 near its ends. For example, current
                // anchor 0, target 200 and position 50 give 0.25.
                if (!Float.isNaN(abs) && abs > 1.0E-6F) {
                    float progress = (this.state.getPosition() - offset) / distance;
                    if (!(progress < 1.0E-6F)) {
                        if (!(progress > 0.999999F)) {
                            fraction = progress;
                        } else {
                            fraction = 1.0F;
                        }
                    }
                } else {
                    fraction = 1.0F;
                }
                return fraction;
            }
            case 3:
                return this.state.getAnchors();
            default: {
                AnchorMap anchors = this.state.getAnchors();
                Object value = this.state.valueState.getValue();
                return new Pair<>(anchors, value);
            }
        }
    }
}
