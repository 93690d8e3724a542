/*
 * media3 Metadata.Entry that names an HLS group and lists its tracks. The tracks are stored as an
 * unmodifiable copy, so later changes to the caller's list do not show here. Equality and hashing
 * cover all three fields and treat null strings as equal to each other.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry implements androidx.media3.common.Metadata.Entry {
    public final String groupId;
    public final String name;
    public final List tracks;

    public HlsTrackMetadataEntry(String str, String str2, List list) {
        this.groupId = str;
        this.name = str2;
        // Copying into a new ArrayList before wrapping isolates the entry from the list that was
        // passed in.
        this.tracks = Collections.unmodifiableList(new ArrayList(list));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal to this one.
        if (obj == null || HlsTrackMetadataEntry.class != obj.getClass()) {
            return false;
        }
        HlsTrackMetadataEntry hlsTrackMetadataEntry = (HlsTrackMetadataEntry) obj;
        return TextUtils.equals(this.groupId, hlsTrackMetadataEntry.groupId) && TextUtils.equals(this.name, hlsTrackMetadataEntry.name) && this.tracks.equals(hlsTrackMetadataEntry.tracks);
    }

    @Override
    public final int hashCode() {
        String str = this.groupId;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.name;
        // The result is (groupHash*31 + nameHash)*31 plus the tracks hash, with a null string
        // counted as 0.
        return this.tracks.hashCode() + ((((hashCode * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + 0);
    }

    @Override
    public final String toString() {
        String str = this.groupId;
        // When groupId is null, only the class name is returned. Otherwise a bracketed part built
        // from groupId and name is appended.
        return "HlsTrackMetadataEntry".concat(str != null ? StringBuilderUtils.appendAndBuild(StringBuilderHelper.newBuilder(" [", str, ", "), this.name, "]") : "");
    }
}
