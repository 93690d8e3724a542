/*
 * Parses a raw DNS response into the addresses from its A and AAAA answer records. parseAddresses
 * reads the whole source into a buffer, checks the header, skips the question section and then
 * walks the answers in order. SERVFAIL and NXDOMAIN become UnknownHostException naming the host,
 * and a message without the response bit is rejected as an illegal argument.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public abstract class DnsResponseParser {
    public static final int ZERO;

    static {
        ZERO = 0;
        Charset charset = StandardCharsets.US_ASCII;
    }

    public static ArrayList parseAddresses(BufferSource source, String hostname) throws UnknownHostException {
        ArrayList<InetAddress> addresses = new ArrayList<>();
        Buffer buffer = new Buffer();
        buffer.readFrom(source);
        // Skips the 16-bit message ID.
        buffer.readShort();
        short flags = buffer.readShort();
        // The QR bit marks a response.
        if ((flags & 0xffff) >> 15 != 0) {
            // The response code is the low 4 bits of the flags: flags 0x8183 have the response bit
            // set and code 3, giving NXDOMAIN.
            int rcode = flags & 0xf;
            if (rcode == 2) {
                throw new UnknownHostException(hostname.concat(": SERVFAIL"));
            }
            if (rcode == 3) {
                throw new UnknownHostException(hostname.concat(": NXDOMAIN"));
            }
            int qdCount = buffer.readShort() & 0xffff;
            int anCount = buffer.readShort() & 0xffff;
            // Skips the authority and additional counts; those sections are never read.
            buffer.readShort();
            buffer.readShort();
            for (int i = 0; i < qdCount; i++) {
                byte length = buffer.readByte();
                // A negative length starts a compressed name pointer.
                if (length < 0) {
                    // A pointer takes two bytes: the one already read plus one more.
                    buffer.skip(1L);
                } else {
                    // Skips labels until the zero-length terminator.
                    for (; length > 0; length = buffer.readByte()) {
                        buffer.skip(length);
                    }
                }
                // Skips the question's type and class.
                buffer.readShort();
                buffer.readShort();
            }
            for (int i = 0; i < anCount; i++) {
                byte length = buffer.readByte();
                if (length < 0) {
                    buffer.skip(1L);
                } else {
                    for (; length > 0; length = buffer.readByte()) {
                        buffer.skip(length);
                    }
                }
                int type = buffer.readShort() & 0xffff;
                // Skips the record's class and TTL.
                buffer.readShort();
                buffer.readInt();
                int rdLength = buffer.readShort() & 0xffff;
                // Only A (1) and AAAA (28) records carry addresses.
                if (type != 1 && type != 28) {
                    buffer.skip(rdLength);
                } else {
                    // The address length comes from the record: 4 bytes for A, 16 for AAAA;
                    // InetAddress.getByAddress throws UnknownHostException for any other length.
                    byte[] ipBytes = new byte[rdLength];
                    buffer.read(ipBytes, 0, rdLength);
                    InetAddress address = InetAddress.getByAddress(ipBytes);
                    addresses.add(address);
                }
            }
            return addresses;
        }
        EnumValidator.throwIllegalArgument("not a response");
        return null;
    }
}
