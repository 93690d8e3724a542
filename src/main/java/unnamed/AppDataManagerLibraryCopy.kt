// Library copy (served: androidx.compose.runtime:runtime, androidx.paging:paging-common, com.google.crypto.tink:tink, androidx.compose.foundation:foundation): members R8 merged into AppDataManager; kept out of the build.
    constructor(root: Any?) {
        kind = 27
        primary = OpCodeBuffer()
        secondary = ArgumentBuffer()
        tertiary = root
    }

    // Records an operation: op code 2 followed by its two int arguments
    override fun appendTwoInts(index: Int, count: Int) {
        val ops = primary as OpCodeBuffer
        ops.add(2)
        ops.add(index)
        ops.add(count)
    }

    override fun appendThreeInts(from: Int, to: Int, count: Int) {
        val ops = primary as OpCodeBuffer
        ops.add(3)
        ops.add(from)
        ops.add(to)
        ops.add(count)
    }

    override fun appendIndexedObject(index: Int, value: Any?) {
        val ops = primary as OpCodeBuffer
        ops.add(6)
        ops.add(index)
        (secondary as ArgumentBuffer).add(value)
    }

    override fun appendKeyedObject(index: Int, value: Any?) {
        val ops = primary as OpCodeBuffer
        ops.add(5)
        ops.add(index)
        (secondary as ArgumentBuffer).add(value)
    }

    override fun appendStart() {
        (primary as OpCodeBuffer).add(0)
    }

    override fun appendEnd() {
        (primary as OpCodeBuffer).add(8)
    }

    override fun appendObject(value: Any?) {
        (primary as OpCodeBuffer).add(1)
        (secondary as ArgumentBuffer).add(value)
    }

    override fun appendFunction(value: Any?, block: Function2<*, *, *>) {
        (primary as OpCodeBuffer).add(7)
        val args = secondary as ArgumentBuffer
        // The block is added before the value. applyChanges reads them in that order.
        args.add(block)
        args.add(value)
    }

    // Replays the recorded op codes and their arguments on the given applier
    fun applyChanges(applier: NodeApplier, context: ApplyContext) {
        // Replays the opcodes written by the append methods. 0 clear, 1 down with one argument, 2
        // remove (index, count), 3 move (from, to, count), 4 reuse, 5 top-down insert (index plus
        // one argument), 6 bottom-up insert (index plus one argument), 7 apply (block, then
        // value), 8 up.
        val ops: IntBuffer = primary as OpCodeBuffer
        val opCount = ops.size
        val args = secondary as ArgumentBuffer
        val reused = ArgumentBuffer()
        try {
            var position = 0
            var argIndex = 0
            try {
                while (position < opCount) {
                    when (ops.get(position++)) {
                        0 -> applier.clear()
                        1 -> applier.down(args.get(argIndex++))
                        2 -> {
                            val index = ops.get(position++)
                            applier.remove(index, ops.get(position++))
                        }
                        3 -> {
                            val from = ops.get(position++)
                            val to = ops.get(position++)
                            applier.move(from, to, ops.get(position++))
                        }
                        4 -> applier.reuse()
                        5 -> {
                            val index = ops.get(position++)
                            applier.insertTopDown(index, args.get(argIndex++))
                        }
                        6 -> {
                            val index = ops.get(position++)
                            applier.insertBottomUp(index, args.get(argIndex++))
                        }
                        7 -> {
                            // The block is read before the value. This matches the order
                            // appendFunction adds them.
                            val block = args.get(argIndex) as Function2<*, *, *>
                            val value = args.get(argIndex + 1)
                            argIndex += 2
                            applier.apply(value, block)
                        }
                        8 -> {
                            val node = applier.current
                            // A reusable node gets onReuse only if the context lists it. Every
                            // node popped is kept in `reused` for the error report.
                            if (node is ReusableNode && context.reusableNodes.contains(node)) {
                                node.onReuse()
                            }
                            reused.add(node)
                            applier.up()
                        }
                        else -> {}
                    }
                }
                // Each argument must be consumed exactly once. A leftover or missing argument
                // means the op stream and argument stream disagree.
                if (argIndex != args.size) {
                    RuntimeChecks.fail("Applier operation size mismatch")
                }
                // Both buffers are cleared only after a full successful pass. On failure they are
                // handed over intact in the exception.
                args.clear()
                ops.size = 0
            } catch (e: Exception) {
                // `position - 1` is the last int read when the failure happened, either an opcode
                // or one of its operands.
                throw ApplyOperationException(args, reused, ops, position - 1, e)
            }
        } finally {
            // onEndChanges runs whether the replay succeeded or threw.
            applier.onEndChanges()
        }
    }

// (AppDataManager also listed OperationRecorder among its supertypes for the append members above.)

        // (a branch of constructor(kind: Int)'s when (kind))
            7 -> {
                val empty = EmptySlotValue.INSTANCE
                primary = empty
                secondary = empty
                tertiary = empty
            }
    constructor(entries: ConcurrentMap<*, *>, parser: EntryParser, factory: EntryFactory, type: Class<*>) {
        kind = 21
        primary = entries
        secondary = parser
        tertiary = factory
    }

    fun getCachedList(prefix: ByteArray): List<*> {
        val list = (primary as ConcurrentMap<Any?, Any?>).get(PrefixKey(prefix)) as List<*>?
        if (list != null) {
            return list
        }
        // A missing key returns the shared immutable empty list.
        return Collections.EMPTY_LIST
    }

    /**
     * Ordinals 0, 1 and 2 map to the three slots, matching getSlotValue and saveState.
     */
    fun setSlotValue(slot: SlotKind, value: SlotValue?) {
        when (slot.ordinal) {
            0 -> primary = value
            1 -> secondary = value
            2 -> tertiary = value
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun restoreState(state: SlotState) {
        primary = state.first()
        tertiary = state.third
        secondary = state.second
    }

    fun saveState(): SlotState {
        return SlotState(primary as SlotValue?, secondary as SlotValue?, tertiary as SlotValue?)
    }

    fun getSlotValue(slot: SlotKind): SlotValue? {
        return when (slot.ordinal) {
            0 -> primary as SlotValue?
            1 -> secondary as SlotValue?
            2 -> tertiary as SlotValue?
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun fetchPage(index: Int, content: Function2<*, *, *>): List<Any?> {
        val constraints = layoutInfo.childConstraints
        // Throws if the measure state was never set in `tertiary`.
        val state = tertiary as ItemMeasureState?
            ?: throw UninitializedPropertyAccessException("lateinit property state has not been initialized")
        return listOf(state.measure(index, constraints, true, MeasureBlock(14, content, this)))
    }

