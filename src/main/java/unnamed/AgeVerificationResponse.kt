package unnamed

import com.google.gson.annotations.SerializedName as g6d

/**
 * 성인인증 확인 response
 */
data class AgeVerificationResponse(
    @g6d("isOverAge14")
    val isOverAge14: Boolean?,
    @g6d("link")
    val link: String?,
    @g6d("title")
    val title: String?,
    @g6d("message")
    val message: String?,
    @g6d("type")
    val type: String?
)
