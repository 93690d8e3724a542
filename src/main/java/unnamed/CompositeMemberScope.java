/*
 * Presents an ordered array of MemberLookup scopes as one lookup. The array is fixed at
 * construction and every query walks it in order. Name queries return the union of each scope's
 * names. A classifier query returns the first hit that is not deprecated, or else the first
 * deprecated hit. Descriptor, function and variable queries take shortcuts for zero or one scope
 * and otherwise fold each scope's result together with ListUtils.merge. toString only reports the
 * debug name.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CompositeMemberScope implements MemberLookup {
    public final String debugName;
    /**
     * Array order is significant: earlier scopes win classifier lookups and are merged first into
     * collection results.
     */
    public final MemberLookup[] scopes;

    public CompositeMemberScope(String str, MemberLookup[] scopeArr) {
        this.debugName = str;
        this.scopes = scopeArr;
    }

    @Override // unnamed.MemberLookup
    public final Set getClassifierNames() {
        // LinkedHashSet keeps the order in which names are first seen and drops a name that a
        // later scope repeats.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (MemberLookup memberLookup : this.scopes) {
            CollectionUtils2.addAllIterable(linkedHashSet, memberLookup.getClassifierNames());
        }
        return linkedHashSet;
    }

    @Override // unnamed.MemberLookup
    public final ClassifierEntry getContributedClassifier(Handler2 name, int i) {
        // The kind argument must be nonzero; with zero, throw null raises a NullPointerException
        // before any scope is asked.
        if (i == 0) {
            throw null;
        }
        ClassifierEntry classifierEntry2 = null;
        for (MemberLookup memberLookup : this.scopes) {
            ClassifierEntry descriptor = memberLookup.getContributedClassifier(name, i);
            if (descriptor != null) {
                // A hit is returned at once unless it is a DeprecatedClassifier reporting
                // deprecated. For example, if scope A yields deprecated X and scope B yields plain
                // Y, the result is Y.
                if (!(descriptor instanceof DeprecatedClassifier) || !((DeprecatedClassifier) descriptor).isDeprecated()) {
                    return descriptor;
                }
                // Only the first deprecated hit is kept as the fallback, so with deprecated X in A
                // and deprecated Z in B the result is X.
                if (classifierEntry2 == null) {
                    classifierEntry2 = descriptor;
                }
            }
        }
        // This is null when no scope knows the name.
        return classifierEntry2;
    }

    @Override // unnamed.MemberLookup
    public final Collection getContributedDescriptors(Handler2 handler2, int i) {
        if (i == 0) {
            throw null;
        }
        MemberLookup[] memberLookupArr = this.scopes;
        int length = memberLookupArr.length;
        // With no scopes, an empty list is returned without calling anything.
        if (length == 0) {
            return EmptyLists.EMPTY;
        }
        int i2 = 0;
        // A single scope's result is returned as is, with no merge step.
        if (length == 1) {
            return memberLookupArr[0].getContributedDescriptors(handler2, i);
        }
        int length2 = memberLookupArr.length;
        Collection collection = null;
        while (i2 < length2) {
            MemberLookup memberLookup = memberLookupArr[i2];
            i2++;
            // The accumulator starts as null and each scope's result is folded in, in array order.
            collection = ListUtils.merge(collection, memberLookup.getContributedDescriptors(handler2, i));
        }
        // If folding still leaves null, an empty set is returned, so this method never returns
        // null.
        return collection == null ? EmptySets.EMPTY : collection;
    }

    @Override // unnamed.MemberLookup
    public final Collection getContributedFunctions(Handler2 name, int i) {
        // The same nonzero-kind rule as the classifier lookup applies here.
        if (i == 0) {
            throw null;
        }
        MemberLookup[] memberLookupArr = this.scopes;
        int length = memberLookupArr.length;
        if (length == 0) {
            return EmptyLists.EMPTY;
        }
        int i3 = 0;
        if (length == 1) {
            return memberLookupArr[0].getContributedFunctions(name, i);
        }
        int length2 = memberLookupArr.length;
        Collection collection = null;
        while (i3 < length2) {
            MemberLookup memberLookup = memberLookupArr[i3];
            i3++;
            collection = ListUtils.merge(collection, memberLookup.getContributedFunctions(name, i));
        }
        return collection == null ? EmptySets.EMPTY : collection;
    }

    @Override // unnamed.MemberLookup
    public final Collection getContributedVariables(RequestKey name, Function1 function1) {
        // Uses the same zero, one and many scope handling as the descriptor and function lookups,
        // but has no kind check.
        MemberLookup[] memberLookupArr = this.scopes;
        int length = memberLookupArr.length;
        if (length == 0) {
            return EmptyLists.EMPTY;
        }
        if (length == 1) {
            return memberLookupArr[0].getContributedVariables(name, function1);
        }
        MemberLookup[] memberLookupArr2 = memberLookupArr;
        int length2 = memberLookupArr2.length;
        Collection collection = null;
        for (int i = 0; i < length2; i++) {
            MemberLookup memberLookup = memberLookupArr2[i];
            collection = ListUtils.merge(collection, memberLookup.getContributedVariables(name, function1));
        }
        if (collection == null) {
            return EmptySets.EMPTY;
        }
        return collection;
    }

    @Override // unnamed.MemberLookup
    public final Set getFunctionNames() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (MemberLookup memberLookup : this.scopes) {
            CollectionUtils2.addAllIterable(linkedHashSet, memberLookup.getFunctionNames());
        }
        return linkedHashSet;
    }

    @Override // unnamed.MemberLookup
    public final Set getVariableNames() {
        MemberLookup[] scopes = this.scopes;
        // Unlike the other name queries, this wraps the scope array, or an empty list when there
        // are none, and delegates the union to unionOf.
        return ComposeViewUtils.unionOf(scopes.length == 0 ? EmptyLists.EMPTY : new ArrayIterable(scopes, 0));
    }

    @Override
    public final String toString() {
        // The debug name given at construction serves as the only text form.
        return this.debugName;
    }
}
