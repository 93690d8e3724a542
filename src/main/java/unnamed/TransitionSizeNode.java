/*
 * Animates a child's size, offset and layer values while a visibility transition runs. In a
 * lookahead pass, measure records the child's packed size in animSize and places the child
 * directly. In the main pass, when detachCondition returns true, it builds fade, slide and scale
 * animations from cachedState, animates size and offsets toward the recorded size, and hands
 * everything to a PlacementBlock; otherwise it places the child at its measured size. The
 * alignment in springTuning is chosen once per transition and cleared when the transition reaches
 * its target.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionSizeNode extends UiNode implements PlaybackListener {
    public DeferredAnimation sizeAnimation;
    public DeferredAnimation slideAnimation;
    public DeferredAnimation scaleAnimation;
    public Function0 detachCondition;
    public AnimTransition transition;
    /**
     * The size and slide listeners are created once, tagged 0 and 1, and the same instances are
     * passed to animate on every measure.
     */
    public final AnimationListener sizeAnimationListener;
    public final AnimationListener slideAnimationListener;

    public LayerState stateCapture;
    public ContentAlignment springTuning;
    public EnterTransitionData enterData;
    public ExitTransitionData exitData;
    public TransitionInputs cachedState;
    /**
     * Width is held in the upper 32 bits and height in the lower 32 bits, or the unspecified
     * marker until a lookahead pass records a size.
     */
    public long animSize;

    public TransitionSizeNode(AnimTransition transition, DeferredAnimation sizeAnimation, DeferredAnimation scaleAnimation, DeferredAnimation slideAnimation, EnterTransitionData enterData, ExitTransitionData exitData, LayerState stateCapture, Function0 detachCondition, TransitionInputs cachedState) {
        super(1);
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.scaleAnimation = scaleAnimation;
        this.slideAnimation = slideAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.stateCapture = stateCapture;
        this.detachCondition = detachCondition;
        this.cachedState = cachedState;
        // packed "unspecified" size marker
        this.animSize = -9223372034707292160L;
        ConstraintUtils.create(0, 0, 0, 0, 15);
        this.sizeAnimationListener = new AnimationListener(this, 0);
        this.slideAnimationListener = new AnimationListener(this, 1);
    }

    @Override
    public final void onReset() {
        // Once reset to the marker, main passes target the measured size until a lookahead pass
        // records a new one.
        this.animSize = -9223372034707292160L;
    }

    /**
     * For the PreEnter to Visible segment the enter size change's alignment is preferred, with the
     * exit one as fallback; any other segment tries exit first, then enter. The fallback side's
     * alignment is returned even when it is null, and null comes back when neither side has a size
     * change.
     */
    public final ContentAlignment getTransitionSpec() {
        if (this.transition.segment().matches(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            SizeChange enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                ContentAlignment alignment = enterChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            SizeChange exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            SizeChange exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                ContentAlignment alignment = exitChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            SizeChange enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    @Override
    public final void onSession(SessionHandle session) {
        // The session goes on stateCapture, which measure also reads for the slide offset and its
        // spec.
        this.stateCapture.session = session;
    }

    @Override
    public final LayoutResult measure(final LayoutScope scope, final MeasurableItem measurable, long constraints) {
        AnimatedValue offsetAnimation = null;
        Object initialOffset = null;
        // When current and target are the same object the transition is idle and the alignment is
        // dropped. Otherwise it is chosen only if none is held, so it stays fixed for the whole
        // transition and defaults to top start when getTransitionSpec returns null.
        if (this.transition.currentHolder.readValue() == ((ValueState) this.transition.targetHolder).getValue()) {
            this.springTuning = null;
        } else if (this.springTuning == null) {
            this.springTuning = getTransitionSpec();
            if (this.springTuning == null) {
                this.springTuning = Alignments.topStart;
            }
        }
        // The lookahead pass only measures and records the size, which the main pass then uses as
        // its animation target.
        if (scope.isLookingAhead()) {
            PlacedItem placeable = measurable.measure(constraints);
            // For width 200 and height 100 this packs (200 << 32) | 100. The mask keeps a
            // sign-extended height from spilling into the width bits.
            long animSize = (((long) placeable.width) << 32) | (((long) placeable.height) & 4294967295L);
            this.animSize = animSize;
            // Shifting right by 32 recovers 200, and masking the low 32 bits recovers 100.
            return LayoutScope.layout(scope, (int) (animSize >> 32), (int) (animSize & 4294967295L), new PlaceAction(placeable, 1));
        }
        // Without detachCondition returning true, none of the animations are built and the child
        // is placed as measured.
        if ((Boolean) this.detachCondition.invoke()) {
            TransitionInputs inputs = this.cachedState;
            DeferredAnimation fadeTransition = inputs.fade;
            LayerState rustScaleState = inputs.layerState;
            DeferredAnimation slideTransition = inputs.slide;
            TransitionHandle slideScaleState = inputs.handle;
            EnterTransitionData enterSlideData = inputs.enterData;
            TransitionData enterValues = enterSlideData.data;
            ExitTransitionData exitSlideData = inputs.exitData;
            DeferredAnimation lifecycleScaleState = inputs.scale;

            AnimatedValue fade;

            if (fadeTransition != null) {
                // The layer state supplies initial values only when it holds them; otherwise null
                // is passed as the initial value.
                Float fadeInitial = rustScaleState.hasValues() ? Float.valueOf(rustScaleState.fadeValue) : null;
                fade = fadeTransition.animate(new SpecSelector(enterSlideData, exitSlideData, 0), fadeInitial, null, new TargetSelector(enterSlideData, exitSlideData, rustScaleState, 0));
            } else {
                fade = null;
            }

            AnimatedValue slide;

            if (slideTransition != null) {
                SpecSelector slideSpec = new SpecSelector(enterSlideData, exitSlideData, 1);
                Float slideInitial = rustScaleState.hasValues() ? Float.valueOf(rustScaleState.slideValue) : null;
                slide = slideTransition.animate(slideSpec, slideInitial, rustScaleState.slideSpec(), new TargetSelector(enterSlideData, exitSlideData, rustScaleState, 1));
            } else {
                slide = null;
            }

            ScaleSpec scaleSpec;
            OriginValue origin;
            // The transform origin follows the same rule as getTransitionSpec. In PreEnter the
            // enter scale's origin comes first, otherwise the exit scale's; each falls back to the
            // other side, and the origin is null when neither has a scale.
            if (slideScaleState.currentHolder.readValue() == VisibilityPhase.PreEnter) {
                ScaleSpec enterScale = enterValues.scale;
                if (enterScale != null) {
                    origin = new OriginValue(enterScale.origin);
                } else {
                    scaleSpec = exitSlideData.data.scale;
                    if (scaleSpec != null) {
                        origin = new OriginValue(scaleSpec.origin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                scaleSpec = exitSlideData.data.scale;
                if (scaleSpec != null) {
                    origin = new OriginValue(scaleSpec.origin);
                } else {
                    scaleSpec = enterValues.scale;
                    if (scaleSpec != null) {
                        origin = new OriginValue(scaleSpec.origin);
                    } else {
                        origin = null;
                    }
                }
            }

            AnimatedValue scale;

            if (lifecycleScaleState != null) {
                SpecSelectors originSpec = SpecSelectors.originSpec;
                OriginValue initialOrigin = rustScaleState.hasValues() ? new OriginValue(rustScaleState.originValue) : null;
                scale = lifecycleScaleState.animate(originSpec, initialOrigin, null, new LayerBlock(3, origin, enterSlideData, exitSlideData, rustScaleState));
            } else {
                scale = null;
            }

            // Combines the layer state with the fade, slide and scale values, any of which is null
            // when its animation is absent.
            LayerBlock layerBlock = new LayerBlock(2, rustScaleState, fade, slide, scale);
            PlacedItem placeable = measurable.measure(constraints);
            long measuredSize = (((long) placeable.width) << 32) | (((long) placeable.height) & 4294967295L);
            long targetSize;
            // The recorded lookahead size is the target when present, else the current
            // measurement; right after onReset the child's own size becomes the target.
            if (!IntSizeValue.equal(this.animSize, -9223372034707292160L)) {
                targetSize = this.animSize;
            } else {
                targetSize = measuredSize;
            }

            AnimatedValue sizeAnim = null;
            if (this.sizeAnimation != null) {
                sizeAnim = this.sizeAnimation.animate(this.sizeAnimationListener, null, null, new TargetSizeLambda(this, targetSize, 0));
            }
            // The reported size is the animated size when a size animation exists and the measured
            // size otherwise, in both cases clamped to the incoming constraints.
            long constrainedSize = ConstraintUtils.constrain(constraints, sizeAnim != null ? ((IntSizeValue) sizeAnim.getValue()).packed : measuredSize);
            // scaleAnimation, when present, yields a packed offset computed toward the target
            // size; without it the offset is 0.
            long offset = this.scaleAnimation != null ? ((OffsetValue) this.scaleAnimation.animate(SpecSelectors.offsetSpec, null, null, new TargetSizeLambda(this, targetSize, 2)).getValue()).packed : 0L;
            if (this.slideAnimation != null) {
                // The slide starts from the captured offset only when the layer state holds
                // values.
                if (this.stateCapture.hasValues()) {
                    initialOffset = new OffsetValue(this.stateCapture.offsetValue);
                }
                AnimSpec offsetSpec = this.stateCapture.offsetSpec();
                offsetAnimation = this.slideAnimation.animate(this.slideAnimationListener, initialOffset, offsetSpec, new TargetSizeLambda(this, targetSize, 1));
            }

            // The placement receives the slide animation, the measured, target and constrained
            // sizes, the placeable, the offset and the layer block.
            PlacementBlock placement = new PlacementBlock(this, offsetAnimation, measuredSize, targetSize, constrainedSize, placeable, offset, layerBlock);
            return LayoutScope.layout(scope, (int) (constrainedSize >> 32), (int) (constrainedSize & 4294967295L), placement);
        }
        // On this path the layout size equals the child's measured size.
        PlacedItem placeable = measurable.measure(constraints);
        return LayoutScope.layout(scope, placeable.width, placeable.height, new PlaceAction(placeable, 2));
    }

}
