/*
 * parse reads the text line by line and pairs each timing line with the next line that carries an
 * xywh fragment. getCue then searches the cues in file order.
 */
package com.ralromex.player.vtt

/** A thumbnail WebVTT: each cue names the sprite region (xywh) shown from its start to its end time, in microseconds. */
class WebVtt(val cues: List<Cue>) {

    class Cue(val startUs: Long, val endUs: Long, val left: Int, val top: Int, val width: Int, val height: Int)

    /**
     * Start is inclusive and end exclusive, the first match wins when cues overlap, and a time in
     * a gap gives null.
     */
    fun getCue(timeUs: Long): Cue? = cues.firstOrNull { timeUs >= it.startUs && timeUs < it.endUs }

    companion object {
        private val TIMING = Regex("""^\s*(\S+)\s+-->\s+(\S+)""")
        private val XYWH = Regex("""#xywh=(\d+),(\d+),(\d+),(\d+)""")

        fun parse(text: String): WebVtt {
            val cues = ArrayList<Cue>()
            var timing: Pair<Long, Long>? = null
            for (line in text.lineSequence()) {
                val t = TIMING.find(line)
                if (t != null) {
                    timing = parseTimeUs(t.groupValues[1]) to parseTimeUs(t.groupValues[2])
                    continue
                }
                // Lines before any timing are skipped, and timing is reset after each cue, so one
                // timing yields at most one cue; a newer timing line replaces an unpaired one.
                val range = timing ?: continue
                val r = XYWH.find(line) ?: continue
                val (x, y, w, h) = r.destructured
                cues.add(Cue(range.first, range.second, x.toInt(), y.toInt(), w.toInt(), h.toInt()))
                timing = null
            }
            return WebVtt(cues)
        }

        /** "hh:mm:ss.mmm" or "mm:ss.mmm" to microseconds. */
        fun parseTimeUs(value: String): Long {
            val parts = value.split(':')
            var seconds = 0.0
            // For example, "01:02.500" gives 1, then 1*60+2.5 = 62.5 s, which is 62,500,000 µs; a
            // part that is not a number throws NumberFormatException out of parse.
            for (part in parts) seconds = seconds * 60 + part.toDouble()
            return (seconds * 1_000_000).toLong()
        }
    }
}
