/*
 * Keeps a newest-first linked history of TextSpan entries. A span equal to the head is skipped,
 * and the head is replaced when only its text matches. The oldest entry is trimmed once the summed
 * text length passes 100000.
 */
package unnamed

class LinkedTextBuilder {
    var head: ApiCallRunner? = null // All new entries are added to the head
    var tail: ApiCallRunner? = null
    var totalLength = 0
    var pendingVersion: Long? = null
    var dirty = false

    fun append(span: TextSpan) {
        val text = span.input

        dirty = false

        if (span == head?.secondary) {
            return
        } else if (text.content == head?.let { (it.secondary as TextSpan).input.content }) {
            head?.secondary = span
            return
        } else {
            head = ApiCallRunner(6, head, span)
            tail = null

            totalLength += text.content.length
            if (totalLength > 100000) {
                // Drop the oldest entry
                var current = head

                // Walks to the second-to-last node so the last one can be unlinked; for A→B→C it
                // stops at B and drops C, and only one entry is dropped per append.
                while ((current?.primary as ApiCallRunner?)?.primary != null) {
                    current = current?.primary as ApiCallRunner?
                }

                val dropped = current?.primary as ApiCallRunner?
                totalLength -= (dropped?.secondary as TextSpan?)?.input?.content?.length ?: 0
                current?.primary = null
            }
        }
    }

}
