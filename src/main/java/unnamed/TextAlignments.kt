/*
 * Resolves left and right alignments once, at object initialization, by matching Layout.Alignment
 * entry names.
 */
package unnamed

import android.text.Layout

/** Helper to safely obtain alignment constants without direct API constant access. */
public object TextAlignments {
    public val startAlignment: Layout.Alignment
    public val endAlignment: Layout.Alignment

    init {
        val values = Layout.Alignment.values()
        // Both fall back to ALIGN_NORMAL when no entry has the searched name.
        var start = Layout.Alignment.ALIGN_NORMAL
        var end = Layout.Alignment.ALIGN_NORMAL
        for (value in values) {
            when (value.name) {
                "ALIGN_LEFT" -> start = value
                "ALIGN_RIGHT" -> end = value
            }
        }
        startAlignment = start
        endAlignment = end
    }
}
