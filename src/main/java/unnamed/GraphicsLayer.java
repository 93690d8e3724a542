/*
 * Declares the state of a drawable graphics layer. It has getters and setters for the transform
 * (pivots, scales, three rotations and camera distance) and for appearance (alpha, elevation,
 * ambient shadow color, color filter, render effect, clipping, outline and clip path). It also
 * covers geometry (position, size and bounds), layer type and image quality, plus draw and
 * discard. isRenderingSupported defaults to true, so an implementation overrides it only to report
 * otherwise. Companion exposes the shared LayerCompanion.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {

    LayerCompanion Companion = LayerCompanion.INSTANCE;

    default boolean isRenderingSupported() {
        return true;
    }

    long getAmbientShadowColor();

    Matrix getMatrix();

    float getPivotX();

    float getPivotY();

    float getScaleX();

    float getScaleY();

    void setAlpha(float f);

    void setAmbientShadowColor(long j);

    void setBounds(int i, int i2, int i3, int i4);

    void setCameraDistance(float f);

    void setClip(boolean z);

    void setColorFilter(Canvas2 canvas2);

    void setElevation(float f);

    void setImageQuality(int i);

    void setLayerType(int i);

    void setOutline(Outline outline, long j);

    void setPosition(int i, int i2, long j);

    void setPivotOffset(long j);

    void setPivotX(float f);

    void setPivotY(float f);

    void setRenderEffect(LazyRenderEffect lazyRenderEffect);

    void setRotationX(float f);

    void setRotationY(float f);

    void setRotationZ(float f);

    void setScaleX(float f);

    void setScaleY(float f);

    void setSize(long j);

    void setClipPath(ColorFilterHolder clipPath);

    float getAlpha();

    ColorFilterHolder getClipPath();

    float getCameraDistance();

    float getElevation();

    int getImageQuality();

    int getLayerType();

    LazyRenderEffect getRenderEffect();

    long getSize();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    void discard();

    void draw(Density density, LayoutDirection layoutDirection, StateEntry stateEntry, DrawBlock drawBlock);
}
