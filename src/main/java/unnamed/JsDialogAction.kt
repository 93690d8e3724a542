package unnamed

/** Shows a page's [JsAlertRequest] or [JsConfirmRequest] dialog. */
fun interface JsDialogAction {
    fun invoke(request: Any)
}
