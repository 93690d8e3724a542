/*
 * Serializable navigation event with an optional category whose toString reports the name Faq.
 */
package unnamed

/**
 * FAQ 화면.
 */
@Serializable2
data class Faq2(
    val category: String = ""
) : NavigationEvent2 {

    override fun toString(): String = "Faq(category=$category)"
}
