// Library copy (served: org.jetbrains.kotlin:kotlin-reflect, androidx.compose.ui:ui-graphics, androidx.compose.ui:ui (its placement with a layer), com.squareup.okhttp3:okhttp, com.amplitude:analytics-android; not served: the chat SDK): members R8 merged into DispatchLambda8; kept out of the build.
package unnamed


import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

// Members of class DispatchLambda8, moved here verbatim.
// Cases of the `when (caseId)` in invoke.
class DispatchLambda8 {
            /**
             * Reads the annotation's applicability to a type: a Java annotation that is type-use,
             * or any Java annotation when the part is checked for TYPE_PARAMETER_BOUNDS, answers
             * true without looking further.
             */
            1 -> {
                // true when the annotation applies to the type itself
                val parts = receiver as SignatureParts
                val type = (argument as TypeHolder).type
                val annotation = arg as AnnotationRef
                if (annotation is JavaAnnotationRef) {
                    if (annotation.isTypeUse || (parts.applicability as ApplicabilityType) == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // Otherwise the annotation's @Target values decide, but only when the type is
                // present and resolves to a declaration that TypeChecks.classOf accepts; else the
                // answer is false.
                if (type != null) {
                    val resolved = type as ResolvedType
                    val classifier = resolved.typeConstructor().declaration()
                    if (classifier != null && TypeChecks.classOf(classifier) != null) {
                        val targets = AnnotationArgs.argumentValue(annotation, AnnotationNames.target)
                        if (targets != null) {
                            val names = AnnotationArgs.enumNames(targets, false)
                            // A non-empty target list is true only if it names TYPE, so [FIELD,
                            // TYPE] gives true and [FIELD] false; an absent or empty list ends in
                            // false.
                            if (!names.isEmpty()) {
                                for (name in names) {
                                    if ((name as String) == "TYPE") return true
                                }
                                return false
                            }
                        }
                    }
                }
                return false
            }
            /**
             * Resolves a user by id from the group's member state first, falling back to the user
             * store's memory cache only when that gives null; if both miss, the result is null.
             */
            4 -> {
                val group = arg as GroupChannel
                val userId = receiver as String
                var memberState: Any? = group.getOrCreateMemberState(userId)
                if (memberState == null) {
                    val channel = argument as ChannelDataSource
                    val store = channel.userStore
                    SdkLogger.trace(">> UserDataSource::getUserFromMemCache()")
                    val lock = store.lock
                    // The cache read holds the store's lock, and the finally releases it even if
                    // the lookup throws.
                    lock.lock()
                    try {
                        memberState = (store.memCache.get(userId) as CachedUser?)?.user
                    } finally {
                        lock.unlock()
                    }
                }
                return memberState
            }
            5 -> {
                val group = arg as GroupChannel
                val dao = receiver as ChannelDao
                val queue = dao.queue
                val holder = argument as BaseChannel
                // Queues a channel task on the DAO's queue, then clears the group's state by
                // applying null.
                queue.post(ChannelDispatchLambda(holder, 1))
                group.applyState(null)
                return Unit
            }
            6 -> {
                val channel = arg as GroupChannel
                val loadingMode = channel.loadingMode
                // The unread count is reset to 0 and the update dispatched only outside the ALL
                // and UNREAD_MENTION_COUNT_ONLY loading modes; in those two the channel is left
                // untouched.
                if (loadingMode !== LoadingMode.ALL && loadingMode !== LoadingMode.UNREAD_MENTION_COUNT_ONLY) {
                    channel.setUnreadCount(0)
                    val context = receiver as ChannelContext
                    val baseChannel = argument as BaseChannel
                    ChannelContext.dispatchUpdate(context, baseChannel)
                }
                return Unit
            }
            7 -> {
                val router = arg as EventTarget
                val channel = receiver as BaseChannel
                val value = argument as Map<*, *>
                val manager = router.manager
                // A heart count reaches the handler only for the manager's current channel and
                // only when a handler is set; events for other channels are dropped.
                if (TalkConnectionManager.matchesCurrentChannel(manager, channel)) {
                    val handler = manager.handler
                    if (handler != null) {
                        val event = TalkConnectionManager.getHeartCount(manager, value)
                        handler.invoke(HeartEvent(event))
                    }
                }
                return Unit
            }
            8 -> {
                val target = arg as EventTarget
                val channel = receiver as BaseChannel
                val cmd = (argument as Request).payload
                return Unit
            }
            9 -> {
                val target = arg as EventTarget
                val channel = receiver as BaseChannel
                val cmd = (argument as ReceivedThreadInfoCommand).threadInfoUpdateEvent
                return Unit
            }
            10 -> {
                val channel = arg as GroupChannel
                val manager = receiver as AudioFocusManager
                val map = manager.subscriptions as ConcurrentHashMap<Any?, Any?>
                // Answers whether the ids subscribed for this channel kind include the channel's
                // url; a kind with no entry in the map answers false.
                val ids = map.get(argument as ChannelKind) as Set<Any?>?
                return ids != null && ids.contains(channel.url)
            }
            12 -> {
                val firKey = arg as Name
                val holder = receiver as StoreHolder
                // A name with no recorded member source returns null; otherwise an enum entry
                // descriptor is built in the loader's storage, its annotations wrapped in
                // LazyAnnotations over the source and member.
                val key = (holder.declarations as LinkedHashMap<Any?, Any?>).get(firKey) as MemberSource?
                if (key != null) {
                    val source = argument as DataSource
                    val context = source.loader.context as LoaderContext
                    val hook = LazyAnnotations(context.storage, AnnotationLoaderLambda(9, source, key))
                    return EnumEntryFactory.create(context.storage, source, firKey, holder.lazyNames as LazyValue<Any?>, hook, SourceElements.NONE)
                }
                return null
            }
            13 -> {
                val error = arg as IOException
                val lock = receiver as CacheWriter
                val entry = argument as CacheEntry
                // Calls handleError on the entry while holding the writer's monitor, so it cannot
                // interleave with other blocks synchronized on the same writer.
                synchronized(lock) {
                    entry.handleError()
                }
                return Unit
            }
            16 -> {
                val members = arg as Map<*, *>
                val channel = receiver as GroupChannel
                val userId = (argument as User3).user.id
                val map = channel.members
                // memberCount drops only when a member with that id was actually removed, so an
                // unknown user leaves the count alone and yields null.
                val existing = map.remove(userId) as Member?
                return if (existing != null) {
                    channel.memberCount--
                    existing
                } else null
            }
            17 -> {
                val key = arg as Name
                val mapper = argument as Mapper2
                val declaration: NamedDeclaration = receiver as FunctionDeclaration
                // A declaration that itself has the looked-up name is the sole result; otherwise
                // the result joins the mapper's declared and inherited members of that name, in
                // that order.
                return if (declaration.getName() == key) ListFactory.singletonList(declaration) else ListUtils2.plus(Mapper2.declaredMembers(mapper, key), Mapper2.inheritedMembers(mapper, key))
            }
            /**
             * Finds a nested class by name through three exclusive checks: a known class name
             * loads a Java class, a generated name runs the class generator, and anything else
             * tries an enum entry; if none finds a class, the result is null.
             */
            18 -> {
                val key = arg as Name
                val hint = argument as ComponentHolder
                val mapper = receiver as Mapper2
                val classNames = mapper.classNames
                val injector = mapper.owner
                var result: Any? = null
                if ((classNames.invoke() as Set<Any?>).contains(key)) {
                    val finder = (hint.components as HolderBase).javaClassFinder
                    val mappedExport = Descriptors.classId(injector).nested(key)
                    val packageName = mappedExport.packageName()
                    // Nested classes load by binary name, with dots after the package turned into
                    // $: package a.b and relative name Outer.Inner give a.b.Outer$Inner.
                    var className = mappedExport.relativeName().asString().replace('.', '$')
                    if (!packageName.isRoot()) className = packageName.asString() + "." + className
                    val classLoader = finder.value as ClassLoader
                    var sdkClass: Class<*>? = null
                    try {
                        // forName with initialize false loads the class without running static
                        // initializers; ClassNotFoundException is swallowed and leaves the result
                        // null.
                        sdkClass = Class.forName(className, false, classLoader)
                    } catch (e: ClassNotFoundException) {
                    }
                    val exportedClass = if (sdkClass != null) JavaClassRef(sdkClass) else null
                    if (exportedClass != null) {
                        result = LazyJavaClass(hint, injector, exportedClass, null)
                    }
                } else if ((mapper.generatedNames.invoke() as Set<Any?>).contains(key)) {
                    val generatedClasses = ListFactory.createBuilder()
                    ((hint.components as HolderBase).classGenerator as SyntheticClassGenerator).generate(hint, injector, key, generatedClasses)
                    val distinctGeneratedclasses = ListFactory.build(generatedClasses)
                    val count = distinctGeneratedclasses.itemCount()
                    // Zero generated classes leave null, exactly one becomes the result, and two
                    // or more go to Diagnostics.fail with the list.
                    if (count != 0) {
                        if (count == 1) {
                            result = ListUtils2.single(distinctGeneratedclasses) as OwnerDescriptor
                        } else {
                            Diagnostics.fail(distinctGeneratedclasses, "Multiple classes with same name are generated: ")
                        }
                    }
                } else {
                    // The enum-entry check builds the entry with member names computed lazily
                    // through MemberNamesLambda, plus the Java class's annotations and source.
                    val klass = (mapper.enumEntries.invoke() as Map<Any?, Any?>).get(key) as JavaClassInfo?
                    if (klass != null) {
                        val components = hint.components as HolderBase
                        val lazyNames = components.storage.createLazy(MemberNamesLambda(mapper, 2))
                        val storage = components.storage
                        val owner = mapper.owner
                        val annotations = JavaAnnotations.forClass(hint, klass)
                        result = EnumEntryFactory.create(storage, owner, key, lazyNames, annotations, Sources.of(klass))
                    }
                }
                return result
            }
            /**
             * Resolves a package's class by first finding its compiled Kotlin class and
             * deserializing it; the class is looked up by the Java type's name when the request
             * carries one, or else by class id. Failing that, a Java class of the same package is
             * wrapped lazily.
             */
            19 -> {
                val request = arg as ClassRequest
                val dependency = receiver as PackageScope
                val outerContext = dependency.context
                val injector = dependency.packageFragment
                val packageName = injector.packageName
                val simpleName = request.name
                val classId = ClassIdentifier(packageName, simpleName)
                var javaType = request.javaType
                val context = argument as ComponentHolder
                val holder = context.components as HolderBase
                val found: ValueHolder?
                if (javaType != null) {
                    val delivery = holder.kotlinClassFinder
                    val className = javaType.fqName().asString()
                    val loaded = ClassLoading.tryLoad(delivery.classLoader as ClassLoader, className)
                    // A class that loads but gives no Kotlin class from KotlinClassFactory.create
                    // leaves found null, as does one that fails to load.
                    found = if (loaded != null) {
                        val kotlinClass = KotlinClassFactory.create(loaded)
                        if (kotlinClass != null) ValueHolder(kotlinClass, 0) else null
                    } else null
                } else {
                    val delivery = holder.kotlinClassFinder
                    found = delivery.findClass(classId, VersionSpec.CURRENT)
                }
                val declaredMember = found?.value as KotlinClassRef?
                val localClass = if (declaredMember != null) ReflectClassIds.of(declaredMember.klass) else null
                var result: Any? = null
                // only top-level, non-local classes are resolved here
                if (localClass == null || localClass.relative.parent().isRoot() && !localClass.isLocal) {
                    var inner: ResolveResult = ClassNotResolved.INSTANCE
                    if (declaredMember != null) {
                        // Only a header of kind CLASS is deserialized; any other kind makes the
                        // class synthetic, which ends the lookup with null.
                        if ((declaredMember.header.kind as HeaderKind) == HeaderKind.CLASS) {
                            val deserializer = (outerContext.components as HolderBase).deserializer
                            val classData = deserializer.readClassData(declaredMember)
                            // Missing class data, or a descriptor that fails to deserialize, keeps
                            // the not-resolved state, so the Java fallback below still runs.
                            val descriptor = if (classData == null) null else deserializer.components().classDeserializer.deserializeClass(ReflectClassIds.of(declaredMember.klass), classData)
                            if (descriptor != null) inner = FoundClass(descriptor)
                        } else {
                            inner = SyntheticClass.INSTANCE
                        }
                    }

                    if (inner is FoundClass) {
                        result = inner.descriptor
                    } else if (inner !is SyntheticClass) {
                        if (inner is ClassNotResolved) {
                            // Without a Java type in the request, one is loaded by binary name,
                            // the same way as in the nested-class lookup.
                            if (javaType == null) {
                                val target = holder.javaClassFinder
                                val classPackage = classId.packageName()
                                var className = classId.relativeName().asString().replace('.', '$')
                                if (!classPackage.isRoot()) className = classPackage.asString() + "." + className
                                var targetClass: Class<*>? = null
                                try {
                                    targetClass = Class.forName(className, false, target.value as ClassLoader)
                                } catch (e: ClassNotFoundException) {
                                }
                                javaType = if (targetClass != null) JavaClassRef(targetClass) else null
                            }
                            val fqName = javaType?.fqName()
                            // The Java class is used only when its name has a parent package equal
                            // to this fragment's package, which rules out classes at the root and
                            // in other packages.
                            if (fqName != null && !fqName.isRoot() && fqName.parent() == injector.packageName) {
                                result = LazyJavaClass(context, injector, javaType!!, null)
                            }
                        } else {
                            Unreachable.fail()
                        }
                    }
                }
                return result
            }
            /**
             * Wraps a window's callback once to track interactions: nothing happens when the
             * manager is stopped, and a window already in the map is left as it is.
             */
            23 -> {
                val view = arg as View
                val wrapper = receiver as WindowCallbackManager
                val window = argument as Window
                val map = wrapper.originalCallbacks as LinkedHashMap<Any?, Any?>
                val logger = wrapper.logger as DebugLogger
                if (!wrapper.isRunning) {
                    logger.debug("WindowCallbackManager stopped, skipping window wrap")

                } else if (!map.containsKey(window)) {
                    var activity: Activity? = null
                    var context: Context = window.context
                    // Unwraps the ContextWrapper chain from the window's context until an Activity
                    // turns up; if none does, or it yields no screen name, the window is skipped
                    // with a debug log.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            activity = context
                            break
                        }
                        context = context.baseContext
                    }
                    val name = if (activity != null) {
                        ActivityNames.screenName(activity)
                    } else null
                    if (name != null) {
                        var callback = window.callback
                        if (callback == null) callback = NoOpWindowCallback()
                        // Recording the window in the map before replacing its callback is what
                        // makes a later call skip it.
                        map.put(window, window.callback)

                        // replace with wrapped callback
                        val extension = wrapper.extension as ExtendedTracker?
                        val tracker = wrapper.tracker as InteractionTracker
                        // Both variants wrap the previous callback, or a no-op one when it was
                        // null, along with the view, screen name, tracker and listeners; the
                        // tracking variant also gets the extended tracker.
                        val wrapped: BaseWindowCallback = if (extension != null) {
                            val listeners = (ListenerFactory.provider.value as Function1<Any?, Any?>).invoke(logger) as List<*>
                            val logger = wrapper.logger as DebugLogger
                            val thread = wrapper.scanner as ViewScanner
                            val clock = wrapper.extension as ExtendedTracker
                            TrackingWindowCallback(callback, view, name, tracker, listeners, logger, thread, clock)
                        } else {
                            val listeners = (ListenerFactory.provider.value as Function1<Any?, Any?>).invoke(logger) as List<*>

                            val logger = wrapper.logger as DebugLogger
                            val thread = wrapper.scanner as ViewScanner
                            BaseWindowCallback(callback, view, name, tracker, listeners, logger, thread)
                        }
                        window.callback = wrapped
                        logger.debug("Wrapped window callback for " + name)

                    } else {
                        logger.debug("Unable to get Activity from window context, skipping window")

                    }
                }
                return Unit

            14 -> {
                // runs the block on the receiver with the source's drawing parameters, then restores them
                val source = arg as CoroutineOwner
                val outer = receiver as CoroutineOwner
                val density = source.params().density()
                val direction = source.params().layoutDirection()
                val canvas = source.params().canvas()
                val size = source.params().size()
                val layer = source.params().layer as LayerHandle?
                val block = argument as Function1<Any?, Any?>
                // The receiver's density, direction, canvas, size and layer are saved before the
                // source's are copied in, so the finally block can put back exactly what was
                // there.
                val oldCtx0 = outer.params().density()
                val oldCtx1 = outer.params().layoutDirection()
                val oldCtx2 = outer.params().canvas()
                val oldCtx3 = outer.params().size()
                val oldCtx4 = outer.params().layer as LayerHandle?
                val inner = outer.params()
                inner.setDensity(density)
                inner.setLayoutDirection(direction)
                inner.setCanvas(canvas)
                inner.setSize(size)
                inner.layer = layer
                // canvas.save pairs with canvas.restore in finally, so any transform or clip the
                // block applies is undone even when it throws.
                canvas.save()
                try {
                    block.invoke(outer)
                } finally {
                    canvas.restore()
                    val innerCtx = outer.params()
                    innerCtx.setDensity(oldCtx0)
                    innerCtx.setLayoutDirection(oldCtx1)
                    innerCtx.setCanvas(oldCtx2)
                    innerCtx.setSize(oldCtx3)
                    innerCtx.layer = oldCtx4
                }
                return Unit
            }
            21 -> {
                val scope = arg as SessionScope
                val pending = receiver as PendingRequest?
                val target = argument as BindingKey?
                val session = scope.session
                // The key attaches to the session when present; with no pending request nothing is
                // sent.
                if (target != null) session.attach(target)
                if (pending != null) {
                    val manager = scope.manager
                    val listener = RequestListener(session, manager, pending)
                    val fullUrl = pending.url
                    val request = RequestKey(fullUrl, 0)
                    // A request for the pending URL goes through the client's dispatcher, its
                    // callback carrying the pending request and a listener built from session and
                    // manager.
                    val writer = (pending.owner.client as RequestClient).dispatcher()
                    val callback = RequestCallback(pending, listener, 0)
                    writer.send(true, request, callback)
                }
                return Unit
            }
            22 -> {
                val trackable = arg as AnalyticsCallbacks
                val vm = argument as EventProperties
                // Tracks an event named by the receiver string with the given properties.
                trackable.track(receiver as String, vm)
                return Unit
            }
            }
}

// Moved here (cases of the when in DispatchLambda8.kt).
            else -> {
                val placeable = arg as AbstractPlaceable
                // Places the placeable at (0, 0) in the parent, with the config's layer.
                placeable.place(
                    receiver as PlacementParent,
                    0,
                    0,
                    (argument as LayerConfig).layer
                )
                return Unit
            }

// Moved here (paging-common's load-state update by LoadType, served).
            20 -> {
                val entry = arg as StatusEntry?
                val param = receiver as Phase
                // Without an entry the update starts from StatusValue.DEFAULT and carries no
                // previous value.
                val base = entry?.current ?: StatusValue.DEFAULT
                val previous = entry?.previous
                // The phase ordinal picks the code set on the base value: 0 gives 6, 1 gives 5, 2
                // gives 3, and any other ordinal throws NoWhenBranchMatchedException.
                val next: StatusValue? = when (param.ordinal) {
                    0 -> StatusValue.withCode(base, 6)
                    1 -> StatusValue.withCode(base, 5)
                    2 -> StatusValue.withCode(base, 3)
                    else -> {
                        throw NoWhenBranchMatchedException()
                        null
                    }
                }
                // The mapper gets the old entry, the new status and the previous value together,
                // and its result is returned.
                return StatusMapper.update(argument as StatusMapper, entry, next, previous)
            }

// Moved here (the chat SDK's handlers: a loaded list, a sent user message, each with its
// exception; CompletionValue is the SDK's user message).
            2 -> {
                val binder = arg as ListBinder
                // Passes the loaded list and its key to the binder.
                binder.bind(receiver as List<*>, argument as BindingKey)
                return Unit
            }
            3 -> {
                val callback = arg as CompletionCallback
                // Hands the completed value and its key to the callback's onComplete.
                callback.onComplete(receiver as CompletionValue, argument as BindingKey)
                return Unit
            }
