/*
 * Drives a FloatingActionButton from one animated float per frame. Alpha, the two scales and an
 * image-matrix value are each interpolated between captured start and end values. The host's
 * calculateImageMatrix then fills a shared Matrix that is applied to the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        FloatingActionButton floatingActionButton = host.view;
        float alphaStart = startAlpha;
        // Alpha uses lerpInRange with the range 0 to 0.2, while scale and matrix values below use
        // plain lerp over the raw animated value.
        floatingActionButton.setAlpha(InterpolationUtils.lerpInRange(alphaStart, endAlpha, 0.0f, 0.2f, floatValue));
        // X and Y start from separate values but end at the same endScale.
        floatingActionButton.setScaleX(InterpolationUtils.lerp(startScaleX, endScale, floatValue));
        floatingActionButton.setScaleY(InterpolationUtils.lerp(startScaleY, endScale, floatValue));
        // The host keeps this value, and the identical lerp result is then passed to
        // calculateImageMatrix.
        host.imageMatrixScale = InterpolationUtils.lerp(startTranslation, endTranslation, floatValue);
        float matrixScale = InterpolationUtils.lerp(startTranslation, endTranslation, floatValue);
        // The same Matrix instance is reused every frame, so calculateImageMatrix must fill it
        // before setImageMatrix applies it.
        Matrix matrix = this.matrix;
        host.calculateImageMatrix(matrixScale, matrix);
        floatingActionButton.setImageMatrix(matrix);
    }

    /**
     * Owned by this listener and overwritten on each update.
     */
    public final Matrix matrix;
    public final FabController host;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float startTranslation;
    public final float endTranslation;

    public FabAnimationListener(FabController host, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startTranslation, float endTranslation, Matrix matrix) {
        this.host = host;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
        this.matrix = matrix;
    }
}
