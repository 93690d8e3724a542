/*
 * Looks up a WorkInfoResult by UUID, given either a WorkRequest or a WorkQuery.
 */
package unnamed;

import java.util.UUID;
import androidx.work.WorkRequest;
import androidx.work.WorkQuery;

public interface UuidLookup {
   WorkInfoResult findWorkInfo(UUID id, WorkRequest timing) throws WorkLookupException;

   WorkInfoResult findWorkInfoFor(UUID id, WorkQuery timing) throws WorkLookupException;
}
