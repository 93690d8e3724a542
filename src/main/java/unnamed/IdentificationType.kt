package unnamed

/** Why the user is sent to identity verification; its name goes into the web page's address. */
enum class IdentificationType { PROFILE_ADULT_CERTIFY }
