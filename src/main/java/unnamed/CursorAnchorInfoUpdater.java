/*
 * Builds a CursorAnchorInfo from the current text layout, selection and composition, then sends it
 * to the input method manager. The caller must first fill the layout, selection-mapping and bounds
 * fields along with the show flags. sendCursorAnchorInfo reads them once per call, reuses a single
 * builder, matrix and float array, and clears pending after sending. Offsets in the text are
 * mapped to layout offsets through selectionHelper before any geometry query.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CursorAnchorInfoUpdater {
    /**
     * The show flags below pick which optional parts of the info are filled on each send.
     */
    public boolean dirty;
    public boolean pending;
    public boolean hasSelection;
    public boolean showCharacterBounds;
    public boolean showInsertionMarkers;
    public boolean showEditorBounds;
    public Item textLayoutState;
    public TextLayoutLines layoutResult;
    public DataSource2 selectionHelper;
    /**
     * Clip region for the text, in local coordinates. Insertion-marker and character-box flags are
     * computed against it.
     */
    public ReadByteValue innerBounds;
    public ReadByteValue visibleBounds;
    public final ScrollableView textFieldState;
    public final ApiClient viewHolder;
    public final Object lock;
    public Function1 onUpdate;
    /**
     * Reused builder; it is reset at the start of every send so no data from the previous call
     * leaks through.
     */
    public final CursorAnchorInfo.Builder infoBuilder;
    /**
     * Starts as an identity 4x4 matrix. onUpdate and localToScreen overwrite it on each send
     * before it is copied into tempMatrix.
     */
    public final float[] matrixValues;
    public final Matrix tempMatrix;

    public CursorAnchorInfoUpdater(ScrollableView scrollableView, ApiClient apiClient) {
        this.textFieldState = scrollableView;
        this.viewHolder = apiClient;
        this.lock = new Object();
        this.onUpdate = DefaultCallbacks.ON_MATRIX_UPDATE;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = Matrix4.identity();
        this.tempMatrix = new Matrix();
    }

    /**
     * Returns without building anything while the view is not the input method's active target,
     * and in that case pending stays set. textLayoutState must be non-null because its selection
     * is always read.
     */
    public final void sendCursorAnchorInfo() {
        ApiClient viewHolder = this.viewHolder;
        LazyHelpers inputMethodManager = (LazyHelpers) viewHolder.inputMethodManager;
        InputMethodManager manager = (InputMethodManager) inputMethodManager.getValue();
        View view = (View) viewHolder.view;
        if (!manager.isActive(view)) {
            return;
        }
        float[] matrixValues;
        // onUpdate writes the text-to-local transform into the shared values, then localToScreen
        // maps them to screen space. The IME receives the combined matrix.
        onUpdate.invoke(new Matrix4(matrixValues = this.matrixValues));
        textFieldState.localToScreen(matrixValues);
        Matrix tempMatrix = this.tempMatrix;
        MatrixConversions.setFrom(tempMatrix, matrixValues);
        Item textLayoutState = this.textLayoutState;
        long selection = textLayoutState.selection;
        DataSource2 selectionHelper = this.selectionHelper;
        TextLayoutLines layoutResult = this.layoutResult;
        ReadByteValue innerBounds = this.innerBounds;
        ReadByteValue visibleBounds = this.visibleBounds;
        boolean hasSelection = this.hasSelection;
        boolean showCharacterBounds = this.showCharacterBounds;
        boolean showInsertionMarkers = this.showInsertionMarkers;
        boolean showEditorBounds = this.showEditorBounds;
        CursorAnchorInfo.Builder infoBuilder = this.infoBuilder;
        infoBuilder.reset();
        infoBuilder.setMatrix(tempMatrix);
        TextRangeUtils composition = textLayoutState.composition;
        int selectionStart = TextRangeUtils.getMin(selection);
        // The selection is one packed long; min and max give an ordered range even when the
        // selection runs backwards.
        infoBuilder.setSelectionRange(selectionStart, TextRangeUtils.getMax(selection));
        // The insertion marker is reported only when hasSelection is set and the selection start
        // is non-negative. Its position comes from the cursor rectangle at the transformed start
        // offset.
        if (hasSelection && selectionStart >= 0) {
            int selectionStartTransformed = selectionHelper.originalToTransformed(selectionStart);
            ReadByteValue cursorRect = layoutResult.getCursorRect(selectionStartTransformed);
            // x is clamped to the range 0 to the layout width, which is stored in the high 32 bits
            // of size; a cursor at -3 is reported at 0.
            float x = RangesKt.coerceIn(cursorRect.left, 0.0F, (int) (layoutResult.size >> 32));
            boolean topVisible = CoroutineLauncher.isYstChannel(innerBounds, x, cursorRect.top);
            boolean bottomVisible = CoroutineLauncher.isYstChannel(innerBounds, x, cursorRect.bottom);
            int rtl = layoutResult.getBidiRunDirection(selectionStartTransformed) == BidiDirection.Rtl ? 1 : 0;
            // flag bits: 1 = has visible region, 2 = has invisible region, 4 = right-to-left
            int flags;
            // Traced: top inside and bottom outside gives 1 | 2 = 3; both inside gives 1; both
            // outside gives 0 | 2 = 2. A right-to-left run then adds 4.
            if (!topVisible && !bottomVisible) {
                flags = 0;
            } else {
                flags = 1;
            }
            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }
            int markerFlags = rtl != 0 ? flags | 4 : flags;
            float bottom;
            // The cursor bottom is passed both as the text baseline and as the marker bottom.
            infoBuilder.setInsertionMarkerLocation(x, cursorRect.top, bottom = cursorRect.bottom, bottom, markerFlags);
        }
        if (showCharacterBounds) {
            int compositionEnd = -1;
            int compositionStart;
            if (composition != null) {
                compositionStart = TextRangeUtils.getMin(composition.packedValue);
            } else {
                compositionStart = -1;
            }
            if (composition != null) {
                compositionEnd = TextRangeUtils.getMax(composition.packedValue);
            }
            // Character bounds are sent only for a non-empty composition. With no composition both
            // ends stay -1, so nothing is added.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                infoBuilder.setComposingText(compositionStart, textLayoutState.annotatedString.text.subSequence(compositionStart, compositionEnd));
                int compositionStartTransformed = selectionHelper.originalToTransformed(compositionStart);
                int compositionEndTransformed = selectionHelper.originalToTransformed(compositionEnd);
                // four floats (left, top, right, bottom) per character
                float[] boxes = new float[(compositionEndTransformed - compositionStartTransformed) * 4];
                layoutResult.multiParagraph.fillBoundingBoxes(UiHelpers.packTextRange(compositionStartTransformed, compositionEndTransformed), boxes);
                for (int offset = compositionStart; offset < compositionEnd; offset++) {
                    int offsetTransformed = selectionHelper.originalToTransformed(offset);
                    // Each original offset is mapped to its layout offset, and that position
                    // relative to the composition start picks its four floats; offset start+2 with
                    // an identity mapping reads boxes[8..11].
                    int index = (offsetTransformed - compositionStartTransformed) * 4;
                    float left = boxes[index];
                    float top = boxes[index + 1];
                    float right = boxes[index + 2];
                    float bottom = boxes[index + 3];
                    // Bit 1 is set only when the box overlaps innerBounds on both axes, using
                    // strict comparisons so edge contact does not count.
                    int flags = (innerBounds.left < right ? 1 : 0) & (left < innerBounds.right ? 1 : 0) & (innerBounds.top < bottom ? 1 : 0) & (top < innerBounds.bottom ? 1 : 0);
                    // Bit 2 is added when either the top-left or the bottom-right corner fails the
                    // isYstChannel check against innerBounds.
                    if (!CoroutineLauncher.isYstChannel(innerBounds, left, top) || !CoroutineLauncher.isYstChannel(innerBounds, right, bottom)) {
                        flags |= 2;
                    }
                    if (layoutResult.getBidiRunDirection(offsetTransformed) == BidiDirection.Rtl) {
                        flags |= 4;
                    }
                    infoBuilder.addCharacterBounds(offset, left, top, right, bottom, flags);
                }
            }
        }
        // Editor bounds are added on API 33 or later when showInsertionMarkers is set, and visible
        // line bounds on API 34 or later when showEditorBounds is set.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 && showInsertionMarkers) {
            DataBinderMapperBase.applyEditorBoundsInfo(infoBuilder, visibleBounds);
        }
        if (sdkInt >= 34 && showEditorBounds) {
            PlatformApiHelper.addVisibleLineBounds(infoBuilder, layoutResult, innerBounds);
        }
        CursorAnchorInfo info = infoBuilder.build();
        ((InputMethodManager) inputMethodManager.getValue()).updateCursorAnchorInfo(view, info);
        // pending is cleared only after a send that reached updateCursorAnchorInfo.
        this.pending = false;
    }
}
