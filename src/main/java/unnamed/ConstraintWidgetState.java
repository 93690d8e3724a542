/*
 * Base for one axis of a widget's layout solving. It holds start and end anchor nodes and a
 * dimension node, and resolves them from the anchors of the constraints it depends on. Static
 * helpers map a constraint's target to the matching anchor node on the target widget's horizontal
 * or vertical run. Other helpers link nodes into a dependency graph by recording targets on one
 * node and dependents on the other. applyConstraints is the solving step: once both outer anchors
 * are resolved, it settles the size if still open, then places start and end using the owner's
 * bias.
 */
package unnamed;

public abstract class ConstraintWidgetState implements Attachable {
    /**
     * Consulted only when dimensionBehaviour is MATCH_CONSTRAINT. 0 fills the span, 1 takes the
     * wrap size up to the span, 2 takes a percent of the parent, and 3 follows the dimension
     * ratio.
     */
    public int matchConstraintMode;
    public IConstraintGroup connectionGroup;
    public LayoutOwner constraintWidget;
    public SizeMode dimensionBehaviour;
    public final DimensionNode dimension = new DimensionNode(this);
    public int resolvedValue = 0;
    public boolean resolved = false;
    public final AnchorNode startAnchor = new AnchorNode(this);
    public final AnchorNode endAnchor = new AnchorNode(this);
    public int visibility = 1;

    public ConstraintWidgetState(LayoutOwner constraintWidget) {
        this.constraintWidget = constraintWidget;
    }

    /**
     * Records anchor2 as a target of anchor1 with a fixed margin i, and adds anchor1 to anchor2's
     * dependencies.
     */
    public static void linkWidgets(AnchorNode anchor1, AnchorNode anchor2, int i) {
        anchor1.targets.add(anchor2);
        anchor1.margin = i;
        anchor2.dependencies.add(anchor1);
    }

    /**
     * Returns null when the constraint has no target. Otherwise the target's type index picks the
     * node: 1 horizontal start, 2 vertical start, 3 horizontal end, 4 vertical end, 5 vertical
     * baseline. Any other index gives null.
     */
    public static AnchorNode getStartAnchor(ConstraintNode constraintAnchor) {
        ConstraintNode target = constraintAnchor.parent;
        if (target == null) {
            return null;
        }
        LayoutOwner constraintWidget = target.owner;
        int anchorType = HashUtils.typeIndex(target.type);
        if (anchorType != 1) {
            if (anchorType != 2) {
                if (anchorType != 3) {
                    if (anchorType != 4) {
                        if (anchorType != 5) {
                            return null;
                        }
                        return constraintWidget.verticalRun.baseline;
                    }
                    return constraintWidget.verticalRun.endAnchor;
                }
                return constraintWidget.horizontalRun.endAnchor;
            }
            return constraintWidget.verticalRun.startAnchor;
        }
        return constraintWidget.horizontalRun.startAnchor;
    }

    /**
     * Variant for one axis. i of 0 reads the horizontal run and any other value the vertical run.
     * Types 1 and 2 map to that run's start anchor, types 3 and 4 to its end anchor, and other
     * types, baseline included, give null.
     */
    public static AnchorNode getAnchor(ConstraintNode constraintAnchor, int i) {
        ConstraintNode target = constraintAnchor.parent;
        if (target == null) {
            return null;
        }
        LayoutOwner constraintWidget = target.owner;
        ConstraintWidgetState dimensionBehavior = i == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        int anchorType = HashUtils.typeIndex(target.type);
        if (anchorType != 1 && anchorType != 2) {
            if (anchorType != 3 && anchorType != 4) {
                return null;
            }
            return dimensionBehavior.endAnchor;
        }
        return dimensionBehavior.startAnchor;
    }

    /**
     * Like linkWidgets, but the offset is tied to another node. anchor2 targets anchor1 and this
     * run's dimension, keeps i as its margin factor and dimensionNode as its margin source, and is
     * registered as a dependent of both anchor1 and dimensionNode.
     */
    public final void connect(AnchorNode anchor2, AnchorNode anchor1, int i, DimensionNode dimensionNode) {
        anchor2.targets.add(anchor1);
        anchor2.targets.add(this.dimension);
        anchor2.marginFactor = i;
        anchor2.marginDependency = dimensionNode;
        anchor1.dependencies.add(anchor2);
        dimensionNode.dependencies.add(anchor2);
    }

    /**
     * Clamps a proposed size i on axis i2 (0 for width, otherwise height) against the owner's
     * limits. With no positive maximum the result is the larger of the minimum and i, so min 10
     * and i 5 give 10. With a positive maximum the result is the smaller of the maximum and i, so
     * max 100 and i 150 give 100.
     */
    public final int getLimitedSize(int i, int i2) {
        LayoutOwner constraintWidget = this.constraintWidget;
        if (i2 == 0) {
            int maxWidth = constraintWidget.maxWidth;
            int max = Math.max(constraintWidget.minWidth, i);
            if (maxWidth <= 0) {
                return max;
            }
            max = Math.min(maxWidth, i);
            return max;
        }
        int maxHeight = constraintWidget.maxHeight;
        int max2 = Math.max(constraintWidget.minHeight, i);
        if (maxHeight <= 0) {
            return max2;
        }
        max2 = Math.min(maxHeight, i);
        return max2;
    }

    /**
     * Returns 0 until the dimension node is resolved.
     */
    public long getSolvedValue() {
        DimensionNode dependencyNode = this.dimension;
        if (dependencyNode.resolved) {
            return dependencyNode.value;
        }
        return 0L;
    }

    /**
     * Expects both constraints to map to non-null anchors; a null anchor throws
     * NullPointerException at the resolved check. Nothing happens until both anchors are resolved.
     */
    public final void applyConstraints(ConstraintNode before, ConstraintNode after, int i) {
        AnchorNode start1 = getStartAnchor(before);
        AnchorNode start2 = getStartAnchor(after);
        if (start1.resolved && start2.resolved) {
            // Inner span between the margins. Start anchor 0 with offset 8 and end anchor 200 with
            // offset 8 give 8 and 192, a span of 184.
            int start1Value = start1.value + before.getResolvedOffset();
            int end1Value = start2.value - after.getResolvedOffset();
            int sizeDifference = end1Value - start1Value;
            DimensionNode dependencyNode = this.dimension;
            // The size is derived here only when nothing resolved it earlier and the axis is
            // MATCH_CONSTRAINT.
            if (!dependencyNode.resolved && this.dimensionBehaviour == SizeMode.MATCH_CONSTRAINT) {
                int success = this.matchConstraintMode;
                if (success != 0) {
                    if (success != 1) {
                        if (success != 2) {
                            if (success == 3) {
                                LayoutOwner widget = this.constraintWidget;
                                ConstraintWidgetState horizontalRun = widget.horizontalRun;
                                ConstraintWidgetState verticalRun;
                                // Ratio sizing applies unless both axes are ratio-driven match
                                // constraints, in which case nothing is resolved here. The size
                                // comes from the other axis's resolved dimension. For i of 1 it is
                                // value / ratio, so width 300 and ratio 2 give 150; otherwise it
                                // is ratio × value. Both are rounded by adding 0.5 before
                                // truncating.
                                if (horizontalRun.dimensionBehaviour != SizeMode.MATCH_CONSTRAINT || horizontalRun.matchConstraintMode != 3
                                        || (verticalRun = widget.verticalRun).dimensionBehaviour != SizeMode.MATCH_CONSTRAINT || verticalRun.matchConstraintMode != 3) {
                                    DimensionNode dependency = (i == 0 ? widget.verticalRun : horizontalRun).dimension;
                                    if (dependency.resolved) {
                                        float aspectRatio = widget.dimensionRatio;
                                        int value = dependency.value;
                                        dependencyNode.resolve(i == 1 ? (int) (value / aspectRatio + 0.5f) : (int) (aspectRatio * value + 0.5f));
                                    }
                                }
                            }
                        } else {
                            LayoutOwner widget2 = this.constraintWidget;
                            LayoutOwner parentWidget = widget2.parent;
                            if (parentWidget != null) {
                                // Percent sizing needs a parent whose dimension on the same axis
                                // is resolved. Parent 400 with percent 0.5 gives (int) 200.5 =
                                // 200, which getLimitedSize then clamps.
                                DimensionNode dependency3 = (i == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).dimension;
                                if (dependency3.resolved) {
                                    float percent = i == 0 ? widget2.percentWidth : widget2.percentHeight;
                                    dependencyNode.resolve(getLimitedSize((int) (dependency3.value * percent + 0.5f), i));
                                }
                            }
                        }
                    } else {
                        // Wrap mode uses the clamped wrap size but never more than the span, so a
                        // wrap size of 250 in a span of 184 gives 184.
                        dependencyNode.resolve(Math.min(getLimitedSize(dependencyNode.wrapValue, i), sizeDifference));
                    }
                } else {
                    dependencyNode.resolve(getLimitedSize(sizeDifference, i));
                }
            }
            if (dependencyNode.resolved) {
                int resolvedSize = dependencyNode.value;
                AnchorNode end = this.endAnchor;
                AnchorNode start = this.startAnchor;
                // When the size fills the span exactly, the anchors take the span edges directly
                // and bias is not used.
                if (resolvedSize == sizeDifference) {
                    start.resolve(start1Value);
                    end.resolve(end1Value);
                    return;
                }
                LayoutOwner owner = this.constraintWidget;
                float bias = i == 0 ? owner.horizontalBias : owner.verticalBias;
                // When both constraints lead to the same anchor, the margins are dropped and bias
                // is forced to 0.5, centring the widget on that point.
                if (start1 == start2) {
                    start1Value = start1.value;
                    end1Value = start2.value;
                    bias = 0.5f;
                }
                // Bias places the widget inside the leftover space. A span from 8 to 192, size 100
                // and bias 0.5 give (184 - 100) × 0.5 + 8.5 = 50.5, truncated to 50, with the end
                // at 150.
                start.resolve((int) ((end1Value - start1Value - resolvedSize) * bias + (start1Value + 0.5f)));
                end.resolve(start.value + dependencyNode.value);
            }
        }
    }

    public abstract void applyRun();

    public abstract void applyToOwner();

    public abstract void clearRun();

    public abstract boolean supportsWrapping();
}
