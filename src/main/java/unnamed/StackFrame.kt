/*
 * Mutable frame record compared by line number, name and source file, where -1 is the unset line
 * number.
 */
package unnamed

class StackFrame {
    var name: String? = null
    var sourceFile: String? = null
    var lineNumber: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val frame = other as? StackFrame ?: return false
        if (lineNumber != frame.lineNumber) return false
        if (name != frame.name) return false
        if (sourceFile != frame.sourceFile) return false
        return true
    }

    /**
     * Hashes the same three fields that equals checks, so equal frames hash alike; changing a
     * field after storing the frame in a hash set shifts its hash.
     */
    override fun hashCode(): Int {
        var result = lineNumber
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (sourceFile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Frame(name=$name, sourceFile=$sourceFile, lineNumber=$lineNumber)"
}
