/*
 * Turns cached serialized protos for a key into mapped results, using the store's load context and
 * its dispatcher for parsing, mapping and tables. The list kinds parse every delimited message in
 * the cached bytes, report the mapped list to the context and return it compacted. The alias kind
 * builds an AliasDeclaration, binds a child context for its type parameters, and initializes the
 * declaration with its resolved underlying and expanded types.
 */
package unnamed

import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Lambda

/**
 * Reads the serialized protos cached for a name and turns them into declarations.
 * `kind` selects the cache: 0 and 1 are lists of delimited messages, any other value a single type alias.
 */
class ProtoLoadLambda(
    val store: ProtoStore,
    val kind: Int,
) : Lambda<Any?>(1), (Handler2) -> Any? {

    override fun invoke(o: Handler2): Any? = when (kind) {
        0 -> loadKinds(o)
        1 -> loadMessages(o)
        else -> loadAlias(o)
    }

    private fun loadKinds(key: Handler2): Any? {
        val ctx = store.loadContext
        val mapper = ctx.dispatcher.mapper
        val raw = store.nameCache[key]
        // A missing cache entry yields an empty list, which is still reported and returned.
        val kinds = if (raw != null) {
            ExceptionSearch
                .generateSequence(ProtoSequenceIterator(EventKind.parser, ByteArrayInputStream(raw), ctx, 5))
                .toList()
        } else emptyList()
        // Mapped kinds the context does not accept are dropped, so the result can be shorter than
        // the parsed list.
        val result = kinds.mapNotNull { mapper.mapKind(it).takeIf { mapped -> ctx.accepts(mapped) } }
        ctx.onKindsLoaded(key, result)
        return Optionals.compact(result.asIterable())
    }

    private fun loadMessages(key: Handler2): Any? {
        val ctx = store.loadContext
        val mapper = ctx.dispatcher.mapper
        val raw = store.messageCache[key]
        val messages = if (raw != null) {
            ExceptionSearch
                .generateSequence(ProtoSequenceIterator(EventMessage.parser, ByteArrayInputStream(raw), ctx, 5))
                .toList()
        } else emptyList()
        // Unlike kinds, every parsed message is kept.
        val result = messages.map { mapper.mapMessage(it) }
        ctx.onMessagesLoaded(key, result)
        return Optionals.compact(result.asIterable())
    }

    private fun loadAlias(key: Handler2): Any? {
        val dispatcher = store.loadContext.dispatcher
        val mapper = dispatcher.mapper
        // A missing cache entry or a failed parse returns null instead of a declaration.
        val raw = store.aliasCache[key] ?: return null
        val proto = TypeAliasProto.parser.parse(ByteArrayInputStream(raw), dispatcher.config.renderer) ?: return null

        val stringTable = mapper.dispatcher.stringTable
        val owner = mapper.dispatcher.owner
        val aliasLabel = SectionHeader.getStringAt(stringTable, proto.nameId)
        val typeTable = mapper.dispatcher.typeTable
        val conditions = proto.annotations
        val ctorConds = conditions.map { mapper.annotationLoader.load(it, stringTable) }
        // Without annotations the shared default condition is used; otherwise all loaded
        // annotations are wrapped in one composite.
        val versionDeps = if (ctorConds.isEmpty()) ConditionDefaults.defaultCache else CompositeCondition(0, ctorConds)

        val visRaw = ProtoFlags.table.decode(proto.flags)
        val visibility = when (visRaw) {
            Visibility.merge -> VisibilityModes.merge
            Visibility.root -> VisibilityModes.root
            Visibility.ONLY_LOAD_META -> VisibilityModes.onlyLoadMeta
            Visibility.ONLY_LINK_META -> VisibilityModes.onlyLinkMeta
            Visibility.RESULT_ITEM -> VisibilityModes.resultItem
            // An undecodable flag value (null) falls back to processModels.
            Visibility.processModels, null -> VisibilityModes.processModels
        }

        val d = AliasDeclaration(mapper.dispatcher.config.pipelineProvider, owner, versionDeps, aliasLabel, visibility, proto,
            mapper.dispatcher.stringTable, typeTable, mapper.dispatcher.versionTable, mapper.dispatcher.source)

        // The child context knows the alias's own type parameters, so types that refer to them can
        // be resolved.
        val childContext = Dispatcher2.bind(mapper.dispatcher, d, proto.typeParameters)
        val overridden = childContext.typeResolver.typeParameters()

        // Mask bit 4 means the type is stored inline and bit 8 means it is an index into the type
        // table; for example, with mask 12 the inline type wins because bit 4 is checked first.
        val underlying = when {
            (proto.fieldMask and 4) == 4 -> proto.underlyingType
            (proto.fieldMask and 8) == 8 -> typeTable.typeAt(proto.underlyingTypeId)
            else -> {
                // With neither bit set, an illegal state is raised and no declaration is produced.
                CoroutineErrors.illegalState("No underlyingType in ProtoBuf.TypeAlias")
                return null
            }
        }
        val resolvedUnderlying = childContext.typeResolver.resolve(underlying, false)
        // Bits 16 and 32 choose the expanded type in the same way as bits 4 and 8 choose the
        // underlying type.
        val expanded = when {
            (proto.fieldMask and 16) == 16 -> proto.expandedType
            (proto.fieldMask and 32) == 32 -> typeTable.typeAt(proto.expandedTypeId)
            else -> {
                CoroutineErrors.illegalState("No expandedType in ProtoBuf.TypeAlias")
                return null
            }
        }

        // The declaration is returned only after initialize receives the type parameters and both
        // resolved types.
        d.initialize(overridden, resolvedUnderlying, childContext.typeResolver.resolve(expanded, false))
        return d
    }
}
