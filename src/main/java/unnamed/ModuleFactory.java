/*
 * Supplier that creates one of several context-based objects, chosen by the index fixed at
 * construction. Indexes 1 and 5 both go through ServiceFactory.create, and 2 and 6 both build a
 * PrefsStore. Any index outside 0 to 6 builds a Loader backed by a repository and a new retry
 * policy. The cases that use new create a fresh object on each call.
 */
package unnamed;

import android.content.Context;

public final class ModuleFactory implements SupplierBase {

    public final int index;
    public final Context context;

    public ModuleFactory(Context context, int i) {
        this.index = i;
        this.context = context;
    }


    @Override
    public final Object get() {

        int index = this.index;
        Context context = this.context;

        switch (index) {
            case 0:
                return ContextModule.provide(context);
            case 1:
                return ServiceFactory.create(context);
            case 2:
                return new PrefsStore(context);
            case 3:
                return new Loader(context);
            case 4:
                return new ResourceHelper(context);
            case 5:

                return ServiceFactory.create(context);
            case 6:
                return new PrefsStore(context);
            default:
                {
                    RetryPolicy retryPolicy = new RetryPolicy();
                    return new Loader(new SecondScreenRepositoryImpl(context, 23), retryPolicy);
                }
        }
    }
}
