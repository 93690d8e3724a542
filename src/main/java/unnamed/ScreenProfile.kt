/*
 * Enumerates layout profiles, each fixing sizes, spacing, padding and corner radius for one screen
 * class plus a private width:height string. getAspectRatio parses that string on every call into a
 * width/height Float, or null for the empty-state profiles and any string it cannot parse. Callers
 * read the Float fields directly; the enum holds no mutable state.
 */
package unnamed

/**
 * # 레이아웃 프로파일
 *
 * 디바이스 화면 크기에 따라 변경되는 레이아웃/스타일 파라미터
 *
 * @property aspectRatio 기준 비율 (width:height)
 *
 */
enum class ScreenProfile(
    private val aspectRatio: String,
    val minWidth: Float,
    val minHeight: Float,
    val headerHeight: Float,
    val itemHeight: Float,
    val itemSpacing: Float,
    val sectionSpacing: Float,
    val maxWidth: Float,
    val bottomPadding: Float,
    val sidePadding: Float,
    val cornerRadius: Float,
) {

    /**
     * Portrait and landscape share the 1920:1080 ratio (getAspectRatio gives about 1.778);
     * landscape raises most sizes, e.g. headerHeight 68.76 to 103.14 and itemHeight 12 to 18.
     */
    TABLET_PORTRAIT(
        aspectRatio = "1920:1080",
        minWidth = 80f,
        minHeight = 200f,
        headerHeight = 68.76f,
        itemHeight = 12f,
        itemSpacing = 44.83f,
        sectionSpacing = 12f,
        maxWidth = 240f,
        bottomPadding = 68f,
        sidePadding = 24f,
        cornerRadius = 14f,
    ),

    TABLET_LANDSCAPE(
        aspectRatio = "1920:1080",
        minWidth = 120f,
        minHeight = 200f,
        headerHeight = 103.14f,
        itemHeight = 18f,
        itemSpacing = 66.24f,
        sectionSpacing = 18f,
        maxWidth = 400f,
        bottomPadding = 120f,
        sidePadding = 42f,
        cornerRadius = 18f,
    ),

    /**
     * Same sizes as TABLET_PORTRAIT except minWidth 160 and minHeight 120; its ratio parses to 780
     * / 624 = 1.25.
     */
    SHORT(
        aspectRatio = "780:624",
        minWidth = 160f,
        minHeight = 120f,
        headerHeight = 68.76f,
        itemHeight = 12f,
        itemSpacing = 44.83f,
        sectionSpacing = 12f,
        maxWidth = 240f,
        bottomPadding = 68f,
        sidePadding = 24f,
        cornerRadius = 14f,
    ),

    /**
     * Also TABLET_PORTRAIT's sizes, with minWidth 320 and minHeight 120; 780 / 936 gives about
     * 0.833, so taller than wide.
     */
    LONG(
        aspectRatio = "780:936",
        minWidth = 320f,
        minHeight = 120f,
        headerHeight = 68.76f,
        itemHeight = 12f,
        itemSpacing = 44.83f,
        sectionSpacing = 12f,
        maxWidth = 240f,
        bottomPadding = 68f,
        sidePadding = 24f,
        cornerRadius = 14f,
    ),

    // ============================================================
    // EMPTY STATE PROFILES
    // ============================================================

    /**
     * 빈 상태용 Portrait 프로파일
     */
    TABLET_PORTRAIT_EMPTY(
        aspectRatio = "0:0",
        minWidth = 44f,
        minHeight = 0f,
        headerHeight = 0f,
        itemHeight = 10f,
        itemSpacing = 0f,
        sectionSpacing = 0f,
        maxWidth = 0f,
        bottomPadding = 0f,
        sidePadding = 24f,
        cornerRadius = 14f,
    ),

    /**
     * 빈 상태용 Landscape 프로파일
     */
    TABLET_LANDSCAPE_EMPTY(
        aspectRatio = "0:0",
        minWidth = 44f,
        minHeight = 0f,
        headerHeight = 0f,
        itemHeight = 0f,
        itemSpacing = 0f,
        sectionSpacing = 0f,
        maxWidth = 0f,
        bottomPadding = 0f,
        sidePadding = 42f,
        cornerRadius = 18f,
    ),

    /**
     * 빈 상태용 Mobile 프로파일
     */
    MOBILE_EMPTY(
        aspectRatio = "0:0",
        minWidth = 44f,
        minHeight = 0f,
        headerHeight = 0f,
        itemHeight = 0f,
        itemSpacing = 0f,
        sectionSpacing = 0f,
        maxWidth = 0f,
        bottomPadding = 0f,
        sidePadding = 24f,
        cornerRadius = 14f,
    );

    /**
     * "width:height" 값을 width / height 로 계산, 계산할 수 없으면 null
     */
    fun getAspectRatio(): Float? {
        // Empty-state profiles use "0:0"; this early return yields null before parsing, as the
        // zero-height check below would anyway.
        if (aspectRatio == "0:0") return null
        val list = this.aspectRatio.split(":")
        // A string without exactly one colon, or with a non-numeric part, gives null.
        if (list.size == 2) {
            val width = list[0].toFloatOrNull()
            val height = list[1].toFloatOrNull()
            // Guarding zero height keeps the Float division from returning Infinity or NaN.
            return if (width != null && height != null && height != 0F) {
                width.div(height)
            } else {
                null
            }
        }
        return null
    }

    companion object
}
