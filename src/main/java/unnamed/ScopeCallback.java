/*
 * Acts as a one-argument callback over a selection state, with the behaviour picked by index.
 * Index 0 returns a new SelectionCommand for the selection and ignores its argument. Index 1
 * clears the selection. Any other index computes a window-space rectangle around the selection
 * from both handle points and their line tops. That last case returns EMPTY when the layout is
 * missing, detached or not valid, and null when there is no layout state to map through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeCallback implements Function1 {
    public final int index;
    public final SelectionState viewModel;

    public ScopeCallback(SelectionState selection, int index) {
        this.index = index;
        this.viewModel = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        SelectionState selection = this.viewModel;
        switch (index) {
            case 0: {
                EventResult accessibilityEvent = (EventResult) obj;
                return new SelectionCommand(selection, 7);
            }
            case 1: {
                OffsetValue componentPoint = (OffsetValue) obj;
                selection.clearSelection();
                return Unit.INSTANCE;
            }
            default: {
                UiStateValue coords = (UiStateValue) obj;
                TextLayoutHolder currentLayout = selection.layoutHolder;
                BoundsProvider result = BoundsProvider.EMPTY;
                BoundsProvider bounds;
                if (currentLayout != null) {
                    // A detached layout is handled like a missing one, so the bounds stay EMPTY.
                    if (currentLayout.isDetached) {
                        currentLayout = null;
                    }
                    if (currentLayout != null) {
                        // packedOffsets keeps the selection start in the high 32 bits and the end
                        // in the low 32. For example, 0x0000000500000009 gives start 5 and end 9.
                        int start = (int) (selection.getSelection().packedOffsets >> 32);
                        selection.dataSource.setPosition(start);
                        int end = (int) (selection.getSelection().packedOffsets & 0xffffffffL);
                        selection.dataSource.setPosition(end);
                        long startOffset;
                        TextLayoutHolder startHolder = selection.layoutHolder;
                        UiStateValue startState;
                        if (startHolder != null && (startState = startHolder.getUiState()) != null) {
                            // Maps the start handle point into the layout's local space as a
                            // packed offset: x float bits high, y float bits low. It falls back to
                            // 0, which decodes to (0, 0), when there is no layout state.
                            startOffset = startState.toLocalSpace(selection.getSelectionPoint(true));
                        } else {
                            startOffset = 0L;
                        }
                        long endOffset = 0L;
                        TextLayoutHolder endHolder = selection.layoutHolder;
                        if (endHolder != null) {
                            UiStateValue endState = endHolder.getUiState();
                            if (endState != null) {
                                endOffset = endState.toLocalSpace(selection.getSelectionPoint(false));
                            }
                        }
                        // Each line top is packed as an offset (x = 0, y = top), mapped, and the y part read back.
                        float startTop;
                        TextLayoutHolder startLineHolder = selection.layoutHolder;
                        UiStateValue startLineState;
                        if (startLineHolder != null && (startLineState = startLineHolder.getUiState()) != null) {
                            TextLayoutSnapshot layoutResult = currentLayout.getTextResult();
                            // The top of the cursor rectangle at the start offset, or 0 when the
                            // layout has no text result yet.
                            float lineTop = layoutResult != null ? layoutResult.textLayout.getCursorRect(start).top : 0.0F;
                            startTop = Float.intBitsToFloat((int) (startLineState.toLocalSpace((long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        float endTop = 0.0F;
                        TextLayoutHolder endLineHolder = selection.layoutHolder;
                        if (endLineHolder != null) {
                            UiStateValue endLineState = endLineHolder.getUiState();
                            if (endLineState != null) {
                                TextLayoutSnapshot layoutResult = currentLayout.getTextResult();
                                float lineTop = layoutResult != null ? layoutResult.textLayout.getCursorRect(end).top : 0.0F;
                                endTop = Float.intBitsToFloat((int) (endLineState.toLocalSpace((long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        // Taking min and max of the two x halves keeps left no greater than right,
                        // even for a backward selection where the end handle lies left of the
                        // start.
                        float left = Math.min(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (endOffset >> 32)));
                        float right = Math.max(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (endOffset >> 32)));
                        float top = Math.min(startTop, endTop);
                        // The bottom is the lower of the two handle points, while the top comes
                        // from the higher line top.
                        float bottom = Math.max(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endOffset & 0xffffffffL)));
                        // The last edge extends the bottom by 25 times the density scale. For
                        // example, bottom 100 at scale 2 gives 150.
                        float topBound = currentLayout.layout.density.getScale() * 25.0F + bottom;
                        bounds = new BoundsProvider(left, top, right, topBound);
                    } else {
                        bounds = result;
                    }
                } else {
                    bounds = result;
                }
                TextLayoutHolder holder = selection.layoutHolder;
                if (holder != null) {
                    UiStateValue rootState = holder.getUiState();
                    if (rootState != null) {
                        // Conversion happens only when both the layout state and the given
                        // coordinates are valid. Otherwise EMPTY is returned.
                        if (rootState.isValid() && coords.isValid()) {
                            long topLeft = bounds.getPacked();
                            // The bounds' packed top-left is offset by the root found from the
                            // layout state, mapped to window space, and combined with the bounds'
                            // offset into the resulting rectangle.
                            result = ViewUtils.toRectFromCorners(coords.toWindowSpace(FindRootHelper.findRoot(rootState).offsetBy(topLeft)), bounds.getOffset());
                        }
                        return result;
                    }
                }
                // Null here means there is no layout state at all, which callers see as different
                // from an EMPTY rectangle.
                return null;
            }
        }
    }
}
