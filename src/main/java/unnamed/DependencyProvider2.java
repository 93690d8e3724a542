/*
 * Builds a new object on every get(), chosen by type. Type 0 gives an ApiClient from a context, a
 * preference store and a pool. Any other type gives a ComponentD from three providers plus a fresh
 * dialog factory and system clock source.
 */
package unnamed;

import android.content.Context;

public final class DependencyProvider2 implements ri4 {

    // Selects which object get() builds.
    public final int type;
    public final cjb firstProvider;
    public final cjb secondProvider;
    public final ri4 thirdProvider;

    public DependencyProvider2(cjb first, cjb second, ri4 third, int i) {
        this.type = i;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        int i = this.type;
        ri4 third = this.thirdProvider;
        cjb second = this.secondProvider;
        cjb first = this.firstProvider;
        switch (i) {
            case 0:
                return new ApiClient((Context) first.get(), (PreferenceStore2) second.get(), (ApiClientPool) ((ProviderWrapper) third).get(), 27);
            default:
                // Each provider is cast to a specific class here, so a non-zero type with
                // providers of other classes throws ClassCastException.
                return new ComponentD(new TdsDialogFactory(), new SystemClockTimeSource(), (TaskDispatcher) ((RepositoryHolder) first).get(), (Dispatcher2) ((ClientFactory) second).get(), (ServiceA) ((ServiceHolder2) third).get());
        }
    }
}
