/*
 * Holds one purchased video entry and derives display values from its raw fields: a ContentStatus,
 * a title, a thumbnail URL and two capability flags read from the movie metadata. The status
 * combines the numeric status, the purchase type, the expiry string, an optional server expiry
 * flag and the sale status text.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PurchasedVodInfo(
    val dispProdName: String?,
    val consumeDate: String?,
    val expDate: String?,
    val status: Int = 0,
    val drmYn: Boolean,
    val contentCode: String,
    val contentResult: ContentInfo2?,
    val chargeNo: String?,
    val billingPackageTag: String? = null,
    val isPpv: Boolean = false,
    val remainDay: Int = 0,
    val remainTime: Int = 0,
    val saleStatus: String? = null,
    val downloadItem: Media3? = null,
    val purchaseType: PurchaseType = PurchaseType.Rental,
    val isFanContent: Boolean? = null,
    val isFanStatusError: Boolean = false,
    val linkUrl: String = "",
    val label: LabelVo = LabelVo(),
    val isExpiredFromServer: Boolean? = null,
) {
    /**
     * Checks run in order: status 3 is Canceled, an unexpired rental with a parseable expiry is
     * Available, a sale-end keyword gives SaleEnded, and otherwise expiry decides. A non-null
     * isExpiredFromServer overrides the parsed date. Example: a rental with a future expDate and
     * saleStatus " Ended " is Available, while a non-rental with that saleStatus is SaleEnded.
     */
    val contentStatus: ContentStatus
        get() {
            if (this.status == 3) {
                return ContentStatus.Canceled
            }
            if (purchaseType == PurchaseType.Rental && parseExpireDate(expDate) != null) {
                val isExpired =
                    isExpiredFromServer ?: (parseExpireDate(expDate)?.before(Date()) == true)
                if (!isExpired) {
                    return ContentStatus.Available
                }
            }
            val isSaleEnded = saleStatus
                ?.trim()
                ?.lowercase(Locale.US)
                .let { it != null && (it in saleEndKeywords) }

            if (isSaleEnded) {
                return ContentStatus.SaleEnded
            }
            // A null or unparseable expDate counts as not expired here, so such entries end up
            // Available unless the server flag is true.
            val isExpiredFinal =
                isExpiredFromServer ?: (parseExpireDate(expDate)?.before(Date()) == true)
            return when {
                isExpiredFinal -> ContentStatus.Expired
                else -> ContentStatus.Available
            }
        }

    val playTitle: String?
        get() = when {
            // When contentCode passes isMCode, the movie name, which may be null, is shown only
            // for streamable or downloadable entries; other such entries use dispProdName.
            contentCode.isMCode() -> {
                if (isStreamable || isDownloadable) contentResult?.movie?.name?.value else dispProdName
            }
            else -> {
                contentResult?.contentList?.title?.value ?: ""
            }
        }

    val thumbnailUrl: String
        get() {
            val url = if (contentCode.isECode()) {
                contentResult?.contentList?.images?.getMaxImage()?.url
            } else {
                contentResult?.movie?.image?.getMaxImage()?.url
            }
            return url ?: ""
        }

    val isDownloadable: Boolean
        get() = contentCode.isMCode() && contentResult?.movie?.isDubVer == true

    val isStreamable: Boolean
        get() = contentCode.isMCode() && contentResult?.movie?.isSubtitleVer == true

    companion object {
        private val saleEndKeywords = setOf(
            "sale_end",
            "sale_ended",
            "sales_end",
            "sales_ended",
            "end",
            "ended",
            "판매종료",
        )

        /**
         * A fresh non-lenient formatter per call rejects out-of-range fields, and any parse
         * failure, including the empty string used for a null input, yields null.
         */
        private fun parseExpireDate(expireDate: String?): Date? {
            return runCatching {
                SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).apply { isLenient = false }
                    .parse(expireDate.orEmpty())
            }.getOrNull()
        }
    }
}
