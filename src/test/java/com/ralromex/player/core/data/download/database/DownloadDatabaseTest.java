/*
 * Builds an in-memory Room DownloadDatabase and saves a Rating through the httpDataSource DAO. The
 * Rating must come back by the key 42 with its content and text children in order. Deleting by
 * that key must remove it.
 */
package com.ralromex.player.core.data.download.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.HttpDataSourceImpl;
import unnamed.Rating;
import unnamed.RatingContent2;
import unnamed.RatingText2;

@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {
    @Test
    public void ratingIsStoredWithItsContentsAndTextsInOrderAndDeletedWithItsMedia() {
        // Room rejects queries on the main thread unless allowMainThreadQueries is set, and the
        // DAO calls here run on the test thread.
        DownloadDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase.class)
                .allowMainThreadQueries().build();
        HttpDataSourceImpl dao = db.httpDataSource();
        // The Rating is built with id 0 and 42 as its sixth argument. The stored id must equal the
        // one insertRating returned, so the 0 is replaced by the generated row id.
        Rating rating = new Rating(0L, "15", "15+", 1000L, 4000L, 42L,
                List.<Object>of(new RatingContent2(0L, "V", "high", 0L, 0), new RatingContent2(0L, "L", "low", 0L, 0)),
                List.<Object>of(new RatingText2(0L, 0, "violence", true, 0L)));
        long id = dao.insertRating(rating);
        Rating stored = dao.findRating(42L);
        assertEquals(id, stored.getId());
        // The contents lists are typed Object, so each element is cast. L at index 1 shows the
        // order V, L was kept.
        assertEquals("L", ((RatingContent2) stored.getContents().get(1)).getCode());
        assertEquals("violence", ((RatingText2) stored.getTexts().get(0)).getContent());
        // deleteRatings returns the number of rows removed, which is one here.
        assertEquals(1, dao.deleteRatings(42L));
        assertNull(dao.findRating(42L));
        // Closing the in-memory database discards its data.
        db.close();
    }
}
