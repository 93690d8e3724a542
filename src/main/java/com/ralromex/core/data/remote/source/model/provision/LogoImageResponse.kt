/*
 * Pairs a logo's image URL with on and off lists whose elements are untyped.
 */
package com.ralromex.core.data.remote.source.model.provision

data class LogoImageResponse(
    val imgOffUrl: List<Any>,
    val imgOnUrl: List<Any>,
    val imgUrl: String,
)
