/*
 * Models a named group of profile images; hasData is true only when imageList holds at least one
 * entry.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileImageListVo(
    @JvmField
    var groupName: String? = null,
    @JvmField
    val programCode:String? = null,
    @JvmField
    val imageList:List<ProfileImageVo> = emptyList(),

){

    fun hasData() = imageList.isEmpty().not()
}
