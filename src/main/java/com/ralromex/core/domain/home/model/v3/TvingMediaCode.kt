/*
 * Wraps one media code string, giving it data-class equality and copy.
 */
package com.ralromex.core.domain.home.model.v3

data class TvingMediaCode(
    val mediaCode: String,
)
