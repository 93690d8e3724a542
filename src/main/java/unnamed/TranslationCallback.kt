/*
 * Handles translation callbacks by casting the view to pn, setting its content capture manager's f
 * to SHOW_ORIGINAL or SHOW_TRANSLATED, and walking every node of manager.c() through forEachNode.
 * Show reaches only nodes whose g2d.E entry is false and hide only those where it is true, passing
 * true or false to b of the s1d.m entry. Clear reaches any node with a g2d.E entry and calls b of
 * the s1d.n entry. Each callback returns true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

object TranslationCallback : ViewTranslationCallback {
    override fun onClearTranslation(view: View): Boolean {
        val manager = (view as pn).contentCaptureManager
        manager.f = ho.SHOW_ORIGINAL
        forEachNode(manager.c()) { node ->
            val config = node.a.d.a
            if (config.d(g2d.E) != null) {
                config.d(s1d.n)?.b?.invoke()
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val manager = (view as pn).contentCaptureManager
        manager.f = ho.SHOW_ORIGINAL
        forEachNode(manager.c()) { node ->
            val config = node.a.d.a
            if (config.d(g2d.E) == true) {
                config.d(s1d.m)?.b?.invoke(false)
            }
        }
        return true
    }

    override fun onShowTranslation(view: View): Boolean {
        val manager = (view as pn).contentCaptureManager
        manager.f = ho.SHOW_TRANSLATED
        forEachNode(manager.c()) { node ->
            val config = node.a.d.a
            if (config.d(g2d.E) == false) {
                config.d(s1d.m)?.b?.invoke(true)
            }
        }
        return true
    }

    // Walks the occupied slots of the node map's hash table, eight control bytes per metadata word.
    private inline fun forEachNode(nodes: s96, action: (d2d) -> Unit) {
        val values = nodes.c
        val metadata = nodes.a
        // The final metadata word is never read, and a size below 2 makes lastIndex negative, so
        // nothing is visited.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return
        var i = 0
        while (true) {
            var slot = metadata[i]
            // A word whose bytes all pass this mask test is skipped whole.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Before lastIndex, i - lastIndex is negative and its inverse has top bit 0, so
                // count is 8. At i == lastIndex, 0.inv() is -1 and ushr 31 gives 1, so count is 7.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    if ((slot and 0xFFL) < 128L) {
                        // Slot index is word index times eight plus byte position; for example,
                        // word 2 byte 3 gives 19.
                        action(values[(i shl 3) + j] as d2d)
                    }
                    slot = slot shr 8
                }
                if (count != 8) return
            }
            if (i == lastIndex) return
            i++
        }
    }
}
