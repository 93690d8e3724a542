// Stand-in for Kakao SDK's OAuthToken (com.kakao.sdk:v2-auth, not served): the token pair a Kakao sign-in hands back.
package com.kakao.sdk.auth.model

import java.util.Date

class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date? = null,
    val idToken: String? = null,
    val scopes: List<String>? = null,
)
