/*
 * Holds the state of a scale gesture on a video, with two Compose snapshot states that recompose
 * their readers. setGestureActive drives the pair: ending a gesture sets the second state true,
 * and starting one sets it false. getScaleInfo and getOffsetInfo return animation vectors only
 * while that second state is true, built from scaleProvider and the packed offset with NaN read as
 * 0. Note the cross-naming: isScaling reads the isAnimating state, and isAnimating reads
 * isGestureActive.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
public final class VideoSizeInfo {
    public UiStateValue uiState;
    public kotlin.jvm.functions.Function0 scaleProvider;
    public final WinnerBanner gestureState;
    public final long startMark;
    public long lastTime;
    public float alpha;
    public long offset;
    public float scale;
    public float maxScale;
    public long size;
    public final MutableState isAnimating;
    public final MutableState isGestureActive;

    public VideoSizeInfo() {
        // Both states start false, so getScaleInfo and getOffsetInfo return null until the first
        // gesture ends.
        MutableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
        this.isGestureActive = state;

        state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);

        this.isAnimating = state;
        this.gestureState = new WinnerBanner();

        kotlin.time.TimeSource.Monotonic.INSTANCE.getClass();
        kotlin.time.MonotonicTimeSource.INSTANCE.getClass();
        // The monotonic source's reading is System.nanoTime() less its start (its read() is not
        // public); marks are only compared with each other, so the start cancels out.
        long mark = System.nanoTime();

        this.startMark = mark;

        this.offset = Color2.UNSPECIFIED;
        this.scale = 1.0f;
        this.maxScale = 1.0f;
        this.size = PackedOffset.UNSPECIFIED;
        this.lastTime = 0L;

        this.alpha = 1.0f;
    }

    public final androidx.compose.animation.core.AnimationVector1D getScaleInfo() {
        float scaleValue = 0.0f;

        // Null here means no post-gesture animation is pending; callers must handle it.
        if (!this.isScaling()) {
            return null;
        }

        // A missing provider or a NaN reading gives 0. The provider must return a non-null Float,
        // because a null return throws NullPointerException on the unboxing.
        if (this.scaleProvider != null) {
            Float readValue = (Float) this.scaleProvider.invoke();
            if (Float.isNaN(readValue.floatValue())) {
                readValue = null;
            }

            scaleValue = readValue != null ? readValue.floatValue() : 0.0f;
        }

        return new androidx.compose.animation.core.AnimationVector1D(scaleValue);
    }

    public final androidx.compose.animation.core.AnimationVector2D getOffsetInfo() {
        Float yValue = null;

        if (!this.isScaling()) {
            return null;
        }

        // The offset packs two floats into one long, the first read as x and the second as y; each
        // NaN part becomes 0, so (NaN, 3.5) gives the vector (0, 3.5).
        Float xRead = Float.valueOf(androidx.compose.ui.util.InlineClassHelperKt.unpackFloat1(this.offset));
        float y = 0.0f;
        if (Float.isNaN(xRead.floatValue())) {
            xRead = null;
        }

        float x = xRead != null ? xRead.floatValue() : 0.0f;
        Float yRead = Float.valueOf(androidx.compose.ui.util.InlineClassHelperKt.unpackFloat2(this.offset));
        if (!Float.isNaN(yRead.floatValue())) {
            yValue = yRead;
        }

        if (yValue != null) {
            y = yValue.floatValue();
        }

        return new androidx.compose.animation.core.AnimationVector2D(x, y);
    }

    public final boolean isScaling() {
        return ((Boolean)((MutableState)this.isAnimating).getValue()).booleanValue();
    }

    public final boolean isAnimating() {
        return ((Boolean)((MutableState)this.isGestureActive).getValue()).booleanValue();
    }

    /**
     * Transitions: true to false sets isAnimating true, false or true to true sets it false, and
     * false to false leaves it unchanged.
     */
    public final void setGestureActive(boolean gestureActive) {
        MutableState gestureValue = (MutableState)this.isGestureActive;
        if (((Boolean)gestureValue.getValue()).booleanValue() && !gestureActive) {
            MutableState animatingValue = (MutableState)this.isAnimating;
            Boolean trueValue = Boolean.TRUE;
            animatingValue.setValue(trueValue);
        } else if (gestureActive) {
            MutableState animatingValue = (MutableState)this.isAnimating;
            Boolean falseValue = Boolean.FALSE;
            animatingValue.setValue(falseValue);
        }

        // The new flag is written last because the test above needs the old value to detect a
        // gesture that has just ended.
        gestureValue.setValue(Boolean.valueOf(gestureActive));
    }
}
