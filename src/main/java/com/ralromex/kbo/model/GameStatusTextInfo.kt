/*
 * Immutable styled title text: its size, color and weight.
 */
package com.ralromex.kbo.model

import androidx.annotation.Keep

@Keep
data class GameStatusTextInfo(
    val title: String,
    val titleSize: Int,
    val titleColor: String,
    val titleWeight: Int
)
