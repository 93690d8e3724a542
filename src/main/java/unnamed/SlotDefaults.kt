package unnamed

/** The composer's empty-slot marker (Composer.Empty), as the compiled page bodies compare remembered values with it. */
object SlotDefaults {
    @JvmField val empty: Any = Composer.Empty
}
