package unnamed

/** Pushes the web view's cookies into the values its pages read (WebViewModel.updater). */
class WebValuesUpdater(private val cookieStore: WebCookieStore, private val values: ValueDelegate) {
    fun update(): Result<Unit> = runCatching { values.putAll(cookieStore.getAll()) }
}
