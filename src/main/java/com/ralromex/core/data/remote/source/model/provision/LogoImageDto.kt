/*
 * Holds one logo image URL plus on and off lists whose elements are typed as Any.
 */
package com.ralromex.core.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class LogoImageDto(
    val imgOffUrl: List<Any>,
    val imgOnUrl: List<Any>,
    val imgUrl: String
)
