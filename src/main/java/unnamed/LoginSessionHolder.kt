package unnamed

/** Holds the source of the user's login session changes. */
interface LoginSessionHolder {
    val source: LoginSessionSource
}
