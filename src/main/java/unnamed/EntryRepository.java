package unnamed;

public final class EntryRepository {
    public final androidx.room.RoomDatabase source;

    public final EntryMapper mapper;

    public EntryRepository(androidx.room.RoomDatabase source) {
        this.source = source;
        this.mapper = new EntryMapper(6);
    }

    /**
     * 특정 회차 1건 조회
     * 
     * @param userId        사용자 ID
     * @param contentCode   회차 컨텐츠 코드
     * @return 조회된 항목
     */
    public final LivePreviewQuotaEntity queryEntry(long userId, String contentCode)
    {
        // A null contentCode throws here, before any query.
        contentCode.getClass();

        BookmarkKey key = new BookmarkKey(2, userId, contentCode);

        boolean orThrow = true;
        boolean invokeSuspend = false;

        // The result is cast, so the source must return a LivePreviewQuotaEntity for this key.
        return (LivePreviewQuotaEntity) androidx.room.util.DBUtil.performBlocking(source, orThrow, invokeSuspend, key);
    }
}
