package unnamed

// The home sections as the server describes them, and the section models that BillingWebBridge.buildSections makes of them.

/** What every section carries, whatever its kind. */
data class SectionInfo(
    val id: String,
    val sectionType: String,
    val order: Int,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val linkUrl: String?,
    val linkTitle: String?,
    val imageUrl: String?,
    val amplitude: Map<String, Any?>?,
)
