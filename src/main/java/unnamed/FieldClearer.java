/*
 * Completion callback that clears one job reference on the download list view model. The cause
 * argument is ignored. Mode 0 clears the primary job and any other mode clears the secondary job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldClearer implements Function1 {
    public final int mode;
    public final DownloadListViewModel owner;

    public FieldClearer(DownloadListViewModel downloadListViewModel, int mode) {
        this.mode = mode;
        this.owner = downloadListViewModel;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.mode) {
            default: {
                this.owner.secondaryJob = null;
                return Unit.INSTANCE;
            }
            // Case 0 falls out of the switch to the primary-job reset below, while default returns
            // early.
            case 0: 
        }
        this.owner.primaryJob = null;
        return Unit.INSTANCE;
    }
}
