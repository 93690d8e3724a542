/*
 * Carries the nullable profile name, image path and password for a profile request body.
 */
package net.cj.cjhv.gs.tving.data.source.model.main.user

import androidx.annotation.Keep

@Keep
data class ProfileRequestBody(
    val profileNm: String?,
    val profileImgPath: String?,
    val profilePwd: String?
)
