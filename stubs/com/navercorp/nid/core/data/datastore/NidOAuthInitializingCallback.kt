// Stand-in for Naver's sign-in SDK initialisation callback (com.navercorp.nid:oauth, not served).
package com.navercorp.nid.core.data.datastore

interface NidOAuthInitializingCallback {
    fun onSuccess()

    fun onFailure(e: Exception)
}
