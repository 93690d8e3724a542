// Stand-in for Kakao's user SDK (not served): the login screen's colour mode.
package com.kakao.sdk.user.model

enum class LoginUiMode { AUTO, LIGHT, DARK }
