/*
 * An immutable metadata entry holding a start position and a size for a photo and for a video,
 * plus the photo's presentation timestamp. Equality compares all five fields. The hash folds them
 * in field order with the usual multiply-by-31 scheme, so entries that are equal always hash
 * alike.
 */
package unnamed;

public final class MotionPhotoMetadata implements androidx.media3.common.Metadata.Entry {

    public final long photoSize;
    public final long photoStartPosition;
    public final long photoPresentationTimestampUs;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * The constructor order differs from the field order: for both the photo and the video, the
     * start position comes before the size.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs,
            long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so only exact MotionPhotoMetadata instances can
        // compare equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public final int hashCode() {
        // With h as hashLong, this expands to ((((527 + h(photoStartPosition)) * 31 +
        // h(photoSize)) * 31 + h(photoPresentationTimestampUs)) * 31 + h(videoStartPosition)) * 31
        // + h(videoSize).
        return ComposeUtils2.hashLong(videoSize) + (ComposeUtils2.hashLong(videoStartPosition)
                + (ComposeUtils2.hashLong(photoPresentationTimestampUs)
                + (ComposeUtils2.hashLong(photoSize)
                + ((527 + ComposeUtils2.hashLong(photoStartPosition)) * 31)) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + photoStartPosition
                + ", photoSize=" + photoSize
                + ", photoPresentationTimestampUs=" + photoPresentationTimestampUs
                + ", videoStartPosition=" + videoStartPosition
                + ", videoSize=" + videoSize;
    }
}
