/*
 * Value holder for three private, nullable, g6d-tagged fields: en and prefixKo of any type, and ko
 * a String. Equality, hashing and the string form all cover exactly those three.
 */
package unnamed

class CommonStory {
    @g6d("en")
    private var en: Any? = null

    @g6d("ko")
    private var ko: String? = null

    @g6d("prefix_ko")
    private var prefixKo: Any? = null

    /**
     * Fields are compared with == in the order en, ko, prefixKo, so two nulls match and the first
     * difference returns false.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CommonStory) {
            return false
        } else {
            val story = other
            if (this.en != story.en) {
                return false
            } else if (this.ko != story.ko) {
                return false
            } else {
                return this.prefixKo == story.prefixKo
            }
        }
    }

    /**
     * Null fields count as 0, so all-null gives (0 * 31 + 0) * 31 + 0 = 0. Objects equal under
     * equals get equal hashes.
     */
    public override fun hashCode(): Int {
        val en = this.en
        var result: Int = (if (en == null) 0 else en.hashCode()) * 31
        val ko = this.ko
        result = (result + (if (ko == null) 0 else ko.hashCode())) * 31
        val prefixKo = this.prefixKo
        return result + (if (prefixKo == null) 0 else prefixKo.hashCode())
    }

    public override fun toString(): String {
        val en = this.en
        val ko = this.ko
        val prefixKo = this.prefixKo
        return "CommonStory(en=${en}, ko=${ko}, prefixKo=${prefixKo})"
    }
}
