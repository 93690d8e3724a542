// The failure of parsing a protobuf message (a keyset or its encrypted form) from bytes.
package unnamed

import java.io.IOException

open class ProtobufParseException(message: String?) : IOException(message)
