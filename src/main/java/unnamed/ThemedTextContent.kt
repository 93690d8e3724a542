package unnamed

import androidx.compose.material3.Text

/** A text block in the theme (the input sheet's inspection preview). */
class ThemedTextContent(private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-908890524, composer, changed) { Text(text) }
}
