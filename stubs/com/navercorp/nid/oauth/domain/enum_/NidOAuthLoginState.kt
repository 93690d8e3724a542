// Stand-in for Naver's sign-in SDK state (com.navercorp.nid:oauth, not served): where the SDK stands before a sign-in.
package com.navercorp.nid.oauth.domain.enum_

enum class NidOAuthLoginState { NEED_INIT, OAUTH_DATA_INITIALIZING, NEED_LOGIN, OK }
