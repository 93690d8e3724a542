package unnamed

/** A content resource that loaded, carrying its data. */
data class Success<T>(val data: T) : ContentResource
