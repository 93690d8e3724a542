/*
 * Serves two uses through the same fields. Built from a fallback Keyline and left and right
 * keyline lists, it stores each list's offset shift against the fallback and cumulative
 * interpolation stops, and lerpKeylines uses them to pick and blend the two keylines around a
 * scroll offset; the static helpers build rearranged or shrunk keylines. Built from a layout
 * direction, style, density scope and font family, it reuses the fields as a cache for
 * measureSize, which lays out sample text once to learn the first-line height and line step, then
 * computes a height for a line count.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineState {
    public static KeylineState instance;
    /**
     * The fallback Keyline in keyline mode, or the LayoutDirection in measuring mode.
     */
    public final Object fallback;
    /**
     * In keyline mode, the first-item shift of the left list; in measuring mode, the per-line
     * height step, NaN until measureSize first runs.
     */
    public float leftDelta;
    /**
     * The float[] stops for leftKeylines, or the FontFamily in measuring mode.
     */
    public final Object leftInterpolation;
    /**
     * The unmodifiable left keyline list, or the TextStyle2 in measuring mode.
     */
    public final Object leftKeylines;
    /**
     * In keyline mode, the last-item shift of the right list; in measuring mode, the first-line
     * height, NaN until measured.
     */
    public float rightDelta;
    /**
     * The float[] stops for rightKeylines, or the merged text style in measuring mode.
     */
    public final Object rightInterpolation;
    /**
     * The unmodifiable right keyline list, or the DensityScope in measuring mode.
     */
    public final Object rightKeylines;

    /**
     * Each list needs at least two keylines, because the last element sets the delta. For example,
     * first-item offsets of 0 in the fallback and 40 in the last element give a leftDelta of 40.
     */
    public KeylineState(Keyline keyline, ArrayList arrayList, ArrayList arrayList2) {
        this.fallback = keyline;
        this.leftKeylines = Collections.unmodifiableList(arrayList);
        this.rightKeylines = Collections.unmodifiableList(arrayList2);
        float f = ((Keyline) TextBuilder.elementAt(arrayList.size() - 1, arrayList)).firstItem().startOffset - keyline.firstItem().startOffset;
        this.leftDelta = f;
        // Measured from the last item, in the opposite direction: a fallback last-item offset of
        // 300 and 260 in the last right keyline gives a rightDelta of 40.
        float f2 = keyline.lastItem().startOffset - ((Keyline) TextBuilder.elementAt(arrayList2.size() - 1, arrayList2)).lastItem().startOffset;
        this.rightDelta = f2;
        this.leftInterpolation = computeInterpolation(f, arrayList, true);
        this.rightInterpolation = computeInterpolation(f2, arrayList2, false);
    }

    /**
     * Builds cumulative stops for a keyline list. Entry 0 stays 0, each later entry adds that
     * step's offset change divided by the total delta, and the last entry is forced to 1. The left
     * side (z true) compares first-item offsets moving forward, and the right side compares
     * last-item offsets moving back. For example, left first-item offsets 0, 10, 40 with delta 40
     * give [0, 0.25, 1]. With a delta of 0, any middle stop is NaN or infinite.
     */
    public static float[] computeInterpolation(float f, ArrayList arrayList, boolean z) {
        int size = arrayList.size();
        float[] fArr = new float[size];
        for (int i = 1; i < size; i++) {
            int i2 = i - 1;
            Keyline keyline = (Keyline) arrayList.get(i2);
            Keyline keyline2 = (Keyline) arrayList.get(i);
            float f2 = (z ? keyline2.firstItem().startOffset - keyline.firstItem().startOffset : keyline.lastItem().startOffset - keyline2.lastItem().startOffset) / f;
            fArr[i] = i == size - 1 ? 1.0f : fArr[i2] + f2;
        }
        return fArr;
    }

    /**
     * Copies the items, moves the item at index i to index i2, and lays them out back to back from
     * position f: each location is f plus half the item's size, and f then grows by that size. For
     * example, f = 0 with sizes 50 and 100 gives locations 25 and 100. The fourth add argument is
     * true only for positions i3 through i4, center, anchor and padding are carried over, and the
     * last two arguments are 0.
     */
    public static Keyline moveKeyline(Keyline keyline, int i, int i2, float f, int i3, int i4, float f2) {
        ArrayList arrayList = new ArrayList(keyline.items);
        arrayList.add(i2, (KeylineItem) arrayList.remove(i));
        KeylineBuilder keylineBuilder = new KeylineBuilder(keyline.size, f2);
        int i5 = 0;
        while (i5 < arrayList.size()) {
            KeylineItem keylineItem = (KeylineItem) arrayList.get(i5);
            float f3 = keylineItem.size;
            keylineBuilder.add((f3 / 2.0f) + f, keylineItem.center, f3, i5 >= i3 && i5 <= i4, keylineItem.isAnchor, keylineItem.padding, 0.0f, 0.0f);
            f += keylineItem.size;
            i5++;
        }
        return keylineBuilder.build();
    }

    /**
     * Shrinks every non-anchor item by the same share of f and relays those items back to back,
     * while anchors keep their location, center, size and padding. For example, f = 30 with three
     * non-anchor items shrinks each by 10. Layout starts at f when z is true and at 0 otherwise,
     * so the freed space lies before the items when z is true and after them otherwise.
     */
    public static Keyline distributeSpacing(Keyline keyline, float f, float f2, boolean z, float f3) {
        List list = keyline.items;
        ArrayList arrayList = new ArrayList(list);
        float itemSize = keyline.size;
        KeylineBuilder keylineBuilder = new KeylineBuilder(itemSize, f2);
        int i3 = 0;
        for (KeylineItem keylineItem : (List<KeylineItem>) list) {
            if (keylineItem.isAnchor) {
                i3++;
            }
        }
        // If every item is an anchor the divisor is 0, but shrink is then never read.
        float shrink = f / (list.size() - i3);
        float f4 = z ? f : 0.0f;
        int i4 = 0;
        while (i4 < arrayList.size()) {
            KeylineItem keylineItem2 = (KeylineItem) arrayList.get(i4);
            if (keylineItem2.isAnchor) {
                keylineBuilder.add(keylineItem2.location, keylineItem2.center, keylineItem2.size, false, true, keylineItem2.padding, 0.0f, 0.0f);
            } else {
                boolean z2 = i4 >= keyline.startIndex && i4 <= keyline.endIndex;
                float f5 = keylineItem2.size - shrink;
                // The new center value places the shrunk size between keyline.size and f3 through
                // Interpolation.inverseLerp.
                float inverseLerp = Interpolation.inverseLerp(f5, itemSize, f3);
                float f6 = (f5 / 2.0f) + f4;
                // The move from the old location goes into the seventh add argument when z is true
                // and into the eighth otherwise; the other argument stays 0.
                float f7 = f6 - keylineItem2.location;
                float f8 = keylineItem2.padding;
                float f9 = 0.0f;
                float f10 = z ? f7 : 0.0f;
                if (!z) {
                    f9 = f7;
                }
                keylineBuilder.add(f6, inverseLerp, f5, z2, false, f8, f10, f9);
                f4 += f5;
            }
            i4++;
        }
        return keylineBuilder.build();
    }

    /**
     * Measuring mode: the deltas start as NaN so the first measureSize call lays out the sample
     * text and fills them.
     */
    public KeylineState(LayoutDirection layoutDirection, TextStyle2 textStyle2, DensityScope densityScope, FontFamily fontFamily) {
        this.fallback = layoutDirection;
        this.leftKeylines = textStyle2;
        this.rightKeylines = densityScope;
        this.leftInterpolation = fontFamily;
        this.rightInterpolation = CoroutineHelper.mergeTextStyle(textStyle2, layoutDirection);
        this.leftDelta = Float.NaN;
        this.rightDelta = Float.NaN;
    }

    /**
     * For a count of 1 the height is MathUtils.unpackCount(j). Otherwise it is the first-line
     * height plus (i - 1) steps, rounded, raised to at least 0 and capped at
     * MathUtils.unpackMaxHeight(j). For example, a first line of 20, a step of 18 and i = 3 give
     * 56. The result keeps j's width values and max height, with the computed height in the third
     * slot.
     */
    public long measureSize(int i, long j) {
        DensityScope densityScope = (DensityScope) this.rightKeylines;
        float f = this.rightDelta;
        float f2 = this.leftDelta;
        int round = 0;
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            // Lays out one and two sample lines once to learn the first line height and the per-line step.
            TextParagraph oneLine = new TextParagraph(new ParagraphParams(StringConstants.SEPARATOR, (TextStyle2) this.rightInterpolation, EmptyList.INSTANCE, EmptyList.INSTANCE, (FontFamily) this.leftInterpolation, densityScope, false), 1, 1, ConstraintsUtils.create(0, 0, 0, 0, 15));
            float twoLineHeight = new TextParagraph(new ParagraphParams(StringConstants.DOUBLE_SEPARATOR, (TextStyle2) this.rightInterpolation, EmptyList.INSTANCE, EmptyList.INSTANCE, (FontFamily) this.leftInterpolation, densityScope, true), 2, 1, ConstraintsUtils.create(0, 0, 0, 0, 15)).height;
            f = oneLine.height;
            f2 = twoLineHeight - f;
            this.rightDelta = f;
            this.leftDelta = f2;
        }
        if (i != 1) {
            int rounded = Math.round((f2 * (i - 1)) + f);
            if (rounded >= 0) {
                round = rounded;
            }
            int unpackMaxHeight = MathUtils.unpackMaxHeight(j);
            if (round > unpackMaxHeight) {
                round = unpackMaxHeight;
            }
        } else {
            round = MathUtils.unpackCount(j);
        }
        return ConstraintsUtils.pack(MathUtils.unpackMinWidth(j), MathUtils.unpackMaxWidth(j), round, MathUtils.unpackMaxHeight(j));
    }

    /**
     * The left list's last element, the same one leftDelta was measured from; an empty list
     * throws.
     */
    public Keyline getFirstKeyline() {
        List list = (List) this.leftKeylines;
        return (Keyline) list.get(list.size() - 1);
    }

    public Keyline getLastKeyline() {
        List list = (List) this.rightKeylines;
        return (Keyline) list.get(list.size() - 1);
    }

    // Picks the two neighbouring keylines around the offset and blends them.
    public Keyline lerpKeylines(float f, float f2, float f3) {
        float f4 = this.leftDelta;
        // f5 ends the left transition zone and f7 starts the right one; offsets between them
        // (including a NaN f) get the fallback keyline unblended.
        float f5 = f2 + f4;
        float f6 = this.rightDelta;
        float f7 = f3 - f6;
        float startCutoff = getFirstKeyline().startEdgeItem().startCutoff;
        float endCutoff = getLastKeyline().endEdgeItem().endCutoff;
        // When a delta equals that side's edge cutoff, the zone is widened by the cutoff once
        // more.
        if (f4 == startCutoff) {
            f5 += startCutoff;
        }
        if (f6 == endCutoff) {
            f7 -= endCutoff;
        }
        float position;
        List list;
        float[] fArr;
        if (f < f5) {
            // position comes from lerpRange with output ends 1 and 0 over f2..f5; the right side
            // uses ends 0 and 1 over f7..f3.
            position = InterpolationUtils.lerpRange(1.0f, 0.0f, f2, f5, f);
            list = (List) this.leftKeylines;
            fArr = (float[]) this.leftInterpolation;
        } else {
            if (!(f > f7)) {
                return (Keyline) this.fallback;
            }
            position = InterpolationUtils.lerpRange(0.0f, 1.0f, f7, f3, f);
            list = (List) this.rightKeylines;
            fArr = (float[]) this.rightInterpolation;
        }
        int size = list.size();
        float f8 = fArr[0];
        int i = 1;
        float[] range;
        // Finds the first stop at or above position and keeps the local fraction between it and
        // the previous stop with both indices. For example, stops [0, 0.25, 1] and position 0.5
        // select indices 1 and 2, with the fraction from lerpRange over 0.25..1. If no stop
        // qualifies, element 0 is blended with itself at 0.
        while (true) {
            if (i >= size) {
                range = new float[]{0.0f, 0.0f, 0.0f};
                break;
            }
            float f9 = fArr[i];
            if (position <= f9) {
                range = new float[]{InterpolationUtils.lerpRange(0.0f, 1.0f, f8, f9, position), i - 1, i};
                break;
            }
            i++;
            f8 = f9;
        }
        Keyline keyline = (Keyline) list.get((int) range[1]);
        Keyline keyline2 = (Keyline) list.get((int) range[2]);
        float floatValue = range[0];
        List list2 = keyline.items;
        // Blending needs equal item sizes and equal item counts; otherwise Checks.illegalArgument
        // is called with the matching message.
        if (keyline.size == keyline2.size) {
            List list3 = keyline2.items;
            if (list2.size() == list3.size()) {
                ArrayList arrayList = new ArrayList();
                for (int i5 = 0; i5 < list2.size(); i5++) {
                    KeylineItem keylineItem = (KeylineItem) list2.get(i5);
                    KeylineItem keylineItem2 = (KeylineItem) list3.get(i5);
                    // Offset, location, center and size are blended item by item, while the anchor
                    // flag and the last three values are reset to false and 0.
                    arrayList.add(new KeylineItem(InterpolationUtils.lerp(keylineItem.startOffset, keylineItem2.startOffset, floatValue), InterpolationUtils.lerp(keylineItem.location, keylineItem2.location, floatValue), InterpolationUtils.lerp(keylineItem.center, keylineItem2.center, floatValue), InterpolationUtils.lerp(keylineItem.size, keylineItem2.size, floatValue), false, 0.0f, 0.0f, 0.0f));
                }
                // The start and end indices are blended as ints with the same fraction.
                return new Keyline(keyline.size, arrayList, InterpolationUtils.lerpInt(keyline.startIndex, floatValue, keyline2.startIndex), InterpolationUtils.lerpInt(keyline.endIndex, floatValue, keyline2.endIndex));
            }
            Checks.illegalArgument("Keylines being linearly interpolated must have the same number of keylines.");
            return null;
        }
        Checks.illegalArgument("Keylines being linearly interpolated must have the same item size.");
        return null;
    }
}
