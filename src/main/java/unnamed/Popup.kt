package unnamed

// The sheet host's dialog that ListUtils.BottomSheetDialog calls.

/** Compose's Dialog under the name the compiled sheet host calls: [content] in a dialog with [options]; dismissing it runs [onDismiss]. */
@Suppress("UNCHECKED_CAST")
fun UiKit.popup(onDismiss: Function0<*>, options: DialogOptions, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    composeBody(1424239245, composer, changed) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { onDismiss.invoke() }, properties = options.toProperties()) {
            (content as (androidx.compose.runtime.Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
