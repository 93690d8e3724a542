/*
 * Serializes a map as a zero flag byte, an int size, then alternating key and value objects. After
 * readExternal rebuilds the map, readResolve replaces this wrapper with the map itself, so readers
 * get the Map.
 */
package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializedMap2 : Externalizable {
    @JvmField
    var entries: Map<Any?, Any?>? = null

    /**
     * Externalizable creates the object through this no-argument constructor before it calls
     * readExternal.
     */
    constructor() {
        entries = emptyMap()
    }

    /**
     * Leaves entries null, so it must be assigned before writeExternal runs.
     */
    constructor(marker: Int)

    private fun readResolve(): Any? = entries

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Only the flag value 0 that writeExternal writes is accepted.
        if (flags.toInt() != 0) {
            throw InvalidObjectException(FormatUtils.concatIntString(flags.toInt(), "Unsupported flags value: "))
        }
        val size = input.readInt()
        if (size < 0) {
            StreamErrors.reportInvalid(size, "Illegal size value: ")
            // The early return leaves entries at the empty map set by the constructor.
            return
        }
        // The size is passed to the builder, which then receives exactly size key/value pairs.
        val map = PropertyMapBuilder<Any?, Any?>(size)
        repeat(size) {
            val k = input.readObject()
            val v = input.readObject()
            map[k] = v
        }
        entries = map.build()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        val size = entries!!.size
        output.writeByte(0) // flags
        output.writeInt(size)
        for ((k, v) in entries!!) {
            output.writeObject(k)
            output.writeObject(v)
        }
    }

    companion object
}
