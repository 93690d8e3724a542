package unnamed

/** The kind of a compiled Kotlin class file, as its metadata header gives it (by id). */
enum class HeaderKind(val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmStatic fun getById(id: Int): HeaderKind = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
