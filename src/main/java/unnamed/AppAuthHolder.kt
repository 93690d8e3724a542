package unnamed

/** Holds the social sign-in SDKs' initialisation tracker. */
class AppAuthHolder(val tracker: SignInInitTracker)
