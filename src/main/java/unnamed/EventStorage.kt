package unnamed

import android.content.SharedPreferences

// The analytics event store that the identify-merge and storage-migration steps read and write.

interface EventStorage {
    val sharedPreferences: SharedPreferences
    val fileStore: EventFileStore
    val eventsFile: EventFileStore get() = fileStore

    fun rollover()
    fun readEventFiles(): List<Any?>
    fun writeEvent(event: StoredEvent)
    fun finishFile(name: String)
    fun read(key: StorageKey): String?
    fun write(key: StorageKey, value: String)
}
