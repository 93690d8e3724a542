/*
 * Animatable point built from two separately animated coordinate paths: createSplitPath turns each
 * into its own animation and joins them in a PointKeyframeAnimation, and the value is static only
 * when both paths are.
 */
package unnamed;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final ListHolder xPath;
    public final ListHolder yPath;

    public AnimatableSplitDimensionPathValue(ListHolder xPath, ListHolder yPath) {
        this.xPath = xPath;
        this.yPath = yPath;
    }

    @Override // unnamed.AnimatableValue
    public final BaseKeyframeAnimation createSplitPath() {
        return new PointKeyframeAnimation(this.xPath.createSplitPath(), this.yPath.createSplitPath());
    }

    @Override // unnamed.AnimatableValue
    public final List getKeyframes() {
        // There is no single keyframe list to return, since the keyframes live on each coordinate
        // path.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // unnamed.AnimatableValue
    public final boolean isStatic() {
        return this.xPath.isStatic() && this.yPath.isStatic();
    }
}
