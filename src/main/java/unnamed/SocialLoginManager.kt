package unnamed

import com.navercorp.nid.NidOAuth
import javax.inject.Inject

/** Social sign-in state of the app: clear() drops a Naver token left from the last run. */
class SocialLoginManager @Inject constructor() {
    fun clear() {
        NidOAuth.accessToken = null
    }
}
