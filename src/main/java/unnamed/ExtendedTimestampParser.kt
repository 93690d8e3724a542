/*
 * Reads one extra-field record of a zip entry, called with its header id and data size. For the
 * extended timestamp id, it writes each present time into the shared Ref holders, which the caller
 * reads afterward. Other ids read no bytes and return Unit.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ExtendedTimestampParser(
    val source: BufferSource,
    val modTime: Ref.ObjectRef<Int?>,
    val accessTime: Ref.ObjectRef<Int?>,
    val createTime: Ref.ObjectRef<Int?>
) : (Int, Long) -> Any? {
    override operator fun invoke(headerId: Int, dataSize: Long): Any? {
        // 0x5455: extended timestamp extra field
        if (headerId == 0x5455) {
            if (dataSize < 1L) {
                // Returning null after raiseError tells the caller the record failed, as opposed
                // to Unit on success.
                raiseError("bad zip: extended timestamp extra too short")
                return null
            }
            val flags = source.readByte().toInt()
            val hasModTime = (flags shr 0 and 0x1) == 0x1
            val hasAccessTime = (flags shr 1 and 0x1) == 0x1
            val hasCreateTime = (flags shr 2 and 0x1) == 0x1
            // The size counts the flag byte plus four bytes per set flag, so flags 0x03 need 1 + 4
            // + 4 = 9 bytes.
            var expectedBytes = 1L
            if (hasModTime) expectedBytes += 4
            if (hasAccessTime) expectedBytes += 4
            if (hasCreateTime) expectedBytes += 4
            if (dataSize < expectedBytes) {
                raiseError("bad zip: extended timestamp extra too short")
                return null
            }
            // Times are read in flag-bit order (modification, access, creation), so a time whose
            // flag is clear leaves its Ref unchanged.
            if (hasModTime) modTime.element = source.readIntLe()
            if (hasAccessTime) accessTime.element = source.readIntLe()
            if (hasCreateTime) createTime.element = source.readIntLe()
        }
        return Unit
    }
}
