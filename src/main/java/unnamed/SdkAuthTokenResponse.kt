package unnamed

/** Answer that issues the Braze SDK auth token; no caller reads its fields. */
class SdkAuthTokenResponse
