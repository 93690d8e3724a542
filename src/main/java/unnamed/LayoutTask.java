/*
 * Runs one of three layout steps for a MeasurePass, chosen by kind, packaged as a Function0 so it
 * can be passed to code that runs it later. Kind 0 measures the outer coordinator, kind 1 places
 * the node's children and reconciles their place order, and any other kind places the outer
 * coordinator at the stored position and z index. All three read their inputs from the owning
 * MeasurePass, so its constraints, position, z index, layer and layer block must be set before
 * invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutTask implements Function0 {
    public final int kind;
    public final MeasurePass owner;

    public LayoutTask(MeasurePass owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MeasurePass owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // Measure the outer coordinator with the stored constraints
                    owner.layoutDelegate.getOuterCoordinator().measure(owner.measureConstraints);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Lay out the children and track which of them changed their place order
                    LayoutNodeDelegate layoutNodeLayoutDelegate = owner.layoutDelegate;
                    int i = 0;
                    // Reset to 0 so that the children placed in this pass get fresh order numbers
                    // counting up from zero.
                    layoutNodeLayoutDelegate.nextChildPlaceOrder = 0;
                    LayoutTreeNode layoutNode2 = layoutNodeLayoutDelegate.layoutNode;
                    ItemVector children = layoutNode2.getChildVector();
                    Object[] childNodes = children.content;
                    int childCount = children.size;
                    // Before placement, each child's old order is saved and its order is set to
                    // the Integer.MAX_VALUE marker. A child that is not placed again keeps the
                    // marker, which the later loop detects.
                    for (int i2 = 0; i2 < childCount; i2++) {
                        MeasurePass measurePassDelegate = ((LayoutTreeNode) childNodes[i2]).layoutDelegate.measurePass;
                        measurePassDelegate.previousPlaceOrder = measurePassDelegate.placeOrder;
                        measurePassDelegate.placeOrder = Integer.MAX_VALUE;
                        measurePassDelegate.placedUnderMotionFrame = false;
                        // A child left marked as measured in the parent's layout block has the
                        // mark cleared here, so a mark from an earlier pass does not carry over.
                        if (measurePassDelegate.measuredByParent == ParentUsage.InLayoutBlock) {
                            measurePassDelegate.measuredByParent = ParentUsage.NotUsed;
                        }
                    }
                    ItemVector children2 = layoutNode2.getChildVector();
                    Object[] childNodes2 = children2.content;
                    int childCount2 = children2.size;
                    // Clears each child's alignment-line usage so that it records only what this
                    // layout reads.
                    for (int i3 = 0; i3 < childCount2; i3++) {
                        ((LayoutTreeNode) childNodes2[i3]).layoutDelegate.measurePass.alignmentLines.usedDuringParentLayout = false;
                    }
                    // When the parent is placing for alignment, its children are flagged too. The
                    // flag is set just before placeChildren and cleared just after, so the two
                    // loops must stay around that call.
                    if (owner.getInnerCoordinator().placingForAlignment) {
                        ListViewAdapter childList = (ListViewAdapter) layoutNode2.getChildList();
                        int listSize = ((ItemVector) childList.vector).size;
                        for (int i4 = 0; i4 < listSize; i4++) {
                            ((LayoutTreeNode) childList.get(i4)).nodes.innerCoordinator.placingForAlignment = true;
                        }
                    }
                    // The actual placement, during which each placed child receives a new place
                    // order.
                    owner.getInnerCoordinator().getMeasureResult().placeChildren();
                    if (owner.getInnerCoordinator().placingForAlignment) {
                        ListViewAdapter childList2 = (ListViewAdapter) layoutNode2.getChildList();
                        int listSize2 = ((ItemVector) childList2.vector).size;
                        for (int i5 = 0; i5 < listSize2; i5++) {
                            ((LayoutTreeNode) childList2.get(i5)).nodes.innerCoordinator.placingForAlignment = false;
                        }
                    }
                    ItemVector children3 = layoutNode2.getChildVector();
                    Object[] childNodes3 = children3.content;
                    int childCount3 = children3.size;
                    // A child whose order changed makes the parent redo its z order and layer. For
                    // example, a child with old order 2 that now holds MAX_VALUE was skipped this
                    // time.
                    for (int i6 = 0; i6 < childCount3; i6++) {
                        LayoutTreeNode layoutNode3 = (LayoutTreeNode) childNodes3[i6];
                        LayoutNodeDelegate layoutNodeLayoutDelegate2 = layoutNode3.layoutDelegate;
                        if (layoutNodeLayoutDelegate2.measurePass.previousPlaceOrder != layoutNode3.getPlaceOrder()) {
                            layoutNode2.invalidateZOrder();
                            layoutNode2.invalidateLayer();
                            // MAX_VALUE remains only for a child skipped during placement. That
                            // child is marked not placed, and so is its lookahead subtree when it
                            // is detached from the parent's lookahead or sits inside one.
                            if (layoutNode3.getPlaceOrder() == Integer.MAX_VALUE) {
                                if (layoutNodeLayoutDelegate2.detachedFromParentLookahead
                                        || LayoutNodeChecks.isInLookahead(layoutNode3)) {
                                    LookaheadPass lookaheadPass = layoutNodeLayoutDelegate2.lookaheadPass;
                                    lookaheadPass.markSubtreeNotPlaced(false);
                                }
                                layoutNodeLayoutDelegate2.measurePass.markNotPlaced();
                            }
                        }
                    }
                    ItemVector children4 = layoutNode2.getChildVector();
                    Object[] childNodes4 = children4.content;
                    int childCount4 = children4.size;
                    // Reuses i, which is still 0 from the start, as the index. Each child's
                    // alignment usage from this pass is copied into its previous-usage slot.
                    for (; i < childCount4; i++) {
                        AlignmentLineState alignmentLines = ((LayoutTreeNode) childNodes4[i]).layoutDelegate.measurePass.alignmentLines;
                        alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Place the outer coordinator at the last position, with its layer if any
                    LayoutNodeDelegate layoutDelegate = owner.layoutDelegate;
                    ParentCoordinator lastDelegate = layoutDelegate.getOuterCoordinator().wrappedBy;
                    PlacingScope placementScope;
                    // Uses the placement scope of the coordinator that wraps the outer one, and
                    // falls back to the owner view's scope when there is no wrapper or it has no
                    // scope.
                    if (lastDelegate == null || (placementScope = lastDelegate.placementScope) == null) {
                        placementScope = ((ComposeOwnerView) OwnerLookup.requireOwner(layoutDelegate.layoutNode)).getPlacementScope();
                    }
                    Function1 function1 = owner.layerBlock;
                    GraphicsLayerHandle layer = owner.layer;
                    // The three branches differ only in what they pass on. An explicit graphics
                    // layer takes priority over a layer block, and when there is neither, the
                    // coordinator is placed with a null block.
                    if (layer != null) {
                        Coordinator coordinator = layoutDelegate.getOuterCoordinator();
                        long j = owner.lastPosition;
                        float f = owner.lastZIndex;
                        PlacingScope.handleMotionFramePlacement(placementScope, coordinator);
                        // The stored position is shifted by apparentToRealOffset through packed
                        // addition, which adds x and y separately.
                        coordinator.placeAtWithLayer(PackedIntPair2.plus(j, coordinator.apparentToRealOffset), f, layer);
                    } else if (function1 == null) {
                        PlaceableItem placeable = layoutDelegate.getOuterCoordinator();
                        long j2 = owner.lastPosition;
                        float f2 = owner.lastZIndex;
                        PlacingScope.handleMotionFramePlacement(placementScope, placeable);
                        placeable.placeAt(PackedIntPair2.plus(j2, placeable.apparentToRealOffset), f2, null);
                    } else {
                        PlaceableItem placeable2 = layoutDelegate.getOuterCoordinator();
                        long j3 = owner.lastPosition;
                        float f3 = owner.lastZIndex;
                        PlacingScope.handleMotionFramePlacement(placementScope, placeable2);
                        placeable2.placeAt(PackedIntPair2.plus(j3, placeable2.apparentToRealOffset), f3, function1);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
