// Library copy (served: androidx.compose.foundation:foundation, androidx.compose.ui:ui-text, androidx.compose.runtime:runtime-saveable, com.braze:android-sdk-ui, io.coil-kt:coil-compose-base; not served: androidx.navigationevent:navigationevent): members R8 merged into ActionRouter; kept out of the build.
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import androidx.compose.ui.text.input.CommitTextCommand
    /**
     * Fixes kind at 22, the dispatchEvent branch. The parameters are declared as second, first,
     * third, so a call (a, b, c) forwards b as the primary constructor's first argument and a as
     * its second. dispatchEvent reads the loading handler from second and the success handler from
     * first, so that call lines up as loading, success, error.
     */
    constructor(
        second: Function1<*, *>?,
        first: Function1<*, *>?,
        third: Function1<*, *>?,
    ) : this(first, second, third, 22)

            /**
             * Registers the handler in second on the session in first and attaches it to the
             * registry in third; arg is only type-checked as an EventResult. A session holds one
             * handler. The first registration yields a ListenerRemover built from handler and
             * session. A registration while handler is still set goes to StateChecks.fail with a
             * message naming both, and the branch result is null.
             */
            3 -> {
                val session = first as ContentViewState
                val newHandler = second as NavEventHandler
                val registry = third as HandlerRegistry
                arg as EventResult
                if (session.handler == null) {
                    session.handler = newHandler
                    HandlerRegistry.attach(registry, newHandler)
                    // The remover is built from the same handler and session that were just
                    // linked.
                    ListenerRemover(11, newHandler, session)
                } else {
                    StateChecks.fail(
                        "NavigationEventState '", session, "' is already registered with a NavigationEventHandler '",
                        newHandler, "'."
                    )
                    null
                }
            }
            /**
             * Stores the entry under key in the owner's entries map, with arg only type-checked. A
             * key may be held once: a key already present throws IllegalArgumentException, so two
             * registrations with the same key cannot both be in the map.
             */
            4 -> {
                val owner = first as SaveableRegistryHolder
                val key = second
                val entry = third as SavedStateRegistryOwnerAdapter
                arg as EventResult
                val registry = owner.entries
                if (!registry.containsKey(key)) {
                    // The key leaves pendingKeys before it enters entries, so after this branch it
                    // sits only in entries.
                    owner.pendingKeys.remove(key)
                    registry.set(key, entry)
                    // The remover is the branch's result and carries owner, key and entry, the
                    // three values that identify this registration.
                    RegistryEntryRemover(owner, key, entry, 6)
                } else {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                    null
                }
            }
            /**
             * Handles one pointer sample during a text drag. The selection moves only when the
             * controller is focused, its text is non-empty and a layout exists. Only then is the
             * sample consumed and the BooleanRef in third set to true. A sample that fails any
             * check is left unconsumed. This branch only ever sets the flag to true, never back to
             * false.
             */
            8 -> {
                val h = first as TextDragObserver
                val checker = second as BoundsChecker
                val followed = third as Ref.BooleanRef
                val event = arg as PointerSample
                val position = event.position
                val card = h.selectionState as SelectionController
                var handled = false
                // Empty text is excluded before the layout is looked up, so a focused field with
                // no characters never moves the selection here.
                if (card.isFocused() && card.currentValue().annotatedText.text.length != 0) {
                    val layoutHolder = card.layoutHolder
                    if (layoutHolder != null && layoutHolder.layout() != null) {
                        h.updateSelection(card.currentValue(), position, false, checker)
                        handled = true
                    }
                }
                if (handled) {
                    event.consume()
                    followed.element = true
                }
                Unit
            }
            /**
             * Maps one span while walking a sequence of LayoutBounds. The BooleanRef in first
             * remembers whether the span seen last equalled the fixed span in second. When it did,
             * and the current span is a TextSpanStyle with that span's start and end, the style is
             * swapped for replacement, or for a default-built TextSpanStyle when replacement is
             * null, keeping start and end.
             */
            15 -> {
                val afterPrevious = first as Ref.BooleanRef
                val previous = second as LayoutBounds
                val replacement = third as TextSpanStyle?
                val current = arg as LayoutBounds
                val result: LayoutBounds
                if (afterPrevious.element) {
                    val item = current.item
                    val end = current.end
                    val start = current.start
                    result = if (item is TextSpanStyle && start == previous.start && end == previous.end) {
                        LayoutBounds(
                            replacement ?: TextSpanStyle(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535
                            ),
                            start,
                            end
                        )
                    } else {
                        current
                    }
                } else {
                    result = current
                }
                // The flag is updated from the unmodified current span after the choice above, so
                // it affects only the next call. Trace with spans A, P, S, where P equals previous
                // and S covers P's range: A passes through and leaves the flag false, P passes
                // through and sets it true, S is replaced and sets it false again unless S itself
                // equals previous.
                afterPrevious.element = previous == current
                result
            }
            /**
             * Runs one text-field key command, chosen by the ordinal of the event in first,
             * against the prepared selection in arg. Clipboard, edit, IME and undo work goes
             * through the callbacks in second, and the BooleanRef in third receives the outcome of
             * the newline and tab commands in single-line fields. Each known command yields Unit;
             * an unknown ordinal goes to WhenErrors.noBranch and the branch returns null.
             */
            17 -> {
                val event = first as TextActionSource
                val r = second as TextFieldCallbacks
                val retainedSubtitle = third as Ref.BooleanRef
                val state = arg as PreparedSelection
                // Set only by the undo and redo commands; onValueChange is called only when one of
                // them actually produced a value.
                var restored: EditorValue? = null
                // Ordinals 0 to 3, 8 to 11 and 13 to 16 check for non-empty text first, so on an
                // empty field they change nothing beyond clearing cachedColumn where they do so; 4
                // to 7 call the state directly.
                when (event.ordinal) {
                    // A caret moves one step left; a range collapses to its left end, which is the
                    // minimum offset in left-to-right text and the maximum in right-to-left text.
                    // E.g. selection 3..8 in left-to-right text becomes a caret at 3.
                    0 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            if (TextRanges.collapsed(state.selection)) {
                                state.moveLeft()
                            } else {
                                val ltr = state.isLtr()
                                val range = state.selection
                                if (ltr) {
                                    val start = TextRanges.min(range)
                                    state.setSelection(start, start)
                                } else {
                                    val end = TextRanges.max(range)
                                    state.setSelection(end, end)
                                }
                            }
                        }
                    }
                    // Mirror of 0: a range collapses to the maximum offset in left-to-right text,
                    // so 3..8 becomes a caret at 8.
                    1 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            if (TextRanges.collapsed(state.selection)) {
                                state.moveRight()
                            } else {
                                val ltr = state.isLtr()
                                val range = state.selection
                                if (ltr) {
                                    val end = TextRanges.max(range)
                                    state.setSelection(end, end)
                                } else {
                                    val start = TextRanges.min(range)
                                    state.setSelection(start, start)
                                }
                            }
                        }
                    }
                    // Word moves are swapped by direction: 2 goes to the previous word offset in
                    // left-to-right text and to the next one in right-to-left text, and 3 does the
                    // opposite. A null offset leaves the selection unchanged.
                    2 -> {
                        val column = state.cachedColumn
                        column.value = null
                        val content = state.text.text
                        if (content.length > 0) {
                            if (state.isLtr()) {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            } else {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val column = state.cachedColumn
                        column.value = null
                        val content = state.text.text
                        if (content.length > 0) {
                            if (state.isLtr()) {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            } else {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    4 -> state.moveToPreviousParagraph()
                    5 -> state.moveToNextParagraph()
                    6 -> state.moveToLineLeftSide()
                    7 -> state.moveToLineRightSide()
                    8 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            if (state.isLtr()) {
                                state.moveToLineLeftSide()
                            } else {
                                state.moveToLineRightSide()
                            }
                        }
                    }
                    9 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            if (state.isLtr()) {
                                state.moveToLineRightSide()
                            } else {
                                state.moveToLineLeftSide()
                            }
                        }
                    }
                    // Vertical line moves read lineLayout and step one line with -1 or 1. Unlike
                    // the horizontal moves, they do not clear cachedColumn, so the cached value is
                    // kept across consecutive line moves. A missing layout skips the move.
                    10 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.lineLayout
                            if (layout != null) {
                                val offset = state.lineOffset(layout, -1)
                                state.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.lineLayout
                            if (layout != null) {
                                val offset = state.lineOffset(layout, 1)
                                state.setSelection(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted and do nothing, yielding Unit rather than
                    // falling into the error branch.
                    12, 48 -> {}
                    // Page moves mirror the line moves with pageLayout and pageOffset and also
                    // leave cachedColumn as it is.
                    13 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.pageLayout
                            if (layout != null) {
                                val offset = state.pageOffset(layout, -1)
                                state.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.pageLayout
                            if (layout != null) {
                                val offset = state.pageOffset(layout, 1)
                                state.setSelection(offset, offset)
                            }
                        }
                    }
                    // 15 puts the caret at offset 0 and 16 at the text length; e.g. a 12-character
                    // text gives a caret at 12.
                    15 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            state.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        state.cachedColumn.value = null
                        val text = state.text
                        if (text.text.length > 0) {
                            val length = text.text.length
                            state.setSelection(length, length)
                        }
                    }
                    // Clipboard commands leave the state untouched and act through the selection
                    // manager in the callbacks.
                    17 -> r.selectionManager.copy(false)
                    18 -> r.selectionManager.paste()
                    19 -> r.selectionManager.cut()
                    // Each delete command builds its edit list from the state with a distinct
                    // lambda; a null result applies nothing.
                    20 -> {
                        val commands = state.deleteCommands(EditLambda(25))
                        if (commands != null) {
                            r.applyCommands(commands)
                        }
                    }
                    21 -> {
                        val commands = state.deleteCommands(EditLambda(26))
                        if (commands != null) {
                            r.applyCommands(commands)
                        }
                    }
                    22 -> {
                        val commands = state.deleteCommands(EditLambda(27))
                        if (commands != null) {
                            r.applyCommands(commands)
                        }
                    }
                    23 -> {
                        val commands = state.deleteCommands(EditLambda(28))
                        if (commands != null) {
                            r.applyCommands(commands)
                        }
                    }
                    24 -> {
                        val commands = state.deleteCommands(EditLambda(29))
                        if (commands != null) {
                            r.applyCommands(commands)
                        }
                    }
                    25 -> {
                        val commands = state.deleteCommands(ClearLambda(0))
                        if (commands != null) {
                            r.applyCommands(commands)
                        }
                    }
                    // Select all spans 0 to the text length, e.g. 0..12 for 12 characters; an
                    // empty text keeps the current selection.
                    26 -> {
                        state.cachedColumn.value = null
                        val text = state.text
                        if (text.text.length > 0) {
                            state.setSelection(0, text.text.length)
                        }
                    }
                    // 27 to 42 repeat the moves of 0 to 11 and 13 to 16 and then call
                    // selectMovement. The extending left and right moves call moveLeft and
                    // moveRight directly, without the collapse handling or the empty-text check of
                    // 0 and 1.
                    27 -> {
                        state.moveLeft()
                        state.selectMovement()
                    }
                    28 -> {
                        state.moveRight()
                        state.selectMovement()
                    }
                    29 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.lineLayout
                            if (layout != null) {
                                val offset = state.lineOffset(layout, -1)
                                state.setSelection(offset, offset)
                            }
                        }
                        state.selectMovement()
                    }
                    30 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.lineLayout
                            if (layout != null) {
                                val offset = state.lineOffset(layout, 1)
                                state.setSelection(offset, offset)
                            }
                        }
                        state.selectMovement()
                    }
                    31 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.pageLayout
                            if (layout != null) {
                                val offset = state.pageOffset(layout, -1)
                                state.setSelection(offset, offset)
                            }
                        }
                        state.selectMovement()
                    }
                    32 -> {
                        if (state.text.text.length > 0) {
                            val layout = state.pageLayout
                            if (layout != null) {
                                val offset = state.pageOffset(layout, 1)
                                state.setSelection(offset, offset)
                            }
                        }
                        state.selectMovement()
                    }
                    33 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            state.setSelection(0, 0)
                        }
                        state.selectMovement()
                    }
                    34 -> {
                        state.cachedColumn.value = null
                        val text = state.text
                        if (text.text.length > 0) {
                            val length = text.text.length
                            state.setSelection(length, length)
                        }
                        state.selectMovement()
                    }
                    // Unlike 2 and 3, 35 moves to the next word offset in left-to-right text and
                    // 36 to the previous one.
                    35 -> {
                        val column = state.cachedColumn
                        column.value = null
                        val content = state.text.text
                        if (content.length > 0) {
                            if (state.isLtr()) {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            } else {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        state.selectMovement()
                    }
                    36 -> {
                        val column = state.cachedColumn
                        column.value = null
                        val content = state.text.text
                        if (content.length > 0) {
                            if (state.isLtr()) {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            } else {
                                column.value = null
                                if (content.length > 0) {
                                    val offset = state.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        state.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        state.selectMovement()
                    }
                    37 -> {
                        state.moveToPreviousParagraph()
                        state.selectMovement()
                    }
                    38 -> {
                        state.moveToNextParagraph()
                        state.selectMovement()
                    }
                    39 -> {
                        state.moveToLineLeftSide()
                        state.selectMovement()
                    }
                    40 -> {
                        state.moveToLineRightSide()
                        state.selectMovement()
                    }
                    41 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            if (state.isLtr()) {
                                state.moveToLineLeftSide()
                            } else {
                                state.moveToLineRightSide()
                            }
                        }
                        state.selectMovement()
                    }
                    42 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            if (state.isLtr()) {
                                state.moveToLineRightSide()
                            } else {
                                state.moveToLineLeftSide()
                            }
                        }
                        state.selectMovement()
                    }
                    // Collapses any selection to its end offset without calling selectMovement.
                    // E.g. a range whose low 32 bits hold 7 leaves the caret at 7, whichever side
                    // the start is on.
                    43 -> {
                        state.cachedColumn.value = null
                        if (state.text.text.length > 0) {
                            val range = state.selection
                            // the end of the range sits in the low 32 bits
                            val end = (range and 0xffffffffL).toInt()
                            state.setSelection(end, end)
                        }
                    }
                    // In a multi-line field the command commits a newline with cursor position 1.
                    // In a single-line field it performs the field's IME action through its
                    // handler and stores the Boolean that perform returns in the BooleanRef from
                    // third.
                    44 -> {
                        if (!r.singleLine) {
                            r.applyCommands(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            val imeHandler = r.fieldState.imeHandler
                            val imeAction = r.imeAction
                            retainedSubtitle.element = imeHandler.owner.actions.perform(imeAction)
                        }
                    }
                    // Tab commits a tab character only in multi-line fields; a single-line field
                    // stores false in the BooleanRef instead.
                    45 -> {
                        if (!r.singleLine) {
                            r.applyCommands(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            retainedSubtitle.element = false
                        }
                    }
                    // After the record call, the undo top is taken as the value to leave and its
                    // next node as the one to restore. E.g. with C over B, C moves onto the redo
                    // stack, storedChars drops by C's text length and B goes to onValueChange. A
                    // top with no next node is left in place, and nothing is restored.
                    46 -> {
                        // undo: record the current value, then step back one entry and move it to the redo stack
                        val undoManager = r.undoManager
                        if (undoManager != null) {
                            undoManager.record((state.initialValue as EditorValue).copy(state.text, state.selection))
                        }
                        val history = r.undoManager
                        if (history != null) {
                            val historyItem = history.undoStack
                            if (historyItem != null) {
                                val previousItem = historyItem.next as HistoryNode?
                                if (previousItem != null) {
                                    history.undoStack = previousItem
                                    history.storedChars -= (historyItem.value as EditorValue).text.length
                                    val value = historyItem.value as EditorValue
                                    val redoStack = history.redoStack
                                    history.redoStack = HistoryNode(6, redoStack, value)
                                    restored = previousItem.value as EditorValue
                                }
                            }
                            if (restored != null) {
                                r.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo pops the redo top, pushes it back onto the undo stack in a node built
                    // as undo builds its nodes, adds its text length to storedChars and restores
                    // it. E.g. after the undo above, C returns to the undo stack and goes to
                    // onValueChange; an empty redo stack restores nothing.
                    47 -> {
                        // redo: take the top of the redo stack back onto the undo stack
                        val history = r.undoManager
                        if (history != null) {
                            val redoItem = history.redoStack
                            if (redoItem != null) {
                                history.redoStack = redoItem.next as HistoryNode?
                                val value = redoItem.value as EditorValue
                                val undoStack = history.undoStack
                                history.undoStack = HistoryNode(6, undoStack, value)
                                val storedChars = history.storedChars
                                history.storedChars = value.text.length + storedChars
                                restored = redoItem.value as EditorValue
                            }
                            if (restored != null) {
                                r.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {
                        // Any ordinal not listed above lands here, and the branch returns null
                        // instead of Unit.
                        WhenErrors.noBranch()
                        return null
                    }
                }
                Unit
            }
            /**
             * Fills a text context menu for the controller in first. The list gets a separator at
             * each end with up to five items between them, each added only when its condition
             * holds and in the order cut, copy, paste, select all, autofill. Cut, copy and paste
             * launch their task in the scope from second; select all and autofill use controller
             * lambdas directly. Titles come from the platform's standard string resources through
             * the context in third.
             */
            18 -> {
                val controller = first as SelectionController
                val scope = second as CoroutineScope2
                val context = third as Context
                val builder = arg as MenuBuilder
                val items = builder.items
                // items and menu are the same list read twice from the builder, so separators and
                // items land in one sequence.
                val menu = builder.items
                val separator = MenuDivider.separator
                items.add(separator)

                // Cut needs a non-empty selection, an editable field and a clipboard; its action
                // objects are built even when the condition fails and are then dropped.
                val canCut = !TextRanges.collapsed(controller.currentValue().selection) &&
                    controller.isEditable() && controller.clipboard != null
                val cutTask = SelectionActionTask(controller, null, 1)
                val cutLaunch = ScopedLaunchLambda(8, scope, cutTask)
                val cutResources = context.resources
                val cutAction = MenuAction(cutLaunch, null, 1)
                if (canCut) {
                    val id = MenuItemIds.CUT
                    val title = cutResources.getString(android.R.string.cut)
                    menu.add(TextMenuItem(id, title, android.R.attr.actionModeCutDrawable, cutAction))
                }

                // Copy needs a non-empty selection and a clipboard but, unlike cut, does not need
                // an editable field.
                val canCopy = !TextRanges.collapsed(controller.currentValue().selection) && controller.clipboard != null
                val copyTask = SelectionActionTask(controller, null, 2)
                val copyLaunch = ScopedLaunchLambda(8, scope, copyTask)
                val copyResources = context.resources
                val copyAction = MenuAction(copyLaunch, null, 1)
                if (canCopy) {
                    val id = MenuItemIds.COPY
                    val title = copyResources.getString(android.R.string.copy)
                    menu.add(TextMenuItem(id, title, android.R.attr.actionModeCopyDrawable, copyAction))
                }

                // Paste reads the controller's canPaste state as a Boolean and also requires an
                // editable field and a clipboard.
                val canPaste = controller.isEditable() &&
                    (controller.canPaste as StateValue).value as Boolean && controller.clipboard != null
                val pasteTask = SelectionActionTask(controller, null, 3)
                val pasteLaunch = ScopedLaunchLambda(8, scope, pasteTask)
                val pasteResources = context.resources
                val pasteAction = MenuAction(pasteLaunch, null, 1)
                if (canPaste) {
                    val id = MenuItemIds.PASTE
                    val title = pasteResources.getString(android.R.string.paste)
                    menu.add(TextMenuItem(id, title, android.R.attr.actionModePasteDrawable, pasteAction))
                }

                // Select all is offered unless the selection length already equals the text
                // length: with 10 characters, a selection 0..10 hides the item while 2..5 shows
                // it.
                val canSelectAll = TextRanges.length(controller.currentValue().selection) !=
                    controller.currentValue().annotatedText.text.length
                val selectAllDone = SelectionLambda(controller, 0)
                val selectAllRun = SelectionLambda(controller, 1)
                val selectAllResources = context.resources
                // Only select all passes a second lambda to MenuAction; the other items pass null
                // there.
                val selectAllAction = MenuAction(selectAllRun, selectAllDone, 1)
                if (canSelectAll) {
                    val id = MenuItemIds.SELECT_ALL
                    val title = selectAllResources.getString(android.R.string.selectAll)
                    menu.add(TextMenuItem(id, title, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }

                // Autofill needs an editable field with a collapsed caret and is the only item
                // given 0 in place of a drawable attribute.
                val canAutofill = controller.isEditable() && TextRanges.collapsed(controller.currentValue().selection)
                val autofillRun = SelectionLambda(controller, 2)
                val autofillResources = context.resources
                val autofillAction = MenuAction(autofillRun, null, 1)
                if (canAutofill) {
                    val id = MenuItemIds.AUTOFILL
                    val title = autofillResources.getString(android.R.string.autofill)
                    menu.add(TextMenuItem(id, title, 0, autofillAction))
                }
                menu.add(separator)
                Unit
            }
            /**
             * Kinds 20 to 23 delegate to the methods below, which read first, second and third
             * with the types each expects.
             */
            20 -> setUserMonthData(arg)
            21 -> setUserLocation(arg)
            22 -> dispatchEvent(arg)
            23 -> mapEvent(arg)

    /**
     * Casts the three stored values and the user in arg and hands them to
     * UserJavascriptInterfaceBase.j in that order; a value of the wrong type fails with
     * ClassCastException before the call.
     */
    private fun setUserMonthData(arg: Any?): Any? = UserJavascriptInterfaceBase.j(
        first as Int?,
        second as Month,
        third as Int?,
        arg as BrazeUser,
    )

    /**
     * Same pattern for UserJavascriptInterfaceBase.l, with a non-null String in first and two
     * nullable Doubles.
     */
    private fun setUserLocation(arg: Any?): Any? = UserJavascriptInterfaceBase.l(
        first as String,
        second as Double?,
        third as Double?,
        arg as BrazeUser,
    )

    /**
     * Sends a painter state to the handler for its subtype. Any handler may be null, and then that
     * state is dropped. An empty state is always ignored, and any other subtype falls to
     * WhenErrors.noBranch and returns null instead of Unit.
     */
    private fun dispatchEvent(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val onLoading = second as Function1<Any?, Any?>?
        @Suppress("UNCHECKED_CAST")
        val onSuccess = first as Function1<Any?, Any?>?
        @Suppress("UNCHECKED_CAST")
        val onError = third as Function1<Any?, Any?>?
        when (val result = arg as PainterState) {
            is PainterLoading -> {
                onLoading?.invoke(result)
            }
            is PainterSuccess -> {
                onSuccess?.invoke(result)
            }
            is PainterError -> {
                onError?.invoke(result)
            }
            is PainterEmpty -> Unit
            else -> {
                WhenErrors.noBranch()
                return null
            }
        }
        return Unit
    }

    /**
     * Swaps in the configured placeholder painters. A loading state gets the loading painter, an
     * error state the error or empty painter. Other states, and any state whose chosen painter is
     * null, come back unchanged. The new loading state is built from the painter alone, while a
     * new error state keeps the original result.
     */
    private fun mapEvent(arg: Any?): PainterState {
        val loading = first as ImagePainter?
        val error = second as ImagePainter?
        val empty = third as ImagePainter?
        val result = arg as PainterState
        return if (result is PainterLoading) {
            if (loading != null) PainterLoading(loading) else result
        } else if (result is PainterError) {
            // A missing data error uses the empty painter; every other failure cause uses the
            // error painter.
            when (result.result.cause) {
                is MissingDataError -> if (empty != null) PainterError(empty, result.result) else result
                else -> if (error != null) PainterError(error, result.result) else result
            }
        } else result
    }
