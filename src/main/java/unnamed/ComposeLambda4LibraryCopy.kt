// Library copy (served: androidx.compose.foundation:foundation): members R8 merged into ComposeLambda4; kept out of the build.
// Case 9 of invoke(): foundation's text context menu builder (the text-classification items of a selection).
// Case 10: the restart of material's ProvideTextStyle (TextComposablesKt, itself a library copy).
package unnamed

// case of ComposeLambda4.invoke()'s when (caseIndex)
            9 -> {
                // Case 9 builds the text context menu from the captured menu state and task scope.
                // The task scope only reaches the router that adds the base items.
                val viewModel = captured1 as TextMenuState
                val requester = captured2 as TaskScope

                val menu = p1 as MenuBuilder
                val context = p2 as Context
                val enabled = viewModel.isEnabled()
                val currentText = viewModel.currentText()
                val plainText = currentText?.text
                val selection = viewModel.selection
                val range = if (selection != null) {
                    val packed = selection.packed
                    val checker = viewModel.checker
                    // The selection packs its start in the high 32 bits and its end in the low 32.
                    // For example, 0x0000000300000007 gives start 3 and end 7, and each is checked
                    // before repacking.
                    val start = (packed shr 32).toInt()
                    checker.check(start)
                    val end = (packed and 0xffffffffL).toInt()
                    checker.check(end)
                    PackedRange(RangePacking.pack(start, end))
                } else {
                    null
                }
                val cache = viewModel.classificationCache

                // Invoked on the menu exactly once on every path, so the base items appear whether
                // or not a classification is cached.
                val addBaseItems = ActionRouter(viewModel, requester, context, 18)
                val classifierDefaults = ClassifierDefaults.instance

                if (plainText != null && range != null && cache != null) {
                    val packed = range.packed
                    val token = cache.token
                    val lock = cache.lock

                    // tryLock does not wait. If the lock is held, the cache counts as a miss and
                    // only base and default items are added.
                    val cached: ClassificationResult? = if (lock.tryLock()) {
                        // A cached result is used only for the same packed range and equal text,
                        // so a result from an earlier selection is ignored.
                        val value = (cache.state as ObservableState).value as ClassificationResult?
                        val match = if (value == null || !PackedRange.equalsPacked(packed, value.range) || plainText != value.text) null else value
                        lock.unlock(null)
                        match
                    } else {
                        null
                    }

                    if (cached == null) {
                        addBaseItems(menu)
                    } else {
                        val icons = cached.icons
                        val classification = cached.classification

                        // With actions, the first action goes above the base items. Otherwise a
                        // single item for the classification itself, at index -1, is added only if
                        // it has an icon or label and an intent or click listener.
                        if (classification.actions.isNotEmpty()) {
                            menu.items.add(ClassificationMenuItem(token, classification, 0, icons[0] as Drawable))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)) {
                            menu.items.add(ClassificationMenuItem(token, classification, -1, classification.icon))
                        }

                        addBaseItems(menu)

                        // The first action was already added before the base items.
                        for (i in classification.actions.indices) {
                            // Icons are read by action index, so each action needs an icon at the
                            // same position.
                            if (i > 0) menu.items.add(ClassificationMenuItem(token, classification, i, icons[i] as Drawable))
                        }
                    }
                    TextMenuItems.addDefaultItems(menu, context, enabled, plainText, range.packed)
                } else {
                    // Without a cache, the default items still need both the text and a range.
                    addBaseItems(menu)
                    if (plainText != null && range != null) {
                        TextMenuItems.addDefaultItems(menu, context, enabled, plainText, range.packed)
                    }
                }
            }

            10 -> {
                val textStyle = captured1 as TextStyle2
                val content = captured2 as Function2<UiComposer, Int, Unit>
                val e = p1 as UiComposer
                // Case 10 re-composes ProvideTextStyle with the captured style and content, using
                // p1 as the composer.
                TextComposablesKt.ProvideTextStyle(textStyle, content, e, ChangedFlags.update(1))
            }


