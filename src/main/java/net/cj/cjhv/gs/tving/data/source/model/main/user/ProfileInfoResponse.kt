/*
 * Wraps one profile lookup response, made of the ProfileVo body and the common header, either of
 * which may be null. @Keep stops the code shrinker from removing or renaming it.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.user

import androidx.annotation.Keep

import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo

import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader as ResponseHeader

@Keep
data class ProfileInfoResponse(
    val body: ProfileVo?,
    val header: ResponseHeader?,
)
