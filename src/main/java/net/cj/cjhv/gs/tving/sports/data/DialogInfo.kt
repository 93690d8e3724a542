/*
 * Immutable record of four strings: an id, a message and confirm and cancel button labels.
 */
package net.cj.cjhv.gs.tving.sports.data

import androidx.annotation.Keep

@Keep
data class DialogInfo(
    val id: String,
    val message: String,
    val confirmButton: String,
    val cancelButton: String
)
