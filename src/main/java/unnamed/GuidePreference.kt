package unnamed

/** Whether a content type's guide was shown once. */
interface GuidePreference {
    fun isShown(type: GuideContentType): Result<Boolean>
    fun setShown(type: GuideContentType)
}
