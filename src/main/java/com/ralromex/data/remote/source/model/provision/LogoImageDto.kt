/*
 * Logo image with one imgUrl string and on/off image lists typed as List<Any>.
 */
package com.ralromex.data.remote.source.model.provision

import androidx.annotation.Keep

@Keep
data class LogoImageDto(
    val imgOffUrl: List<Any>,
    val imgOnUrl: List<Any>,
    val imgUrl: String
)
