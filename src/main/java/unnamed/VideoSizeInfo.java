package unnamed;

import androidx.compose.runtime.MutableState;
/**
 * State for a scalable video view: gesture and animation flags are Compose state so readers
 * recompose when they change.
 */
public final class VideoSizeInfo {
    public UiStateValue uiState;
    public ScaleProvider scaleProvider;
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
        MutableState state = androidx.compose.runtime.d.j(Boolean.FALSE);
        this.isGestureActive = state;

        state = androidx.compose.runtime.d.j(Boolean.FALSE);

        this.isAnimating = state;
        this.gestureState = new WinnerBanner();

        // Touching these singletons forces their initialisation before the monotonic start mark is
        // read.
        kotlin.time.h.a.a.getClass();
        kotlin.time.f.a.getClass();
        long mark = kotlin.time.f.b();

        this.startMark = mark;

        this.offset = Color2.UNSPECIFIED;
        this.scale = 1.0f;
        this.maxScale = 1.0f;
        this.size = PackedOffset.UNSPECIFIED;
        this.lastTime = 0L;

        this.alpha = 1.0f;
    }

    public final AnimationVector getScaleInfo() {
        float scaleValue = 0.0f;

        if (!this.isScaling()) {
            return null;
        }

        if (this.scaleProvider != null) {
            Float readValue = this.scaleProvider.read();
            // NaN from a provider is treated as missing and reported as 0, never passed on.
            if (Float.isNaN(readValue.floatValue())) {
                readValue = null;
            }

            scaleValue = readValue != null ? readValue.floatValue() : 0.0f;
        }

        return new AnimationVector(scaleValue);
    }

    public final OffsetF getOffsetInfo() {
        Float yValue = null;

        if (!this.isScaling()) {
            return null;
        }

        // Each axis is read separately; a NaN axis becomes 0 while the other keeps its value.
        Float xRead = OffsetSource.readX(0L);
        float y = 0.0f;
        if (Float.isNaN(xRead.floatValue())) {
            xRead = null;
        }

        float x = xRead != null ? xRead.floatValue() : 0.0f;
        Float yRead = OffsetSource.readY(0L);
        if (!Float.isNaN(yRead.floatValue())) {
            yValue = yRead;
        }

        if (yValue != null) {
            y = yValue.floatValue();
        }

        return new OffsetF(x, y);
    }

    /**
     * Despite the names, isScaling reads isAnimating and isAnimating reads isGestureActive.
     */
    public final boolean isScaling() {
        return ((Boolean)((AnimatedValue)this.isAnimating).getValue()).booleanValue();
    }

    public final boolean isAnimating() {
        return ((Boolean)((AnimatedValue)this.isGestureActive).getValue()).booleanValue();
    }

    public final void setGestureActive(boolean gestureActive) {
        AnimatedValue gestureValue = (AnimatedValue)this.isGestureActive;
        // Releasing an active gesture turns animating on; starting a gesture turns it off.
        // Releasing when no gesture was active leaves it unchanged.
        if (((Boolean)gestureValue.getValue()).booleanValue() && !gestureActive) {
            AnimatedValue animatingValue = (AnimatedValue)this.isAnimating;
            Boolean trueValue = Boolean.TRUE;
            animatingValue.setValue(trueValue);
        } else if (gestureActive) {
            AnimatedValue animatingValue = (AnimatedValue)this.isAnimating;
            Boolean falseValue = Boolean.FALSE;
            animatingValue.setValue(falseValue);
        }

        gestureValue.setValue(Boolean.valueOf(gestureActive));
    }
}
