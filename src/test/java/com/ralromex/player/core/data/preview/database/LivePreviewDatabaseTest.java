/*
 * Builds an in-memory LivePreviewDatabase and checks two things. Preview quotas are keyed by user
 * and media together, and deleteExpired removes entries whose reset time has been reached.
 */
package com.ralromex.player.core.data.preview.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.LivePreviewQuotaEntity;
import unnamed.PreviewQuotaDao;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewDatabaseTest {
    @Test
    public void quotaIsStoredPerUserAndMediaAndDroppedOnceItsResetTimePasses() {
        LivePreviewDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LivePreviewDatabase.class)
                .allowMainThreadQueries().build();
        PreviewQuotaDao dao = db.getPreviewQuotaDao();
        dao.upsert(new LivePreviewQuotaEntity(7L, "C01", 300, 120, 1_000L, 10L, 20L));
        // The rows differ only in media code, remaining seconds and the fifth value (1_000 and
        // 5_000). The fifth value is therefore what deleteExpired compares.
        dao.upsert(new LivePreviewQuotaEntity(7L, "C02", 300, 300, 5_000L, 10L, 20L));
        assertEquals(120, dao.queryEntry(7L, "C01").getRemainingSeconds());
        // User 8 gets null for C01 although user 7 has it, so a lookup needs both parts of the
        // key.
        assertNull(dao.queryEntry(8L, "C01"));
        // Cutoff 1_000 removes one row: C01's 1_000 equals the cutoff and goes, while C02's 5_000
        // stays. A time equal to the cutoff therefore counts as expired.
        assertEquals(1, dao.deleteExpired(1_000L));
        assertNull(dao.queryEntry(7L, "C01"));
        db.close();
    }
}
