package unnamed

// ComposeHelpers.adaptiveSheet.

/**
 * The adaptive sheet's content: the sheet host of [sheet] in [modifier]; a pick goes to [onAction],
 * dismissing clears the sheet's content.
 */
fun SheetContentLambda(modifier: Modifier, sheet: SheetModel, onAction: Function1<Any?, Unit>): (Composer, Int) -> Unit =
    { composer, changed ->
        ListUtils.SheetHost(sheet, modifier, { sheet.content.value = null }, onAction, composer, 0)
    }
