package unnamed

/** Installer package names of the ONE store (formerly T store) app market. */
object OneStorePackages {
    val packageNames: Set<String> = setOf("com.skt.skaf.A000Z00040")
}
