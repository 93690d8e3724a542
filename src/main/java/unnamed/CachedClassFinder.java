/*
 * Indexes one ReflectClass by name so that lookups by Name are plain map reads. The constructor
 * runs the source's methods through lookupCache and groups them by name into lists. It runs fields
 * and components through filter and maps each by name. The find methods and getComponentNames read
 * only these maps, which are built once. getMethodNames and getFieldNames instead walk the source
 * again on each call, using the same predicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CachedClassFinder implements MemberIndex {

    public final ReflectClass source;
    public final Function1 filter;
    public final SwitchLambda lookupCache;
    public final LinkedHashMap classesByPackage;
    public final LinkedHashMap packageByClass;
    public final LinkedHashMap classesByName;

    public CachedClassFinder(ReflectClass contextProvider, Function1 memberSort) {
        contextProvider.getClass();
        memberSort.getClass();
        this.source = contextProvider;
        this.filter = memberSort;
        // Passed to toSortedLookupMap in the place where fields use filter, so it decides which
        // methods get indexed.
        this.lookupCache = new SwitchLambda(this, 16);
        FilteringSequence nestedClasses = SequenceOps.toSortedLookupMap(CollectionSequences.asSequence(contextProvider.getMethods()), this.lookupCache);
        LinkedHashMap groupBy = new LinkedHashMap();
        FilteringIterator it = new FilteringIterator(nestedClasses);
        while (it.hasNext()) {
            Object element = it.next();
            Name key = ((ReflectMethod) element).getName();
            Object value = groupBy.get(key);
            // The first method seen with a name creates its list; later methods of that name are
            // appended in iteration order.
            if (value == null) {
                value = new ArrayList();
                groupBy.put(key, value);
            }
            ((List) value).add(element);
        }
        this.classesByPackage = groupBy;
        FilteringSequence cachedClassByPackage = SequenceOps.toSortedLookupMap(CollectionSequences.asSequence(this.source.getFields()), this.filter);
        LinkedHashMap classByPackage = new LinkedHashMap();
        FilteringIterator it2 = new FilteringIterator(cachedClassByPackage);
        while (it2.hasNext()) {
            Object element = it2.next();
            // If two fields share a name, the later one replaces the earlier.
            classByPackage.put(((ReflectField) element).getName(), element);
        }
        this.packageByClass = classByPackage;
        ArrayList classesByName = this.source.getComponents();
        Function1 cachedClassByName = this.filter;
        ArrayList filteredList = new ArrayList();
        for (Object element : classesByName) {
            if (((Boolean) cachedClassByName.invoke(element)).booleanValue()) {
                filteredList.add(element);
            }
        }
        // The map is sized from the filtered component count and never below 16. Components with
        // duplicate names keep the last one added.
        int capacity = CollectionHelper.mapCapacity(CollectionUtils.sizeOrDefault(filteredList, 10));
        if (capacity < 16) {
            capacity = 16;
        }


        LinkedHashMap groupToName = new LinkedHashMap(capacity);
        for (Object classData : filteredList) {
            ReflectComponent classInfo = (ReflectComponent) classData;
            groupToName.put(classInfo.getName(), classData);
        }

        this.classesByName = groupToName;

    }

    @Override
    public final Set getMethodNames() {
        // Builds the set afresh from the source, not from the keys of classesByPackage.
        FilteringSequence nestedClasses = SequenceOps.toSortedLookupMap(CollectionSequences.asSequence(this.source.getMethods()), this.lookupCache);
        LinkedHashSet result = new LinkedHashSet();
        FilteringIterator it = new FilteringIterator(nestedClasses);
        while (it.hasNext()) {
            result.add(((ReflectMethod) it.next()).getName());
        }
        return result;
    }

    @Override
    public final ReflectComponent findComponent(Name name) {
        name.getClass();
        return (ReflectComponent) this.classesByName.get(name);
    }

    @Override
    public final Collection findMethods(Name fqName) {
        fqName.getClass();
        List classes = (List) this.classesByPackage.get(fqName);
        // An unknown name gives EmptyList.INSTANCE, never null.
        return classes != null ? classes : EmptyList.INSTANCE;
    }

    @Override
    public final ReflectField findField(Name name) {
        name.getClass();
        // Returns null when no field of that name passed the filter.
        return (ReflectField) this.packageByClass.get(name);
    }

    @Override
    public final Set getComponentNames() {
        // Returns the map's live key view in insertion order, not a copy.
        return this.classesByName.keySet();
    }

    @Override
    public final Set getFieldNames() {
        FilteringSequence packagesSequence = SequenceOps.toSortedLookupMap(CollectionSequences.asSequence(this.source.getFields()), this.filter);
        LinkedHashSet result = new LinkedHashSet();
        FilteringIterator it = new FilteringIterator(packagesSequence);
        while (it.hasNext()) {
            result.add(((ReflectField) it.next()).getName());
        }
        return result;
    }
}
