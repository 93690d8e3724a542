package unnamed

/**
 * After a completed charge or plan change (ScaleupWebViewClient): the signed-in state is read
 * again and the screens are asked to refresh, so those showing the user's points and passes reload
 * them.
 */
suspend fun ProfileUpdater.updateUserPointInfo() {
    authStore.refreshSignedInState()
    authStore.emitRefreshUi()
}
