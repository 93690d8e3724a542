/*
 * Builds an Android Path for an ellipse from two animated values and caches it until either
 * animation changes. The constructor registers both animations on the layer and listens to them.
 * run is called on updates; it clears the cache and asks the drawable to invalidate. getPath
 * rebuilds the path lazily from four cubic curves, then offsets and closes it and passes it to the
 * PathBuilder, which holds the ControlItems gathered by setContents. addValueCallback sends a
 * callback to one of the two animations, chosen by property key.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements DrawableContent, Task2, NamedNode {
    public final String name;
    public final TaskQueueHolder drawable;
    public final KeyframeEvaluator position;
    public final BaseKeyframeAnimation size;
    public final PathBuilder pathBuilder;
    public final Path path;
    public final ShapeData shapeData;
    public boolean isPathValid;

    public EllipseContent(TaskQueueHolder lottieDrawable, BaseLayer baseLayer, ShapeData ellipseShape) {
        Path path = new Path();
        this.path = path;
        this.pathBuilder = new PathBuilder();
        this.name = ellipseShape.name;
        this.drawable = lottieDrawable;
        BaseKeyframeAnimation createAnimation = ellipseShape.position.createAnimation();
        // The same animation object is kept both as the typed position field and as the local used
        // for registration below.
        this.position = (KeyframeEvaluator) createAnimation;
        this.size = ellipseShape.size.createAnimation();
        this.shapeData = ellipseShape;
        baseLayer.addAnimation(createAnimation);
        baseLayer.addAnimation(size);
        createAnimation.addUpdateListener(this);
        size.addUpdateListener(this);
    }

    @Override
    public final void run() {
        isPathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            ContentItem content = (ContentItem) ((ArrayList) list).get(i);
            // Only ControlItems with mode 1 are collected. Each one is added to the builder and
            // then attached to this content, so it can notify it.
            if (content instanceof ControlItem && ((ControlItem) content).mode == 1) {
                pathBuilder.categories.add((ControlItem) content);
                ((ControlItem) content).attach(this);
            }
        }
    }

    @Override
    public final void addValueCallback(LayoutListenerHolder t, Object callback) {
        // Property keys are compared by identity; a key that matches neither property is ignored.
        if (callback == AnimationProperties.POSITION) {
            position.setValueCallback(t);
        } else if (callback == AnimationProperties.SIZE) {
            size.setValueCallback(t);
        }
    }

    @Override
    public final void resolveKeyPath(PathMatchState keyPath, int depth, ArrayList accumulator, PathMatchState currentPartialKeyPath) {
        GeometryUtils.collectMatchingPaths(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override // unnamed.DrawableContent
    public final Path getPath() {
        // A cached path is returned as is until run clears the flag.
        if (isPathValid) {
            return path;
        }
        path.reset();
        // An empty shape yields a reset, empty path, and that path is still cached as valid.
        if (shapeData.empty) {
            isPathValid = true;
            return path;
        }
        // The value of the field named position gives the full width and height, and halving them
        // gives the radii.
        PointF pointF = (PointF) position.getValue();
        float f = pointF.x / 2.0f;
        float f2 = pointF.y / 2.0f;
        // control point offset approximating a quarter ellipse with a cubic curve
        float f3 = f * 0.55228f;
        // Example: a width value of 100 gives a radius f of 50 and a control offset f3 of about
        // 27.6.
        float f4 = f2 * 0.55228f;
        path.reset();
        // Reversed starts from the same top point but passes through the left side first, instead
        // of the right.
        if (shapeData.reversed) {
            path.moveTo(0.0f, -f2);
            path.cubicTo(0.0f - f3, -f2, -f, 0.0f - f4, -f, 0.0f);
            path.cubicTo(-f, 0.0f + f4, 0.0f - f3, f2, 0.0f, f2);
            path.cubicTo(0.0f + f3, f2, f, 0.0f + f4, f, 0.0f);
            path.cubicTo(f, 0.0f - f4, 0.0f + f3, -f2, 0.0f, -f2);
        } else {
            path.moveTo(0.0f, -f2);
            path.cubicTo(0.0f + f3, -f2, f, 0.0f - f4, f, 0.0f);
            path.cubicTo(f, 0.0f + f4, 0.0f + f3, f2, 0.0f, f2);
            path.cubicTo(0.0f - f3, f2, -f, 0.0f + f4, -f, 0.0f);
            path.cubicTo(-f, 0.0f - f4, 0.0f - f3, -f2, 0.0f, -f2);
        }
        PointF pointF2 = (PointF) size.getValue();
        // The curves are built around the origin and then shifted by the size value; for example,
        // a size value of (10, 20) centers the ellipse at (10, 20).
        path.offset(pointF2.x, pointF2.y);
        path.close();
        // Collected ControlItems are applied after close, so they act on the final, offset
        // outline.
        pathBuilder.applyTo(path);
        isPathValid = true;
        return path;
    }

    @Override
    public final String getName() {
        return name;
    }
}
