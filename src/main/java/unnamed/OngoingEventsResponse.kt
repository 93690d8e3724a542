/*
 * Holds one decoded event-list response: an optional total count and an optional list of
 * OngoingEvent entries, each property tied to a JSON key by its JsonField annotation. Both classes
 * define value equality over their fields. hashCode folds the same fields that equals compares, in
 * the same order, so equal objects hash alike. A null field adds 0 to a hash and equals only
 * another null. No property has a public setter, and neither class assigns any property after its
 * initializer.
 */
package unnamed

class OngoingEventsResponse {
    /**
     * Kept private; only toString, hashCode and equals below read it.
     */
    @JsonField("total_count")
    private val totalCount: Int? = null
    @JsonField("result")
    var results: List<OngoingEvent>? = null
        private set

    override fun toString(): String {
        return "OngoingEventsResponse(result=$results, totalCount=$totalCount)"
    }

    /**
     * Two-field hash: the results hash times 31, plus the totalCount hash, with each null taken as
     * 0. With results null and totalCount 5 the result is 5.
     */
    override fun hashCode(): Int {
        val h = (results?.hashCode()?.times(31) ?: 0) + (totalCount?.hashCode() ?: 0)
        return h
    }

    /**
     * Compares the result lists element by element first, then the counts. The cast in the else
     * branch is already guaranteed by the type check above it.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            !(other is OngoingEventsResponse) -> return false
            else -> {
                val ref = other as OngoingEventsResponse
                if (this.results != ref.results) {
                    return false
                }

                if (this.totalCount != ref.totalCount) {
                    return false
                }

                return true
            }
        }
    }

    /**
     * One event entry: every field, dates and flags included, is typed String? or Int?, and this
     * class does no parsing or validation.
     */
    class OngoingEvent {
        @JsonField("event_seq")
        val eventSeq: Int? = null
        @JsonField("title")
        var title: String? = null
            private set
        @JsonField("event_type")
        val eventType: String? = null
        @JsonField("content")
        var content: String? = null
            private set
        @JsonField("gift_content")
        private val giftContent: String? = null
        @JsonField("list_image_type")
        private val listImageType: String? = null
        @JsonField("list_image")
        val listImage: String? = null
        @JsonField("body_image_type")
        var bodyImageType: String? = null
            private set
        @JsonField("body_image")
        var bodyImage: String? = null
            private set
        @JsonField("link_url")
        var linkUrl: String? = null
            private set
        @JsonField("link_move_type")
        private val linkMoveType: String? = null
        @JsonField("event_group_code")
        private val eventGroupCode: String? = null
        @JsonField("start_date")
        var startDate: String? = null
            private set
        @JsonField("end_date")
        var endDate: String? = null
            private set
        @JsonField("gift_result_date")
        private val giftResultDate: String? = null
        @JsonField("use_yn")
        private val useYn: String? = null
        @JsonField("del_yn")
        private val delYn: String? = null
        @JsonField("reg_user_id")
        private val regUserId: String? = null
        @JsonField("reg_date")
        private val regDate: String? = null
        @JsonField("mod_user_id")
        private val modUserId: String? = null
        @JsonField("mod_date")
        private val modDate: String? = null
        @JsonField("poc_code")
        private val pocCode: String? = null
        @JsonField("event_key")
        private val eventKey: String? = null

        /**
         * The printed prefix is ResultResponse rather than the class name, so logs show that
         * label. Fields appear in declaration order, and a null prints as null.
         */
        override fun toString(): String = buildString {
            append("ResultResponse(eventSeq=")
            append(eventSeq).append(", title=")
            append(title).append(", eventType=")
            append(eventType).append(", content=")
            append(content).append(", giftContent=")
            append(giftContent).append(", listImageType=")
            append(listImageType).append(", listImage=")
            append(listImage).append(", bodyImageType=")
            append(bodyImageType).append(", bodyImage=")
            append(bodyImage).append(", linkUrl=")
            append(linkUrl).append(", linkMoveType=")
            append(linkMoveType).append(", eventGroupCode=")
            append(eventGroupCode).append(", startDate=")
            append(startDate).append(", endDate=")
            append(endDate).append(", giftResultDate=")
            append(giftResultDate).append(", useYn=")
            append(useYn).append(", delYn=")
            append(delYn).append(", regUserId=")
            append(regUserId).append(", regDate=")
            append(regDate).append(", modUserId=")
            append(modUserId).append(", modDate=")
            append(modDate).append(", pocCode=")
            append(pocCode).append(", eventKey=")
            append(eventKey).append(')')
        }

        /**
         * Folds all 23 fields in declaration order as h = h * 31 + field hash, starting from
         * eventSeq and taking 0 for each null. For eventSeq 1 and title null, the first step gives
         * 1 * 31 + 0 = 31. Int arithmetic wraps on overflow, so the result is always defined.
         */
        override fun hashCode(): Int {
            val i =
                ((((((((((((((((((((((eventSeq?.hashCode()?.times(31) ?: 0) + (title?.hashCode()
                    ?: 0)) * 31 + (eventType?.hashCode() ?: 0)) * 31 + (content?.hashCode() ?: 0)) * 31 + (giftContent?.hashCode()
                    ?: 0)) * 31 + (listImageType?.hashCode() ?: 0)) * 31 + (listImage?.hashCode()
                    ?: 0)) * 31 + (bodyImageType?.hashCode() ?: 0)) * 31 + (bodyImage?.hashCode()
                    ?: 0)) * 31 + (linkUrl?.hashCode() ?: 0)) * 31 + (linkMoveType?.hashCode()
                    ?: 0)) * 31 + (eventGroupCode?.hashCode() ?: 0)) * 31 + (startDate?.hashCode()
                    ?: 0)) * 31 + (endDate?.hashCode() ?: 0)) * 31 + (giftResultDate?.hashCode()
                    ?: 0)) * 31 + (useYn?.hashCode() ?: 0)) * 31 + (delYn?.hashCode()
                    ?: 0)) * 31 + (regUserId?.hashCode() ?: 0)) * 31 + (regDate?.hashCode()
                    ?: 0)) * 31 + (modUserId?.hashCode() ?: 0)) * 31 + (modDate?.hashCode()
                    ?: 0)) * 31 + (pocCode?.hashCode() ?: 0)) * 31 + (eventKey?.hashCode() ?: 0)
            return i
        }

        /**
         * Checks the same 23 fields in the same order as hashCode and returns false at the first
         * mismatch. The private fields of other are readable because the check runs inside the
         * same class. A field added to the class must be added here, to hashCode and to toString
         * to keep the three consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            when (other) {
                !is OngoingEventsResponse.OngoingEvent -> return false
                else -> {
                    if (this.eventSeq != other.eventSeq) {
                        return false
                    }

                    if (title != other.title) {
                        return false
                    }

                    if (eventType != other.eventType) {
                        return false
                    }

                    if (content != other.content) {
                        return false
                    }

                    if (giftContent != other.giftContent) {
                        return false
                    }

                    if (listImageType != other.listImageType) {
                        return false
                    }

                    if (listImage != other.listImage) {
                        return false
                    }

                    if (bodyImageType != other.bodyImageType) {
                        return false
                    }

                    if (bodyImage != other.bodyImage) {
                        return false
                    }

                    if (linkUrl != other.linkUrl) {
                        return false
                    }

                    if (linkMoveType != other.linkMoveType) {
                        return false
                    }

                    if (eventGroupCode != other.eventGroupCode) {
                        return false
                    }

                    if (startDate != other.startDate) {
                        return false
                    }

                    if (endDate != other.endDate) {
                        return false
                    }

                    if (giftResultDate != other.giftResultDate) {
                        return false
                    }

                    if (useYn != other.useYn) {
                        return false
                    }

                    if (delYn != other.delYn) {
                        return false
                    }

                    if (regUserId != other.regUserId) {
                        return false
                    }

                    if (regDate != other.regDate) {
                        return false
                    }

                    if (modUserId != other.modUserId) {
                        return false
                    }

                    if (modDate != other.modDate) {
                        return false
                    }

                    if (pocCode != other.pocCode) {
                        return false
                    }

                    if (eventKey != other.eventKey) {
                        return false
                    }

                    return true
                }
            }
        }
    }
}
