// Stand-in for Kakao SDK's Prompt (com.kakao.sdk:v2-auth, not served): the sign-in prompts, with their wire names.
package com.kakao.sdk.auth.model

import com.google.gson.annotations.SerializedName

enum class Prompt {
    @SerializedName("login") LOGIN,
    @SerializedName("cert") CERT,
    @SerializedName("create") CREATE,
    @SerializedName("select_account") SELECT_ACCOUNT
}
