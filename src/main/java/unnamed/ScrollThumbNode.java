/*
 * Compose modifier node that lays out its child inside a clipped region and draws it shifted
 * horizontally by an animated offset, drawing it a second time one wrap distance further on when
 * the shifted content would leave a gap. measure stores placeable.a in thumbOffset and the
 * constrained value in trackLength. draw reads both, together with progressAnimatable and
 * indicatorSize, to choose the offset. onAttach creates a graphics layer and starts the animation
 * job through relaunchAnimation. onDetach cancels the job and releases the layer, after which draw
 * paints the content directly.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.runtime.MutableState;
public final class ScrollThumbNode extends androidx.compose.ui.Modifier.Node implements MeasureModifierNode, EffectCallback, ScrollModifierNode {
    /**
     * Built by androidx.compose.runtime.d.e from an ActionThunk over the content state and this
     * node; draw reads it through getIndicatorSize.
     */
    public final IndicatorSizeState indicatorSize;
    /**
     * The running animation job. relaunchAnimation cancels it and replaces it, and onDetach
     * cancels it and clears the field.
     */
    public DelayedHideJob job;
    /**
     * Graphics layer from the layer context, set in onAttach and set to null in onDetach; while it
     * is null, draw paints the content directly.
     */
    public StateEntry delegateNode;
    public int orientation;
    /**
     * Its sign picks which pair of offset formulas draw uses.
     */
    public float spacing;
    public final MutableState anchorState;
    public final Animatable progressAnimatable;
    public final MutableState contentState;
    public final Measurable thumbOffset;
    public final Measurable trackLength;
    public final MutableState isDragging;

    /**
     * Passes Integer.MAX_VALUE as the height to the child, ignoring the height given here.
     */
    @Override // unnamed.MeasureModifierNode
    public final int maxIntrinsicWidth(LayoutDelegate measurementScope, Measurable2 intrinsicMeasurable, int height) {
        return intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE);
    }

    /**
     * Passes Integer.MAX_VALUE as the width to the child, ignoring the width given here.
     */
    @Override // unnamed.MeasureModifierNode
    public final int maxIntrinsicHeight(LayoutDelegate measurementScope, Measurable2 intrinsicMeasurable, int width) {
        return intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }

    /**
     * Reports 0, so the node may be given any width; the child is clipped in draw in any case.
     */
    @Override // unnamed.MeasureModifierNode
    public final int minIntrinsicWidth(LayoutDelegate measurementScope, Measurable2 intrinsicMeasurable, int height) {
        return 0;
    }

    @Override // unnamed.MeasureModifierNode
    public final int minIntrinsicHeight(LayoutDelegate measurementScope, Measurable2 intrinsicMeasurable, int width) {
        // Minimum intrinsic height asks the child with an unbounded width.
        return intrinsicMeasurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    public ScrollThumbNode(int orientation, GuardedAdapter contentState, float spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
        this.thumbOffset = androidx.compose.runtime.d.g(0);
        this.trackLength = androidx.compose.runtime.d.g(0);
        this.isDragging = androidx.compose.runtime.d.j(false);
        this.contentState = androidx.compose.runtime.d.j(contentState);
        this.anchorState = androidx.compose.runtime.d.j(new AnchorState());
        this.progressAnimatable = AnimatableKt.Animatable(0.0f, Spring.DefaultDisplacementThreshold);
        this.indicatorSize = androidx.compose.runtime.d.e(new ActionThunk(7, contentState, this));
    }

    public final int getIndicatorSize() {
        return ((Number) this.indicatorSize.getValue()).intValue();
    }

    @Override
    public final void onDragStateChanged(DragInteraction dragInteraction) {
        Boolean active = dragInteraction.isActive();
        ((MutableStateImpl) this.isDragging).setValue(active);
    }

    /**
     * Cancels any running job, then starts a new one in the node's coroutine scope only while
     * attached. The cancelled job is passed into the new EffectSuspendLambda. When the node is not
     * attached, this.job keeps pointing at the cancelled job.
     */
    public final void relaunchAnimation() {
        DelayedHideJob delayedHideJob = this.job;
        if (delayedHideJob != null) {
            delayedHideJob.cancel(null);
        }
        if (isAttached) {
            this.job = WebView.launch(getCoroutineScope(), null, null, new EffectSuspendLambda(delayedHideJob, this, null, 23), 3);
        }
    }

    @Override // unnamed.MeasureModifierNode
    public final SizedContent measure(MeasureScope measureScope, Measurable2 measurable, long constraints) {
        // The child is measured with copied constraints that carry Integer.MAX_VALUE. trackLength
        // then holds placeable.a clamped to the incoming constraints and becomes this node's
        // reported width, while the height is placeable.b.
        LayoutNode placeable = measurable.measure(MathUtils.copyConstraints(constraints, 0, Integer.MAX_VALUE, 0, 0, 13));
        this.trackLength.i(ConstraintsUtils.constrainWidth(placeable.a, constraints));
        this.thumbOffset.i(placeable.a);
        return measureScope.layout(this.trackLength.h(), placeable.b, kotlin.collections.MapsKt.emptyMap(), new PlaceBlock(placeable, 10));
    }

    @Override
    public final void draw(DelegatingDrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        float offset;
        // With spacing above 0, LTR uses the animated value as it is and RTL mirrors it against
        // thumbOffset, indicator size and trackLength. Otherwise LTR counts back from thumbOffset
        // plus indicator size and RTL counts from thumbOffset minus trackLength. For example,
        // spacing above 0, RTL, progress 10, thumbOffset 200, indicator 50 and trackLength 100
        // give -10 + 400 + 50 - 100 = 340.
        if (DpValue.compare(this.spacing, 0.0F) > 0) {
            int ordinal = drawScope.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                offset = ((Number) this.progressAnimatable.getValue()).floatValue();
            } else {
                // LayoutDirection has only Ltr and Rtl, so any other ordinal stops at
                // ErrorUtils.unreachable before anything is drawn.
                if (ordinal != 1) {
                    ErrorUtils.unreachable();
                    return;
                }
                offset = -((Number) this.progressAnimatable.getValue()).floatValue() + this.thumbOffset.h() * 2 + getIndicatorSize() - this.trackLength.h();
            }
        } else {
            int ordinal = drawScope.getLayoutDirection().ordinal();
            if (ordinal == 0) {
                offset = -((Number) this.progressAnimatable.getValue()).floatValue() + this.thumbOffset.h() + getIndicatorSize();
            } else {
                if (ordinal != 1) {
                    ErrorUtils.unreachable();
                    return;
                }
                offset = ((Number) this.progressAnimatable.getValue()).floatValue() + this.thumbOffset.h() - this.trackLength.h();
            }
        }
        // The content is drawn at the offset and, where it wraps around, once more after the wrap distance.
        boolean drawFirst = offset < this.thumbOffset.h();
        // For example, with thumbOffset 200, indicator 50, trackLength 100 and offset 180: the
        // first copy is drawn since 180 < 200, and the second since 280 > 250, shifted by a wrap
        // offset of 250.
        boolean drawSecond = this.trackLength.h() + offset > getIndicatorSize() + this.thumbOffset.h();
        float wrapOffset = getIndicatorSize() + this.thumbOffset.h();
        // Height is the low 32 bits of drawContext.e() read as a float.
        float height = Float.intBitsToFloat((int) (drawContext.e() & 0xffffffffL));
        StateEntry layer = this.delegateNode;
        if (layer != null) {
            int layerWidth = this.thumbOffset.h();
            // Records the content into the layer with a packed size: thumbOffset in the high 32
            // bits and FloatMath.toInt(height) in the low 32 bits.
            drawScope.recordLayer((FloatMath.toInt(height) & 0xffffffffL) | (long) layerWidth << 32, layer, new LayerDrawBlock(drawScope, 2));
        }
        float clipWidth = this.trackLength.h();
        float clipHeight = Float.intBitsToFloat((int) (drawContext.e() & 0xffffffffL));
        CommunityApiHolder holder = drawContext.b;
        long previousSize = holder.getSize();
        // The canvas is saved here and restored in the outer finally, so the clip and the
        // translations never outlast this draw, even if drawing throws.
        holder.getCanvas().save();
        try {
            ((DelegatingHandler) holder.transform).clipRect(0.0F, 0.0F, clipWidth, clipHeight, 1);
            // Translating by the negative offset moves the content left by offset, so the clip
            // shows the part of the content that starts at offset.
            float shift = -offset;
            ((DelegatingHandler) drawContext.b.transform).translate(shift, 0.0F);
            try {
                StateEntry content = this.delegateNode;
                if (content != null) {
                    // When a layer exists it is drawn instead of calling drawContent, and each
                    // wrapped copy is undone in its own finally before the outer translation is
                    // reversed.
                    if (drawFirst) {
                        ChannelUtils.drawLayer(drawScope, content);
                    }
                    if (drawSecond) {
                        ((DelegatingHandler) drawContext.b.transform).translate(wrapOffset, 0.0F);
                        try {
                            ChannelUtils.drawLayer(drawScope, content);
                        } finally {
                            ((DelegatingHandler) drawContext.b.transform).translate(-wrapOffset, -0.0F);
                        }
                    }
                } else {
                    if (drawFirst) {
                        drawScope.drawContent();
                    }
                    if (drawSecond) {
                        ((DelegatingHandler) drawContext.b.transform).translate(wrapOffset, 0.0F);
                        try {
                            drawScope.drawContent();
                        } finally {
                            ((DelegatingHandler) drawContext.b.transform).translate(-wrapOffset, -0.0F);
                        }
                    }
                }
            } finally {
                ((DelegatingHandler) drawContext.b.transform).translate(-shift, -0.0F);
            }
        } finally {
            DrawStateUtils.restoreCanvas(holder, previousSize);
        }
    }

    /**
     * Releases any layer left from an earlier attach before creating a new one, then restarts the
     * animation now that isAttached lets a job be launched.
     */
    @Override
    public final void onAttach() {
        StateEntry entry = this.delegateNode;
        StateHolder9 layerContext = StringBuilderHelper.requireLayerContext(this);
        if (entry != null) {
            layerContext.releaseLayer(entry);
        }
        this.delegateNode = layerContext.createLayer();
        relaunchAnimation();
    }

    /**
     * Cancels and drops the job, and releases and drops the layer, so a later onAttach starts from
     * a clean state.
     */
    @Override
    public final void onDetach() {
        DelayedHideJob delayedHideJob = this.job;
        if (delayedHideJob != null) {
            delayedHideJob.cancel(null);
        }
        this.job = null;
        StateEntry entry = this.delegateNode;
        if (entry != null) {
            StringBuilderHelper.requireLayerContext(this).releaseLayer(entry);
        }
        this.delegateNode = null;
    }
}
