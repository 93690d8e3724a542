// Names that the live detail response (LiveDetailMeta2.kt) gives classes held elsewhere.
package unnamed

/** The response's label flags: the domain LabelVo, read by Gson under the same keys. */
typealias LabelInfo = com.ralromex.core.domain.home.model.LabelVo

/** One band of the live detail: a band as the server sends it. */
typealias NewLiveBandMetaResponse = Band

/** The live detail's polling settings (apiUrl, interval, isEnabled). */
typealias LivePolling = LivePollingDto

/** The live detail's polling settings as the domain meta keeps them: the same three values. */
typealias PollingInfo = LivePollingDto
