/*
 * Wish-history entry holding a code, title, image URL and label, plus a mutable isPaidUser flag.
 * equals, hashCode and toString all include that flag along with the other four values.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

class WishHistoryItem(
    val code: String?, val title: String?, val imageUrl: String, val label: LabelVo?
) : WishContent {
    /**
     * This flag is mutable yet part of equals and hashCode, so changing it while the item sits in
     * a HashSet, or serves as a HashMap key, leaves the item under its old hash.
     */
    var isPaidUser: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishHistoryItem) return false
        if (this.code == other.code && this.title == other.title && this.imageUrl == other.imageUrl && this.label == other.label)
            return this.isPaidUser == other.isPaidUser
        return false
    }

    override fun hashCode(): Int {
        // Seeds the hash with code (0 when null) times 31, folds in title and imageUrl through
        // HashUtils.addStringHash, then adds label (0 when null) and isPaidUser.
        return ((HashUtils.addStringHash(
            HashUtils.addStringHash(
                this.code.hashCode() * 31,
                31,
                this.title
            ), 31, this.imageUrl
        ) + this.label.hashCode()) * 31) + this.isPaidUser.hashCode()
    }

    override fun toString(): String {
        val str = this.code
        val str2 = this.title
        val str3 = this.imageUrl
        val labelVo = this.label
        val z = this.isPaidUser
        // Starts the text with the code and title parts; the appends below add imageUrl, label and
        // isPaidUser, ending with ")".
        val sb = StringBuilderHelper.startBuilder(
            "WishHistoryItem(code=",
            str,
            ", title=",
            str2,
            ", imageUrl="
        )
        sb.append(str3)
        sb.append(", label=")
        sb.append(labelVo)
        sb.append(", isPaidUser=")
        sb.append(z)
        sb.append(")")
        return sb.toString()
    }
}
