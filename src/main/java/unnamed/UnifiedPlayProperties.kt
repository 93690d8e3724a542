/*
 * Immutable set of play-event attributes for one media item, with hand-written equality, hashing
 * and string form. The secondary constructor delegates to the primary one. It fills six attributes
 * with null and can null two more through a bit mask. equals, hashCode and toString walk the
 * properties in declaration order. hashCode and toString also account for two fixed null slots,
 * product and bandCode, that have no backing property. A new property must be added to all three
 * in the matching position.
 */
package unnamed

/**
 * Holds 27 properties. Only homeType, mediaType, mediaCode and the three Int counters are
 * non-null.
 */
class UnifiedPlayProperties(
    val homeType: String,
    val mediaType: String,
    val channelCode: String?,
    val channelName: String?,
    val programCode: String?,
    val mediaCode: String,
    val programTitle: String?,
    val genreCode: String?,
    val genreName: String?,
    val clipType: String?,
    val bandRank: Int,
    val shortsCategory: String?,
    val representProgramCode: String?,
    val representGenreCode: String?,
    val representChannelCode: String?,
    val relatedProgramCodeList: String?,
    val groupCode: String?,
    val shortsGroupCnt: Int,
    val shortsGroupOrder: Int,
    val bandModel: String?,
    val abtestGroup: String?,
    val defaultYn: String?,
    val contentsPricingType: String?,
    val contentsConsumeType: String?,
    val sourcePageType: String?,
    val serviceType: String?,
    val sourceBandCode: String?
) {
    /**
     * Takes 22 parameters. channelName, genreName, clipType, contentsPricingType,
     * contentsConsumeType and sourceBandCode are always set to null. Only bits 26 (67108864) and
     * 27 (134217728) of defaultsMask are read: each set bit replaces sourcePageType or serviceType
     * with null. For example, a mask of 67108864 nulls sourcePageType and keeps serviceType; a
     * mask of 0 keeps both.
     */
    constructor(
        homeType: String,
        mediaType: String,
        channelCode: String?,
        programCode: String?,
        mediaCode: String,
        programTitle: String?,
        genreCode: String?,
        bandRank: Int,
        shortsCategory: String?,
        representProgramCode: String?,
        representGenreCode: String?,
        representChannelCode: String?,
        relatedProgramCodeList: String?,
        groupCode: String?,
        shortsGroupCnt: Int,
        shortsGroupOrder: Int,
        bandModel: String?,
        abtestGroup: String?,
        defaultYn: String?,
        sourcePageType: String?,
        serviceType: String?,
        defaultsMask: Int
    ) : this(
        homeType,
        mediaType,
        channelCode,
        null,
        programCode,
        mediaCode,
        programTitle,
        genreCode,
        null,
        null,
        bandRank,
        shortsCategory,
        representProgramCode,
        representGenreCode,
        representChannelCode,
        relatedProgramCodeList,
        groupCode,
        shortsGroupCnt,
        shortsGroupOrder,
        bandModel,
        abtestGroup,
        defaultYn,
        null,
        null,
        if ((defaultsMask and 67108864) != 0) null else sourcePageType,
        if ((defaultsMask and 134217728) != 0) null else serviceType,
        null
    )

    /**
     * Compares all 27 properties in declaration order and returns false at the first mismatch. The
     * two placeholder slots are skipped because they have no fields. Two nullable fields are equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnifiedPlayProperties) {
            return false
        }
        if (this.homeType != other.homeType) {
            return false
        }
        if (this.mediaType != other.mediaType) {
            return false
        }
        if (this.channelCode != other.channelCode) {
            return false
        }
        if (this.channelName != other.channelName) {
            return false
        }
        if (this.programCode != other.programCode) {
            return false
        }
        if (this.mediaCode != other.mediaCode) {
            return false
        }
        if (this.programTitle != other.programTitle) {
            return false
        }
        if (this.genreCode != other.genreCode) {
            return false
        }
        if (this.genreName != other.genreName) {
            return false
        }
        if (this.clipType != other.clipType) {
            return false
        }
        if (this.bandRank != other.bandRank) {
            return false
        }
        if (this.shortsCategory != other.shortsCategory) {
            return false
        }
        if (this.representProgramCode != other.representProgramCode) {
            return false
        }
        if (this.representGenreCode != other.representGenreCode) {
            return false
        }
        if (this.representChannelCode != other.representChannelCode) {
            return false
        }
        if (this.relatedProgramCodeList != other.relatedProgramCodeList) {
            return false
        }
        if (this.groupCode != other.groupCode) {
            return false
        }
        if (this.shortsGroupCnt != other.shortsGroupCnt) {
            return false
        }
        if (this.shortsGroupOrder != other.shortsGroupOrder) {
            return false
        }
        // The last eight properties are chained in one expression, ending with sourceBandCode
        // deciding the result.
        return if (this.bandModel != other.bandModel) false else if (this.abtestGroup != other.abtestGroup) false else if (this.defaultYn != other.defaultYn) false else if (this.contentsPricingType != other.contentsPricingType) false else if (this.contentsConsumeType != other.contentsConsumeType) false else if (this.sourcePageType != other.sourcePageType) false else if (this.serviceType != other.serviceType) false else this.sourceBandCode == other.sourceBandCode
    }

    /**
     * Follows the common 31-multiplier scheme. Each property's hash is added and the sum
     * multiplied by 31, null contributes 0, and Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        // Seeds with homeType and mediaType together: with hashes h and m, result becomes (31·h +
        // m)·31 before channelCode is added.
        var result = (this.homeType.hashCode() * 31 + this.mediaType.hashCode()) * 31
        result = (result + (this.channelCode?.hashCode() ?: 0)) * 31
        result = (result + (this.channelName?.hashCode() ?: 0)) * 31
        result = (result + (this.programCode?.hashCode() ?: 0)) * 31
        result = (result + this.mediaCode.hashCode()) * 31
        result = (result + (this.programTitle?.hashCode() ?: 0)) * 31
        result = (result + (this.genreCode?.hashCode() ?: 0)) * 31
        result = (result + (this.genreName?.hashCode() ?: 0)) * 31
        result = (result + (this.clipType?.hashCode() ?: 0)) * 31
        // Int properties are added as their raw value, since an Int's hash is the value itself.
        result = (result + this.bandRank) * 31
        result = (result + (this.shortsCategory?.hashCode() ?: 0)) * 31
        result = (result + (this.representProgramCode?.hashCode() ?: 0)) * 31
        result = (result + (this.representGenreCode?.hashCode() ?: 0)) * 31
        result = (result + (this.representChannelCode?.hashCode() ?: 0)) * 31
        result = (result + (this.relatedProgramCodeList?.hashCode() ?: 0)) * 31
        result = (result + (this.groupCode?.hashCode() ?: 0)) * 31
        result = (result + this.shortsGroupCnt) * 31
        // product and bandCode are always null: they add nothing but two more factors of 31
        result = (result + this.shortsGroupOrder) * 29791
        result = (result + (this.bandModel?.hashCode() ?: 0)) * 31
        result = (result + (this.abtestGroup?.hashCode() ?: 0)) * 31
        result = (result + (this.defaultYn?.hashCode() ?: 0)) * 31
        result = (result + (this.contentsPricingType?.hashCode() ?: 0)) * 31
        result = (result + (this.contentsConsumeType?.hashCode() ?: 0)) * 31
        result = (result + (this.sourcePageType?.hashCode() ?: 0)) * 31
        result = (result + (this.serviceType?.hashCode() ?: 0)) * 31
        return result + (this.sourceBandCode?.hashCode() ?: 0)
    }

    /**
     * Output looks like UnifiedPlayProperties(homeType=..., mediaType=..., ...). Nulls are printed
     * as "null", and properties appear in the same order equals and hashCode use.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("UnifiedPlayProperties(")
        builder.append("homeType=")
        builder.append(this.homeType)
        builder.append(", mediaType=")
        builder.append(this.mediaType)
        builder.append(", channelCode=")
        builder.append(this.channelCode)
        builder.append(", channelName=")
        builder.append(this.channelName)
        builder.append(", programCode=")
        builder.append(this.programCode)
        builder.append(", mediaCode=")
        builder.append(this.mediaCode)
        builder.append(", programTitle=")
        builder.append(this.programTitle)
        builder.append(", genreCode=")
        builder.append(this.genreCode)
        builder.append(", genreName=")
        builder.append(this.genreName)
        builder.append(", clipType=")
        builder.append(this.clipType)
        builder.append(", bandRank=")
        builder.append(this.bandRank)
        builder.append(", shortsCategory=")
        builder.append(this.shortsCategory)
        builder.append(", representProgramCode=")
        builder.append(this.representProgramCode)
        builder.append(", representGenreCode=")
        builder.append(this.representGenreCode)
        builder.append(", representChannelCode=")
        builder.append(this.representChannelCode)
        builder.append(", relatedProgramCodeList=")
        builder.append(this.relatedProgramCodeList)
        builder.append(", groupCode=")
        builder.append(this.groupCode)
        builder.append(", shortsGroupCnt=")
        builder.append(this.shortsGroupCnt)
        builder.append(", shortsGroupOrder=")
        builder.append(this.shortsGroupOrder)
        // Literal placeholders with no fields behind them, printed between shortsGroupOrder and
        // bandModel. They mirror the extra factors in hashCode.
        builder.append(", product=null")
        builder.append(", bandCode=null")
        builder.append(", bandModel=")
        builder.append(this.bandModel)
        builder.append(", abtestGroup=")
        builder.append(this.abtestGroup)
        builder.append(", defaultYn=")
        builder.append(this.defaultYn)
        builder.append(", contentsPricingType=")
        builder.append(this.contentsPricingType)
        builder.append(", contentsConsumeType=")
        builder.append(this.contentsConsumeType)
        builder.append(", sourcePageType=")
        builder.append(this.sourcePageType)
        builder.append(", serviceType=")
        builder.append(this.serviceType)
        builder.append(", sourceBandCode=")
        builder.append(this.sourceBandCode)
        builder.append(")")
        return builder.toString()
    }
}
