package unnamed;

import android.util.Log;

/**
 * Writes one anchor entry, an array of [target id, target anchor name, margin, margin], into the
 * target under this formatter's own anchor name.
 */
public final class ListingFormatter {
    public final ConstraintTarget target;
    public final String anchorName;

    public ListingFormatter(int direction, ConstraintTarget constraintTarget, int constraintSide) {
        target = constraintTarget;
        // Side 1 names this formatter's own anchor with the vertical table (left/right/start/end).
        // Every other side value uses the horizontal table (top/bottom).
        switch (constraintSide) {
            case 1:
                anchorName = verticalAnchorIndexToAnchorName(direction);
                break;
            default:
                anchorName = horizontalAnchorIndexToAnchorName(direction);
        }
    }

    /**
     * Maps a horizontal anchor direction index to the corresponding anchor name.
     *
     * @param anchor The anchor index.
     * @return The corresponding anchor name, or "top" if the input is invalid.
     */
    private static String horizontalAnchorIndexToAnchorName(int anchor) {
        switch (anchor) {
            case 0:
                return "top";

            case 1:
                return "bottom";

            default:
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
                return "top";
        }
    }

    /**
     * Maps a vertical anchor direction index to the corresponding anchor name.
     *
     * @param anchor The anchor index.
     * @return The corresponding anchor name, or "start" if the input is invalid.
     */
    private static String verticalAnchorIndexToAnchorName(int anchor) {
        switch (anchor) {
            case -1:
                return "end";

            case 1:
                return "right";

            case -2:
                return "start";

            case 0:
                return "left";

            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                return "start";
        }
    }

    /**
     * Writes the horizontal anchor information into the target structure.
     *
     * @param formatter Formatter holding the target and the own anchor name.
     * @param anchor    The horizontal anchor containing the target ID and anchor index.
     * @param type      Flags; when bit 2 is set the margin is zero, otherwise 4.
     */
    public static void writeHorizontalAnchor(ListingFormatter formatter, HorizontalAnchor anchor, int type) {
        // The mask tested is 2. So type 2 or 3 gives margin 0, while type 0 or 1 gives 4. The
        // second margin is always 0.
        float topMargin = (type & 2) != 0 ? 0f : 4f;
        float bottomMargin = 0f;

        ConstraintTarget jsonTarget = formatter.target;

        // Convert the horizontal anchor index to its name ("top" or "bottom")
        String anchorName = horizontalAnchorIndexToAnchorName(anchor.index);

        // Array of the anchor's data: ID, name, margin, second margin
        JsonArray entry = new JsonArrayImpl(new char[0]);
        entry.add(JsonValues.wrap(anchor.id.toString()));
        entry.add(JsonValues.wrap(anchorName));
        entry.add(new JsonNumber(topMargin));
        entry.add(new JsonNumber(bottomMargin));

        // Store the array under this formatter's anchor name
        jsonTarget.set(formatter.anchorName, entry);
    }

    /**
     * Writes the vertical anchor information into the target structure.
     *
     * @param anchor The vertical anchor containing the target ID and anchor index.
     */
    public void writeVerticalAnchor(VerticalAnchor anchor) {
        ConstraintTarget targetJson = this.target;

        // Unknown indices fall back to "start"
        String anchorName;
        switch (anchor.index) {
            case -2:
                anchorName = "start";
                break;

            case -1:
                anchorName = "end";
                break;

            case 1:
                anchorName = "right";
                break;

            case 0:
                anchorName = "left";
                break;

            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                anchorName = "start";
        }

        // Vertical anchors always write both margins as 0, unlike horizontal ones, which can use
        // 4.
        float defaultMargin = 0.0f;
        float bottomMargin = 0.0f;

        // Array of the anchor's data: ID, name, margin, second margin
        JsonArray entry = new JsonArrayImpl(new char[0]);
        entry.add(JsonValues.wrap(anchor.targetId.toString()));
        entry.add(JsonValues.wrap(anchorName));
        entry.add(new JsonNumber(defaultMargin));
        entry.add(new JsonNumber(bottomMargin));

        // Store the array under this formatter's anchor name
        targetJson.set(this.anchorName, entry);
    }

}
