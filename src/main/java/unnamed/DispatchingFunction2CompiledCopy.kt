// Second copy: the compiled content lambdas of MyCustomerQnaWriteActivity, MyNotificationActivity, MySettingActivity and MySettingNotificationActivity (cases 4, 6, 7, 8 of DispatchingFunction2), whose .kt sources set their own content; moved out of DispatchingFunction2, kept out of the build.

// Moved here (cases of the when in DispatchingFunction2.kt).
            4 -> {
                // Case 4: the view model is read from viewModelLazy.value each time it is needed.
                val viewModelLazy = (target as MyCustomerQnaWriteActivity).viewModelLazy
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps
                // the earlier output. The second argument is false only when the low two bits
                // equal 2, so changedFlags 2 or 6 gives false and 0 or 3 gives true.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // collectAsState subscribes to uiState in this composition, and .value reads
                    // the current state, so a new state leads to recomposition.
                    val uiState = ComposeUtils.collectAsState(
                        (viewModelLazy.value as CustomerInquiryWriteViewModel).uiState, composer, 0
                    ).value
                    val viewModel = viewModelLazy.value as CustomerInquiryWriteViewModel
                    val changed = composer.changedInstance(viewModel)
                    var onEvent = composer.rememberedValue()
                    // The onEvent reference is rebuilt and stored only when the view model
                    // instance changed or the slot is still empty. Otherwise the remembered one is
                    // reused across recompositions.
                    if (changed || onEvent === Composer.Empty) {
                        onEvent = BoundReferences(
                            1,
                            viewModel,
                            CustomerInquiryWriteViewModel::class.java,
                            "onEvent",
                            "onEvent(Lcom/ralromex/account/customercenter/inquiry/contract/CustomerInquiryWriteEvent;)V",
                            0,
                            13
                        )
                        composer.updateRememberedValue(onEvent)
                    }
                    // The remembered value is cast to a one-argument function before it is passed
                    // to the screen.
                    ComposeUtils.customerInquiryWriteScreen(uiState, onEvent as Function1<Any?, Unit>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val activity = target as MyNotificationActivity
                val viewModelLazy = activity.viewModelLazy
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                val empty = Composer.Empty
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val uiState = ComposeUtils.collectAsState(
                        (viewModelLazy.value as MyNotificationViewModel).uiState, composer, 0
                    ).value
                    val viewModel = viewModelLazy.value as MyNotificationViewModel
                    // Case 6 remembers two callbacks. rememberedValue reads slots in call order,
                    // so the page callback must come before the click callback in every
                    // composition.
                    val pageChanged = composer.changedInstance(viewModel)
                    var onNextPage = composer.rememberedValue()
                    if (pageChanged || onNextPage === empty) {
                        val reference = BoundReferences(
                            1, viewModel, MyNotificationViewModel::class.java, "addPageNumber", "addPageNumber(I)V", 0, 15
                        )
                        composer.updateRememberedValue(reference)
                        onNextPage = reference
                    }
                    // The click reference is keyed on the activity and the page reference on the
                    // view model, so each is rebuilt only when its own key changes.
                    val clickChanged = composer.changedInstance(activity)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        val reference = AdaptedReferences(
                            1,
                            activity,
                            MyNotificationActivity::class.java,
                            "handleClickEvent",
                            "handleClickEvent(Lcom/ralromex/account/my/notification/contract/MyNotificationClickEvent;)Lkotlin/Unit;",
                            8,
                            0
                        )
                        composer.updateRememberedValue(reference)
                        onClick = reference
                    }
                    MyNotificationScreens.notificationList(
                        uiState,
                        onNextPage as Function1<Any?, Unit>,
                        onClick as Function1<Any?, Unit>,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val activity = target as MySettingActivity
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(1 and changedFlags, (changedFlags and 3) != 2)) {
                    // Case 7: the dialog flag is saved with no keys, and its initial-value lambda
                    // is remembered once so the same factory is passed every time.
                    val keys = arrayOfNulls<Any>(0)
                    var initialValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (initialValue === empty) {
                        initialValue = InitialValueLambdas(28)
                        composer.updateRememberedValue(initialValue)
                    }
                    val showAuthDialog = SaveableStates.rememberSaveable(
                        keys, initialValue as Function0<Any?>, composer, 48
                    ) as MutableValueState
                    val uiState = ComposeUtils.collectAsState(activity.viewModel.uiState, composer, 0)
                    // Each branch opens its own replace group with a distinct key and closes it
                    // with endGroup, so the dialog's slots and the list's slots stay apart when
                    // the flag flips.
                    if (showAuthDialog.value as Boolean) {
                        composer.startReplaceGroup(1923263249)
                        val changed = composer.changed(showAuthDialog)
                        var onDismiss = composer.rememberedValue()
                        if (changed || onDismiss === empty) {
                            // The dismiss callback is rebuilt when the flag's state object
                            // changes.
                            onDismiss = StateLambdas(26, showAuthDialog)
                            composer.updateRememberedValue(onDismiss)
                        }
                        SettingDialogs.authDialog(0, composer, null, onDismiss as Function0<Unit>)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1923452566)
                        val state = uiState.value
                        // The list callback depends on both the flag state and the activity, so a
                        // change to either one rebuilds it.
                        val changed = composer.changed(showAuthDialog) or composer.changedInstance(activity)
                        var onEvent = composer.rememberedValue()
                        if (changed || onEvent === empty) {
                            onEvent = SettingLambdas(5, activity, showAuthDialog)
                            composer.updateRememberedValue(onEvent)
                        }
                        MySettingScreens.settingList(state, onEvent as Function1<Any?, Unit>, null, composer, 0)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val activity = target as MySettingNotificationActivity
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                // Case 8 follows the pattern of case 4: it collects the activity's uiState,
                // remembers the event callback keyed on the activity, and skips the group when
                // shouldExecute is false.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val uiState = ComposeUtils.collectAsState(activity.viewModel.uiState, composer, 0).value
                    val changed = composer.changedInstance(activity)
                    var onEvent = composer.rememberedValue()
                    if (changed || onEvent === Composer.Empty) {
                        // BoundReferences is created with the activity and 17 only when the
                        // activity changed or nothing has been remembered yet.
                        onEvent = BoundReferences(activity, 17)
                        composer.updateRememberedValue(onEvent)
                    }
                    NotificationSettingScreens.settingList(uiState, onEvent as Function1<Any?, Unit>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
