/*
 * Places child layout nodes at integer positions for a parent that reports its layout direction
 * and width. Each helper packs x into the high 32 bits and y into the low 32 bits of a long. It
 * adds the node's own offset through OffsetMath.plus and first calls notifyDraw so the node picks
 * up isEnabled. It then hands the result to the node's placeAt or place. The relative helpers
 * mirror x for right-to-left layouts, the plain and offset helpers never mirror, and the layer
 * helpers pass PlacementDefaults.DEFAULT_LAYER_BLOCK or a given block where the others pass null.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public abstract class AbstractPlaceable implements Density {
    /**
     * Copied onto each MotionAwareNode placed through notifyDraw, so it must be set before placing
     * to take effect.
     */
    public boolean isEnabled;

    public abstract UiStateValue getMeasurePolicy();

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getParentWidth();

    /**
     * The default answer for any alignment key is NaN; subclasses that know the line override it.
     */
    public float alignmentLine(AlignmentKey alignmentLine) {
        return Float.NaN;
    }

    /**
     * Only nodes that are MotionAwareNode receive the flag; other nodes are left as they are. The
     * getClass call throws if $this is null, before anything is placed.
     */
    public static final void notifyDraw(AbstractPlaceable $this, LayoutNode layoutNode) {
        $this.getClass();
        if (layoutNode instanceof MotionAwareNode) {
            ((MotionAwareNode) layoutNode).applyEnabledState($this.isEnabled);
        }
    }

    /**
     * Delegates with zIndex 0 and no layer block; x is never mirrored here, whatever the layout
     * direction.
     */
    public static void placeAt(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, int i, int i2) {
        abstractPlaceable.placeInternal(layoutNode, i, i2, 0.0f);
    }

    /**
     * j is already packed with x in the high word and y in the low word and is used as is, with no
     * right-to-left mirroring.
     */
    public static void placeAtOffset(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, long j) {
        abstractPlaceable.getClass();
        notifyDraw(abstractPlaceable, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(j, layoutNode.offset), 0.0f, null);
    }

    public static void placeRelative(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, int i, int i2) {
        // Masking y keeps a negative value from spilling into the x word, e.g. x=3, y=-1 packs to
        // 0x00000003FFFFFFFF.
        long jLong = (long) i << 32 | i2 & 4294967295L;
        // A parent width of 0 is handled like left-to-right, because there is no width to mirror
        // within.
        if (abstractPlaceable.getLayoutDirection() == LayoutDirection.Ltr || abstractPlaceable.getParentWidth() == 0) {
            notifyDraw(abstractPlaceable, layoutNode);
            layoutNode.placeAt(OffsetMath.plus(jLong, layoutNode.offset), 0.0f, null);
            return;
        }
        // right-to-left: mirror the x position inside the parent width
        long j = (long) (abstractPlaceable.getParentWidth() - layoutNode.width - (int) (jLong >> 32)) << 32 | (int) (jLong & 4294967295L) & 4294967295L;
        // Mirrored x is parentWidth minus node width minus x, e.g. parent 100, width 20, x 10
        // gives 70; y stays unchanged in the low word.
        notifyDraw(abstractPlaceable, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(j, layoutNode.offset), 0.0f, null);
    }

    public static void placeRelativeWithLayer(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, int i, int i2) {
        // Same flow as placeRelative, but the default layer block is passed, so the node is placed
        // with a layer.
        DefaultLayerBlock function1 = PlacementDefaults.DEFAULT_LAYER_BLOCK;
        long jLong = (long) i << 32 | i2 & 4294967295L;
        if (abstractPlaceable.getLayoutDirection() == LayoutDirection.Ltr || abstractPlaceable.getParentWidth() == 0) {
            notifyDraw(abstractPlaceable, layoutNode);
            layoutNode.placeAt(OffsetMath.plus(jLong, layoutNode.offset), 0.0f, function1);
            return;
        }
        long j = (long) (abstractPlaceable.getParentWidth() - layoutNode.width - (int) (jLong >> 32)) << 32 | (int) (jLong & 4294967295L) & 4294967295L;
        notifyDraw(abstractPlaceable, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(j, layoutNode.offset), 0.0f, function1);
    }

    /**
     * Takes an already packed offset: x is read from the high word by j >> 32, and y is the low
     * word.
     */
    public static void placeRelativeOffsetWithLayer(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, long j) {
        DefaultLayerBlock function1 = PlacementDefaults.DEFAULT_LAYER_BLOCK;
        if (abstractPlaceable.getLayoutDirection() == LayoutDirection.Ltr || abstractPlaceable.getParentWidth() == 0) {
            notifyDraw(abstractPlaceable, layoutNode);
            layoutNode.placeAt(OffsetMath.plus(j, layoutNode.offset), 0.0f, function1);
            return;
        }
        // Rebuilds the offset with the mirrored x in the high word and the original low word kept
        // as y.
        long j2 = (int) (j & 4294967295L) & 4294967295L | (long) (abstractPlaceable.getParentWidth() - layoutNode.width - (int) (j >> 32)) << 32;
        notifyDraw(abstractPlaceable, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(j2, layoutNode.offset), 0.0f, function1);
    }

    /**
     * Bit 8 of i3 selects the default layer block instead of function1, whatever function1 holds;
     * other bits of i3 have no effect.
     */
    public static void placeWithLayer(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, int i, int i2, Function1 function1, int i3) {
        abstractPlaceable.placeWithLayerBlock(layoutNode, i, i2, 0.0f, (i3 & 8) != 0 ? PlacementDefaults.DEFAULT_LAYER_BLOCK : function1);
    }

    /**
     * Places through layoutNode.place with an explicit layer handle rather than a layer block,
     * with the same right-to-left mirroring.
     */
    public static void placeRelativeWithLayerHandle(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, long j, LayerHandle yfVar) {
        if (abstractPlaceable.getLayoutDirection() == LayoutDirection.Ltr || abstractPlaceable.getParentWidth() == 0) {
            notifyDraw(abstractPlaceable, layoutNode);
            layoutNode.place(OffsetMath.plus(j, layoutNode.offset), 0.0f, yfVar);
            return;
        }
        long j2 = (int) (j & 4294967295L) & 4294967295L | (long) (abstractPlaceable.getParentWidth() - layoutNode.width - (int) (j >> 32)) << 32;
        notifyDraw(abstractPlaceable, layoutNode);
        layoutNode.place(OffsetMath.plus(j2, layoutNode.offset), 0.0f, yfVar);
    }

    /**
     * Never mirrors and always uses the default layer block.
     */
    public static void placeAtOffsetWithLayer(AbstractPlaceable abstractPlaceable, LayoutNode layoutNode, long j) {
        DefaultLayerBlock function1 = PlacementDefaults.DEFAULT_LAYER_BLOCK;
        abstractPlaceable.getClass();
        notifyDraw(abstractPlaceable, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(j, layoutNode.offset), 0.0f, function1);
    }

    /**
     * Unlike the static helpers, this takes a caller-supplied zIndex and places without a layer
     * block.
     */
    public final void placeInternal(LayoutNode layoutNode, int x, int y, float zIndex) {
        notifyDraw(this, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(y & 4294967295L | (long) x << 32, layoutNode.offset), zIndex, null);
    }

    /**
     * Same as placeInternal, but forwards the given layer block to placeAt.
     */
    public final void placeWithLayerBlock(LayoutNode layoutNode, int x, int y, float zIndex, Function1 layerBlock) {
        notifyDraw(this, layoutNode);
        layoutNode.placeAt(OffsetMath.plus(y & 4294967295L | (long) x << 32, layoutNode.offset), zIndex, layerBlock);
    }
}
