/*
 * Value type for a GEOB metadata frame that holds a MIME type, filename, description and raw
 * bytes. Equality requires exactly the same class and compares data by array contents rather than
 * identity. hashCode also hashes data by its contents, and toString leaves the bytes out.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends MetadataFrame {
    public final String filename;
    public final String mimeType;
    public final byte[] data;
    public final String description;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof keeps any subclass instance from
        // comparing equal to a GeobFrame.
        if (obj == null || GeobFrame.class != obj.getClass()) {
            return false;
        }
        GeobFrame other = (GeobFrame) obj;
        return Objects.equals(this.mimeType, other.mimeType) && this.filename.equals(other.filename) && this.description.equals(other.description) && Arrays.equals(this.data, other.data);
    }

    public final int hashCode() {
        String str = this.mimeType;
        // 527 is 17*31. A null mimeType counts as 0, so the value before filename and description
        // are folded in is 527*31 = 16337.
        return Arrays.hashCode(this.data) + HashUtils.hashStep(HashUtils.hashStep((527 + (str != null ? str.hashCode() : 0)) * 31, 31, this.filename), 31, this.description);
    }

    public final String toString() {
        return this.kind + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
