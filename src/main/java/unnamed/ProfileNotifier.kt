package unnamed

/** Tells the app that the signed-in profile changed. */
fun interface ProfileNotifier {
    suspend fun onProfileChanged()
}
