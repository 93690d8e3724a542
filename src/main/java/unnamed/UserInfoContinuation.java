/*
 * Saved state for AppDataManager.fetchUserInfo. On resume it stores the result, flags the label
 * and calls fetchUserInfo again on the same manager, with null as the first argument, returning
 * whatever that call returns.
 */
package unnamed;

public final class UserInfoContinuation extends Continuation3 {
    public AppDataManager savedManager;
    public Object result;
    public int label;
    public final AppDataManager manager;

    public UserInfoContinuation(AppDataManager appDataManager, Continuation3 continuation) {
        super(continuation);
        this.manager = appDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchUserInfo(null, this);
    }
}
