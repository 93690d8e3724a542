// Stand-in for Naver's sign-in SDK callback (com.navercorp.nid:oauth, not served): what a sign-in attempt reports back.
package com.navercorp.nid.oauth.util

interface NidOAuthCallback {
    fun onSuccess()

    fun onFailure(errorCode: String, errorDescription: String)
}
