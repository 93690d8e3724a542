/*
 * Placeholder RequestParams2 that only carries a SyncMode and reports itself as neither playable
 * nor dismissable. The constructor's getClass call throws NullPointerException when source is
 * null.
 */
package unnamed;

public final class EmptyMediaSource implements RequestParams2 {
    public final SyncMode source;

    public EmptyMediaSource(SyncMode source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public boolean isDismissable() {
        return false;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public SyncMode getSource() {
        return this.source;
    }
}
