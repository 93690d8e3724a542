package unnamed

/** Posts a user event (language and display artist) to the metadata service. */
interface MetadataEditor {
    suspend fun postUserEvent(language: String, displayArtist: String): Any?
}
