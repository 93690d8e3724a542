// Library copy (served: androidx.compose.foundation:foundation, com.amplitude:analytics-android; not served: the chat SDK): members R8 merged into ReceiverEventAdapter; kept out of the build.
package unnamed


// Members of class ReceiverEventAdapter, moved here verbatim.
// Cases 12 and 22 of the `when (kind)` in invoke, then their entries in the companion's ownerOf,
// nameOf and signatureOf tables.
class ReceiverEventAdapter {
        /**
         * Case 12 casts the argument to UploadStatsRequest, passes it with null to f on the result
         * of the receiver's d, and calls get on that. The value get returns is cast to Response
         * and returned directly. An argument of another type throws ClassCastException.
         */
        12 -> {
            val request = p1 as UploadStatsRequest
            val receiver = this.receiver as f4d
            val result = receiver.d().f(request, null).get()
            return result as Response
        }
        /**
         * Case 22 reads the offset from the argument's a field and asks sib.w for the receiver's
         * menu state. Only when one is found does it launch, through CoroutineLauncher with Q0()'s
         * result, a block holding the receiver, the offset, the menu state and a yte callback. The
         * name table calls this case tryShowContextMenu.
         */
        22 -> {
            val offset = (p1 as e1a).a
            val receiver = this.receiver as zte
            val menuState = sib.w(receiver, eue.a) as due?
            if (menuState != null) {
                val onShow = yte(receiver, offset)
                CoroutineLauncher.launch(receiver.Q0(), null, null, l3(receiver, offset, menuState, onShow, null), 3)
            }
            // Returns Unit whether or not a launch happened.
            Unit
        }
            /**
             * The owner class of each case, used by the companion's ownerOf lookup.
             */
            12 -> f4d::class.java
            22 -> zte::class.java
            /**
             * The name of each case, matching the receiver method it stands for.
             */
            12 -> "sendStat"
            22 -> "tryShowContextMenu"
            /**
             * The JVM signature of each case. Case 22's name carries a suffix, as Kotlin does for
             * a parameter of an inline value class, and its descriptor takes a long and returns
             * void.
             */
            12 -> "sendStat(Lcom/sendbird/android/auth/network/commands/api/stat/UploadStatsRequest;)Lcom/sendbird/android/auth/internal/utils/Response;"
            22 -> "tryShowContextMenu-k-4lQ0M(J)V"
}

// Cases 4, 5 and 6 (Amplitude's event storage, served: com.amplitude:analytics-android) and 24 (Compose
// foundation's text field key input), moved here verbatim.
class ReceiverEventAdapter {
        /**
         * Cases 4 to 6 turn the argument into a long and call p on the receiver with it and a
         * fixed table name. They hold the receiver's lock, so these calls on one receiver never
         * interleave. Case 4 uses "events".
         */
        4 -> {
            val longValue = (p1 as Number).toLong()
            val receiver = this.receiver as d03
            synchronized(receiver) { receiver.p(longValue, "events") }
            Unit
        }
        /**
         * Case 5 is the same as case 4 but passes "identifys".
         */
        5 -> {
            val longValue = (p1 as Number).toLong()
            val receiver = this.receiver as d03
            synchronized(receiver) { receiver.p(longValue, "identifys") }
            Unit
        }
        /**
         * Case 6 calls p with "identify_interceptor" only when the receiver's d is at least 4.
         * Otherwise it does nothing and still returns Unit.
         */
        6 -> {
            val longValue = (p1 as Number).toLong()
            val receiver = this.receiver as d03
            synchronized(receiver) {
                if (receiver.d >= 4) receiver.p(longValue, "identify_interceptor")
            }
            Unit
        }
        /**
         * Case 24 handles one hardware key event for a text field and returns whether it was
         * consumed. It first tries to turn the key into typed text, and only when none results
         * does it look for an editing command.
         */
        24 -> {
            // nativeKeyEvent unwraps the Compose key event into the Android KeyEvent, whose
            // action, unicodeChar and keyCode the steps below read.
            val keyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
            val receiver = this.receiver as yue
            val selectionState = receiver.f
            val editable = receiver.d
            // z is the result. It stays false unless text is committed, or a command runs and
            // leaves handled true.
            var z = false
            // Only action 0 (ACTION_DOWN) with a non-control character can yield text. Key-ups and
            // control characters give null here and may go on to the command lookup.
            val commitCommand: u32? = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                val combiner = receiver.i
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int?
                if ((Int.MIN_VALUE and unicodeChar) != 0) {
                    // Dead key: remember the accent for the next key press
                    combiner.a = unicodeChar and Int.MAX_VALUE
                    // The accent press itself produces no text.
                    codePoint = null
                } else {
                    // A pending accent from the previous press is cleared and combined with this
                    // character by getDeadChar. When the two do not combine, getDeadChar returns 0
                    // and the plain character is used instead.
                    val pendingDeadChar = combiner.a
                    if (pendingDeadChar != null) {
                        combiner.a = null
                        val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                        codePoint = if (deadChar != 0) deadChar else unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                // The code point becomes a string of one character, or of a surrogate pair for
                // code points above the basic plane.
                if (codePoint != null) u32(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
            } else {
                null
            }
            // Text is committed only when the field is editable: it is passed to the receiver's a,
            // and the selection state's a is cleared. On a non-editable field z stays false, and
            // because this is an if-else, no command lookup follows.
            if (commitCommand != null) {
                if (editable) {
                    receiver.a(m12.c(commitCommand))
                    selectionState.a = null
                    z = true
                }
            } else if (gd5.r(keyEvent) == 2) {
                // The command lookup runs only when gd5.r returns 2 for this event. Each table
                // picks its branch by the value oc3.G gives for the event. The tables are tried in
                // a fixed order, and the first non-null command wins.
                val modifiers = oc3.G(keyEvent)
                // First table: under value 9, four keys map to selecting line moves and home or
                // end; under value 1, the same keys map to the plain moves, and ur6.s maps to
                // DELETE_FROM_LINE_START.
                var command: xr6? = when (modifiers) {
                    9 -> {
                        val key = st7.k(keyEvent.keyCode)
                        when {
                            ur6.a(key, ur6.f) -> xr6.SELECT_LINE_LEFT
                            ur6.a(key, ur6.g) -> xr6.SELECT_LINE_RIGHT
                            ur6.a(key, ur6.d) -> xr6.SELECT_HOME
                            ur6.a(key, ur6.e) -> xr6.SELECT_END
                            else -> null
                        }
                    }
                    1 -> {
                        val key = st7.k(keyEvent.keyCode)
                        when {
                            ur6.a(key, ur6.f) -> xr6.LINE_LEFT
                            ur6.a(key, ur6.g) -> xr6.LINE_RIGHT
                            ur6.a(key, ur6.d) -> xr6.HOME
                            ur6.a(key, ur6.e) -> xr6.END
                            ur6.a(key, ur6.s) -> xr6.DELETE_FROM_LINE_START
                            else -> null
                        }
                    }
                    else -> null
                }
                // Second table, tried only when the first found nothing. For example, ur6.s under
                // value 1 already matched DELETE_FROM_LINE_START, so it never reaches here, but
                // under 0 it falls through and becomes DELETE_PREV_CHAR.
                if (command == null) {
                    val modifiers2 = oc3.G(keyEvent)
                    val key = st7.k(keyEvent.keyCode)
                    // ur6.r and ur6.E give NEW_LINE only under values 0, 8, 2 and 10; under any
                    // other value they fall through to the later tables.
                    command = if (ur6.a(key, ur6.s)) {
                        when (modifiers2) {
                            0, 8, 12 -> xr6.DELETE_PREV_CHAR
                            2, 10 -> xr6.DELETE_PREV_WORD
                            else -> null
                        }
                    } else if ((ur6.a(key, ur6.r) || ur6.a(key, ur6.E)) &&
                        (modifiers2 == 0 || modifiers2 == 8 || modifiers2 == 2 || modifiers2 == 10)
                    ) {
                        xr6.NEW_LINE
                    } else {
                        null
                    }
                    // Third table: word and paragraph moves under 10 (selecting) and 2 (plain),
                    // line start and end selection under 8, and DELETE_TO_LINE_END for ur6.t under
                    // 1.
                    if (command == null) {
                        val modifiers3 = oc3.G(keyEvent)
                        command = when (modifiers3) {
                            10 -> {
                                val key1 = st7.k(keyEvent.keyCode)
                                when {
                                    ur6.a(key1, ur6.f) || ur6.a(key1, ur6.H) -> xr6.SELECT_LEFT_WORD
                                    ur6.a(key1, ur6.g) || ur6.a(key1, ur6.I) -> xr6.SELECT_RIGHT_WORD
                                    ur6.a(key1, ur6.d) || ur6.a(key1, ur6.F) -> xr6.SELECT_PREV_PARAGRAPH
                                    ur6.a(key1, ur6.e) || ur6.a(key1, ur6.G) -> xr6.SELECT_NEXT_PARAGRAPH
                                    else -> null
                                }
                            }
                            2 -> {
                                val key1 = st7.k(keyEvent.keyCode)
                                when {
                                    ur6.a(key1, ur6.f) || ur6.a(key1, ur6.H) -> xr6.LEFT_WORD
                                    ur6.a(key1, ur6.g) || ur6.a(key1, ur6.I) -> xr6.RIGHT_WORD
                                    ur6.a(key1, ur6.d) || ur6.a(key1, ur6.F) -> xr6.PREV_PARAGRAPH
                                    ur6.a(key1, ur6.e) || ur6.a(key1, ur6.G) -> xr6.NEXT_PARAGRAPH
                                    ur6.a(key1, ur6.k) -> xr6.DELETE_PREV_CHAR
                                    ur6.a(key1, ur6.t) -> xr6.DELETE_NEXT_WORD
                                    ur6.a(key1, ur6.B) -> xr6.DESELECT
                                    else -> null
                                }
                            }
                            8 -> {
                                val key1 = st7.k(keyEvent.keyCode)
                                when {
                                    ur6.a(key1, ur6.v) || ur6.a(key1, ur6.J) -> xr6.SELECT_LINE_START
                                    ur6.a(key1, ur6.w) || ur6.a(key1, ur6.K) -> xr6.SELECT_LINE_END
                                    else -> null
                                }
                            }
                            1 -> if (ur6.a(st7.k(keyEvent.keyCode), ur6.t)) xr6.DELETE_TO_LINE_END else null
                            else -> null
                        }
                        // Last table: clipboard, select-all and undo or redo under 2 and 10,
                        // character, page and line selection under 8, and plain cursor moves,
                        // deletes, clipboard keys and tab under 0. Keys matched earlier never
                        // reach it; for example, ur6.v under 8 already resolved to the same
                        // SELECT_LINE_START in the third table.
                        if (command == null) {
                            val modifiers4 = oc3.G(keyEvent)
                            command = when (modifiers4) {
                                // ur6.o gives REDO under value 10, but UNDO under value 2.
                                10 -> if (ur6.a(st7.k(keyEvent.keyCode), ur6.o)) xr6.REDO else null
                                2 -> {
                                    val key1 = st7.k(keyEvent.keyCode)
                                    when {
                                        ur6.a(key1, ur6.j) || ur6.a(key1, ur6.x) || ur6.a(key1, ur6.N) -> xr6.COPY
                                        ur6.a(key1, ur6.l) -> xr6.PASTE
                                        ur6.a(key1, ur6.m) -> xr6.CUT
                                        ur6.a(key1, ur6.i) -> xr6.SELECT_ALL
                                        ur6.a(key1, ur6.n) -> xr6.REDO
                                        ur6.a(key1, ur6.o) -> xr6.UNDO
                                        else -> null
                                    }
                                }
                                8 -> {
                                    val key1 = st7.k(keyEvent.keyCode)
                                    when {
                                        ur6.a(key1, ur6.f) || ur6.a(key1, ur6.H) -> xr6.SELECT_LEFT_CHAR
                                        ur6.a(key1, ur6.g) || ur6.a(key1, ur6.I) -> xr6.SELECT_RIGHT_CHAR
                                        ur6.a(key1, ur6.d) || ur6.a(key1, ur6.F) -> xr6.SELECT_UP
                                        ur6.a(key1, ur6.e) || ur6.a(key1, ur6.G) -> xr6.SELECT_DOWN
                                        ur6.a(key1, ur6.C) || ur6.a(key1, ur6.L) -> xr6.SELECT_PAGE_UP
                                        ur6.a(key1, ur6.D) || ur6.a(key1, ur6.M) -> xr6.SELECT_PAGE_DOWN
                                        ur6.a(key1, ur6.v) || ur6.a(key1, ur6.J) -> xr6.SELECT_LINE_START
                                        ur6.a(key1, ur6.w) || ur6.a(key1, ur6.K) -> xr6.SELECT_LINE_END
                                        ur6.a(key1, ur6.x) || ur6.a(key1, ur6.N) -> xr6.PASTE
                                        else -> null
                                    }
                                }
                                0 -> {
                                    val key1 = st7.k(keyEvent.keyCode)
                                    when {
                                        ur6.a(key1, ur6.f) || ur6.a(key1, ur6.H) -> xr6.LEFT_CHAR
                                        ur6.a(key1, ur6.g) || ur6.a(key1, ur6.I) -> xr6.RIGHT_CHAR
                                        ur6.a(key1, ur6.d) || ur6.a(key1, ur6.F) -> xr6.UP
                                        ur6.a(key1, ur6.e) || ur6.a(key1, ur6.G) -> xr6.DOWN
                                        ur6.a(key1, ur6.h) -> xr6.CENTER
                                        ur6.a(key1, ur6.C) || ur6.a(key1, ur6.L) -> xr6.PAGE_UP
                                        ur6.a(key1, ur6.D) || ur6.a(key1, ur6.M) -> xr6.PAGE_DOWN
                                        ur6.a(key1, ur6.v) || ur6.a(key1, ur6.J) -> xr6.LINE_START
                                        ur6.a(key1, ur6.w) || ur6.a(key1, ur6.K) -> xr6.LINE_END
                                        ur6.a(key1, ur6.r) || ur6.a(key1, ur6.E) -> xr6.NEW_LINE
                                        ur6.a(key1, ur6.s) -> xr6.DELETE_PREV_CHAR
                                        ur6.a(key1, ur6.t) -> xr6.DELETE_NEXT_CHAR
                                        ur6.a(key1, ur6.A) -> xr6.PASTE
                                        ur6.a(key1, ur6.y) -> xr6.CUT
                                        ur6.a(key1, ur6.z) -> xr6.COPY
                                        ur6.a(key1, ur6.p) -> xr6.TAB
                                        else -> null
                                    }
                                }
                                else -> null
                            }
                        }
                    }
                }
                // A found command runs unless its a flag is set while the field is not editable;
                // with editable false, only commands whose a is false run.
                if (command != null && (!command.a || editable)) {
                    // handled starts true and is passed to the runner that ec9 builds; its value
                    // after the run becomes z.
                    val handled = Ref.BooleanRef()
                    handled.element = true
                    val runCommand = ec9(command, receiver, handled, 17)
                    val current = receiver.c
                    // bve builds a working selection from the current value, the receiver's g,
                    // a.d() and the selection state; after the run it is compared with current.
                    val selection = bve(current, receiver.g, receiver.a.d(), selectionState)
                    runCommand.invoke(selection)
                    // The receiver's k gets a new value from vve.a only when the selection's f or
                    // g differs from current's b or a, so a run that changes nothing sends no
                    // update.
                    if (!ixe.b(selection.f, current.b) || selection.g != current.a) {
                        receiver.k.invoke(vve.a(current, selection.g, selection.f, 4))
                    }
                    // When h is set, its e flag is set to true after every command that runs,
                    // whether anything changed or not.
                    val undoState = receiver.h
                    if (undoState != null) {
                        undoState.e = true
                    }
                    z = handled.element
                }
            }
            // The case's value: true when text was committed, or when a command ran and left
            // handled true.
            z
        }
}

// Cases 19 to 21 (the chat SDK's stat flush, built by WrapperHolder's "onStatFlushed" references), moved here verbatim.
class ReceiverEventAdapter {
        /**
         * Cases 19 to 21 behave the same: each passes the receiver and the list argument to
         * ListHandler.process. An argument that is not a List throws ClassCastException.
         */
        19 -> ListHandler.process(receiver as ListHandler, p1 as List<*>)
        20 -> ListHandler.process(receiver as ListHandler, p1 as List<*>)
        21 -> ListHandler.process(receiver as ListHandler, p1 as List<*>)
}
