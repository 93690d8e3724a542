// Library copy (served: androidx.room:room-runtime-android, androidx.compose.foundation:foundation): members R8 merged into EventDispatchReference; kept out of the build.
// Case 20 of invoke()'s when (kind): Room's InvalidationTracker.notifyInvalidatedObservers (its one construction is in the kept-out InvalidationSyncer).
// Case 0: the bound reference AbstractClickableNode::onFocusChange that foundation hands its FocusableNode (on focus loss
// it cancels the pending key presses in the node's coroutine scope and clears them); no app code builds kind 0.
package unnamed

        20 -> {
            p1 as Set<*>
            val viewModel = receiver as ListenerRegistry
            val lock = viewModel.lock
            // The listeners are copied under the lock and used after it is released, so they are
            // not iterated while holding it.
            lock.lock()
            val listeners = try {
                viewModel.listeners.values.toList()
            } finally {
                lock.unlock()
            }
            val iterator = listeners.iterator()
            if (iterator.hasNext()) {
                // Any registered listener leads to a NullPointerException; only an empty registry
                // returns normally.
                iterator.next() as ChangeListener
                throw NullPointerException()
            }
            Unit
        }


// a case of EventDispatchReference.invoke

        0 -> {
            val isSuccess = p1 as Boolean
            val recognizer = receiver as BaseRecognizer
            val streams = recognizer.pendingItems
            // On success only onActivated runs; the pending set and lastPendingItem are left as
            // they are.
            if (isSuccess) {
                recognizer.onActivated()
            } else {
                // Tasks are launched only while a session exists, but the set is cleared and
                // lastPendingItem reset either way.
                if (recognizer.session != null) {
                    // Walks the occupied slots of the set's table, eight control bytes per metadata group.
                    val elements = streams.elements
                    val metadata = streams.metadata
                    // Metadata keeps one trailing word past the groups, so a table with one group
                    // gives lastIndex 0 and an empty one gives -1, skipping the walk.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slot = metadata[groupIndex]
                            // Skips a group without touching its bytes when every control byte has
                            // its high bit set, meaning nothing in it is occupied.
                            if (((slot.inv() shl 7) and slot and GROUP_MASK) != GROUP_MASK) {
                                // Evaluates to 8 for every group before lastIndex and 7 for the
                                // group at lastIndex, so the final group reads one slot fewer.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // A control byte below 128 marks an occupied slot; its element
                                    // sits at groupIndex * 8 + slotIndex, for example group 2,
                                    // slot 3 gives index 19.
                                    if ((slot and 0xffL) < 128L) {
                                        val stop = elements[(groupIndex shl 3) + slotIndex] as PendingItem
                                        CoroutineLaunch.launch(recognizer.scope(), null, null, PendingItemTask(recognizer, stop, null, 0), 3)
                                    }
                                    // Shifts the next slot's control byte into the low eight bits.
                                    slot = slot shr 8
                                }
                                // Fewer than eight slots means the final group was just read, so
                                // the walk ends.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // The last pending item gets its own task with mode 1, separate from the mode
                    // 0 tasks launched per set element.
                    val lastUnresponsiveStop = recognizer.lastPendingItem
                    lastUnresponsiveStop?.let { stop ->
                        CoroutineLaunch.launch(recognizer.scope(), null, null, PendingItemTask(recognizer, stop, null, 1), 3)
                    }
                }
                // Clearing after the launches is safe because each task holds its own item
                // reference.
                streams.clear()
                recognizer.lastPendingItem = null
                recognizer.onDeactivated()
            }
            Unit
        }


// a constant of EventDispatchReference's companion object
        // Set when no slot of an eight-slot metadata group is occupied.
        const val GROUP_MASK = -0x7f7f7f7f7f7f7f80L
