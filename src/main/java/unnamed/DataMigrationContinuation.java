/*
 * Saved state for a suspended migration call on the manager. Its fields hold values across
 * suspensions, and each resume records the incoming result and re-enters the manager's i method
 * with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.core.data.datastore.NidDataMigrationManager;

public final class DataMigrationContinuation extends Continuation3 {
    public Object state;
    public int attempt;
    public String key;
    public int retryCount;
    public int stepIndex;
    public final NidDataMigrationManager manager;
    public Object immutableState;
    public int label;

    public DataMigrationContinuation(NidDataMigrationManager nidDataMigrationManager, Continuation continuation2) {
        super(continuation2);
        this.manager = nidDataMigrationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        immutableState = obj;
        // The sign bit flags a resume, so the re-entered method continues from label rather than
        // starting fresh.
        label |= Integer.MIN_VALUE;

        return this.manager.i(null, null, this);
    }
}
