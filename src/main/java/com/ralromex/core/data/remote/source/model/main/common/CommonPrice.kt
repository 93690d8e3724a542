/*
 * Six nullable Int amounts, one per price kind; an absent value stays null rather than zero.
 */
package com.ralromex.core.data.remote.source.model.main.common

data class CommonPrice(
    val appstore: Int?,
    val collect: Int?,
    val krw: Int?,
    val playstore: Int?,
    val rental: Int?,
    val usd: Int?
)
