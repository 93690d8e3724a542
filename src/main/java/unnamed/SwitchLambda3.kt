/*
 * Packs many unrelated operations into one zero-argument function. invoke branches on caseIndex,
 * which is fixed at construction, and casts first and second to whatever that branch expects, so a
 * caseIndex paired with arguments of the wrong types fails with ClassCastException only when
 * invoked. Branches either return a value (formatted text, lists of channels or rows, built
 * descriptors, providers and holders) or perform a side effect. The SQLite branches query or
 * rewrite the channel and message tables through a DAO's database or a given database. The
 * remaining branches read fields from holders and registries and pass them on to constructors,
 * resolvers or processors.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import kotlin.jvm.internal.Lambda

class SwitchLambda3(val caseIndex: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex) {
            // Renders an annotation as text: "@" plus the class's canonical name, then the map
            // entries as key=value joined by ", " inside parentheses. For example, Foo in package
            // p with {a=1, b=x} gives "@p.Foo(a=1, b=x)", and an empty map still gives "@p.Foo()".
            // A class without a canonical name prints as "@null".
            0 -> {
                val annotationClass = first as Class<*>
                val map = second as Map<*, *>
                "@${annotationClass.canonicalName}"+ map.entries.joinTo(StringBuilder(),
                    ", ", "(", ")") {
                    "${it.key}=${it.value}"
                }

            }
            // Loads the channel and reports the outcome through the callback: a result is sent
            // wrapped in SwitchLambda and a SessionError wrapped in CallbackLambda. Any other
            // exception propagates out of invoke, and the callback is not called.
            1 -> {
                val callback = second as ResultCallback
                try {
                    val result = (first as BaseChannel).load()
                    invokeCallback(callback, SwitchLambda(result, 8))
                } catch (e: SessionError){
                    invokeCallback(callback, CallbackLambda(e, 1))
                }
                Unit
            }
            2 -> {
                val dao = second as ChannelDaoImpl
                val list = mutableListOf<BaseChannel>()
                // One placeholder per channel URL; selectionArgs below lists the URLs in the same
                // iteration order, so both must come from the same collection.
                val selection = "channel_url IN ${(first as Collection<String>).size.placeholders()}"
                val selectionArgs = (first as Collection<String>).map {it}.toTypedArray()
                val columns = FlowLifecycleUtils.channelColumns
                (dao.queryDatabase as SQLiteDatabase).query("sendbird_channel_table", columns, selection, selectionArgs, null, null, null)?.use { cursor ->
                    if (!cursor.isAfterLast) {
                        // Moves onto the first row only when the cursor has one. For an empty
                        // result isAfterLast is already true, so the loop is skipped and an empty
                        // list is returned.
                        cursor.moveToFirst()
                    }

                    while (!cursor.isAfterLast) {
                        // Rows that readChannel turns into null are dropped, so the list can be
                        // shorter than the number of matching rows.
                        val channel = dao.readChannel(cursor)
                        if (channel != null) {
                            list.add(channel)
                        }
                        cursor.moveToNext()
                    }
                }
                list
            }
            3 -> {
                val list = mutableListOf<Pair<String?, String?>>()
                val types = first as List<String>
                // "global" in the type list means no custom-type filter. Only the first "global"
                // is removed, and only from the copy; the caller's list is left as it was.
                val contains = types.contains("global")
                val customTypes = types.toMutableList()
                customTypes.remove("global")
                val builder = SQLiteQueryBuilder()
                builder.tables = "sendbird_channel_table"
                val selectionArgs = mutableListOf<String>()


                // The WHERE clause is added only when there is no "global" entry and at least one
                // custom type is left. For example, ["a", "b"] restricts the query to those two
                // custom types with args a and b, while ["global", "a"] or an empty list reads
                // every channel row and passes no args.
                if (!contains && customTypes.isNotEmpty()) {
                    builder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${customTypes.size.placeholders()}")
                    selectionArgs.addAll(customTypes)
                }

                builder.query(
                    (second as ChannelDaoImpl).queryDatabase as SQLiteDatabase,
                    arrayOf("channel_url", "custom_type"),
                    null, selectionArgs.map {it}.toTypedArray(), null, null, null
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column 0 is channel_url and column 1 is custom_type, following the
                        // projection array; either may be null in the returned pairs.
                        val string = cursor.getString(0)
                        val customType = cursor.getString(1)
                        list.add(Pair(string, customType))
                    }
                }

                list
            }
            4 -> {
                // Rewrites, in one UPDATE, every channel with has_last_message = 1 whose
                // last_message_ts is at or below the cutoff for its custom type, or at or below
                // the "global" cutoff. Such rows get has_last_message = 0 and last_message_ts =
                // created_at / 1000. The map keys are custom types and the values are cutoffs.
                val dao: BaseDao = first as ChannelDaoImpl
                val timestamps = second as LinkedHashMap<String, Long>

                // the "global" entry applies to channels of every custom type
                val containsKey = (timestamps).containsKey("global")
                val customTypes = ArrayList<String>(timestamps.keys)
                customTypes.remove("global")
                val args = mutableListOf<String>()

                val builder = StringBuilder(
                    "UPDATE sendbird_channel_table " +
                            "SET has_last_message = CASE "
                )

                // Custom types with a null value are skipped and add no WHEN clause and no args.
                // Per-type clauses come before the global one, and CASE takes the first true WHEN.
                // For example, with {"a"=100, "global"=50}, a type a row at 80 matches its own
                // clause, a type a row at 120 matches neither, and a type b row at 40 matches the
                // global clause.
                customTypes.forEach {
                    val longValue = timestamps[it]?.toLong() ?: return@forEach
                    builder.append("WHEN custom_type = ? AND last_message_ts <= ? THEN 0 ")
                    args.add(it)
                    args.add(longValue.toString())
                }
                timestamps.get("global")?.toLong()?.let {
                    builder.append("WHEN last_message_ts <= ? THEN 0 ")
                    args.add(it.toString())
                }
                builder.append(
                    "ELSE has_last_message END, " +
                            "last_message_ts = CASE "
                )
                // The second CASE repeats the same conditions and appends the same args again. The
                // args must follow the order of the ? marks in the final SQL: first CASE, then
                // second CASE, then the IN list. In an SQLite UPDATE both CASEs read the row's old
                // last_message_ts, so both columns are decided by the same test.
                customTypes.forEach {
                    val longValue = timestamps[it]?.toLong() ?: return@forEach
                    builder.append(
                        "WHEN custom_type = ? AND last_message_ts <= ? THEN created_at / 1000 "
                    )
                    args.add(it)
                    args.add(longValue.toString())
                }
                timestamps.get("global")?.toLong()?.let {
                    builder.append("WHEN last_message_ts <= ? THEN created_at / 1000 ")
                    args.add(it.toString())
                }
                builder.append("ELSE last_message_ts END WHERE has_last_message = 1 ")

                // The custom_type filter is added only when there is no "global" key and custom
                // types are present. For example, {"a"=100} yields args [a, 100, a, 100, a].
                if(!containsKey && customTypes.isNotEmpty()){
                    builder.append("AND custom_type IN ${customTypes.size.placeholders()}")
                    args.addAll(customTypes)
                }
                val sql = builder.append(";").toString()
                val argArray = args.toTypedArray()

                (dao.database as SQLiteDatabase).execSQL(sql, argArray)
            }
            5 -> {
                // Builds a ChannelDataSource from the context's client state and wrapper and the
                // given listener, with a SwitchLambda over the same context as its callback.
                val channelContext = (first as ChannelContext<*>)
                val clientState = channelContext.clientState
                val connectionManager = channelContext.connectionManager
                val listener = second as ChannelListener
                val wrapper = channelContext.wrapper
                val callback = SwitchLambda(channelContext, 12)
                ChannelDataSource(clientState, channelContext, listener, wrapper, callback)
            }
            // Calls the given two-argument function with the auth handler from the binding's
            // HttpClientConfig and null as its second argument, then returns Unit.
            6 -> {
                (first as (Any?, Any?) -> Any?).invoke(((second as ControllerBinding<*>).config as HttpClientConfig).authHandler, null)
                Unit
            }
            // Cases 7 and 8 make the same resolve call with the value of the holder's LazyValue.
            // They differ only in that case 7 reads the annotations from an Annotated, while case
            // 8 receives them directly.
            7 -> {
                val holder = first as ApiServiceHolder
                val annotations = (second as Annotated).getAnnotations()
                ((holder.registry as ResolverRegistry).resolver).resolve(((holder.lazyMap as LazyValue<*>).value as EnumMapHolder<ServiceKey<Any>, Any>?), annotations)
            }
            8 -> {
                val holder = first as ApiServiceHolder
                val annotations = second as AnnotationSet
                ((holder.registry as ResolverRegistry).resolver).resolve(((holder.lazyMap as LazyValue<*>).value as EnumMapHolder<ServiceKey<Any>, Any>?), annotations)
            }
            // Runs the module processor's collect for the data source's owner and the request, and
            // copies the results into a List.
            9 -> {
                val source = first as DataSource
                (source.environment.module as ModuleHolder).processor.collect(source.owner, second as LoadRequest).toList()
            }
            // Writes each message's text back into its row, matched by channel URL and message ID,
            // and logs each value first. When every update returns, the result is true.
            10 -> {
                var bool = true
                for (message in first as ArrayList<BaseMessage>) {
                    AppLogger.dev("setting message column to " + message.message)
                    (second as SQLiteDatabase).update(
                        "sendbird_message_table", ContentValues().apply {
                            put("message", message.message)
                        }, "channel_url = ? AND message_id = ?", arrayOf(message.channelUrl, message.messageId.toString())
                    )
                }
                bool
            }
            // Launches a SuspendLambdaDispatch that wraps the given work on the provider, and
            // returns Unit.
            11 -> {
                (first as CoroutineContextProvider).launch(block = SuspendLambdaDispatch(second as SuspendWorkLambda<*, *>, null, 25))
                Unit
            }
            // Selects the selector's key from the registry scope's current state and returns what
            // build produces from it.
            12 -> {
                ((((first as ApiServiceHolder)
                    .registry as ResolverRegistry)
                    .scope
                    .current())
                    .select((second as Selector<Any, Any?>).key))
                    .build()
            }
            // Reads the entry named by key from the JSON object through readString, passing
            // "String" as its first argument.
            13 -> {
                val key = first as String
                (second as JsonObject).readString("String", key)
            }
            // Calls the holder's factory on its source to get a Resolved, then builds a
            // LazyDescriptor whose one-element list holds the owner of the source's current value.
            // Initialization comes after construction because the CloneOperation needs the
            // descriptor itself.
            14 -> {
                val holder = first as DescriptorHolder
                val factory = holder.factory
                val source = holder.source
                val resolved = factory.invoke(source) as Resolved
                val name = DescriptorHolder.name
                val list = ListFactory.singletonList(source.current().owner())
                val moduleName = second as ModuleName
                val descriptor = LazyDescriptor(resolved, name, 4, 2, list, moduleName)
                descriptor.initialize(CloneOperation(moduleName, descriptor), EmptySets.EMPTY, null)
                descriptor
            }
            // Builds a LazyDescriptor2 from the fragment's descriptor and the module name, with a
            // DispatchLambda9 over the fragment as its callback.
            15 -> {
                val name = LazyDescriptor2.name
                val fragment = first as BuiltInsPackageFragment
                val descriptor = fragment.descriptor()
                val moduleName = second as ModuleName
                val callback = DispatchLambda9(fragment, 29)
                LazyDescriptor2(descriptor, moduleName, callback)
            }
            // Resolves the lazy descriptor's state descriptor against DescriptorHolder.target,
            // passing a ParallelTask over the module name and that same descriptor, and returns
            // the built result.
            16 -> {
                val lazyDescriptor = first as LazyDescriptor2
                val descriptor = lazyDescriptor.state().descriptor
                val target = DescriptorHolder.target
                val moduleName = second as ModuleName
                val taskDescriptor = lazyDescriptor.state().descriptor
                ClipModifiers.resolve(descriptor, target, ParallelTask(moduleName, taskDescriptor)).build()
            }
            // Rebuilds a ProviderBuilder around a new ResolverRegistry made from the current
            // registry's fields, passed in the constructor's parameter order. The registry is
            // wrapped in a new ApiServiceHolder that keeps the old key and lazy state. The
            // instance and options come from the current builder, and the input is the given
            // ProviderInput.
            17 -> {
                val builder = (first as ProviderBuilder<*>)
                val input = second as ProviderInput
                val holder = builder.serviceHolder
                val registry = holder.registry as ResolverRegistry
                val moduleName = registry.moduleName
                val finder = registry.finder
                val loader = registry.loader
                val deserializer = registry.deserializer
                val propagator = registry.propagator
                val reporter = registry.reporter
                val cache = registry.cache
                val secondaryCache = registry.secondaryCache
                val tracker = registry.tracker
                val secondaryFinder = registry.secondaryFinder
                val handler = registry.handler
                val enhancer = registry.enhancer
                val settings = registry.settings
                val scope = registry.scope
                val checker = registry.checker
                val resolver = registry.resolver
                val secondarySettings = registry.secondarySettings
                val secondaryHandler = registry.secondaryHandler
                val lookupTracker = registry.lookupTracker
                val flags = registry.flags
                val annotationFinder = registry.annotationFinder
                val typeSystem = registry.typeSystem
                val copy =
                    ResolverRegistry(moduleName, finder, loader, deserializer, propagator, reporter, cache, secondaryCache, tracker, secondaryFinder, handler, enhancer, settings, scope, checker, resolver, secondarySettings, secondaryHandler, lookupTracker, flags, annotationFinder, typeSystem)
                val key = holder.key as ServiceKey<Any>?
                val lazyState = holder.lazyState as LazyValue<EnumMapHolder<ServiceKey<Any>, Any>>?
                val serviceHolder = ApiServiceHolder(copy, key, lazyState)
                val instance = builder.createInstance()
                val options = builder.options
                ProviderBuilder(serviceHolder, instance, options, input)
            }
            // Finds the one member of the holder with the requested name and JVM signature.
            // "<init>" selects the constructors; any other name selects the functions with that
            // identifier.
            18 -> {
                val wrapper = first as TrustManagerWrapper
                val holder = wrapper.holder
                val name = second as String
                val signature = wrapper.signature
                val iterable =
                    if (name == "<init>") holder.constructors().toList() else holder.functionsByName(
                        Name.identifier(name)
                    )
                val list = ArrayList<Descriptor<*>>()
                for (member in iterable as Iterable<Descriptor<*>>) {
                    if (DescriptorProvider.of(member).signature() == signature) {
                        list.add(member as Descriptor<*>)
                    }
                }
                // Zero matches and several matches are both errors. For example, name foo with no
                // members gives "Function 'foo' (JVM signature: s) not resolved in ", then the
                // holder and ": no members found". Otherwise every candidate is listed on its own
                // line after the colon.
                if (list.size != 1) {
                    val members = iterable.joinToString("\n", transform = DispatchLambda7.FORMATTER)
                    val message = StringBuilderHelper.concat(
                        "Function '",
                        name,
                        "' (JVM signature: ",
                        signature,
                        ") not resolved in "
                    ).append(holder)
                        .append(':')
                        .append(if (members.isEmpty()) " no members found" else "\n$members")
                        .toString()
                    throw StateError(message)
                }
                list.first() as Descriptor<*>
            }
            // Builds a ProviderState from the provider's holder and the owner, which may be null.
            19 -> {
                val companion = ProviderState.Companion
                val holder = (first as Provider2<*>).holder
                val owner = second as ProviderOwner?
                ProviderState(holder, owner)
            }
            20 -> {
                val finder = ((first as ApiServiceHolder).registry as ResolverRegistry).finder
                val source: Any = (second as MemberSource).owner.source
                null
            }
            21 -> {
                val argumentHolder = first as ArgumentHolder
                // Invokes the provider's factory and casts the result to ContentType; any other
                // result type throws ClassCastException.
                val type = (second as Provider3<*>).factory.invoke() as TypeResult<*>
                type as ContentType
            }
            22 -> {
                // Applies the argument holder to every builder through withConfig and returns the
                // results in order; a null item list produces an empty list.
                val value: Iterable<CopyableBuilder<*>> =
                    (first as LazyListProvider<*>).items.value as List<CopyableBuilder<*>>? ?: emptyList()
                val argumentHolder = second as ArgumentHolder
                val size = CollectionUtils.sizeOrDefault(value, 10)
                val list = ArrayList<Any?>(size)
                for (builder in value) {
                    list.add(builder.withConfig(argumentHolder))
                }
                list
            }
            23 -> {
                val context = first as Context
                // Locates a file for the given context and the path carried in LocatorArgs.
                FileLocator.locate(context, (second as LocatorArgs).path)
            }
            24 -> {
                val companion = SimpleFunctionBuilder.Companion
                // Builds a function descriptor from the builder's template and the given source.
                // It returns null, leaving the descriptor uninitialized, when the template has no
                // original type or TypeWrapper.create returns null. Otherwise the source's
                // receiver and each of its receivers are substituted through the wrapper, and the
                // descriptor is initialized and returned.
                val builder = (first as SimpleFunctionBuilder)
                val template = builder.template
                val moduleName = builder.moduleName
                val sameTemplate = builder.template
                val source = second as FunctionSource
                val annotations = source.getAnnotations()
                val kind = source.kind()
                // A kind of 0 throws NullPointerException before any descriptor is built.
                if (kind == 0)
                    throw NullPointerException()
                val templateSource = template as TemplateSource
                val element = templateSource.element()
                val descriptor: FunctionDescriptor =
                    SimpleFunctionBuilder(moduleName, sameTemplate, source, builder, annotations, kind, element)
                var result: Any? = null
                val typeWrapper = if (template.originalType() == null) null else TypeWrapper.create(template.substitutionTarget())
                if (typeWrapper != null) {
                    val receiver: ReceiverParameter? = source.receiver
                    var substitutedReceiver: ReceiverParameter? = null
                    if (receiver != null) {
                        substitutedReceiver = receiver.substitute(typeWrapper)
                    }
                    val iterable = source.receivers()
                    val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(iterable, 10))
                    for (parameter in iterable as Iterable<ReceiverParameter>) {
                        list.add(parameter.substitute(typeWrapper))
                    }
                    val parameters = template.parameterList()
                    val typeParameters = builder.parameters()
                    val contentType = builder.contentType
                    descriptor.initialize(null, substitutedReceiver, list, parameters, typeParameters, contentType, 1, template.modality)
                    result = descriptor
                }
                result
            }
            else -> {
                // Any other caseIndex, including negative ones, dispatches the target request
                // through the module processor with the holder's key.
                val holder = (first as DispatchHolder<Any>).holder
                (holder.module as ModuleHolder).processor.dispatch(second as TargetRequest, holder.key as ResolutionKey)
            }
        }
    }
}
