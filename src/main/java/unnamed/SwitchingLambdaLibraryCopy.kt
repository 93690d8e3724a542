// Library copy (served: org.jetbrains.kotlin:kotlin-reflect, com.amplitude:analytics-android; not served: the chat SDK): members R8 merged into SwitchingLambda; kept out of the build.
// Case 23 of invoke(): kotlin-reflect's supertypes of a type constructor (with the additional ones of a lazily computed snapshot).
package unnamed

import com.amplitude.android.internal.locators.ComposeViewTargetLocator

// case of SwitchingLambda.invoke()'s when (index)
            23 -> when (val constructor = p1 as TypeConstructor) {
                is ResultWrapper -> CollectionUtils.plus(
                    (constructor.factory.invoke() as SupertypeSnapshot).all,
                    constructor.additionalItems() as Iterable<*>
                )
                else -> constructor.items()
            }

// Cases 5-7 and 17-21 (the chat SDK's connect-before-init errors and its connection query parameters) and 16 (Amplitude's
// view target locators), with their shared instances.
// companion object of SwitchingLambda
        @JvmField
        val userIdEmptyCheck: SwitchingLambda = SwitchingLambda(1, 5)
        @JvmField
        val notReadyError: SwitchingLambda = SwitchingLambda(1, 6)
        @JvmField
        val notReadyErrorAlt: SwitchingLambda = SwitchingLambda(1, 7)
        @JvmField
        val locatorFactory: SwitchingLambda = SwitchingLambda(1, 16)
        @JvmField
        val avParam: SwitchingLambda = SwitchingLambda(1, 17)
        @JvmField
        val userAgentParam: SwitchingLambda = SwitchingLambda(1, 18)
        @JvmField
        val userIdParam: SwitchingLambda = SwitchingLambda(1, 19)
        @JvmField
        val expiringSessionParam: SwitchingLambda = SwitchingLambda(1, 20)
        @JvmField
        val useLocalCacheParam: SwitchingLambda = SwitchingLambda(1, 21)

// cases of SwitchingLambda.invoke()'s when (index)
            5 -> {
                val p = p1 as ConnectHandler
                // The warning is logged before the handler is told, and the handler gets no
                // result, only the error.
                val e = EmptyUserIdException("userId is empty.", 5)
                AppLogger.w(e.message)
                p.onConnect(null, e)
                Unit
            }
            6 -> {
                val p = p1 as ConnectHandler
                // Error code 800100 and the message report both startup flags, so the handler sees
                // whether init or the database setup is still pending.
                val e = SessionError(
                    "SendbirdChat is not ready yet..(SendbirdChat.init() called=${SendbirdChatInitializer.initInProgress}, " +
                            "db setup complete (if use local caching)=${SendbirdChatInitializer.dbSetupFinished}.)",
                    errorCode = 800100
                )
                p.onConnect(null, e)
                Unit
            }
            7 -> {
                val p = p1 as ConnectHandler
                p.onConnect(
                    null,
                    SessionError(
                        "SendbirdChat is not ready yet..(SendbirdChat.init() called=${SendbirdChatInitializer.initInProgress}, " +
                                "db setup complete (if use local caching)=${SendbirdChatInitializer.dbSetupFinished}.)",
                        errorCode = 800100
                    )
                )
                Unit
            }
            16 -> {
                val reporter = p1 as com.amplitude.common.Logger
                val locators = ArrayList<Any?>()
                // The Compose locator is only added when Compose and the locator class are on the classpath
                if (com.amplitude.android.utilities.LoadClass.isClassAvailable("androidx.compose.ui.node.Owner", null) &&
                    com.amplitude.android.utilities.LoadClass.isClassAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
                ) {
                    // Compose's locator goes first, so it is consulted before the default view
                    // locator, which is always added last.
                    locators.add(ComposeViewTargetLocator(reporter))
                }
                locators.add(com.amplitude.android.internal.locators.AndroidViewTargetLocator())
                locators
            }
            // These fragments begin with an ampersand, so they can only follow a query that
            // already has a first parameter; a null value becomes the text "null".
            17 -> "&av=$p1"
            18 -> "&SB-SDK-User-Agent=$p1"
            19 -> "&user_id=$p1"
            20 -> "&expiring_session=$p1"
            21 -> "&use_local_cache=$p1"

// cases 0, 22, 24, 25, 28 and the else case of SwitchingLambda.invoke(): kotlin-reflect (a class's type, a declaration visit, and the error types
// built from the argument; these never return).
            0 -> TypeUtils.typeOf(p1 as Class<*>)
            22 -> {
                p1 as DeclarationNode
                null
            }
            // Branches 24, 25, 28 and any unknown index never return; they always throw the error
            // built from the argument.
            24 -> throw ErrorFactory.create(p1)
            25 -> throw ErrorFactory.create(p1)
            28 -> throw ErrorFactory.create(p1)
            else -> throw ErrorFactory.create(p1)

// case 8 (the constant invokeJk): closing a library handle (CloseableHandle is the response body that
// AppLoggingLibraryCopy's converter closes).
            8 -> {
                (p1 as CloseableHandle).close()
                Unit
            }
