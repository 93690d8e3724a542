package com.ralromex.core.sociallogin

import android.content.Context
import androidx.startup.Initializer
import com.navercorp.nid.NidOAuth
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.cj.cjhv.gs.tving.R
import unnamed.KakaoSdkHolder

/** Startup initializer that readies the Kakao and Naver sign-in SDKs with the app's key before any sign-in screen opens. */
class SocialSignInInitializer : Initializer<Unit> {

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint

    override fun create(context: Context) {
        KakaoSdkHolder.initialize(context.applicationContext, context.getString(R.string.kakao_app_key))
        NidOAuth.initialize(context.applicationContext, context.getString(R.string.naver_client_id), context.getString(R.string.naver_client_secret), context.getString(R.string.app_name))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
