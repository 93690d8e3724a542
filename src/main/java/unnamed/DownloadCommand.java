/*
 * Carries a downloaded byte payload as a ClipResult; toString always prints the fixed label.
 */
package unnamed;

public final class DownloadCommand extends ClipResult {

    public final byte[] data;

    public DownloadCommand(byte[] data) {
        this.data = data;
    }

    @Override
    public final String toString() {
        return "Download";
    }
}
