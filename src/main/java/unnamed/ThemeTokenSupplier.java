/*
 * Lazily computed value for a BuiltInsPackageFragment, picked by index. Index 0 lists four
 * accessors from the fragment's member scope; any other index builds TypeMappings that link each
 * ValueType's two class descriptors in both directions.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ThemeTokenSupplier implements Function0 {
    public final int index;
    public final BuiltInsPackageFragment this$0;

    public ThemeTokenSupplier(BuiltInsPackageFragment builtInsPackageFragment, int index) {
        this.index = index;
        this.this$0 = builtInsPackageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        BuiltInsPackageFragment builtInsPackageFragment = this.this$0;
        switch (i) {
            case 0:
                // Each call builds a new fixed-size list, and the member scope is fetched again
                // for each of the four names.
                return Arrays.asList(new PackageViewHolder[]{builtInsPackageFragment.getMemberScope().getAccessor(PropertyName.FIRST), builtInsPackageFragment.getMemberScope().getAccessor(PropertyName.SECOND), builtInsPackageFragment.getMemberScope().getAccessor(PropertyName.THIRD), builtInsPackageFragment.getMemberScope().getAccessor(PropertyName.FOURTH)});
            default:
                // Three maps fill together: the enum to its second descriptor, the first
                // descriptor to the second, and the second back to the first; a duplicate
                // descriptor keeps only the last value put.
                EnumMap byType = new EnumMap(ValueType.class);
                HashMap firstToSecond = new HashMap();
                HashMap secondToFirst = new HashMap();
                for (ValueType valueType : ValueType.values()) {
                    String firstName = valueType.firstName.asString();
                    // A null name calls reportError with 46 and a null descriptor calls it with
                    // 47; then throw null raises NullPointerException if reportError returns.
                    if (firstName == null) {
                        BuiltInsPackageFragment.reportError(46);
                        throw null;
                    }
                    ClassDescriptor firstDescriptor = builtInsPackageFragment.findClassDescriptor(firstName).getDescriptor();
                    if (firstDescriptor == null) {
                        BuiltInsPackageFragment.reportError(47);
                        throw null;
                    }
                    String secondName = valueType.secondName.asString();
                    if (secondName == null) {
                        BuiltInsPackageFragment.reportError(46);
                        throw null;
                    }
                    ClassDescriptor secondDescriptor = builtInsPackageFragment.findClassDescriptor(secondName).getDescriptor();
                    if (secondDescriptor == null) {
                        BuiltInsPackageFragment.reportError(47);
                        throw null;
                    }
                    // The loop covers every ValueType constant, so all of them must resolve or the
                    // whole mapping fails.
                    byType.put(valueType, secondDescriptor);
                    firstToSecond.put(firstDescriptor, secondDescriptor);
                    secondToFirst.put(secondDescriptor, firstDescriptor);
                }
                return new TypeMappings(byType, firstToSecond, secondToFirst);
        }
    }
}
