package unnamed

/** The in-app billing account token; no caller reads its fields. */
class AccountTokenResponse
