/*
 * Member scope built from the function, property and alias lists in a settings object, together
 * with a context that holds the name table, a type index and the requirement table. Item listing
 * and classifier checks add the scope's own data to what each NodeResolver provider in the
 * components returns for scopeKey. Classifier lookups are recorded with the lookup tracker before
 * the base class resolves them. The extra function, variable and classifier name sets are all
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstraintScopeResolver extends MemberScopeBase {
    public final RouteRequest routeRequest;
    public final String debugName;
    public final ScopeKey scopeKey;

    public ConstraintScopeResolver(RouteRequest routeRequest, SettingsKind settings, NameTable nameTable, BinaryVersion binaryVersion, SourceInfo sourceInfo, ScopeComponents components, String debugName, Function0 classNames) {
        // requireNonNull throws a NullPointerException here if settings has no type table, before
        // any field is assigned.
        super(new Dispatcher2(components, nameTable, routeRequest, new TypeIndex(Objects.requireNonNull(settings.typeTable)), MediaUtils.toImmutableList(settings.requirementTable), binaryVersion, sourceInfo, null, EmptyList.INSTANCE), settings.functionList, settings.propertyList, settings.aliasList, classNames);
        this.routeRequest = routeRequest;
        this.debugName = debugName;
        // The cast requires routeRequest to be a RouteHolder. Any other implementation throws a
        // ClassCastException.
        this.scopeKey = ((RouteHolder) routeRequest).key;
    }

    @Override
    public final Collection getContributedItems(RequestKey requestKey, Function1 nameFilter) {
        requestKey.getClass();
        nameFilter.getClass();
        // The scope's own items come first, then every provider's items for scopeKey are appended
        // in provider order.
        List items = computeItems(requestKey, nameFilter);
        Iterable<NodeResolver> resolvers = ((ScopeComponents) context.components).providers;
        ArrayList extraItems = new ArrayList();
        for (NodeResolver resolver : resolvers) {
            CollectionUtils2.addAll(extraItems, (Iterable) resolver.getItems(this.scopeKey));
        }
        return ListUtils2.plus(items, extraItems);
    }

    @Override
    public final ClassifierItem getClassifier(Name name, int lookupKind) {
        name.getClass();
        if (lookupKind == 0) {
            throw null;
        }
        if (lookupKind == 0) {
            throw null;
        }
        // The lookup is recorded before delegating, so it is tracked even if the base class finds
        // nothing.
        ComposeUtils4.recordLookup(((ScopeComponents) context.components).lookupTracker, lookupKind, this.routeRequest, name);
        return super.getClassifier(name, lookupKind);
    }

    @Override
    public final void addExtraItems(ArrayList items, Function1 nameFilter) {
        // Adds no items. The only effect is the null check on nameFilter.
        nameFilter.getClass();
    }

    @Override
    public final ClassIdHolder createClassId(Name name) {
        name.getClass();
        // A class id in this scope pairs the scope's key with the requested name.
        return new ClassIdHolder(this.scopeKey, name);
    }

    @Override
    public final Set getExtraFunctionNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final Set getExtraVariableNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final Set getExtraClassifierNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final boolean hasClassifier(Name name) {
        name.getClass();
        // The scope's own class names are checked first. Providers are asked only when the name is
        // not found there.
        if (!getClassNames().contains(name)) {
            Iterable resolvers = ((ScopeComponents) context.components).providers;
            // An empty provider collection means no provider can accept the name.
            if ((resolvers instanceof Collection) && ((Collection) resolvers).isEmpty()) {
                return false;
            }
            Iterator iterator = resolvers.iterator();
            while (iterator.hasNext()) {
                // The first provider that accepts the scope key and name ends the search with
                // true.
                if (((NodeResolver) iterator.next()).accepts(this.scopeKey, name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return this.debugName;
    }
}
