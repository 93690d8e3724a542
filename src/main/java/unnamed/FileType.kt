package unnamed

/** The type of a loaded file, by its MIME type. */
data class FileType(val mimeType: String)
