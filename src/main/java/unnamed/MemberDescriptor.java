/*
 * Defines lookups over named entries: three key sets (all, cached, pending), fetches by name with
 * an int argument, and a filtered batch lookup by request key. Companion exposes the shared
 * DefaultsHolder instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public interface MemberDescriptor {
    DefaultsHolder Companion = DefaultsHolder.INSTANCE;

    Set getAllKeys();

    Set getCachedKeys();

    Collection fetchByRange(EntryName name, int i);

    EntryValue fetchByKey(EntryName name, int i);

    Set getPendingKeys();

    Collection readAtOffset(EntryName name, int i);

    Collection observeBatch(RequestKey requestKey, Function1 filter);
}
