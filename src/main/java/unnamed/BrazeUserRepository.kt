package unnamed

import com.ralromex.core.data.remote.source.security.AuthTokenPolicy

/** The signed-in user as the Braze auth handler reads it: the stored tokens. */
class BrazeUserRepository(val userInfo: AuthTokenPolicy)
