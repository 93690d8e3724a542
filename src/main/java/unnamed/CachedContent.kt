package unnamed

import androidx.media3.datasource.cache.DefaultContentMetadata

/** One key's entry in the media cache index: its id, its key and the metadata stored with it. */
class CachedContent(val id: Int, val key: String, var metadata: DefaultContentMetadata)
