/*
 * Converts a LocalCacheEventStat to JSON. It checks the fixed stat_type, that the enum values
 * under data are written in lower case, and that the null constructor argument leaves its key out
 * instead of writing JSON null.
 */
package com.sendbird.android.internal.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;

import org.junit.Test;

public class LocalCacheEventStatTest {
	@Test
	public void nestsLowercasedEventUnderDataAndLeavesOutNulls() {
		JsonObject json = new LocalCacheEventStat("ch1", 5L, MeasuredOnKind.CHANNEL_LIST, StatEvent.CACHE_HIT, 100L, null, true, "c1").toJson();
		JsonObject data = json.getAsJsonObject("data");
		assertEquals("feature:local_cache_event", json.get("stat_type").getAsString());
		assertEquals("channel_list", data.get("measured_on").getAsString());
		assertEquals("cache_hit", data.get("event").getAsString());
		assertEquals("c1", data.get("collection_id").getAsString());
		assertFalse(data.has("message_init_policy"));
	}
}
