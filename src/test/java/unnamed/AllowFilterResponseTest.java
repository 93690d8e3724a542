/*
 * Parses one filter key with Gson: the DRM channel filter takes its list from the JSON, and the
 * new-channel filter, absent from the input, stays null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import java.util.Collections;
import org.junit.Test;

public class AllowFilterResponseTest {
    @Test
    public void fieldKeysBindThroughTheSerializedNameAlias() {
        AllowFilterResponse response = new Gson().fromJson("{\"allowDrmChannelFilter\":[\"C01\"]}", AllowFilterResponse.class);
        assertEquals(Collections.singletonList("C01"), response.getAllowDrmChannelFilter());
        assertNull(response.getAllowNewChannelFilter());
    }
}
