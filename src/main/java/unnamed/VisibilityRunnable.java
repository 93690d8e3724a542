/*
 * Applies one visibility change to a ContentLoadingProgressBar each time it runs. The mode set at
 * construction picks the change: mode 0 hides the bar with GONE (8), and any other mode shows it
 * with VISIBLE (0).
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class VisibilityRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    /**
     * Only 0 hides the bar; every other value, including negatives, shows it.
     */
    public final int mode;

    public VisibilityRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int mode) {
        this.mode = mode;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int hideConstant = ContentLoadingProgressBar.c;
                this.progressBar.setVisibility(8);
                return;
            default:
                int showConstant = ContentLoadingProgressBar.c;
                System.currentTimeMillis();
                this.progressBar.setVisibility(0);
                return;
        }
    }
}
