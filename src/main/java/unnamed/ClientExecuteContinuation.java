/*
 * Stores the suspended state of SuspendingClient.execute: the spilled locals, the last result and
 * the resume label. Resuming records the result, marks the label and calls execute again with this
 * same continuation.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ClientExecuteContinuation extends BaseContinuation {
    public PendingRequest spilledRequest;
    public SuspendingClient spilledClient;
    public LinkedHashMap spilledMap;
    public String spilledKey;
    public int spilledIndex;
    public Object result;
    public int label;
    public final SuspendingClient client;

    public ClientExecuteContinuation(SuspendingClient client, CoroutineContinuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before execute is re-entered with this continuation; the
        // lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return SuspendingClient.execute(this.client, null, this);
    }
}
