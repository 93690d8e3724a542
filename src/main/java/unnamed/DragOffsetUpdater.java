/*
 * Compose callback that turns a drag position and a playback position into a seek-preview bubble
 * and publishes it through offsetState. Each call converts the drag to pixels and clamps it so the
 * bubble stays on the track. It then looks up a frame from the FrameProvider held in bitmapState,
 * formats the time and stores a new SeekPreview. The three modes run the same steps and differ
 * only in the end padding taken off the track width: 32 for mode 0, none for mode 1 and 24
 * otherwise.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda capturing the density, the progress layout and two mutable values; moves the seek
 * preview bubble with the drag position. {@code mode} selects the end padding of the track.
 */
public final class DragOffsetUpdater implements Function2 {
    public final int mode;
    public final PixelDensity density;
    public final ProgressState layoutInfo;
    /**
     * Receives a new SeekPreview on every call, so readers of this state see each drag update.
     */
    public final androidx.compose.runtime.MutableState offsetState;
    /**
     * Holds a FrameProvider or null; null gives the preview no frame.
     */
    public final androidx.compose.runtime.MutableState bitmapState;

    public DragOffsetUpdater(PixelDensity density, ProgressState layoutInfo, androidx.compose.runtime.MutableState offsetState, androidx.compose.runtime.MutableState bitmapState, int mode) {
        this.mode = mode;
        this.density = density;
        this.layoutInfo = layoutInfo;
        this.offsetState = offsetState;
        this.bitmapState = bitmapState;
    }

    /**
     * xOffset must be a boxed Float and progress a boxed Long, or the casts throw. progress is
     * used both to fetch a frame and as the time label.
     */
    @Override
    public final Object invoke(Object xOffset, Object progress) {
        float dragX = ((Float) xOffset).floatValue();
        long progressMillis = ((Long) progress).longValue();
        float offsetX;

        switch (mode) {
            case 0: {
                PixelDensity density = this.density;
                ProgressState layoutInfo = this.layoutInfo;
                ProgressState progressState = layoutInfo;
                float totalWidth = density.toPx(progressState.trackWidth());
                float halfBubble = SizeMetrics.width(PreviewSize.DEFAULT) / 2.0F;
                // The rightmost position the drag may follow. For example, a 300 px track and an
                // 80 px bubble give halfBubble 40 and maxX 300 - 40 - 32 = 228.
                float maxX = totalWidth - halfBubble - 32.0F; // edgePadding

                float dragPx = density.toPx(dragX);
                float trackStart = halfBubble;
                float trackEnd = maxX;

                // There are three zones. Drags from 0 up to halfBubble fall to the else branch,
                // drags from halfBubble to trackEnd follow the finger, and any other value takes
                // the far-end position. With halfBubble 40 and trackEnd 228, a drag of 20 gives 0,
                // 100 gives 60 and 250 gives 188.
                if (DpValue.compare(dragPx, 0.0F) < 0 || DpValue.compare(dragPx, trackStart) > 0) {
                    if (DpValue.compare(dragPx, trackStart) >= 0 && DpValue.compare(dragPx, trackEnd) <= 0) {
                        offsetX = density.toPx(dragX) - halfBubble;
                    } else {
                        // Same formula as the middle zone taken at trackEnd, so the bubble stops
                        // where following the finger would have left it.
                        offsetX = trackEnd - halfBubble;
                    }
                } else {
                    // within the first half bubble the preview stays at the start
                    offsetX = 0.0F;
                }

                androidx.compose.runtime.MutableState outState = this.offsetState;
                androidx.compose.runtime.MutableState bmpState = this.bitmapState;
                androidx.compose.runtime.MutableState stateRef = bmpState;
                FrameProvider frameProvider = (FrameProvider) stateRef.getValue();
                // With no provider the bitmap is null, but the SeekPreview is still published with
                // its time text.
                Bitmap frame = frameProvider != null ? frameProvider.frameAt(progressMillis) : null;

                String timeText2 = TimeUtils.formatDuration(progressMillis);
                SeekPreview seekBubble = new SeekPreview(frame, timeText2, offsetX, 8);
                // Replaces the whole state value instead of mutating it, which is what lets
                // Compose observe the change.
                outState.setValue(seekBubble);
                return Unit.INSTANCE;
            }
            case 1: {
                PixelDensity d = this.density;
                ProgressState li = this.layoutInfo;
                ProgressState ps = li;
                float halfBubble2 = SizeMetrics.width(PreviewSize.DEFAULT) / 2.0F;
                float totalWidth2 = d.toPx(ps.trackWidth());
                // No end padding here: with a 300 px track and halfBubble 40, maxX is 260, so the
                // far-end offset is 220.
                float maxX2 = totalWidth2 - halfBubble2;

                float dragPx2 = d.toPx(dragX);
                float trackStart2 = halfBubble2;
                float trackEnd2 = maxX2;

                if (DpValue.compare(dragPx2, 0.0F) < 0 || DpValue.compare(dragPx2, trackStart2) > 0) {
                    if (DpValue.compare(dragPx2, trackStart2) >= 0 && DpValue.compare(dragPx2, trackEnd2) <= 0) {
                        offsetX = d.toPx(dragX) - halfBubble2;
                    } else {
                        offsetX = trackEnd2 - halfBubble2;
                    }
                } else {
                    offsetX = 0.0F;
                }

                // From here on, dragPx2 carries the clamped offset.
                dragPx2 = offsetX; // reuse var
                androidx.compose.runtime.MutableState outState2 = this.offsetState;
                androidx.compose.runtime.MutableState bmpState2 = this.bitmapState;
                androidx.compose.runtime.MutableState srcState2 = bmpState2;
                FrameProvider frameProvider2 = (FrameProvider) srcState2.getValue();
                Bitmap frame2 = frameProvider2 != null ? frameProvider2.frameAt(progressMillis) : null;

                String timeText3 = TimeUtils.formatDuration(progressMillis);
                SeekPreview seekBubble2 = new SeekPreview(frame2, timeText3, dragPx2, 8.0F);
                outState2.setValue(seekBubble2);
                return Unit.INSTANCE;
            }
            default: {
                PixelDensity d3 = this.density;
                ProgressState li3 = this.layoutInfo;
                ProgressState ps3 = li3;
                float halfBubble3 = SizeMetrics.width(PreviewSize.DEFAULT) / 2.0F;
                float totalWidth3 = d3.toPx(ps3.trackWidth());
                // Padding 24: with a 300 px track and halfBubble 40, maxX is 236 and the far-end
                // offset is 196.
                float maxX3 = totalWidth3 - 24.0F - halfBubble3; // edgePadding 24

                float dragPx3 = d3.toPx(dragX);
                float trackStart3 = halfBubble3;
                float trackEnd3 = maxX3;

                if (DpValue.compare(dragPx3, 0.0F) < 0 || DpValue.compare(dragPx3, trackStart3) > 0) {
                    if (DpValue.compare(dragPx3, trackStart3) >= 0 && DpValue.compare(dragPx3, trackEnd3) <= 0) {
                        offsetX = d3.toPx(dragX) - halfBubble3;
                    } else {
                        offsetX = trackEnd3 - halfBubble3;
                    }
                } else {
                    offsetX = 0.0F;
                }

                dragPx3 = offsetX;
                androidx.compose.runtime.MutableState outState3 = this.offsetState;
                androidx.compose.runtime.MutableState bmpState3 = this.bitmapState;
                androidx.compose.runtime.MutableState srcState3 = bmpState3;
                FrameProvider frameProvider3 = (FrameProvider) srcState3.getValue();
                Bitmap frame3 = frameProvider3 != null ? frameProvider3.frameAt(progressMillis) : null;

                String timeText4 = TimeUtils.formatDuration(progressMillis);
                SeekPreview seekBubble3 = new SeekPreview(frame3, timeText4, dragPx3, 8);
                outState3.setValue(seekBubble3);
                return Unit.INSTANCE;
            }
        }
    }
}
