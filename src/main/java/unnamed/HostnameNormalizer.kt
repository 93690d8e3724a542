package unnamed

import java.net.IDN
import java.net.InetAddress
import java.util.Locale

/**
 * Parses and canonicalizes hostnames: IPv6 literals are decoded and written back in one canonical
 * form, and other names are converted to lowercase ASCII.
 */
object HostnameNormalizer {

    private const val IPV6_BYTES_SIZE = 16
    private const val IPV4_BYTES_SIZE = 4

    /**
     * Decodes an IPv6 address from `input` on the range `[pos..limit)`, optionally ending in a dotted
     * IPv4 suffix. Returns null if the input is not a valid IPv6 address.
     */
    @JvmStatic
    fun parseAddress(pos: Int, limit: Int, input: String): InetAddress? {
        // b is the next byte to write. compress is the byte index just after the "::" gap, or -1
        // if there is none. groupOffset is where the last group began, so a dotted IPv4 tail can
        // be re-read from there.
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = pos
        loop@ while (i < limit) {
            when {
                b == address.size -> return null // Too many groups.
                // "::" is checked before ":" so that the single-colon branch never sees half of a
                // "::".
                i + 2 <= limit && input.startsWith("::", i) -> {
                    // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                    if (compress != -1) return null // Multiple "::" delimiters.

                    // "::" reserves one zero group, so b advances by 2 and compress points past
                    // it. For example, "1111:2222:3333::" gives b = 8 and compress = 8.
                    b += 2
                    compress = b
                    i += 2
                    // A trailing "::" ends the input; otherwise a group must follow.
                    if (i == limit) break@loop
                    groupOffset = i
                }
                // Once a group has been read, a delimiter must come next. At b == 0 this is
                // skipped, so a lone leading ':' reaches group parsing with no digits and is
                // rejected.
                b != 0 -> { // Group separator ":" delimiter.
                    if (input.startsWith(":", i)) {
                        i++
                        groupOffset = i
                    } else if (input.startsWith(".", i)) { // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                        if (!parseIpv4Suffix(b - 2, limit, input, groupOffset, address)) return null
                        b += 2 // We used two bytes. (Like IPv4, "%d%d%d%d" has bytes "%d.%d.%d.%d".)
                        break@loop
                    } else return null // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            var groupValue = 0
            groupOffset = i
            while (i < limit) {
                val hexDigit = input[i].parseHexDigit()
                if (hexDigit == -1) break // No more hex digits in this group.
                groupValue = (groupValue shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // "12345" and empty groups fail here. groupValue is only stored when there are at most
            // 4 digits, so it never exceeds 0xffff.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size. Too many digits or none.

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (groupValue.ushr(8) and 0xff).toByte()
            address[b++] = (groupValue and 0xff).toByte()
        }

        // All done! If compression happened, we need to move bytes to the right place in the address.
        // Here's a sample:
        //
        //      input: "1111:2222:3333::7777:8888"
        //     before: { 11, 11, 22, 22, 33, 33, 00, 00, 77, 77, 88, 88, 00, 00, 00, 00 }
        //   compress: 8 (the first byte after the "::" group)
        //          b: 12 (the number of bytes assigned)
        //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88 }
        if (b != address.size) {
            // Without "::", all eight groups must be present.
            if (compress == -1) return null // Address didn't have compression or enough groups.
            val compressedByteCount = b - compress
            // The bytes after the gap are shifted to the end of the array, and the gap is then
            // zeroed. In the sample, bytes 8..11 move to 12..15 and bytes 8..11 are cleared.
            System.arraycopy(address, compress, address, address.size - compressedByteCount, compressedByteCount)
            address.fill(0, compress, compress + (address.size - b))
        }

        return InetAddress.getByAddress(address)
    }

    /**
     * Parses the dotted IPv4 suffix that starts at `groupOffset` into the four bytes of `address`
     * starting at `pos`. Returns false if the suffix is not a valid IPv4 address.
     */
    private fun parseIpv4Suffix(
        pos: Int,
        limit: Int,
        input: String,
        groupOffset: Int,
        address: ByteArray
    ): Boolean {
        var b = pos
        var i = groupOffset

        while (i < limit) {
            // The address is full but input remains.
            if (b == address.size) return false // Too many groups.

            // Read a delimiter.
            if (b != pos) {
                // Every byte after the first must be preceded by '.'.
                if (input[i] != '.') return false // Wrong delimiter.
                i++
            }

            // Read 1 or more decimal digits for a value in 0..255.
            var value = 0
            var j = i
            while (j < limit) {
                val c = input[j]
                if (c.code < '0'.code || c > '9') break
                // A lone "0" is accepted, but "00" and "01" are not.
                if (value == 0 && i != j) return false // Reject unnecessary leading '0's.
                value = value * 10 + c.code - '0'.code
                // This is checked per digit, so the parse stops as soon as the value passes 255.
                if (value > 255) return false // Value out of range.
                j++
            }
            val length = j - i
            if (length == 0) {
                return false // No digits.
            }
            i = j

            // We've successfully read a byte.
            address[b++] = value.toByte()
        }

        // Exactly four bytes must be written starting at pos.
        if (b != pos + 4) return false // Too few groups. We wanted exactly four.
        return true // Success.
    }

    /**
     * If [input] is an IP address, returns a canonical form for that address. For example,
     * this function will return "::1" for the input "0:0:0:0:0:0:0:1".
     *
     * If [input] is a hostname, this performs Punycode encoding and lowercases the result.
     *
     * If [input] is neither an IP address nor a valid hostname, this returns null.
     */
    @JvmStatic
    fun canonicalize(input: String): String? {
        // If the input is an IP address, be greedy. Eagerly decode the input as IPv6, and if successful, format it
        // as a canonical string.
        if (input.contains(":")) {
            // The bracketed URL form "[::1]" is parsed without its brackets.
            val address =
                (if (input.startsWith("[") && input.endsWith("]")) parseAddress(1, input.length - 1, input)
                else parseAddress(0, input.length, input))
                    ?: return null
            val addressBytes = address.address
            when (addressBytes.size) {
                IPV6_BYTES_SIZE -> Unit
                IPV4_BYTES_SIZE -> return address.hostAddress // An IPv4-mapped IPv6 address.
                else -> {
                    EnumValidator.throwAssertion("Invalid IPv6 address: '$input'")
                    return null
                }
            }

            // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
            // A run must be longer than one group.
            // If there are multiple equal runs, the first one is used.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < addressBytes.size) {
                var currentRunOffset = i
                // Two bytes are checked per step because a group is 2 bytes.
                while (i < IPV6_BYTES_SIZE && addressBytes[i].toInt() == 0 && addressBytes[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // The run must be at least 4 bytes long, so a single zero group prints as "0"
                // instead of "::".
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // This skips the non-zero group that ended the run.
                i += 2
            }

            // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
            val result = Buffer()
            i = 0
            while (i < addressBytes.size) {
                // This ':' plus the one written before the next group form "::". A run that
                // reaches the end gets its second ':' below. An all-zero address gives "::".
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    if (i == IPV6_BYTES_SIZE) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    // Each byte is masked with 0xff so that bytes above 0x7f are not
                    // sign-extended.
                    val group = (addressBytes[i].toInt() and 0xff shl 8) or (addressBytes[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        } else {
            // This isn't an IP address. Do the IDNA conversion of Punycode encoding.
            try {
                // Locale.US keeps lowercasing independent of the device locale.
                val asciiHostname = IDN.toASCII(input).lowercase(Locale.US)
                if (asciiHostname.isEmpty()) return null
                // Reject control characters and characters that are forbidden in hostnames.
                for (c in asciiHostname) {
                    // Control characters, non-ASCII characters and characters with URL meaning
                    // cannot appear in a hostname.
                    if (c.code <= '\u001f'.code || c.code >= '\u007f'.code || " #%/:?@[\\]".indexOf(c) != -1) {
                        return null
                    }
                }
                return asciiHostname
            } catch (e: IllegalArgumentException) { // The IDN conversion failed.
                return null
            }
        }
    }
}
