/*
 * Holds one styled text label: its string, size, color string and weight.
 */
package com.ralromex.sports.common.model

data class GameStatusTextInfo(
    val title: String,
    val titleSize: Int,
    val titleColor: String,
    val titleWeight: Int,
)
