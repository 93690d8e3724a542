package unnamed;

public class PurchaseHistoryScreens {
    /** A new coroutine mutex, unlocked. */
    public static kotlinx.coroutines.sync.Mutex createDefaultConfig() {
        return kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }
}
