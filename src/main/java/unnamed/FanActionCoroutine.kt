/*
 * Runs one fan-related API call chosen by kind, each with the current locale tag and the same
 * fixed code: 0 deletes and 2 registers, both returning the response's fan codes, while 1 likes
 * and any other value unlikes, both returning Unit.
 */
package unnamed

class FanActionCoroutine(
    private val kind: Int,
    private val repository: FanRepository,
    private val fanId: String
) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            val lang = repository.localeSource.getLocaleTag()
            repository.api.deleteFan(fanId, "CSOD0200", lang).getFanCodes()
        }
        1 -> {
            val lang = repository.localeSource.getLocaleTag()
            repository.api.like(fanId, "CSOD0200", lang)
            Unit
        }
        2 -> {
            val lang = repository.localeSource.getLocaleTag()
            repository.api.registerFan(fanId, "CSOD0200", lang).getFanCodes()
        }
        else -> {
            val lang = repository.localeSource.getLocaleTag()
            repository.api.unlike(fanId, "CSOD0200", lang)
            Unit
        }
    }
}
