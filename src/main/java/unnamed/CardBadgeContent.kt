/*
 * Draws a card's age-grade badge as text. The label's grade flags are checked from the highest
 * grade down, the first one set picks the text, and a label with none set draws nothing.
 */
package unnamed

/** The grade badge of a short-drama card (kind 1): the age grade its label carries. */
class CardBadgeContent(private val item: CardItem, private val kind: Int, private val flags: Byte) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val label = item.label
        // When several flags are set, the highest wins: a label marked both 19 and 12 shows "19".
        val grade = when {
            label.isGrade19 -> "19"
            label.isGrade18 -> "18"
            label.isGrade15 -> "15"
            label.isGrade12 -> "12"
            label.isGrade7 -> "7"
            label.isAll -> "ALL"
            else -> null
        }
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            if (grade != null) androidx.compose.material3.Text(grade)
        }
        androidx.compose.runtime.internal.composableLambdaInstance(1519947527, true, block).invoke(composer, changed)
    }
}
