package unnamed

/**
 * Carries the URL to share; holds no other state.
 */
data class ShowAccountSharingView(val sharingUrl : String): ShareTarget
