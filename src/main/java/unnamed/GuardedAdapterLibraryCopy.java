package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Library code that R8 merged into GuardedAdapter (Guava's Lists.transform + ImmutableList.copyOf
 * over a media3 configuration's entries; the unserved Sendbird chat SDK's message database clear / VACUUM operation), moved here verbatim; kept out of the build.
 */
final class GuardedAdapterLibraryCopy {
    public final Object apply(Object obj) {
        // GuardedAdapter.apply, case 23
        return ImmutableList.l(PointerChecks.transform(((MediaItemHolder) obj).getConfig().entries, new SignatureErrorLogger(21)));
    }

    public int kind;

    // GuardedAdapter.execute (Sendbird chat SDK DaoOperation)
    public final Object execute(MessageDao handle) {
        MessageDaoImpl dao = (MessageDaoImpl) handle;
        switch (this.kind) {
            // Kind 24 clears the DAO; every other kind runs VACUUM.
            case 24 -> {
                dao.clear();
                return Boolean.TRUE;
            }
            default -> {
                boolean vacuumed = false;
                // A failed VACUUM is logged and reported as false, never thrown.
                try {
                    ArrayList entries = AppLogger.entries;
                    AppLogger.log(LogTag.DB, ">> MessageDaoImpl::vacuum()");
                    ((SQLiteDatabase) dao.database).execSQL("VACUUM");
                    vacuumed = true;
                } catch (Throwable th) {
                    AppLogger.error(th);
                }
                return vacuumed;
            }
        }
    }
}
