// Stand-in for Kakao SDK's ServerHosts (not served): the hosts its API calls go to; b() is the auth host.
package com.kakao.sdk.common.model

open class ServerHosts {
    open val kapi: String = "kapi.kakao.com"
    open val kauth: String = "kauth.kakao.com"

    fun b(): String = kauth
}
