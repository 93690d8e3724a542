/*
 * Sets the view model's active flag. Only when resetMenuItems is true, it sends queued page views
 * through trackPageView and clears them, then reloads the menu if the top URI is non-blank and
 * either changed or the UI is not in BoardSuccess.
 */
package unnamed

class LiveMenuSyncAction(
    private val owner: BottomMenuViewModel,
    private val resetMenuItems: Boolean,
) {
    suspend fun invoke() {
        val vm = owner

        vm.isActive = resetMenuItems

        val menus = vm.pendingPageViews
        if (resetMenuItems) {
            menus.values.forEach { data ->
                vm.trackPageView(data)
            }

            menus.clear()
        }

        if (resetMenuItems) {
            val menuUrl: String? = vm.topGnbMenu?.uri

            val url = menuUrl.orEmpty()
            val isBlank = url.isBlank()
            if (!isBlank && (url != vm.lastMenuUrl || vm.uiState.value !is BoardSuccess)) {
                vm.lastMenuUrl = url
                vm.loadMenu(url)
            }
        }
    }
}
