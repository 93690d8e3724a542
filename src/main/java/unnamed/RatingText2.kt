/*
 * Holds one text entry of a rating. sequence and ratingId are var, so they can be changed after
 * construction and still count in equals and hashCode.
 */
package unnamed

data class RatingText2(
    val id               : Long,
    var sequence         : Int,
    val content          : String,
    val isPrimary        : Boolean,
    var ratingId         : Long,
) {
    // The text form is labelled "RatingText".
    override fun toString(): String =
        "RatingText(id=$id, sequence=$sequence, content=$content, isPrimary=$isPrimary, ratingId=$ratingId)"
}
