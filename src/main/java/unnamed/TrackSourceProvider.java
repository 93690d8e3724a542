/*
 * Supplies a single-element extractor array for a media item. If the provider's file factory
 * supports the item, a SubtitleExtractor over the factory's created object is used; otherwise an
 * ExtractorWrapper around the item is used.
 */
package unnamed;

public final class TrackSourceProvider implements ExtractorsFactory {
    public final SourceProvider sourceProvider;
    public final androidx.media3.common.b mediaItem;

    public TrackSourceProvider(SourceProvider sourceProvider, androidx.media3.common.b mediaItem) {
        this.sourceProvider = sourceProvider;
        this.mediaItem = mediaItem;
    }

    @Override
    public final Extractor[] createSourceArray() {
        SourceProvider sourceProvider = this.sourceProvider;
        FileFactory fileFactory = sourceProvider.fileFactory;
        androidx.media3.common.b mediaItem = this.mediaItem;
        // create is called only after supports returns true for the same item.
        return new Extractor[] {!fileFactory.supports(mediaItem) ? new ExtractorWrapper(mediaItem) : new SubtitleExtractor(sourceProvider.fileFactory.create(mediaItem), null)};
    }
}
