package unnamed

/** Where a section's header text comes from, by section id. */
interface SectionHeaderSource {
    suspend fun headerFor(sectionId: String): Result<String>
}
