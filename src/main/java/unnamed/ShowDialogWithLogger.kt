package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The dialog's content: ComposeLambdaDispatcher case 23 draws the pop-up its arguments carry. */
@Composable
fun ShowDialogWithLogger(dialog: HomePopUpDialog) {
    ComposeLambdaDispatcher(dialog, 23).invoke(currentComposer, 0)
}
