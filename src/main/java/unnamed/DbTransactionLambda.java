/*
 * Runs one of two database operations over a map whose keys and values are captured at
 * construction. Kind 0 treats the DAO as a ChannelDaoImpl, logs the map and runs one transaction
 * over it. Any other kind treats the DAO as a MessageDaoImpl and upserts each key's list.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class DbTransactionLambda implements DaoOperation {

    public final int kind;
    public final LinkedHashMap entries;

    public DbTransactionLambda(int kind, LinkedHashMap entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final Object execute(MessageDao messageDao) {

        switch (this.kind) {
            case 0:
                // A DAO of another class throws ClassCastException here.
                BaseDao channelDao = (ChannelDaoImpl) messageDao;
                ArrayList logSinks = AppLogger2.sinks;
                AppLogger2.devTagged(LogTag.DB, ">> BaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=" + entries);
                // An empty map is logged but skips the transaction entirely.
                if (!this.entries.isEmpty()) {
                    PurchaseHistoryScreens.runInTransaction((SQLiteDatabase) channelDao.db, new SwitchLambda3(4, channelDao, entries));
                }
                return Unit.INSTANCE;
            default:
                MessageDaoImpl messageDaoImpl = ((MessageDaoImpl) messageDao);
                // LinkedHashMap iterates in insertion order, so keys are upserted in the order
                // they were put in the map, with one upsertMessages call per key.
                for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    messageDaoImpl.upsertMessages(key, value);
                }
                return Unit.INSTANCE;
        }
    }

}
