/*
 * Kotlin one-argument function with two behaviors picked by kind. Kind 0 runs per paragraph: it
 * maps the global range start..end to local offsets, checks them, takes the layout's selection
 * path, shifts it by the vertical offset and the paragraph top, and appends it to the target
 * AndroidPath. Any other kind treats target as a list Item and sets the DrawState scale for the
 * visible item whose index is start; end serves as the item count.
 */
package unnamed;

import android.graphics.Path;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class TextSelectionFunction implements Function1 {
    public final int kind;
    public final  Object target;
    public final int start;
    public final int end;

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                final AndroidPath path = (AndroidPath) target;
                final ParagraphInfo paragraphInfo = (ParagraphInfo) o;
                final TextParagraph paragraph = paragraphInfo.paragraph;
                final int localStart = paragraphInfo.toLocalOffset(start);
                final int localEnd = paragraphInfo.toLocalOffset(end);
                final CharSequence text = paragraph.text;
                // Offsets must satisfy 0 <= start <= end <= text length; for text of length 10,
                // local offsets (3, 12) fail.
                if (localStart < 0 || localStart > localEnd || localEnd > text.length()) {
                    final int length = text.length();
                    PreconditionChecker.fail(MessageBuilderKt.buildRangeMessage(localStart, localEnd, "start(", ") or end(", ") is out of range [0..").append(length)
                            .append("], or start > end!").toString());
                }
                final Path selectionPath = new Path();
                final LayoutHolder layoutHolder = paragraph.layoutHolder;
                layoutHolder.layout.getSelectionPath(localStart, localEnd, selectionPath);
                final int verticalOffset = layoutHolder.verticalOffset;
                // Skipped when there is nothing to move: a zero offset or an empty path.
                if (verticalOffset != 0 && !selectionPath.isEmpty()) {
                    selectionPath.offset(0.0F, verticalOffset);
                }
                final AndroidPath androidPath = new AndroidPath(selectionPath);
                final float top = paragraphInfo.top;
                // Packs (0, top) as two float bit patterns into one long offset.
                androidPath.translate((long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(top));
                // Appending to the shared target lets calls over several paragraphs build one
                // path.
                AndroidPath.addPath(path, androidPath);
                return Unit.INSTANCE;
            }
            default: {
                final Item item = (Item) target;
                final DrawState drawState = (DrawState) o;
                drawState.getClass();
                final ListLayoutInfo layoutInfo = item.layoutInfo();
                int endClipped = 1;
                final int lastIndex = end - 1;
                // 48 scaled by density, e.g. 96 px at density 2.0, is the distance over which the
                // scale grows from half to full.
                final float threshold = drawState.density.getDensity() * 48.0F;
                final List items = layoutInfo.visibleItems;
                final Iterator iterator = items.iterator();
                Object candidate;
                // Finds the visible item whose index is start; if none is visible, the scale stays
                // 1.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (((ListItem) candidate).index != start);
                final ListItem match = (ListItem) candidate;
                float scale = 1.0F;
                if (match != null) {
                    final int viewportStart = layoutInfo.viewportStart;
                    // The high 32 bits of the packed viewport size give the extent used for the
                    // far edge.
                    final float viewportSize = (int) (layoutInfo.viewportSize() >> 32);
                    final float itemStart = match.offset - viewportStart;
                    final float itemCenter = match.size / 2.0F + itemStart;
                    final ListItem first = (ListItem) ListUtils.first(items);
                    final ListItem last = (ListItem) ListUtils.last(items);
                    // The start edge counts as clipped unless the first visible item is index 0 or
                    // lower and begins at or after viewportStart. The end edge counts as clipped
                    // unless the last visible item reaches end - 1 and finishes by viewportEnd.
                    final int startClipped = first.index <= 0 && first.offset >= viewportStart ? 0 : 1;
                    if (last.index >= lastIndex) {
                        if (last.offset + last.size <= layoutInfo.viewportEnd) {
                            endClipped = 0;
                        }
                    }
                    // Shrinks towards half size as the item nears a clipped edge.
                    scale = RangesKt.coerceIn(Math.min(startClipped != 0 ? itemCenter : Float.MAX_VALUE,
                            endClipped != 0 ? viewportSize - itemCenter : Float.MAX_VALUE) / threshold, 0.0F, 1.0F) * 0.5F + 0.5F;
                }
                // Worked example at threshold 96: with only the start clipped and the item center
                // 48 px in, min(48, MAX)/96 = 0.5 and the scale is 0.75. With no clipped edge, the
                // ratio clamps to 1 and the scale is 1.
                drawState.setScale(scale);
                return Unit.INSTANCE;
            }
        }
    }

    public TextSelectionFunction(Object target, int start, int end, int kind) {
        this.kind = kind;
        this.target = target;
        this.start = start;
        this.end = end;
    }
}
