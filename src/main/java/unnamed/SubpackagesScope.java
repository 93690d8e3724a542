/*
 * A scope that lists the direct subpackages of fqName from a PackageProvider as package views, and
 * has no classifier names. getContributedDescriptors returns an empty list unless the kind filter
 * accepts packages, and also for the root package when the filter's excludes contain
 * EmptyResult.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SubpackagesScope extends AbstractSetProvider {
    public final PackageProvider provider;
    public final ConditionTarget fqName;

    public SubpackagesScope(final PackageProvider provider, final ConditionTarget fqName) {
        this.provider = provider;
        this.fqName = fqName;
    }

    @Override
    public final Collection getContributedDescriptors(final RequestKey kindFilter, final Function1 nameFilter) {
        if (!kindFilter.acceptsKinds(RequestKey.PACKAGES)) {
            return EmptyList.INSTANCE;
        }
        if (this.fqName.isRoot() && kindFilter.excludes.contains(EmptyResult.INSTANCE)) {
            return EmptyList.INSTANCE;
        }
        final Collection d = this.provider.getSubPackagesOf(this.fqName, nameFilter);
        final ArrayList<Object> list = new ArrayList<Object>(d.size());
        for (final ConditionTarget conditionTarget : (Collection<ConditionTarget>) d) {
            final Handler2 f = conditionTarget.shortName();
            // Each name must pass nameFilter even though the provider was already given it,
            // special names are skipped, and the list never holds null.
            if ((Boolean) nameFilter.invoke(f)) {
                PackageViewHolder packageViewHolder = null;
                if (!f.special) {
                    final PackageViewHolder b0 = this.provider.getPackage(this.fqName.child(f));
                    // Only non-empty packages are contributed.
                    if (!(Boolean) DelegateAccess.getValue(b0.empty, PackageViewHolder.delegatedProperties[1])) {
                        packageViewHolder = b0;
                    }
                }
                if (packageViewHolder != null) {
                    list.add(packageViewHolder);
                }
            }
        }
        return list;
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final String toString() {
        return "subpackages of " + this.fqName + " from " + this.provider;
    }
}
