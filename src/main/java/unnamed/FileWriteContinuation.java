/*
 * Resume state for the suspending FileStore.write. On resume it stores the result, sets the sign
 * bit of label to mark a resumption, and re-enters write with itself.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileWriteContinuation extends ContinuationImpl {

    public int label;
    /**
     * Keep the stream references across suspension points of write.
     */
    public FileOutputStream outStream;
    public FileOutputStream tempStream;
    public Object result;

    public final FileStore owner;

    public FileWriteContinuation(FileStore fileStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = fileStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
