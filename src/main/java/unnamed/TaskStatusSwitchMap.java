/*
 * Maps TaskStatus ordinals to switch case numbers: FAILED to 1, CANCELED to 2, and every other
 * status to 0, the array's default.
 */
package unnamed;

public abstract class TaskStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$TaskStatus;

    static {
        int[] ordinals = new int[TaskStatus.values().length];
        ordinals[TaskStatus.FAILED.ordinal()] = 1;
        ordinals[TaskStatus.CANCELED.ordinal()] = 2;
        $SwitchMap$unnamed$TaskStatus = ordinals;
    }
}
