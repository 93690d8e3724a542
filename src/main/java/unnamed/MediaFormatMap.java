/*
 * Read-only map of media format entries whose equality and hash follow its contents. It also has a
 * helper that copies selected keys out of an Android MediaFormat into the trackers map of a new
 * ViewTrackerRegistry.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MediaFormatMap {
    public static final MediaFormatMap EMPTY = new MediaFormatMap(new HashMap());
    public final Map formats;

    public MediaFormatMap(HashMap hashMap) {
        // Wraps the given map read-only without copying it, so later changes made through the
        // caller's map still show here.
        this.formats = Collections.unmodifiableMap(hashMap);
    }

    // Copies the listed keys out of the format, by their value type: 1 int, 2 long, 3 float, 4 string, 5 byte buffer.
    public static ViewTrackerRegistry readFormat(MediaFormat mediaFormat, Set set) {
        ViewTrackerRegistry viewTrackerRegistry = new ViewTrackerRegistry(1);
        for (String str : (Set<String>) set) {
            // Keys absent from the format are skipped, so the result holds only keys that are both
            // listed and present.
            if (!mediaFormat.containsKey(str)) {
                continue;
            }
            // A value type outside 1 to 5 adds nothing for the key.
            int valueTypeForKey = mediaFormat.getValueTypeForKey(str);
            HashMap hashMap = viewTrackerRegistry.trackers;
            if (valueTypeForKey == 1) {
                hashMap.put(str, mediaFormat.getInteger(str));
            } else if (valueTypeForKey == 2) {
                hashMap.put(str, mediaFormat.getLong(str));
            } else if (valueTypeForKey == 3) {
                hashMap.put(str, mediaFormat.getFloat(str));
            } else if (valueTypeForKey == 4) {
                hashMap.put(str, mediaFormat.getString(str));
            } else if (valueTypeForKey == 5) {
                ByteBuffer byteBuffer = mediaFormat.getByteBuffer(str);
                if (byteBuffer == null) {
                    // A null buffer is stored as null, so the key is still present in the result.
                    hashMap.put(str, null);
                } else {
                    // Copies the remaining bytes into a new buffer. Copying from duplicate leaves
                    // the source's position untouched, and flip makes the copy readable from zero.
                    // For example, a source at position 4 with limit 10 gives a 6-byte copy with
                    // position 0 and limit 6.
                    ByteBuffer allocate = ByteBuffer.allocate(byteBuffer.remaining());
                    allocate.put(byteBuffer.duplicate());
                    allocate.flip();
                    hashMap.put(str, allocate);
                }
            }
        }
        return viewTrackerRegistry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaFormatMap) {
            // Equal when the other map holds the same entries; hashCode uses the same map, so
            // equal objects hash alike.
            return this.formats.equals(((MediaFormatMap) obj).formats);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.formats.hashCode();
    }
}
