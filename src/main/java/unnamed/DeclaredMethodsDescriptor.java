/*
 * Builds a label from the methods a class declares itself. The methods are sorted once at
 * construction, and getLabel joins them inside "<init>(" and ")V" with no separator, using the
 * TO_DESCRIPTOR transform for each.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

public final class DeclaredMethodsDescriptor extends ComposeWidgets {
    public final List methods;

    public DeclaredMethodsDescriptor(Class cls) {
        super();
        cls.getClass();
        Method[] declaredMethods = cls.getDeclaredMethods();
        declaredMethods.getClass();
        // getDeclaredMethods returns methods in no guaranteed order, so the label depends on this
        // sort.
        this.methods = ArrayUtils.sortedWith(declaredMethods, new MultiSortComparator(29));
    }

    @Override
    public String getLabel() {
        return ListUtils2.joinToString(this.methods, "", "<init>(", ")V", DispatchLambda7.TO_DESCRIPTOR, 24);
    }
}
