/*
 * A scheduled entry that either writes the owner's next item or cancels the owner's job. The
 * one-argument constructor names it after the owner's name with " writer" appended and uses mode
 * 0, while the two-argument one takes a caller-given name and uses mode 1; both pass true to the
 * superclass.
 */
package unnamed;

import java.io.IOException;

public final class StreamWriterTask extends ScheduledEntry {
    // 0 writes the owner's next item, 1 cancels the owner's job.
    public final int mode;
    public final WriterSource owner;

    public StreamWriterTask(WriterSource writerSource) {
        super(TextBuilder.concat(new StringBuilder(), writerSource.name, " writer"), true);
        this.mode = 0;
        this.owner = writerSource;
    }

    public StreamWriterTask(String str, WriterSource writerSource) {
        super(str, true);
        this.mode = 1;
        this.owner = writerSource;
    }

    @Override // unnamed.ScheduledEntry
    public final long getInterval() {
        int i = this.mode;
        WriterSource writerSource = this.owner;
        switch (i) {
            case 0:
                long j = -1;
                // Returns 0 when writeNext reports true and -1 when it reports false or throws
                // IOException, in which case the exception goes to handleError with a null second
                // argument.
                try {
                    if (writerSource.writeNext()) {
                        j = 0;
                    }
                } catch (IOException e) {
                    writerSource.handleError(e, null);
                }
                return j;
            default:
                CancelableJob cancelableJob = writerSource.job;
                cancelableJob.cancel();
                return -1L;
        }
    }
}
