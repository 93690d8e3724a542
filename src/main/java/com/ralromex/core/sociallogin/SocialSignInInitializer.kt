package com.ralromex.core.sociallogin

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.cj.cjhv.gs.tving.R
import unnamed.KakaoSdkHolder

/** Startup initializer that readies the Kakao sign-in SDK with the app's key before any sign-in screen opens. */
class SocialSignInInitializer : Initializer<Unit> {

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint

    override fun create(context: Context) {
        KakaoSdkHolder.initialize(context.applicationContext, context.getString(R.string.kakao_app_key))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
