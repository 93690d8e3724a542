/*
 * Holds the resumption state for requestAccessToken on the stored data source, and invokeSuspend
 * calls requestAccessToken again with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.data.datasource.NidOAuthRemoteDataSource;

public final class AccessTokenContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final NidOAuthRemoteDataSource this$0;

    public AccessTokenContinuation(NidOAuthRemoteDataSource nidOAuthRemoteDataSource, Continuation continuation2) {
        super(continuation2);
        this.this$0 = nidOAuthRemoteDataSource;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 of label is set and its lower bits are kept, so the re-entered call gets the
        // marked label.
        this.label |= 0x80000000;
        return this.this$0.requestAccessToken(null, null, null, null, null, this);
    }
}
