package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.NetworkRequest
import android.util.Log
import android.view.View
import com.ralromex.core.domain.home.model.LabelVo
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.util.HashMap
import java.util.Locale
import java.util.Objects

abstract class CommonUtils {
    companion object {
        @JvmStatic fun launchOnLifecycle(owner: androidx.lifecycle.LifecycleOwner, block: Function2<*, *, *>) = owner.launchInLifecycle(block)
        const val STABILITY = 0
        const val STABILITY_SECTION = 0
        const val STABILITY_TOGGLE = 0
        const val STABILITY_CARD = 0
        const val STABILITY_ITEM = 0

        @JvmStatic
        fun RenderContentItem(
            content: ContentItem,
            index: Int,
            onClick: Function0<Unit>,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1926567505)
            // Mark which parameters changed since the last composition.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // Rendering is skipped only when every slot reports unchanged, for example (dirty and
            // 0x93) == 146, and bit 0 does not force a run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val isImage = content is ImageContent
                val modifier = EmptyUiModifier.instance
                if (isImage) {
                    composer.startReplaceGroup(724743073)
                    ComposeDimens.ImageItem(
                        content as ImageContent,
                        index,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        composer,
                        (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380),
                    )
                    composer.endGroup(false)
                } else if (content is VideoContent) {
                    composer.startReplaceGroup(724957190)
                    ScreenContent.VideoItem(
                        content,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        false,
                        composer,
                        (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
                        8,
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(725112934)
                    ComposeComponents2.Fallback(
                        content,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        composer,
                        ((dirty shr 3) and 0x70) or ((dirty and 0xe) or 0x180),
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // On recomposition, bit 0 is set in changed to force a rerun and the original
                // changed flags are kept.
                scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                    RenderContentItem(content, index, onClick, nestedComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun RenderToggle(
            isChecked: Boolean,
            offset: UiModifier,
            trackHeight: Float,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1627605471)
            // Only isChecked is compared. The other slots are forced as static by 0xc00 and by
            // whatever the caller passed in changed.
            val dirty = (if (composer.changedBoolean(isChecked)) 32 else 16) or changed or 0xc00
            val appliedModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The restart group is closed here before returning, so the early exit still
                // leaves the group stack balanced and registers its own restart block.
                if (!isChecked) {
                    // Nothing is drawn while unchecked.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                            RenderToggle(isChecked, EmptyUiModifier.instance, trackHeight, nestedComposer, changed or 1)
                        }
                        return
                    }
                    return
                }
                val alignment = BoxAlignment.topCenter
                val boxScope = AlignedBoxScope.instance
                appliedModifier = EmptyUiModifier.instance
                val aligned = boxScope.align(appliedModifier, alignment)
                // The key is a constant false, so offsetSpec is built once per composition slot. A
                // later change to trackHeight does not rebuild it unless the slot is new.
                val keyChanged = composer.changedBoolean(false)
                var offsetSpec = composer.rememberedValue()
                if (keyChanged || offsetSpec === EmptySlot.marker) {
                    offsetSpec = OffsetSpec(trackHeight, false)
                    composer.updateRememberedValue(offsetSpec)
                }
                Indicators.Indicator(
                    ModifierFactory.applySpec(aligned, offsetSpec as ModifierSpec),
                    0L,
                    null,
                    false,
                    IndicatorPosition.TopCenter,
                    0L,
                    IndicatorDefaults.standard,
                    composer,
                    1572864,
                    46,
                )
            } else {
                composer.skipToGroupEnd()
                appliedModifier = offset
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                RenderToggle(isChecked, appliedModifier, trackHeight, nestedComposer, changed or 1)
            }
        }

        @JvmStatic
        fun RenderItem(
            content: BaseItem,
            index: Int,
            onClick: Function0<Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(322840269)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            // 0xc00 marks the modifier slot as static even though the modifier passed in is
            // replaced below.
            val dirtyWithClick = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            var currentModifier = modifier
            if (composer.shouldExecute(dirtyWithClick and 1, (dirtyWithClick and 0x493) != 1170)) {
                if (content is CardItem) {
                    composer.startReplaceGroup(1011859476)
                    // 0x1ffe passes through the content, index, onClick and modifier slots that
                    // RenderCardItem reads.
                    RenderCardItem(content, index, onClick, composer, dirtyWithClick and 0x1ffe)
                    composer.endGroup(false)
                } else if (content is ContentItem) {
                    composer.startReplaceGroup(1011865908)
                    RenderContentItem(content, index, onClick, composer, dirtyWithClick and 0x3fe)
                    composer.endGroup(false)
                } else {
                    // These item types are accepted and render nothing. Any other BaseItem subtype
                    // throws, so a new subtype must be added to one of these branches.
                    if (content !is TitledDataItem && content !is TitledDataHolder && content !is ContentType2 &&
                        content !is VoteShorts && content !is MultiIterable
                    ) {
                        throw BranchErrors.unexpected(1011858278, composer, false)
                    }
                    // These item types render nothing.
                    composer.startReplaceGroup(1011875601)
                    composer.endGroup(false)
                }
                currentModifier = EmptyUiModifier.instance
            } else {
                composer.skipToGroupEnd()
            }
            val finalModifier = currentModifier
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                    RenderItem(content, index, onClick, finalModifier, nestedComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun RenderCardItem(
            content: CardItem,
            index: Int,
            onClick: Function0<Unit>,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1901482618)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(content) else composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            val modifier = EmptyUiModifier.instance
            if ((changed and 0xc00) == 0) {
                // The modifier is always EmptyUiModifier.instance, so this comparison normally
                // reports unchanged (1024).
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                if (content is Ranking) {
                    composer.startReplaceGroup(-744797200)
                    MessageParamsHelper.Card(
                        content,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        false,
                        composer,
                        ((dirty shr 3) and 0x70) or (dirty and 0xe),
                        8,
                    )
                    composer.endGroup(false)
                } else if (content is EpisodeState) {
                    composer.startReplaceGroup(-744617493)
                    val fullWidth = ComposeColors.fillWidth(modifier, 1.0f)
                    val label: LabelVo? = content.item.label
                    MessageParamsHelper.Card(
                        content,
                        onClick,
                        fullWidth,
                        label != null && label.isHighlighted,
                        composer,
                        ((dirty shr 3) and 0x70) or ((dirty and 0xe) or 0x180),
                        0,
                    )
                    composer.endGroup(false)
                } else if (content !is GridCardItem && content !is LayoutMode) {
                    if (content !is ShortsHolder && content !is ShortsCardItem) {
                        if (content is QuickEpisode) {
                            composer.startReplaceGroup(-743767349)
                            TitleTexts.TitleText(
                                content,
                                onClick,
                                ComposeColors.fillWidth(modifier, 1.0f),
                                composer,
                                (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-743605870)
                            ListUtils.DefaultCard(
                                content,
                                onClick,
                                ComposeColors.fillWidth(modifier, 1.0f),
                                composer,
                                (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70),
                            )
                            composer.endGroup(false)
                        }
                    } else {
                        composer.startReplaceGroup(-1963664761)
                        GridItems.GridItem(
                            content.data.thumbnail,
                            content.data.title,
                            !ScreenInfo.isCompact(composer),
                            content.data.badge,
                            onClick,
                            composer,
                            0xe000 and (dirty shl 6),
                            0,
                        )
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplaceGroup(-744327736)
                    LayoutCards.LayoutCard(
                        content,
                        index,
                        onClick,
                        ComposeColors.fillWidth(modifier, 1.0f),
                        composer,
                        (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380),
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nestedComposer: UiComposer, _: Int ->
                    RenderCardItem(content, index, onClick, nestedComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun pairOf(a: Any?, b: Any?): Pair<Any?, Any?> = a to b

        @JvmStatic
        fun combineSources(key: String, sources: Collection<ContentType>): MessageBuilderKt {
            // The result is chosen by the builder count: zero gives the shared empty provider, one
            // gives that builder directly, and two or more are wrapped in a MemberDescriptor keyed
            // by key and then in a CombinedMessageBuilder.
            val builders = ListUtils.toCompactList(sources.map { it.messageBuilder() })
            val result: MessageBuilderKt = when (builders.itemCount) {
                0 -> {
                    EmptySetProvider.empty
                }
                1 -> builders[0]
                else -> MemberDescriptor(key, builders.toTypedArray())
            }
            return if (builders.itemCount > 1) {
                CombinedMessageBuilder(result)
            } else {
                result
            }
        }

        @JvmStatic
        fun buildNetworkRequest(
            capabilities: IntArray,
            transportTypes: IntArray
        ): ComposeHelpers {
            val builder = NetworkRequest.Builder()

            for (capability in capabilities) {
                // addCapability throws IllegalArgumentException for values it rejects. These are
                // logged at warning level and skipped, so one bad entry does not drop the whole
                // request.
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logConfig = LogConfig.getInstance()
                    val message = "Ignoring adding capability '$capability'"
                    if (logConfig.minLevel <= 5) {
                        Log.w(ComposeHelpers.TAG, message, e)
                    }
                }
            }
            // remove default capabilities
            val defaults = ComposeTabHost.defaultCapabilities
            // NetworkRequest.Builder starts with default capabilities. Any of the first three
            // defaults that the caller did not ask for are removed, so the request matches only
            // the requested set.
            for (index in 0 until 3) {
                val capability = defaults[index]
                if (!capabilities.contains(capability)) {
                    try {
                        builder.removeCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        val logConfig = LogConfig.getInstance()
                        val message = "Ignoring removing default capability '$capability'"
                        if (logConfig.minLevel <= 5) {
                            Log.w(ComposeHelpers.TAG, message, e)
                        }
                    }
                }
            }
            // Unlike capabilities, an invalid transport type is not caught and propagates to the
            // caller.
            for (transportType in transportTypes) {
                builder.addTransportType(transportType)
            }

            return ComposeHelpers(Objects.requireNonNull(builder.build()))
        }

        /**
         * Calls [function] for each line of this reader and closes the reader afterwards.
         */
        @JvmStatic
        inline fun Reader.forEachLine(function: (String) -> Unit) {
            (this as? BufferedReader ?: BufferedReader(this, DEFAULT_BUFFER_SIZE)).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    function(line)
                    line = reader.readLine()
                }
            }
        }

        @JvmStatic
        fun Long.formatByteSize(): String {
            return when {
                this < 0 -> ""
                // The result is truncated, not rounded. For example, 1536 gives "1KB", and
                // anything under 1024 bytes gives "0KB". A negative size gives an empty string.
                this < 1024 * 1024 -> String.format(Locale.getDefault(), "%dKB", (this / 1024).toInt())
                this < 1024 * 1024 * 1024 -> String.format(Locale.getDefault(), "%dMB", (this / (1024 * 1024)).toInt())
                else -> String.format(Locale.getDefault(), "%.1fGB", (this.toFloat() / (1024 * 1024 * 1024)))
            }
        }

        @JvmStatic
        fun CoroutineHelper.errorCodeOf(): String? {
            return when (this) {
                Csnd0200 -> "CSND0200"
                Csnd0300 -> "CSND0300"
                Csnd0500 -> "CSND0500"
                Csnd0100 -> "CSND0100"
                // NoCsndCode maps to an empty string, not null, even though the return type allows
                // null.
                NoCsndCode -> ""
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun WatchHistoryFunctions.buildQueryUrl(): String {
            val encodedParams = MapBuilders.queryParameters().mapNotNull { (key, value) ->
                val k = (key as String).urlEncode() ?: return@mapNotNull null
                val v = (value as Collection<*>).urlEncodeAll() ?: return@mapNotNull null
                k to v
            }.toMap(HashMap())

            return if (encodedParams.isNotEmpty()) {
                "$url?${encodedParams.entries.joinToString("&", transform = EntryFormatters.queryPair)}"
            } else {
                url
            }
        }

        @JvmStatic
        fun RequestParams2.buildFullUrl(): String {
            val encodedParams = params?.entries?.mapNotNull { (key, value) ->
                // Encode key and value, if encoding fails, skip the pair
                val encodedKey = (key as String).urlEncode() ?: return@mapNotNull null
                val encodedValue = (value as String).urlEncode() ?: return@mapNotNull null
                encodedKey to encodedValue
            }?.toMap(HashMap()) ?: HashMap()
            // Header entries are merged into the same query map, and any that share an encoded key
            // with params overwrite them.
            encodedParams.putAll(this.headers.entries.mapNotNull { (key, value) ->
                // Encode key and value, if encoding fails, skip the pair
                val encodedKey = (key as String).urlEncode() ?: return@mapNotNull null
                val encodedValue = (value as Collection<*>).urlEncodeAll() ?: return@mapNotNull null
                encodedKey to encodedValue
            }.toMap(HashMap<String, String>()))

            val urlWithQuery = if (encodedParams.isNotEmpty()) {
                "${url}?${encodedParams.entries.joinToString("&", transform = EntryFormatters.queryPair)}"
            } else {
                url
            }
            return urlWithQuery
        }

        @JvmStatic
        fun resolveOffset(text: TextLayoutSnapshot, pos: Int): TextLayoutLines {
            val layout = text.layoutInput
            val lineHelper = text.lines()
            if (layout.text.content.isNotEmpty()) {
                val paragraphIndex = lineHelper.lineForOffset(pos)
                // The run direction is used only when pos shares a line with a neighbouring
                // offset. Otherwise, such as an empty text or a lone character on its line, the
                // paragraph direction applies.
                val isBoundaryNewline = (pos != 0 && paragraphIndex == lineHelper.lineForOffset(pos - 1)) ||
                        pos != layout.text.content.length && paragraphIndex == lineHelper.lineForOffset(pos + 1)
                if (isBoundaryNewline) {
                    return text.runDirectionAt(pos)
                }
            }
            return text.paragraphDirectionAt(pos)
        }

        @JvmStatic
        fun combineTwoBytes(b0: Int, b1: Int): Int {
            // Signed bytes are compared as unsigned ones: a lead byte is valid here only if it is
            // at most 0xF4 (-0x0C), and the second byte must be a continuation byte 0x80..0xBF (at
            // most -0x41). The result packs b0 into the low byte and b1 into the next byte, and -1
            // marks a malformed pair.
            return if (b0 <= -0xc && b1 <= -0x41) {
                b0 xor (b1 shl 8)
            } else -1
        }

        @JvmStatic
        fun decodeUtf8Char(i: Int, buffer: ByteArray, limit: Int): Int {
            // i points one past the lead byte, so buffer[i - 1] is the lead and limit - i is the
            // number of trailing bytes left in the buffer (0, 1 or 2).
            val b0 = buffer[i - 1]
            val byteCount = limit - i
            // Only cut-off sequences reach this point. Up to three bytes of a 3- or 4-byte
            // sequence are packed low byte first, so the caller can carry them over, and -1 means
            // the bytes seen so far are already invalid.
            return when (byteCount) {
                0 -> {
                    if (b0 > -0xc) {
                        -1
                    } else b0.toInt()
                }
                1 -> {
                    combineTwoBytes(b0.toInt(), buffer[i].toInt())
                }
                2 -> {
                    val b1 = buffer[i]
                    val b2 = buffer[i + 1]
                    if (b0 > -0xc || b1 > -0x41 || b2 > -0x41) {
                        -1
                    } else (b2.toInt() shl 16) xor ((b1.toInt() shl 8) xor b0.toInt())
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun createSaver(save: Function2<*, *, *>, restore: Function1<*, *>): StateSaver {
            val saveAdapter = SaveFunction(0, save)
            @Suppress("UNCHECKED_CAST")
            return StateSaver(saveAdapter, restore as Function1<Any?, Any?>)
        }

        /**
         * Returns 0 when buffer[index, limit) is well-formed UTF-8 and -1 when it is malformed. A
         * sequence cut off at limit returns its packed leading bytes instead, which are negative
         * and never 0 or -1 in a way that hides the state.
         */
        @JvmStatic
        fun findInvalidUtf8Index(
            index: Int, buffer: ByteArray, limit: Int
        ): Int {
            var i = index

            // Skip leading ASCII characters (b >= 0) quickly
            while (i < limit && buffer[i] >= 0) {
                i++
            }

            if (i >= limit) {
                return 0 // All bytes are ASCII, no invalid bytes
            }

            while (i < limit) {
                val b = buffer[i]

                if (b < 0) {
                    // Bytes below -0x20 (0xE0) that are still negative are 0x80..0xDF. Stray
                    // continuation bytes 0x80..0xC1 fall into this branch and are rejected by the
                    // b < -0x3e check.
                    if (b < -0x20) { // lead byte of a 2-byte sequence
                        if (i + 1 >= limit) {
                            // A lone 2-byte lead at the end is returned as its own signed value.
                            // This is negative and not -1, so the caller can tell it apart from an
                            // invalid sequence.
                            return b.toInt() // Incomplete sequence
                        }

                        // Lead bytes below 0xc2 would be overlong encodings
                        if (b < -0x3e || buffer[i + 1] > -0x41) {
                            return -1
                        }

                        i++
                    } else if (b < -0x10) { // lead byte of a 3-byte sequence
                        if (i + 2 >= limit) {
                            return decodeUtf8Char(i + 1, buffer, limit)
                        }

                        val b2 = buffer[i + 1]
                        // For 0xE0 the second byte must be at least 0xA0, which rules out overlong
                        // encodings. For 0xED it must be below 0xA0, which excludes the UTF-16
                        // surrogate range U+D800..U+DFFF.
                        if (b2 > -0x41
                            || b.toInt() == -0x20 && b2 < -0x60 // overlong encoding
                            || b.toInt() == -0x13 && b2 >= -0x60 // surrogate
                            || buffer[i + 2] > -0x41
                        ) {
                            return -1
                        }

                        i += 2
                    } else { // lead byte of a 4-byte sequence
                        if (i + 3 >= limit) {
                            return decodeUtf8Char(i + 1, buffer, limit)
                        }

                        val b2 = buffer[i + 1]
                        if (b2 > -0x41
                            || ((b.toInt() shl 28) + (b2 + 0x70)) shr 30 != 0 // code point out of range
                            || buffer[i + 2] > -0x41
                            || buffer[i + 3] > -0x41
                        ) {
                            return -1
                        }

                        i += 3
                    }
                }

                // The increments above skip only the continuation bytes. This increment steps past
                // the lead byte or the ASCII byte itself.
                i++
            }

            return 0 // No invalid bytes found
        }

        /**
         * Uses the first strategy scene for non-empty [entries], otherwise a single pane scene
         * of the last entry.
         */
        @JvmStatic
        fun resolveScene(
            context: SceneContext,
            entries: List<*>,
            strategies: List<*>,
            overlays: List<*>,
        ): NavScene? {
            var scene: NavScene? = null
            for (index in 0 until strategies.size) {
                val strategy = strategies[index] as NavSceneStrategy
                // The first strategy that yields a scene wins. With an empty entries list no
                // strategy yields one.
                scene = if (entries.isEmpty()) {
                    null
                } else {
                    StrategyScene(entries, EmptyEntries.instance, entries, strategy.callback)
                }
                if (scene != null) {
                    break
                }
            }
            if (scene == null) {
                // The single pane scene shows the last entry and keeps every earlier entry as its
                // previous entries.
                scene = SinglePaneScene(
                    (entries.last() as BackStackEntry).key,
                    entries.last() as BackStackEntry,
                    CollectionHelpers.withoutLast(entries),
                )
            }
            for (index in 0 until overlays.size) {
                // Every overlay slot must be null. A non-null overlay raises a failure and returns
                // null.
                if (overlays[index] != null) {
                    Failures.raise()
                    return null
                }
                scene = (scene as? OverlayNavScene)!!
            }
            return scene
        }

        @JvmStatic
        fun pxToDp(context: Context, px: Float): Float {
            val density = context.resources.displayMetrics.density
            // For example, 300 px at density 2.0 gives 150 dp.
            return px / density
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAllText(): String {
            val sb = StringBuilder()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE) // 8K default
            var bytesRead = read(buffer)
            // read returns -1 only at end of stream. A read of 0 chars appends nothing and loops
            // again.
            while (bytesRead >= 0) {
                sb.append(buffer, 0, bytesRead)
                bytesRead = read(buffer)
            }
            return sb.toString()
        }

        /**
         * Launches the media-output settings panel through the first system app
         * (FLAG_SYSTEM|FLAG_UPDATED_SYSTEM_APP) that handles it.
         */
        @JvmStatic
        fun openMediaOutputSettings(context: Context): Boolean {
            val baseIntent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction("com.android.settings.panel.action.MEDIA_OUTPUT")
                .putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.packageName)
            context.packageManager.queryIntentActivities(baseIntent, 0).forEach {
                val appInfo = it.activityInfo?.applicationInfo ?: return@forEach
                // Only a system or updated-system app may receive this intent, so a third-party
                // app that declares the same action is never launched. If none qualifies, the
                // method returns false and nothing is started.
                if ((appInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                    baseIntent.setPackage(appInfo.packageName)
                    context.startActivity(baseIntent)
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createViewState(parent: View, current: Any?): ApiCallRunner {
            return ApiCallRunner(current, ComposeViewHolder(parent, 12), false, 13)
        }
    }

    abstract fun accepts(node: SourceNode): Boolean

    abstract fun extract(node: SourceNode): Any?
}
