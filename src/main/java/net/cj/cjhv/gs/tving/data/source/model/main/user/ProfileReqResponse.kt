/*
 * Response model pairing a nullable profile-request body with a nullable common header; either
 * part may be absent.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.user

import androidx.annotation.Keep
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileReqResponseVo
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonHeader as ResponseHeader

@Keep
data class ProfileReqResponse(
  val body: ProfileReqResponseVo?,
  val header: ResponseHeader?
)
