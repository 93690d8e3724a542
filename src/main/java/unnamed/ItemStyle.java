/*
 * Holds a mutable set of text and item style attributes. createDefault fills most fields with
 * starting values, and the no-argument constructor leaves everything at Java defaults. clone
 * copies every field shallowly and only duplicates the borders array, so the copy and the original
 * share Dimension, ColorValue, Brush and list objects.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemStyle implements Cloneable {
    public int directionFlag;
    public int softWrapFlag;
    public int overflowFlag;
    public int minLines;
    public int maxLines;
    public int italicFlag;
    public int underlineFlag;
    public Boolean visible;
    public Boolean enabled;
    public Float opacity;
    public String iconName;
    public String tooltip;
    public String fontFamily;
    public Dimension border;
    public Dimension[] borders;
    public Dimension padding;
    public Dimension shadow;
    public String contentDescription;
    public Float margin;
    public Boolean bold;
    public Integer weight;
    public Float fontSize;
    public Float lineHeight;
    public Float letterSpacing;
    public int styleFlag;
    /**
     * A plain constructed style has id 0, while createDefault sets id to -1, so the two starting
     * points differ here.
     */
    public long id = 0;
    public int textAlignFlag;
    public Float fontScale;
    public int verticalAlign;
    public Float elevation;
    public String label;
    public ColorValue color;
    public ColorValue background;
    public ColorValue tint;
    public ColorValue outline;
    public ColorValue textShadow;
    public Brush brush;
    public ParallelTask gradient;
    public ArrayList decorations;

    /**
     * createDefault returns a new object on each call; callers may mutate it without affecting
     * later defaults.
     */
    public static ItemStyle createDefault() {
        ItemStyle itemStyle = new ItemStyle();
        itemStyle.id = -1;
        Brush brush = Brush.DEFAULT;
        // color, brush and tint all end up pointing to the same Brush.DEFAULT instance.
        itemStyle.color = brush;
        itemStyle.directionFlag = 1;
        itemStyle.lineHeight = Float.valueOf(1.0f);
        // Fields set to null here are already null after construction; the explicit assignments
        // keep every default visible in one place.
        itemStyle.background = null;
        itemStyle.fontSize = Float.valueOf(1.0f);
        itemStyle.padding = new Dimension(1.0f);
        itemStyle.minLines = 1;
        itemStyle.maxLines = 1;
        itemStyle.margin = Float.valueOf(4.0f);
        itemStyle.borders = null;
        itemStyle.border = new Dimension(0.0f);
        itemStyle.elevation = Float.valueOf(1.0f);
        itemStyle.brush = brush;
        itemStyle.decorations = null;
        // A new Dimension is created per call for padding, border and shadow, so defaults never
        // share these objects with each other.
        itemStyle.shadow = new Dimension(7, 12.0f);
        itemStyle.weight = 400;
        itemStyle.overflowFlag = 1;
        itemStyle.softWrapFlag = 1;
        itemStyle.italicFlag = 1;
        itemStyle.underlineFlag = 1;
        // bold, visible and enabled share the Boolean.TRUE constant.
        Boolean bool = Boolean.TRUE;
        itemStyle.bold = bool;
        itemStyle.gradient = null;
        itemStyle.fontFamily = null;
        itemStyle.iconName = null;
        itemStyle.label = null;
        itemStyle.visible = bool;
        itemStyle.enabled = bool;
        itemStyle.tint = brush;
        itemStyle.opacity = Float.valueOf(1.0f);
        itemStyle.contentDescription = null;
        itemStyle.verticalAlign = 1;
        itemStyle.tooltip = null;
        itemStyle.outline = null;
        itemStyle.fontScale = Float.valueOf(1.0f);
        itemStyle.textShadow = null;
        itemStyle.letterSpacing = Float.valueOf(1.0f);
        itemStyle.textAlignFlag = 1;
        itemStyle.styleFlag = 1;
        return itemStyle;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies field values, so reference fields such as padding, color and
        // decorations point to the same objects in both styles.
        ItemStyle itemStyle = (ItemStyle) super.clone();
        Dimension[] dimensionArr = this.borders;
        // Only the borders array gets its own copy, so swapping an element in one style's array
        // leaves the other's alone. The Dimension elements themselves are still shared; a null
        // array stays null.
        if (dimensionArr != null) {
            itemStyle.borders = (Dimension[]) dimensionArr.clone();
        }
        return itemStyle;
    }

    /**
     * All int fields start at 0 and all object fields start at null, except id, which has its own
     * initializer.
     */
    public ItemStyle() {
    }
}
