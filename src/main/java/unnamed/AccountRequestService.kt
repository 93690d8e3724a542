/*
 * Wraps the remote calls made through client for events, single and listed inquiries, FAQ items,
 * notices and an inquiry submission, returning screen models. Each call takes its shared context
 * (reboot mode value, locale tag, network and carrier codes) from request. Each maps nullable
 * response fields to "" and formats dates with the patterns below. The inquiry calls read the
 * network value through the networkType getter instead of request.networkCode(), and session is
 * used only for the auth token in requestAuthCode.
 */
package unnamed

import com.ralromex.core.account.domain.model.operator.OngoingEvents
import java.io.IOException
import net.cj.cjhv.gs.tving.common.util.DateFormatter

/**
 * Holds no mutable state, so its calls can run in any order; every call reads request fresh.
 */
class AccountRequestService(
    val client: ApiHolder,
    val request: StoreHolder,
    val session:LogHelper
) : QnaRepository, ProgressSource {
    /**
     * Date patterns passed to DateFormatter.format: the short one for event periods, the long one
     * for inquiry insert dates.
     */
    private companion object {
        private const val FORMAT_YMD = "yyyy-MM-dd"
        private const val FORMAT_YMDHMS = "yyyyMMddHHmmss"
    }

    // Falls back to the default code when no network type is set
    private val networkType: String
        get() {
            // The cast throws ClassCastException if the device info slot holds any other type.
            val ds = request.secondary as DeviceInfo
            // Evaluated on every access with no caching; emptiness is checked on the false call,
            // but the value returned comes from the true call.
            return if (ds.getNetworkType(false).isEmpty()) "CSND0100" else ds.getNetworkType(true)
        }


    /**
     * A null result list gives an empty OngoingEventsResult rather than an error.
     */
    suspend fun loadEvents(
        operId: Int,
        recoResultCode: Int,
        customKeyword: String,
    ): OngoingEventsResult {
        return client.requestEvents(
            request.rebootModeValue(),
            operId,
            recoResultCode,
            customKeyword,
            request.getLocaleTag(),
            request.networkCode(),
            request.carrierCode()
        ).let {
            // The period joins the formatted start and end dates with "~"; a missing date is
            // passed to the formatter as "".
            OngoingEventsResult(it.results?.map { event ->
                OngoingEvents.Event(
                    event.eventSeq?.toString() ?: "",
                    event.title ?: "",
                    event.listImage ?: "",
                    event.linkUrl ?: "",
                    event.eventType ?: "",
                    "${DateFormatter.format(event.startDate ?: "", FORMAT_YMD)}~${DateFormatter.format(event.endDate ?: "", FORMAT_YMD)}"
                )
            } ?: emptyList())
        }
    }


    /**
     * secretKey goes first in the request and identifies the single inquiry returned.
     */
    suspend fun loadProfile(
        secretKey: String
    ): QnA {
        return client.requestProfile(
            secretKey,
            request.rebootModeValue(),
            request.getLocaleTag(),
            networkType,
            request.carrierCode()
        ).let {
            // Same field mapping as in loadSchedules; change both together.
            QnA(
                it.qnaSeq ?: "",
                it.title ?: "",
                DateFormatter.format(it.insertDate ?: "", FORMAT_YMDHMS),
                it.curTreat ?: "",
                it.contents ?: "",
                it.answer ?: "")
        }
    }

    /** One inquiry, for the inquiry detail screen: the profile request answers it by its number. */
    override suspend fun getQna(qnaSeq: String): Result<Any?> = runCatching { loadProfile(qnaSeq) }

    /**
     * The response list is mapped directly, with no null fallback, unlike the paged calls.
     */
    suspend fun loadSchedules(): QnAsState {
        return client.requestSchedules(
            request.rebootModeValue(),
            request.getLocaleTag(),
            networkType,
            request.carrierCode()
        ).let { schedules ->
            QnAsState(schedules.map {
                QnA(it.qnaSeq ?: "",
                    it.title ?: "",
                    DateFormatter.format(it.insertDate ?: "", FORMAT_YMDHMS),
                    it.curTreat ?: "",
                    it.contents ?: "",
                    it.answer ?: "")
            })
        }
    }


    /**
     * category is sent before the page arguments; a null result gives an empty FaqList.
     */
    override suspend fun loadItems(
        page: Int,
        pageSize: Int,
        category: String
    ): FaqList {
        return client.requestItems(
            request.rebootModeValue(),
            category,
            page, pageSize,
            request.getLocaleTag(),
            request.networkCode(),
            request.carrierCode()
        ).let {
            FaqList(it.result?.map { faq ->
                Faq(
                    faq.title ?: "",
                    faq.content ?: ""
                )
            } ?: emptyList())
        }
    }


    /**
     * regDate is passed through unformatted, unlike the inquiry dates.
     */
    suspend fun loadRankings(
        page: Int,
        pageSize: Int,
        type: Int,
    ): NoticesData {
        return client.requestRankings(
            request.rebootModeValue(),
            page, pageSize, type,
            request.getLocaleTag(),
            request.networkCode(),
            request.carrierCode()
        ).let {
            NoticesData(it.result?.map { notice ->
                NoticeItem(
                    notice.title ?: "",
                    notice.regDate ?: "",
                    notice.content ?: ""
                )
            } ?: emptyList())
        }
    }


    // @Throws -> 함수에서 예외가 발생할 수 있음을 명시
    @Throws(IOException::class)
    suspend fun requestAuthCode(
        name: String,
        email: String,
        category: String,
        phoneNumber: String,
        title: String,
        content: String,
        attachment: String,
        agreement: String,
    ): AuthCodeResult {
        // Only a 10- or 11-digit number is split into its three parts
        val digitsOnly = phoneNumber.filter { it.isDigit() }
        // For example, "010-1234-5678" filters to 11 digits and splits into "010", "1234" and
        // "5678", while "0212345678" splits into "021", "234" and "5678". Any other length sends
        // three empty parts.
        val isValid = digitsOnly.isNotEmpty() && (digitsOnly.length == 10 || digitsOnly.length == 11)
        // Failures from client are not caught here; getQna is the only call in this class wrapped
        // in runCatching.
        return client.requestAuth(
            session.tokenProvider.authToken,
            request.rebootModeValue(),
            request.getLocaleTag(),
            request.networkCode(),
            "CSOD0200",
            request.carrierCode(),
            StoreHolder.encodedDeviceModel(),
            (request.secondary as DeviceInfo).getVersionName(),
            AuthCodeRequest(
                name, email, category,
                title, content,
                if (isValid) digitsOnly.substring(0, 3) else "",
                if (isValid) digitsOnly.substring(3, if (digitsOnly.length == 10) 6 else 7) else "",
                if (isValid) digitsOnly.substring(if (digitsOnly.length == 10) 6 else 7, if (digitsOnly.length == 10) 10 else 11) else "",
                attachment, agreement,
            )
        ).let {
            // The raw response is wrapped whole, with no field mapping.
            AuthCodeResult(it)
        }
    }

}
