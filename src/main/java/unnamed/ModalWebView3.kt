/*
 * Analytics action holding one URL; equality compares only that URL.
 */
package unnamed

data class ModalWebView(val url: String) : AnalyticsAction
