/*
 * Wraps a profile list response, made of the ProfileListVo body and the common header, either of
 * which may be null. @Keep stops the code shrinker from removing or renaming it.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.user

import androidx.annotation.Keep

import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileListVo

import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader as ResponseHeader

@Keep
data class ProfileListResponse(
    val body: ProfileListVo?,
    val header: ResponseHeader?,
)
