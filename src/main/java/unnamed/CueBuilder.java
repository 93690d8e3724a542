/*
 * Collects cue settings and turns them into a CueSpec in build, filling unset values from
 * textAlignment. -3.4028235E38f (negative Float.MAX_VALUE) and Integer.MIN_VALUE mark a field as
 * unset. build works out the position and its anchor when they are unset, maps the alignment code
 * to a Layout.Alignment and clamps out-of-range fractional lines. It then caps size by the room
 * its anchor leaves beside the position.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTime = 0;
    public long endTime = 0;
    public int textAlignment = 2;
    public float line = -3.4028235E38f;
    public int lineType = 1;
    public int position = 0;
    public float textPosition = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0f;
    public int verticalType = Integer.MIN_VALUE;

    public final CueSpec build() {
        float f = this.textPosition;
        float line = -3.4028235E38f;
        // Unset position: alignment 4 gives 0.0, 5 gives 1.0 and any other value gives 0.5.
        if (f == -3.4028235E38f) {
            int alignmentType = this.textAlignment;
            if (alignmentType != 4) {
                if (alignmentType != 5) {
                    f = 0.5f;
                } else {
                    f = 1.0f;
                }
            } else {
                f = 0.0f;
            }
        }
        int i4 = this.positionAnchor;
        // Unset anchor: alignment 1 or 4 gives 0, 3 or 5 gives 2 and anything else gives 1.
        if (i4 == Integer.MIN_VALUE) {
            int alignmentType = this.textAlignment;
            if (alignmentType != 1) {
                if (alignmentType != 3) {
                    if (alignmentType == 4) {
                        i4 = 0;
                    } else if (alignmentType != 5) {
                        i4 = 1;
                    } else {
                        i4 = 2;
                    }
                } else {
                    i4 = 2;
                }
            } else {
                i4 = 0;
            }
        }
        CueSpec cue = new CueSpec();
        int alignmentType = this.textAlignment;
        Layout.Alignment alignment;
        // 1 and 4 map to ALIGN_NORMAL, 2 to ALIGN_CENTER, and 3 and 5 to ALIGN_OPPOSITE; any other
        // code logs a warning and leaves the alignment null.
        if (alignmentType != 1) {
            if (alignmentType != 2) {
                if (alignmentType != 3) {
                    if (alignmentType == 4) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    } else if (alignmentType != 5) {
                        LogUtils.warnValue(alignmentType, "Unknown textAlignment: ", "WebvttCueParser");
                        alignment = null;
                    } else {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            } else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        cue.textAlignment = alignment;
        float f4 = this.line;
        int i6 = this.lineType;
        // A fractional line outside [0, 1] falls back to the bottom line
        if (f4 == -3.4028235E38f || i6 != 0 || !(f4 < 0.0f) && !(f4 > 1.0f)) {
            if (f4 != -3.4028235E38f) {
                line = f4;
            } else if (i6 == 0) {
                line = 1.0f;
            }
        } else {
            line = 1.0f;
        }
        cue.line = line;
        cue.lineType = i6;
        cue.lineAnchor = this.position;
        cue.position = f;
        cue.positionAnchor = i4;
        float f5 = this.size;
        // Room for size: anchor 0 allows 1 - position, anchor 1 twice the distance to the nearer
        // edge and anchor 2 the position itself; any other anchor raises a state error. Example:
        // anchor 1 at position 0.7 allows (1 - 0.7) * 2 = 0.6, so size 1.0 becomes 0.6.
        if (i4 != 0) {
            if (i4 != 1) {
                if (i4 != 2) {
                    CoroutineErrors.throwStateError(String.valueOf(i4));
                    return null;
                }
            } else if (f <= 0.5f) {
                f *= 2.0f;
            } else {
                f = (1.0f - f) * 2.0f;
            }
        } else {
            f = 1.0f - f;
        }
        cue.size = Math.min(f5, f);
        cue.verticalType = this.verticalType;
        CharSequence charSequence = this.text;
        // With null text, text and bitmap keep whatever CueSpec's constructor set.
        if (charSequence != null) {
            cue.text = charSequence;
            cue.bitmap = null;
        }
        return cue;
    }
}
