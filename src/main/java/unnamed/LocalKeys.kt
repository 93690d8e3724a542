package unnamed

/** The keys that list observers look values up by. */
object LocalKeys {
    @JvmField
    val itemReleaser: LookupKey<ItemReleaser> = LookupKey("itemReleaser") {
        throw IllegalStateException("No ItemReleaser provided")
    }
}
