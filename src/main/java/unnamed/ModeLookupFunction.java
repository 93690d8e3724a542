/*
 * Maps a Name to what the owner resolves from its scope. Mode 0 looks up functions and any other
 * mode looks up properties, both passing 16 to the lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModeLookupFunction implements Function1 {
    public final int mode;
    public final LookupOwner owner;

    public ModeLookupFunction(LookupOwner lookupOwner, int i) {
        this.mode = i;
        this.owner = lookupOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        LookupOwner owner = this.owner;
        switch (this.mode) {
            case 0:
                Name name = (Name) obj;
                // A null name is passed to reportNullArgument (code 8 here, 4 in the property
                // branch). If that returns, throw null raises a NullPointerException.
                if (name == null) {
                    LookupOwner.reportNullArgument(8);
                    throw null;
                }
                return owner.resolve(name, owner.scope().lookupFunctions(name, 16));
            default:
                Name name2 = (Name) obj;
                if (name2 == null) {
                    LookupOwner.reportNullArgument(4);
                    throw null;
                }
                return owner.resolve(name2, owner.scope().lookupProperties(name2, 16));
        }
    }
}
