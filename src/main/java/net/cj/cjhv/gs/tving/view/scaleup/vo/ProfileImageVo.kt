/*
 * Holds one profile image URL; unknown JSON fields are ignored when the object is deserialized.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileImageVo(
    @JvmField
    val imgUrl:String? = null,
)
