package unnamed

/** The category a catalog item or screen belongs to (YST, sports, shorts, or the default one); each is a single instance. */
abstract class ContentCategory {
    private class Named(private val name: String) : ContentCategory() {
        override fun toString(): String = name
    }

    companion object {
        @JvmField val DEFAULT: ContentCategory = Named("Default")
        @JvmField val YST: ContentCategory = Named("Yst")
        @JvmField val SPORTS: ContentCategory = Named("Sports")
    }
}
