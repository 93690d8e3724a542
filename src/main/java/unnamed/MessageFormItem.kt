/*
 * Describes one field of a message form: id, name, optional required flag, sort order, placeholder
 * and style. Equality checks all six fields, and hashCode folds the same fields in the same order,
 * so equal items hash alike.
 */
package unnamed

class MessageFormItem(
    val id: Long,
    val name: String,
    val required: Boolean?,
    val sortOrder: Int?,
    val placeholder: String?,
    val style: MessageFormStyle?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageFormItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (required != other.required) return false
        if (sortOrder != other.sortOrder) return false
        if (placeholder != other.placeholder) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash; a null field adds 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageFormItem(id=$id, name=$name, required=$required, sortOrder=$sortOrder, placeholder=$placeholder, style=$style)"
    }
}
