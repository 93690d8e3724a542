/*
 * Holds one content item's full information as read-only constructor properties and gives it value
 * semantics by hand. equals, hashCode and toString each walk the same properties in the same
 * declaration order. Two instances are equal only when every property matches, and hashCode folds
 * those same properties, so equal objects hash alike. Adding or removing a property means updating
 * all three methods; otherwise equal objects could hash differently or print incompletely. The
 * closing extension reduces an instance to a ContentDetail carrying five of its strings.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * Every property is a val set once by the constructor. The last five have defaults, so callers may
 * omit ctaSubText, mobileYn and wifiYn, which default to null, and isPaid and hasNotice, which
 * default to false. The nullable properties are keywords, openText, authGate, ctaText, resultCode,
 * resultMessage and the three nullable defaults. All others must be non-null, which is what lets
 * hashCode call hashCode on them directly.
 */
class ContentInfo(
    val isPrerelease: Boolean,
    val isPreview: Boolean,
    val actor: List<*>,
    val isDownloadableContents: Boolean,
    val audioType: String,
    val billingPackageTag: String,
    val broadDate: String,
    val broadEndDate: String,
    val broadHour: String,
    val broadMinute: String,
    val broadState: String,
    val broadWeek: String,
    val categoryCode: String,
    val categoryName: String,
    val channel: String,
    val channelCode: String,
    val cineSameYn: String,
    val code: String,
    val director: List<*>,
    val drmYn: String,
    val dubVerYn: String,
    val duration: Int,
    val endingCreditSec: Int,
    val episodeBroadDate: String,
    val episodeGradeCode: String,
    val episodeSort: Int,
    val episodeSynopsis: String,
    val episodeTitle: String,
    val eventYn: String,
    val fanYn: String,
    val firstOpenYn: String,
    val isFree: Boolean,
    val frequency: Int,
    val genreCode: String,
    val genreName: String,
    val gradeCode: String,
    val hdrType: String,
    val image: ArrayList<*>,
    val insertDate: Long,
    val keywords: List<*>?,
    val koCcYn: String,
    val lastViewTime: Int,
    val openText: String?,
    val fanTalkUrl: String,
    val paramountYn: String,
    val isPreviewDisplay: Boolean,
    val productYear: String,
    val programCode: String,
    val quickUpYn: String,
    val releaseDate: String,
    val saleStatus: PlayLimit,
    val seasonCode: String,
    val seasonNo: String,
    val subtitleVerYn: String,
    val synopsis: String,
    val title: String,
    val tvingExclusiveYn: String,
    val tvingOriginalYn: String,
    val uhd4kYn: String,
    val vodType: String,
    val isApple: Boolean,
    val isAvailableMembership: Boolean,
    val authGate: AuthGate?,
    val ctaText: String?,
    val isSaleFinished: Boolean,
    val resultCode: String?,
    val resultMessage: String?,
    val thumbsDownYn: String,
    val thumbsUpYn: String,
    val twoThumbsUpYn: String,
    val ctaSubText: String? = null,
    val isPaid: Boolean = false,
    val mobileYn: String? = null,
    val wifiYn: String? = null,
    val hasNotice: Boolean = false
) {
    // Returns true at once for the same reference. Otherwise it needs another ContentInfo whose
    // every property matches. For null or any other type the is check fails, so it returns false.
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ContentInfo) {
                val that = other
                // Compares properties in declaration order with ==, which calls equals and treats
                // two nulls as equal. The && chain stops at the first mismatch, so the leading
                // Boolean checks reject many unequal pairs before any string or list is compared.
                // List properties match only with equal elements in the same order, so an actor
                // list [a, b] differs from [b, a].
                if (this.isPrerelease == that.isPrerelease &&
                    this.isPreview == that.isPreview &&
                    this.actor == that.actor &&
                    this.isDownloadableContents == that.isDownloadableContents &&
                    this.audioType == that.audioType &&
                    this.billingPackageTag == that.billingPackageTag &&
                    this.broadDate == that.broadDate &&
                    this.broadEndDate == that.broadEndDate &&
                    this.broadHour == that.broadHour &&
                    this.broadMinute == that.broadMinute &&
                    this.broadState == that.broadState &&
                    this.broadWeek == that.broadWeek &&
                    this.categoryCode == that.categoryCode &&
                    this.categoryName == that.categoryName &&
                    this.channel == that.channel &&
                    this.channelCode == that.channelCode &&
                    this.cineSameYn == that.cineSameYn &&
                    this.code == that.code &&
                    this.director == that.director &&
                    this.drmYn == that.drmYn &&
                    this.dubVerYn == that.dubVerYn &&
                    this.duration == that.duration &&
                    this.endingCreditSec == that.endingCreditSec &&
                    this.episodeBroadDate == that.episodeBroadDate &&
                    this.episodeGradeCode == that.episodeGradeCode &&
                    this.episodeSort == that.episodeSort &&
                    this.episodeSynopsis == that.episodeSynopsis &&
                    this.episodeTitle == that.episodeTitle &&
                    this.eventYn == that.eventYn &&
                    this.fanYn == that.fanYn &&
                    this.firstOpenYn == that.firstOpenYn &&
                    this.isFree == that.isFree &&
                    this.frequency == that.frequency &&
                    this.genreCode == that.genreCode &&
                    this.genreName == that.genreName &&
                    this.gradeCode == that.gradeCode &&
                    this.hdrType == that.hdrType &&
                    this.image == that.image &&
                    this.insertDate == that.insertDate &&
                    this.keywords == that.keywords &&
                    this.koCcYn == that.koCcYn &&
                    this.lastViewTime == that.lastViewTime &&
                    this.openText == that.openText &&
                    this.fanTalkUrl == that.fanTalkUrl &&
                    this.paramountYn == that.paramountYn &&
                    this.isPreviewDisplay == that.isPreviewDisplay &&
                    this.productYear == that.productYear &&
                    this.programCode == that.programCode &&
                    this.quickUpYn == that.quickUpYn &&
                    this.releaseDate == that.releaseDate &&
                    this.saleStatus == that.saleStatus &&
                    this.seasonCode == that.seasonCode &&
                    this.seasonNo == that.seasonNo &&
                    this.subtitleVerYn == that.subtitleVerYn &&
                    this.synopsis == that.synopsis &&
                    this.title == that.title &&
                    this.tvingExclusiveYn == that.tvingExclusiveYn &&
                    this.tvingOriginalYn == that.tvingOriginalYn &&
                    this.uhd4kYn == that.uhd4kYn &&
                    this.vodType == that.vodType &&
                    this.isApple == that.isApple &&
                    this.isAvailableMembership == that.isAvailableMembership &&
                    this.authGate == that.authGate &&
                    this.ctaText == that.ctaText &&
                    this.isSaleFinished == that.isSaleFinished &&
                    this.resultCode == that.resultCode &&
                    this.resultMessage == that.resultMessage &&
                    this.thumbsDownYn == that.thumbsDownYn &&
                    this.thumbsUpYn == that.thumbsUpYn &&
                    this.twoThumbsUpYn == that.twoThumbsUpYn &&
                    this.ctaSubText == that.ctaSubText &&
                    this.isPaid == that.isPaid &&
                    this.mobileYn == that.mobileYn &&
                    this.wifiYn == that.wifiYn &&
                    this.hasNotice == that.hasNotice
                ) {
                    // Reached only when every property comparison above held.
                    return true
                }
            }

            // Reached when other is null, is not a ContentInfo, or differs in at least one
            // property.
            return false
        } else {
            // Same reference, so the two are equal without comparing any property.
            return true
        }
    }

    // Combines each property's hash in the same order equals compares them. It multiplies the
    // running value by 31 before adding the next hash, so objects equal by equals always get the
    // same hash. Int arithmetic wraps silently on overflow, so large intermediate products are
    // expected and harmless.
    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false. With isPrerelease true and
        // isPreview false, the first two steps give 1231, then 1231 * 31 + 1237 = 39398.
        var result = this.isPrerelease.hashCode()
        result = result * 31 + this.isPreview.hashCode()
        // actor is a non-null List, so its hashCode is called directly. By the List contract that
        // hash depends on element order, which matches how equals compares it.
        result = result * 31 + this.actor.hashCode()
        result = result * 31 + this.isDownloadableContents.hashCode()
        result = result * 31 + this.audioType.hashCode()
        result = result * 31 + this.billingPackageTag.hashCode()
        result = result * 31 + this.broadDate.hashCode()
        result = result * 31 + this.broadEndDate.hashCode()
        result = result * 31 + this.broadHour.hashCode()
        result = result * 31 + this.broadMinute.hashCode()
        result = result * 31 + this.broadState.hashCode()
        result = result * 31 + this.broadWeek.hashCode()
        result = result * 31 + this.categoryCode.hashCode()
        result = result * 31 + this.categoryName.hashCode()
        result = result * 31 + this.channel.hashCode()
        result = result * 31 + this.channelCode.hashCode()
        result = result * 31 + this.cineSameYn.hashCode()
        result = result * 31 + this.code.hashCode()
        result = result * 31 + this.director.hashCode()
        result = result * 31 + this.drmYn.hashCode()
        result = result * 31 + this.dubVerYn.hashCode()
        // Integer.hashCode returns the int itself, so a duration of 3600 adds exactly 3600 to the
        // shifted running value.
        result = result * 31 + Integer.hashCode(this.duration)
        result = result * 31 + Integer.hashCode(this.endingCreditSec)
        result = result * 31 + this.episodeBroadDate.hashCode()
        result = result * 31 + this.episodeGradeCode.hashCode()
        result = result * 31 + Integer.hashCode(this.episodeSort)
        result = result * 31 + this.episodeSynopsis.hashCode()
        result = result * 31 + this.episodeTitle.hashCode()
        result = result * 31 + this.eventYn.hashCode()
        result = result * 31 + this.fanYn.hashCode()
        result = result * 31 + this.firstOpenYn.hashCode()
        result = result * 31 + this.isFree.hashCode()
        result = result * 31 + Integer.hashCode(this.frequency)
        result = result * 31 + this.genreCode.hashCode()
        result = result * 31 + this.genreName.hashCode()
        result = result * 31 + this.gradeCode.hashCode()
        result = result * 31 + this.hdrType.hashCode()
        // image is an ArrayList, whose hashCode agrees with that of any List holding the same
        // elements in the same order.
        result = result * 31 + this.image.hashCode()
        // Long.hashCode XORs the high and low 32-bit halves of the value, so every bit of
        // insertDate affects the result.
        result = result * 31 + java.lang.Long.hashCode(this.insertDate)
        // A null keywords list contributes 0 instead of throwing. The same null-to-0 rule is
        // applied to every nullable property below.
        result = result * 31 + (this.keywords?.hashCode() ?: 0)
        result = result * 31 + this.koCcYn.hashCode()
        result = result * 31 + Integer.hashCode(this.lastViewTime)
        result = result * 31 + (this.openText?.hashCode() ?: 0)
        result = result * 31 + this.fanTalkUrl.hashCode()
        result = result * 31 + this.paramountYn.hashCode()
        result = result * 31 + this.isPreviewDisplay.hashCode()
        result = result * 31 + this.productYear.hashCode()
        result = result * 31 + this.programCode.hashCode()
        result = result * 31 + this.quickUpYn.hashCode()
        result = result * 31 + this.releaseDate.hashCode()
        result = result * 31 + this.saleStatus.hashCode()
        result = result * 31 + this.seasonCode.hashCode()
        result = result * 31 + this.seasonNo.hashCode()
        result = result * 31 + this.subtitleVerYn.hashCode()
        result = result * 31 + this.synopsis.hashCode()
        result = result * 31 + this.title.hashCode()
        result = result * 31 + this.tvingExclusiveYn.hashCode()
        result = result * 31 + this.tvingOriginalYn.hashCode()
        result = result * 31 + this.uhd4kYn.hashCode()
        result = result * 31 + this.vodType.hashCode()
        result = result * 31 + this.isApple.hashCode()
        result = result * 31 + this.isAvailableMembership.hashCode()
        result = result * 31 + (this.authGate?.hashCode() ?: 0)
        result = result * 31 + (this.ctaText?.hashCode() ?: 0)
        result = result * 31 + this.isSaleFinished.hashCode()
        // The explicit null check smart-casts resultCode to non-null for the hashCode call. It
        // gives the same result as the ?: form used for the other nullable properties.
        result = result * 31 + (if (this.resultCode == null) 0 else this.resultCode.hashCode())
        result = result * 31 + (if (this.resultMessage == null) 0 else this.resultMessage.hashCode())
        result = result * 31 + this.thumbsDownYn.hashCode()
        result = result * 31 + this.thumbsUpYn.hashCode()
        result = result * 31 + this.twoThumbsUpYn.hashCode()
        result = result * 31 + (this.ctaSubText?.hashCode() ?: 0)
        result = result * 31 + this.isPaid.hashCode()
        result = result * 31 + (this.mobileYn?.hashCode() ?: 0)
        result = result * 31 + (this.wifiYn?.hashCode() ?: 0)
        // The last property is folded straight into the return value rather than stored back in
        // result.
        return result * 31 + this.hasNotice.hashCode()
    }

    // Builds text of the form ContentInfo(isPrerelease=true, isPreview=false, ...), listing every
    // property as name=value in declaration order.
    override fun toString(): String {
        // One StringBuilder collects all the pieces, so no intermediate string is built per
        // property.
        val sb = StringBuilder()
        sb.append("ContentInfo(isPrerelease=")
        sb.append(this.isPrerelease)
        sb.append(", isPreview=")
        sb.append(this.isPreview)
        sb.append(", actor=")
        // Collection properties are appended through their own toString.
        sb.append(this.actor)
        sb.append(", isDownloadableContents=")
        sb.append(this.isDownloadableContents)
        sb.append(", audioType=")
        sb.append(this.audioType)
        sb.append(", billingPackageTag=")
        sb.append(this.billingPackageTag)
        sb.append(", broadDate=")
        sb.append(this.broadDate)
        sb.append(", broadEndDate=")
        sb.append(this.broadEndDate)
        sb.append(", broadHour=")
        sb.append(this.broadHour)
        sb.append(", broadMinute=")
        sb.append(this.broadMinute)
        sb.append(", broadState=")
        sb.append(this.broadState)
        sb.append(", broadWeek=")
        sb.append(this.broadWeek)
        sb.append(", categoryCode=")
        sb.append(this.categoryCode)
        sb.append(", categoryName=")
        sb.append(this.categoryName)
        sb.append(", channel=")
        sb.append(this.channel)
        sb.append(", channelCode=")
        sb.append(this.channelCode)
        sb.append(", cineSameYn=")
        sb.append(this.cineSameYn)
        sb.append(", code=")
        sb.append(this.code)
        sb.append(", director=")
        sb.append(this.director)
        sb.append(", drmYn=")
        sb.append(this.drmYn)
        sb.append(", dubVerYn=")
        sb.append(this.dubVerYn)
        sb.append(", duration=")
        sb.append(this.duration)
        sb.append(", endingCreditSec=")
        sb.append(this.endingCreditSec)
        sb.append(", episodeBroadDate=")
        sb.append(this.episodeBroadDate)
        sb.append(", episodeGradeCode=")
        sb.append(this.episodeGradeCode)
        sb.append(", episodeSort=")
        sb.append(this.episodeSort)
        sb.append(", episodeSynopsis=")
        sb.append(this.episodeSynopsis)
        sb.append(", episodeTitle=")
        sb.append(this.episodeTitle)
        sb.append(", eventYn=")
        sb.append(this.eventYn)
        sb.append(", fanYn=")
        sb.append(this.fanYn)
        sb.append(", firstOpenYn=")
        sb.append(this.firstOpenYn)
        sb.append(", isFree=")
        sb.append(this.isFree)
        sb.append(", frequency=")
        sb.append(this.frequency)
        sb.append(", genreCode=")
        sb.append(this.genreCode)
        sb.append(", genreName=")
        sb.append(this.genreName)
        sb.append(", gradeCode=")
        sb.append(this.gradeCode)
        sb.append(", hdrType=")
        sb.append(this.hdrType)
        sb.append(", image=")
        sb.append(this.image)
        sb.append(", insertDate=")
        sb.append(this.insertDate)
        sb.append(", keywords=")
        sb.append(this.keywords)
        sb.append(", koCcYn=")
        sb.append(this.koCcYn)
        sb.append(", lastViewTime=")
        sb.append(this.lastViewTime)
        sb.append(", openText=")
        // StringBuilder.append writes the text null for a null reference, so an absent openText
        // prints as openText=null instead of failing.
        sb.append(this.openText)
        sb.append(", fanTalkUrl=")
        sb.append(this.fanTalkUrl)
        sb.append(", paramountYn=")
        sb.append(this.paramountYn)
        sb.append(", isPreviewDisplay=")
        sb.append(this.isPreviewDisplay)
        sb.append(", productYear=")
        sb.append(this.productYear)
        sb.append(", programCode=")
        sb.append(this.programCode)
        sb.append(", quickUpYn=")
        sb.append(this.quickUpYn)
        sb.append(", releaseDate=")
        sb.append(this.releaseDate)
        sb.append(", saleStatus=")
        sb.append(this.saleStatus)
        sb.append(", seasonCode=")
        sb.append(this.seasonCode)
        sb.append(", seasonNo=")
        sb.append(this.seasonNo)
        sb.append(", subtitleVerYn=")
        sb.append(this.subtitleVerYn)
        sb.append(", synopsis=")
        sb.append(this.synopsis)
        sb.append(", title=")
        sb.append(this.title)
        sb.append(", tvingExclusiveYn=")
        sb.append(this.tvingExclusiveYn)
        sb.append(", tvingOriginalYn=")
        sb.append(this.tvingOriginalYn)
        sb.append(", uhd4kYn=")
        sb.append(this.uhd4kYn)
        sb.append(", vodType=")
        sb.append(this.vodType)
        sb.append(", isApple=")
        sb.append(this.isApple)
        sb.append(", isAvailableMembership=")
        sb.append(this.isAvailableMembership)
        sb.append(", authGate=")
        sb.append(this.authGate)
        sb.append(", ctaText=")
        sb.append(this.ctaText)
        sb.append(", isSaleFinished=")
        sb.append(this.isSaleFinished)
        sb.append(", resultCode=")
        sb.append(this.resultCode)
        sb.append(", resultMessage=")
        sb.append(this.resultMessage)
        sb.append(", thumbsDownYn=")
        sb.append(this.thumbsDownYn)
        sb.append(", thumbsUpYn=")
        sb.append(this.thumbsUpYn)
        sb.append(", twoThumbsUpYn=")
        sb.append(this.twoThumbsUpYn)
        sb.append(", ctaSubText=")
        sb.append(this.ctaSubText)
        sb.append(", isPaid=")
        sb.append(this.isPaid)
        sb.append(", mobileYn=")
        sb.append(this.mobileYn)
        sb.append(", wifiYn=")
        sb.append(this.wifiYn)
        sb.append(", hasNotice=")
        sb.append(this.hasNotice)
        // Closes the parenthesis opened with the class name in the first append.
        sb.append(")")
        return sb.toString()
    }
}

/** The part of a content's information that the player's detail header shows. */
data class ContentDetail(
    val code: String,
    val title: String,
    val episodeTitle: String,
    val synopsis: String,
    val gradeCode: String,
)

/**
 * Builds a ContentDetail from this info's code, title, episodeTitle, synopsis and gradeCode, in
 * that constructor order, and drops every other property. All five are non-null Strings, so the
 * result never holds null.
 */
fun ContentInfo.toContentDetail() = ContentDetail(code, title, episodeTitle, synopsis, gradeCode)
