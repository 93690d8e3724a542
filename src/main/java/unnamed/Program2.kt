/*
 * Immutable program summary holding codes, localized names, images and the original, exclusive and
 * free flags.
 */
package unnamed

data class Program2(
    val image: List<*>?,
    val code: String?,
    val name: LocalizedName?,
    val category1Code: String?,
    val category1Name: LocalizedName?,
    val isTvingOriginal: Boolean,
    val isTvingExclusive: Boolean,
    val isFree: Boolean
) {
    /**
     * Prints under the name Program, not Program2, listing every field in declaration order.
     */
    override fun toString(): String =
        "Program(image=$image, code=$code, name=$name, category1Code=$category1Code, category1Name=$category1Name, " +
            "isTvingOriginal=$isTvingOriginal, isTvingExclusive=$isTvingExclusive, isFree=$isFree)"
}
