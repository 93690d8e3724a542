/*
 * Holds three captured objects and a kind tag, and when invoked runs one of three actions chosen
 * by that tag. Kind 0, set by the three-argument constructor, builds a new ActionExecutor from the
 * host, module name and lock handle. Kind 1 opens the URL of a library's last license through a
 * UrlOpener, unless a filter accepts the library. Any other kind passes an event's item to one
 * callback and then sends DefaultValues.EMPTY to another.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 or anything else.
     */
    public final int kind;

    public final Object third;

    public final Object first;

    public final Object second;

    /**
     * The argument order differs from the field order: the host goes to third, the module name to
     * first and the lock handle to second, which is the layout case 0 reads back.
     */
    public ActionRunner(ActionHost actionHost, ModuleName moduleName, LockHandle lockHandle) {
        this.kind = 0;
        this.third = actionHost;
        this.first = moduleName;
        this.second = lockHandle;
    }

    @Override
    public final Object invoke() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                return new ActionExecutor((ActionHost) third, (ModuleName) first, (LockHandle) second);
            case 1:
                Library library = (Library) first;
                // Only the last license in the library's list is considered; a null result means
                // no URL is opened.
                License license = (License) CollectionHelpers.last((Iterable) library.licenses);
                Function1 filter = (Function1) second;
                // A null filter, or one that returns false, lets the URL open; a filter returning
                // true skips the whole open step.
                if (filter == null || !((Boolean) filter.invoke(library)).booleanValue()) {
                    String url = license != null ? license.url : null;
                    // Both a null URL and an empty one are skipped, so the opener is only called
                    // with a non-empty string.
                    if (url != null && !StringHelpers.isEmpty(url)) {
                        String str = license.url;
                        if (str != null) {
                            UrlOpener urlOpener = (UrlOpener) third;
                            try {
                                urlOpener.open(str);
                            } catch (Throwable th) {
                                // An opening failure is only printed, and invoke still returns
                                // Unit.INSTANCE.
                                System.out.println("Failed to open url: " + str + " // " + th.getMessage());
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // The item is delivered to the callback in first before the callback in third receives
            // DefaultValues.EMPTY.
            default:
                ((Function1) first).invoke(((ItemEvent) second).item);
                ((Function1) third).invoke(DefaultValues.EMPTY);
                return Unit.INSTANCE;
        }
    }

    /**
     * The general constructor maps obj to first, obj2 to second and obj3 to third.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
