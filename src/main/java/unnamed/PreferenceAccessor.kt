package unnamed

/**
 * The view models' reader of the user's stored sign-in flags, over the login info's preferences.
 * [kind] is the DI's variant: 0 for the movie info and VOD player screens' verification check
 * (their VerificationResolver / PlaybackRepository), 1 and 2 for the player dialog, media URL
 * and device screens.
 */
class PreferenceAccessor(@JvmField val userPreferences: LoginInfoReader, @JvmField val kind: Int) :
    VerificationResolver, PlaybackRepository {

    /** Whether the signed-in customer's adult verification is stored: sign-in writes ADULT_YN "Y" for a verified account. */
    override fun resolve(): Result<Boolean> = runCatching { userPreferences.preferences.getString("ADULT_YN", "") == "Y" }

    override suspend fun check(): Result<Boolean> = resolve()
}
