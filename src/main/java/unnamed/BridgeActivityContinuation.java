/*
 * Continuation for a suspending call on NidOAuthBridgeActivity. It keeps the activity, the resume
 * value and a label, and on resumption it passes itself back to the activity's z method.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity;

public final class BridgeActivityContinuation extends Continuation3 {
    public NidOAuthBridgeActivity savedActivity;
    public Object result;
    public int label;
    public final NidOAuthBridgeActivity activity;

    public BridgeActivityContinuation(NidOAuthBridgeActivity nidOAuthBridgeActivity, Continuation continuation) {
        super(continuation);
        this.activity = nidOAuthBridgeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value, then sets the top bit of label while keeping its low bits; for
        // example, 2 becomes 0x80000002.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.z(this);
    }
}
