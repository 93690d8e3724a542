/*
 * Immutable description of a shape fill (fill rule, color and opacity sources, enabled and hidden
 * flags). When a drawable asks for its drawing content, it becomes a FillShapeContent.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ShapeContentModel {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final FactoryItem color;
    public final FactoryItem opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, FactoryItem color, FactoryItem opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final DrawableContent toContent(AnimatedDrawable lottieDrawable, BaseLayerModel baseLayer, ShapeContainerLayer shapeContainer) {
        // The base layer is not used: the fill content is built from the drawable, the containing
        // shape layer and this model.
        return new FillShapeContent(lottieDrawable, shapeContainer, this);
    }

    @Override
    public final String toString() {
        // The text shows only fillEnabled, and the color label is left empty.
        return StringBuilders.appendAndClose(new StringBuilder("ShapeFill{color=, fillEnabled="), fillEnabled, '}');
    }
}
