package unnamed

/** A repository that keeps viewing records (RemoteCallContinuation kinds 15-17 save through its store). */
interface RecordRepository {
    val recordStore: Store

    /** Where the records are saved: one content, one item, one group. */
    interface Store {
        suspend fun saveContentRecord(record: ContentRecord)
        suspend fun saveItemRecord(record: ItemRecord)
        suspend fun saveGroupRecord(record: GroupRecord)
    }
}
