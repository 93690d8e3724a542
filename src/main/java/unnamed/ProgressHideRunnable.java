/*
 * A Runnable for a ProgressIndicatorView with two modes. Mode 0 makes the view visible. Any other
 * mode starts hiding the current drawable, then makes the view invisible only if neither the
 * progress drawable nor the indeterminate drawable is still visible.
 */
package unnamed;

import android.os.SystemClock;

public final class ProgressHideRunnable implements Runnable {
    public final int mode;
    public final ProgressIndicatorView progressBar;

    public ProgressHideRunnable(ProgressIndicatorView progressBar, int i) {
        this.mode = i;
        this.progressBar = progressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ProgressIndicatorView progressBar = this.progressBar;
        switch (i) {
            case 0:
                if (progressBar.minHideDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                // 0 is View.VISIBLE.
                progressBar.setVisibility(0);
                return;
            default:
                ((AnimatedVisibilityDrawable) progressBar.getCurrentDrawable()).setVisibleAnimated(false, false, true);
                // If either drawable is still visible after the hide call, the view's visibility
                // is left as it is.
                if (progressBar.getProgressDrawable() == null || !progressBar.getProgressDrawable().isVisible()) {
                    if (progressBar.getIndeterminateDrawable() == null || !progressBar.getIndeterminateDrawable().isVisible()) {
                        // 4 is View.INVISIBLE, so the view is hidden but keeps its place in the
                        // layout.
                        progressBar.setVisibility(4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
