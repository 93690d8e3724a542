package unnamed

import androidx.compose.foundation.clickable

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.cardview.widget.CardView
import com.google.common.collect.ImmutableList
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.cj.cjhv.gs.tving.R

object ViewUtils2 {

    const val defaultFlags = 0

    @JvmField
    var emptyString = ""

    @JvmField
    val negativeUnit = iv0(-1.0f)

    @JvmField
    val positiveUnit = iv0(1.0f)

    @JvmField
    val cachedLambda = e82(263015180, IndexedLambda(0), false)

    @JvmField
    val emptyBytes = ByteArray(0)

    @JvmField
    val flags = BooleanArray(3)

    // Query parameter names recognised in deep links.
    @JvmField
    val deepLinkQueryKeys = arrayOf(
        "ver", "type", "date", "cd", "otp", "title", "url", "login_YN", "PGM_CD", "orientation",
        "pickpgmid", "pickclipid", "pickpcuid", "pickbrandid", "pickbrandtab", "contentCode", "full", "name",
        "SSOTYPE", "web_page_type", "fromapp", "do", "assetid", "quality", "teamcode", "channel_list_page",
        "page", "category", "programId", "cpId", "style_feed_id", "skip_ttv", "api_param_app", "isJoin",
        "tvingToken", "ut", "expose_type", "display_position", "code", "authToken", "accessToken",
        "subscriptionGroupID", "bandType", "utm_medium", "utm_source", "utm_campaign", "utm_content",
        "utm_term", "nativeAnimated", "provisioningType", "provisioning", "token", "oauthId", "isAutoPlay",
        "sourcePageType"
    )

    // Hosts and paths recognised as deep link targets.
    @JvmField
    val deepLinkTargets = arrayOf(
        "app.onelink.example", "play", "purchase", "web", "authWeb", "event", "schedule", "my_page",
        "faq", "inappPurchase", "customerCenter", "notice", "com.ralromex.home", "preference", "home", "shorts",
        "shortsdetail", "shortdramaspecial", "shortdrama", "home/kbo", "presentkbodetail", "sports",
        "sportsdetail", "webview", "webviewdetail", "openUrl", "notificationsetting", "provisioning",
        "download", "otpverify", "showManageSubscriptions", "floatingWebView", "my", "profile", "oauth"
    )

    @JvmField
    val firstSaver = yof(xue(24), a4g(11))

    @JvmField
    val secondSaver = yof(xue(25), xue(26))

    @JvmField
    val thirdSaver = yof(xue(27), xue(28))

    @JvmField
    val fourthSaver = yof(xue(29), a4g(0))

    @JvmField
    val fifthSaver = yof(a4g(1), a4g(2))

    @JvmField
    val sixthSaver = yof(a4g(3), a4g(4))

    @JvmField
    val seventhSaver = yof(a4g(5), a4g(6))

    @JvmField
    val eighthSaver = yof(a4g(7), a4g(8))

    @JvmField
    val ninthSaver = yof(a4g(9), a4g(10))

    @JvmStatic
    @Synchronized
    fun logEvent(key: q7, state: d7d) {
        // Once a throwable has been recorded for this class in ep2.a, every later call returns at
        // once without logging.
        val reported = ep2.a.contains(ViewUtils2::class.java)
        if (reported) return
        try {
            val bundle = g30.a()
            bundle.a(key, state.c())
            g30.b(bundle)
        } catch (e: Throwable) {
            ep2.a(ViewUtils2::class.java, e)
        }
    }

    @JvmStatic
    fun createTypeParameters(descriptor: a45, isSuspend: Boolean): i45 {
        val typeParameters = descriptor.k

        val function = i45(descriptor, null, 1, isSuspend)

        val receiver = descriptor.v()

        val none = i54.a

        // Leading type parameters up to the first one whose variance is not 2.
        val parameterList = ArrayList<Any?>()

        for (element in typeParameters) {
            // Collection stops at the first parameter with a variance other than 2, so later
            // parameters with variance 2 are not included.
            if ((element as iqf).variance != 2) {
                break
            }

            parameterList.add(element)
        }

        val indexed = v12.x0(parameterList)
        val arrayList = ArrayList<Any?>(o12.p(indexed, 10))

        for (entry in indexed) {
            val indexedValue = entry as IndexedValue<*>
            val index = indexedValue.index
            val parameter = indexedValue.value as iqf
            val typeName = parameter.name.b()

            // Each type parameter becomes a value parameter at the same index, named from the type
            // name: "T" becomes "instance", "E" becomes "receiver", and any other name is
            // lowercased with Locale.ROOT so the result does not depend on the device locale.
            val name: String = when (typeName) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeName.lowercase(Locale.ROOT)
            }

            arrayList.add(q3g(function, null, index, ha6.e, wg9.f(name), parameter.r0(), false, false, false, null, k5e.b0))
        }

        // The return type is taken from the last type parameter, so typeParameters must not be
        // empty.
        function.h2(null, receiver, none, none, arrayList, (v12.T(typeParameters) as iqf).r0(), 4, ne3.e)
        function.x = true
        return function
    }

    @JvmStatic
    @Synchronized
    fun logEvents(collection: e30) {
        val reported = ep2.a.contains(ViewUtils2::class.java)
        if (reported) return
        try {
            val bundle = g30.a()
            val keys: Iterator<q7> = (collection.e() as Set<q7>).iterator()

            while (keys.hasNext()) {
                val key = keys.next()
                // The value is read inside the lock and used after it is released.
                var events: d7d? = null
                // Each lookup locks the collection, but the iteration over its keys does not.
                synchronized(collection) { events = collection.a.get(key) as d7d? }

                // A key that has no entry throws from checkNotNull; that throw is caught below and
                // stops further logging.
                bundle.a(key, checkNotNull(events).c())
            }

            g30.b(bundle)
        } catch (e: Throwable) {
            ep2.a(ViewUtils2::class.java, e)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readIntArray(stream: InputStream): IntArrayHolder {
        val reader = DataInputStream(stream)
        // The first int is the count of values that follow.
        val range = IntRange(1, reader.readInt())
        val items = ArrayList<Int>(o12.p(range, 10))
        val value = range.iterator()

        while (value.hasNext()) {
            // The range only counts iterations; the index itself is unused.
            value.nextInt()
            items.add(reader.readInt())
        }

        // An IOException, or an EOFException from a stream shorter than the declared count,
        // propagates to the caller.
        return IntArrayHolder(*v12.q0(items))
    }

    @JvmStatic
    fun rememberSheetState(initialValue: fdd, composer: e55, changed: Int, defaults: Int): edd {
        // Bit 1 of defaults means the caller omitted the initial value, so the sheet starts
        // partially expanded.
        val value = if ((defaults and 1) != 0) fdd.PartiallyExpanded else initialValue
        var confirmValueChange = composer.Q()

        // The confirm callback is created once and remembered, so recompositions pass the same
        // instance.
        if (confirmValueChange === ga2.a) {
            confirmValueChange = nl0(20)
            composer.p0(confirmValueChange)
        }

        return bdd.b(
            false,
            confirmValueChange as Function1<Any?, Nothing>,
            value,
            (defaults and 4) != 0,
            composer,
            (changed shl 3) and 0x1c00,
            49
        )
    }

    // Removes the CMCD query parameter while keeping every other parameter.
    @JvmStatic
    fun stripCmcdParam(uri: Uri): Uri {
        var result = uri

        // Opaque URIs are returned unchanged, and so is any URI without a CMCD parameter, which
        // avoids rebuilding the query for the common case.
        if (result.isHierarchical && result.getQueryParameter("CMCD") != null) {
            val builder = result.buildUpon()
            // The query is cleared and rebuilt because a single parameter cannot be removed from
            // the builder; the order of the remaining names and the repeated values of each are
            // kept.
            builder.clearQuery()

            val names = result.queryParameterNames.iterator()
            while (names.hasNext()) {
                val name = names.next()
                if (name != "CMCD") {
                    // A name can carry several values, as in "a=1&a=2", and each is appended
                    // again.
                    val values = result.getQueryParameters(name).iterator()

                    while (values.hasNext()) {
                        builder.appendQueryParameter(name, values.next())
                    }
                }
            }

            result = builder.build()
        }

        return result
    }

    @JvmStatic
    fun toRect(bounds: lub): w96 {
        return w96(Math.round(bounds.a), Math.round(bounds.b), Math.round(bounds.c), Math.round(bounds.d))
    }

    @JvmStatic
    fun setCardRadius(padding: Float, delegate: aj1) {
        val backend = delegate.a as s9c
        val card = delegate.b as CardView
        val useCompatPadding = card.useCompatPadding
        val preventOverlap = card.preventCornerOverlap
        // The backend is only updated and redrawn when the padding, compat padding or
        // corner-overlap setting actually differs.
        if (padding != backend.e || backend.f != useCompatPadding || backend.g != preventOverlap) {
            backend.e = padding
            backend.f = useCompatPadding
            backend.g = preventOverlap
            backend.b(null)
            backend.invalidateSelf()
        }

        // Without compat padding the card reserves no shadow space, so all four insets are zero.
        if (!card.useCompatPadding) {
            delegate.v(0, 0, 0, 0)
            return
        }

        val current = delegate.a as s9c
        val elevation = current.e
        val radius = current.a
        // The shadow insets are rounded up so the shadow is never clipped; for example, 3.2
        // becomes 4. Horizontal and vertical insets are applied symmetrically.
        val horizontal = Math.ceil(t9c.a(elevation, radius, card.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(t9c.b(elevation, radius, card.preventCornerOverlap).toDouble()).toInt()
        delegate.v(horizontal, vertical, horizontal, vertical)
    }

    @JvmStatic
    fun toIdentityString(o: Any): String {
        // Anonymous classes have an empty simple name, so the full binary name is used for them
        // instead.
        val name: String = if (o.javaClass.isAnonymousClass) {
            o.javaClass.name
        } else {
            o.javaClass.simpleName
        }
        // The identity hash is written in hex, zero-padded to at least 7 digits; for example, 255
        // becomes "00000ff".
        return StringBuilderHelper.concat(name, "@", String.format("%07x", System.identityHashCode(o)))
    }

    @JvmStatic
    fun toSubtitleRequest(provider: androidx.media3.common.Format): SubtitleRequest {
        val id: String? = provider.id
        val language: String? = provider.language
        val label: String? = provider.label
        val count = provider.channelCount
        // A count of zero or less is passed on as null rather than as a number.
        val positiveCount: Int? = if (count <= 0) null else count
        val role = resolveTrackRole(provider.roleFlags, provider.label)

        return SubtitleRequest(id, language, label, positiveCount, false, role, 16)
    }

    @JvmStatic
    fun resolveTrackRole(selectionFlags: Int, language: String?): TypeSubstitution {
        // The flags are checked in a fixed order, so a track with several of these bits set
        // resolves to the first match: description, then dialog, then commentary. Only when none
        // is set is the role derived from the language.
        return if ((selectionFlags and 512) != 0) {
            DescriptionTrack
        } else if ((selectionFlags and 2048) != 0) {
            DialogTrack
        } else if ((selectionFlags and 8) != 0) {
            CommentaryTrack
        } else {
            LanguageTrack.of(language)
        }
    }

    @JvmStatic
    fun PlayerBackButton(changed: Int, composer: e55, modifier: ku8, function: Function0<Unit>) {
        composer.h0(395408243)
        var dirty = changed
        // Each parameter takes two bits of the changed mask. If the caller did not supply its
        // state, the composer compares the argument to the previous one, giving 4 when it changed
        // and 2 when it is unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(function)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }

        // The body is skipped only when every parameter was reported unchanged and the composer
        // allows skipping.
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            IconWithLabel(
                R.drawable.player_ic_back_arrow,
                R.string.player_controller_back,
                modifier,
                20.0f,
                function,
                composer,
                ((dirty shl 3) and 0x380) or 0xc00 or ((dirty shl 12) and 0xe000),
                0
            )
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            // The restart lambda captures the original changed value so that recomposition replays
            // this call with the same arguments.
            scope.d = ChipLambda6(changed, 0, modifier, function)
        }
    }

    @JvmStatic
    fun StatusCard(
        isFullScreen: Boolean,
        isLandscape: Boolean,
        onClose: Function0<Unit>,
        modifier: ku8,
        composer: e55,
        changed: Int
    ) {
        composer.h0(-1064615402)
        // Every argument is checked unconditionally, and 0xc00 marks the modifier slot as already
        // settled.
        val dirty = changed or (if (composer.g(isFullScreen)) 4 else 2) or
            (if (composer.g(isLandscape)) 32 else 16) or
            (if (composer.h(onClose)) 256 else 128) or 0xc00

        var resolvedModifier = modifier
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val padding = ComposeUtils.paddingFor(isFullScreen, isLandscape)
            val base = hu8.a
            val columnModifier = tzd.d(base, 1.0f)
            val spacing = padding.itemSpacing
            val columnPolicy = y22.a(o80(spacing, true, tz(21)), zj4.s, composer, 0)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = n8b.F(composer, columnModifier)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, columnPolicy, ha6.j)
            py6.I(composer, localMap, ha6.i)
            py6.I(composer, compositeKey, ha6.k)
            py6.F(composer)
            py6.I(composer, materialized, ha6.h)
            CloseButton(padding, onClose, composer, (dirty shr 3) and 0x70)
            val listArrangement = o80(10.0f, true, tz(21))
            val contentPadding = o30.o(2, padding.horizontalPadding)
            val paddingChanged = composer.h(padding)
            var content = composer.Q()
            // The list content is rebuilt when the padding changes and is otherwise reused from
            // the slot table.
            if (paddingChanged || content === ga2.a) {
                content = SwitchLambda(padding, 28)
                composer.p0(content)
            }

            w07.e(
                null, null, contentPadding, false, listArrangement, null, null, false, null,
                content as Function1<Any?, Nothing>, composer, 12582912, 363
            )
            composer.q(true)
            // The modifier argument is ignored in the body, and the restart scope receives the
            // base modifier.
            resolvedModifier = base
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = ChipLambda3(isFullScreen, isLandscape, onClose, resolvedModifier, changed, 0)
        }
    }

    @JvmStatic
    fun IconWithLabel(
        iconRes: Int,
        labelRes: Int?,
        modifier: ku8,
        iconSize: Float,
        onClick: Function0<Unit>?,
        composer: e55,
        changed: Int,
        defaults: Int
    ) {
        composer.h0(-816081760)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(iconRes)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(labelRes)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }

        // Bit 8 of defaults means no size was given, and the size then falls back to 24.
        val sizeDefault = defaults and 8
        if (sizeDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.c(iconSize)) 2048 else 1024)
        }

        val clickDefault = defaults and 0x10
        var resolvedOnClick = onClick
        if (clickDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
        }

        var resolvedSize = iconSize
        if (composer.V(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (sizeDefault != 0) {
                resolvedSize = 24.0f
            }

            var labelStr: String? = null
            // Bit 0x10 of defaults means no click handler was given, so the icon is not clickable.
            if (clickDefault != 0) {
                resolvedOnClick = null
            }

            val sizedModifier = tzd.k(modifier, resolvedSize)
            val clickable = resolvedOnClick != null
            // Only a changed handler, indicated by 16384 in its bit pair, forces the semantics
            // lambda to be recreated.
            val clickChanged = (0xe000 and dirty) == 16384
            var semantics = composer.Q()
            if (clickChanged || semantics === ga2.a) {
                semantics = UiLambda(1, resolvedOnClick)
                composer.p0(semantics)
            }

            val semanticsModifier = su8.a(sizedModifier, clickable, semantics as Function1<Any?, Nothing>)
            val painter = v17.Q(iconRes, composer, dirty and 0xe)
            // The two group keys keep the with-label and without-label branches in separate
            // composition groups.
            if (labelRes == null) {
                composer.f0(1918634407)
            } else {
                composer.f0(1918634408)
                labelStr = yy6.S(labelRes, composer)
            }
            composer.q(false)
            t51.j(painter, labelStr, semanticsModifier, null, null, 0.0f, null, composer, 8, 120)
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = ChipLambda4(iconRes, labelRes, modifier, resolvedSize, resolvedOnClick, changed, defaults)
        }
    }

    @JvmStatic
    fun CloseButton(padding: ColumnPadding, onClose: Function0<Unit>?, composer: e55, changed: Int) {
        composer.h0(232432152)
        var dirty = changed
        if ((changed and 6) == 0) {
            // When bit 8 is set the padding is compared by identity; otherwise it is compared by
            // equality.
            val paddingChanged = if ((changed and 8) == 0) composer.f(padding) else composer.h(padding)
            dirty = (if (paddingChanged) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onClose)) 32 else 16)
        }

        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            val base = hu8.a
            val fullWidth = tzd.d(base, 1.0f)
            val rowModifier = o30.X(padding.horizontalPadding, 0.0f, 2, fullWidth)
            val verticalAlignment = zj4.q
            val rowPolicy = mac.a(s80.f, verticalAlignment, composer, 54)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = n8b.F(composer, rowModifier)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, rowPolicy, ha6.j)
            py6.I(composer, localMap, ha6.i)
            py6.I(composer, compositeKey, ha6.k)
            py6.F(composer)
            py6.I(composer, materialized, ha6.h)
            val handleModifier = sib.r(tzd.e(tzd.p(base, 100.0f), padding.handleHeight), w9c.b(11.0f))
            val colorsLocal = AppTheme.localColors
            g61.a(b7a.N(handleModifier, (composer.j(colorsLocal) as AppColors).handleColor, b7a.e), composer, 0)
            val icon = v17.Q(R.drawable.ic_close, composer, 0)
            val description = yy6.S(R.string.common_close, composer)
            val tint = (composer.j(colorsLocal) as AppColors).accentColor
            val iconModifier = tzd.k(base, padding.iconSize)
            val clickChanged = (dirty and 0x70) == 32
            var onClick = composer.Q()
            if (clickChanged || onClick === ga2.a) {
                onClick = InvokeAction(5, onClose)
                composer.p0(onClick)
            }

            a06.c(
                icon,
                description,
                (iconModifier).clickable(onClick = onClick as () -> Unit),
                tint,
                composer,
                8,
                0
            )
            composer.q(true)
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = CloseButtonRestartLambda(padding, onClose, changed, 1)
        }
    }

    @JvmStatic
    fun StatusLabel(
        thumbnailUrl: String?,
        showBadge: Boolean,
        isSelected: Boolean,
        modifier: ku8,
        composer: e55,
        changed: Int
    ) {
        composer.h0(2067845661)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(thumbnailUrl)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(showBadge)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(isSelected)) 256 else 128)
        }
        dirty = dirty or 0xc00

        var resolvedModifier = modifier
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val shape = w9c.b(8.0f)
            val base = hu8.a
            // The test tag lets the thumbnail be found in UI tests.
            val boxModifier = jd1.J(tzd.m(sib.r(base, shape), 84.0f, 48.0f), "live_list_channel_thumbnail")
            val boxPolicy = g61.d(zj4.g, false)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = n8b.F(composer, boxModifier)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, boxPolicy, ha6.j)
            py6.I(composer, localMap, ha6.i)
            py6.I(composer, compositeKey, ha6.k)
            py6.F(composer)
            py6.I(composer, materialized, ha6.h)
            val fillMax = tzd.c
            val colorsLocal = AppTheme.localColors
            val thumbnailBackground = (composer.j(colorsLocal) as AppColors).thumbnailBackground
            val rectangle = b7a.e
            b47.b(
                thumbnailUrl, null, b7a.N(fillMax, thumbnailBackground, rectangle), null, null, tj2.a, 0.0f, composer,
                (dirty and 0xe) or 0x180030, 4024
            )
            // Each branch opens its own group, even an empty one, so that toggling showBadge does
            // not shift the slots that follow.
            if (showBadge) {
                composer.f0(1957236919)
                lob.y(6, 2, composer, o30.V(base, 4.0f), null)
                composer.q(false)
            } else {
                composer.f0(1957306111)
                composer.q(false)
            }

            val overlayColor: Long
            if (isSelected) {
                composer.f0(340238250)
                overlayColor = (composer.j(colorsLocal) as AppColors).selectedOverlayColor
            } else {
                composer.f0(340239182)
                overlayColor = (composer.j(colorsLocal) as AppColors).overlayColor
            }
            composer.q(false)
            val overlayModifier = b7a.N(fillMax, overlayColor, rectangle)
            // A selected item gets a thicker, accent-coloured border and a motion indicator.
            val borderWidth = if (isSelected) 2.0f else 1.0f
            val borderColor: Long
            if (isSelected) {
                composer.f0(340244232)
                borderColor = (composer.j(colorsLocal) as AppColors).accentColor
            } else {
                composer.f0(340245098)
                borderColor = (composer.j(colorsLocal) as AppColors).borderColor
            }
            composer.q(false)
            g61.a(oc3.t(overlayModifier, borderWidth, borderColor, w9c.b(8.0f)), composer, 0)
            if (isSelected) {
                composer.f0(1957801739)
                val indicatorModifier = jd1.J(
                    tzd.k(o30.Z(base, 0.0f, 0.0f, 6.0f, 6.0f, 3), 12.0f),
                    "live_list_channel_current_indicator"
                )
                val alignment = zj4.o
                b7a.v(R.raw.play_motion, t61.a.a(indicatorModifier, alignment), null, 0, false, composer, 0, 28)
                composer.q(false)
            } else {
                composer.f0(1958138399)
                composer.q(false)
            }

            composer.q(true)
            resolvedModifier = base
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = ComposeLambda6(thumbnailUrl, showBadge, isSelected, resolvedModifier, changed, 1)
        }
    }

    @JvmStatic
    fun ComposeHelper(modifier: ku8, content: e82, composer: e55, changed: Int) {
        composer.h0(2064964257)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(content)) 32 else 16)
        }

        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            ContentContainer(modifier, content, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = jt(modifier, content, changed, 0)
        }
    }

    @JvmStatic
    fun ContentContainer(modifier: ku8, content: e82, composer: e55, changed: Int) {
        composer.h0(771959668)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {
            // The compare slot for the second parameter is fed null, so it never reflects a real
            // argument.
            dirty = dirty or (if (composer.h(null)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }

        if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
            var value = composer.Q()
            val empty = ga2.a
            // The state holder and the dispose callback are created only once for each
            // composition.
            if (value === empty) {
                value = SnapshotStateKt.mutableStateOf(null, vqb.e)
                composer.p0(value)
            }

            val state = value as r59
            var onDispose = composer.Q()
            if (onDispose === empty) {
                onDispose = kt(0, state)
                composer.p0(onDispose)
            }

            val observer = rememberViewObserver(onDispose as Function0<Nothing>, composer, 0)
            lob.m(eue.b.a(observer), n60.U(-291176396, nr8(modifier, state, content, 3), composer), composer, 56)
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = jt(modifier, content, changed, 1)
        }
    }

    @JvmStatic
    fun SplashAdImage(
        ad: AdImageInfo,
        onLoading: Function0<Unit>,
        onSuccess: Function0<Unit>,
        modifier: ku8,
        composer: e55,
        changed: Int
    ) {
        composer.h0(1653219657)
        val dirty = changed or (if (composer.h(ad)) 4 else 2) or (if (composer.h(onLoading)) 32 else 16) or
            (if (composer.h(onSuccess)) 256 else 128) or 0xc00

        var resolvedModifier = modifier
        if (composer.V(dirty and 1, (dirty and 0x493) != 1170)) {
            val context = composer.j(go.b) as Context
            val url: String?
            if (t51.A(context) == ny4.a) {
                url = ad.imageUrl
            } else {
                url = ad.alternateImageUrl
            }

            val urlChanged = composer.f(url)
            var request = composer.Q()
            val empty = ga2.a
            // The request is rebuilt only when the chosen URL changes.
            if (urlChanged || request === empty) {
                val builder = h26(context)
                builder.c = url
                val enabled = wi1.ENABLED
                builder.o = enabled
                builder.d(url)
                builder.p = enabled
                builder.f = url
                builder.b()
                val repeatCount = 0
                val repeatText = repeatCount.toString()
                var extras = builder.q
                if (extras == null) {
                    extras = sv1(1)
                    builder.q = extras
                }

                // A repeat count of 0 is passed to Coil, so an animated image plays once.
                extras.a.put("coil#repeat_count", jfa(repeatCount, repeatText))
                request = builder.a()
                composer.p0(request)
            }

            val imageRequest = request as i26
            var client = composer.Q()
            // One HTTP client is created for each composition, with 1000 ms timeouts, so a slow ad
            // image fails fast instead of holding up the splash screen.
            if (client === empty) {
                val clientBuilder = v1a()
                val unit = TimeUnit.MILLISECONDS
                clientBuilder.b(1000L, unit)
                clientBuilder.y = x1g.b(1000L, unit)
                clientBuilder.z = x1g.b(1000L, unit)
                val created = w1a(clientBuilder)
                composer.p0(created)
                client = created
            }

            val httpClient = client as w1a
            var loader = composer.Q()
            // The image loader is created once and reuses that client.
            if (loader === empty) {
                val loaderBuilder = rib(context)
                loaderBuilder.d = y66(httpClient)
                val list = ArrayList<Any?>()
                val list1 = ArrayList<Any?>()
                val list2 = ArrayList<Any?>()
                val list3 = ArrayList<Any?>()
                val list4 = ArrayList<Any?>()
                list4.add(i16())
                loaderBuilder.e = x72(b13.P(list), b13.P(list1), b13.P(list2), b13.P(list3), b13.P(list4))
                loaderBuilder.c_3 = r37.b(b43(context, 7))
                loader = loaderBuilder.c()
                composer.p0(loader)
            }

            val imageLoader = loader as nsb
            val fillMax = tzd.c
            val loadingChanged = (dirty and 0x70) == 32
            var loadingCallback = composer.Q()
            if (loadingChanged || loadingCallback === empty) {
                loadingCallback = ImageLambda(1, onLoading)
                composer.p0(loadingCallback)
            }

            val onLoadingState = loadingCallback as Function1<Any?, Nothing>
            val successChanged = (dirty and 0x380) == 256
            var successCallback = composer.Q()
            if (successChanged || successCallback === empty) {
                successCallback = ImageLambda(2, onSuccess)
                composer.p0(successCallback)
            }

            qxg.b(
                imageRequest, "splash's advertisement image", imageLoader, fillMax, null, null, null, onLoadingState,
                successCallback as Function1<Any?, Nothing>, null, tj2.b, composer, 48, 48, 128240
            )
            resolvedModifier = hu8.a
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = SplashAdLambda(ad, onLoading, onSuccess, resolvedModifier, changed, 13)
        }
    }

    @JvmStatic
    fun SlidingPanel(
        state: edd,
        offset: Float,
        maxWidth: Float,
        gesturesEnabled: Boolean,
        shape: m9d,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        dragHandle: e82,
        content: e82,
        composer: e55,
        changed: Int
    ) {
        composer.h0(-2108849428)
        val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.c(offset)) 32 else 16) or
            (if (composer.c(maxWidth)) 256 else 128) or (if (composer.g(gesturesEnabled)) 2048 else 1024) or
            (if (composer.f(shape)) 16384 else 8192) or (if (composer.e(containerColor)) 131072 else 65536) or
            (if (composer.e(contentColor)) 1048576 else 524288) or (if (composer.c(0.0f)) 8388608 else 4194304) or
            (if (composer.c(tonalElevation)) 67108864 else 33554432) or
            (if (composer.h(dragHandle)) 536870912 else 268435456)
        val dirty1 = if (composer.h(content)) 4 else 2
        // The sheet skips only when all ten packed parameters and content are unchanged.
        if (composer.V(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
            val spatial = c09.DefaultSpatial
            val firstSpec = n67.J(spatial, composer)
            val secondSpec = n67.J(spatial, composer)
            val effectsSpec = n67.J(c09.FastEffects, composer)
            val stateBits = dirty and 0xe
            // Non-short-circuit so every changed check reaches the composer.
            val specsChanged = (stateBits == 4) or composer.h(secondSpec) or composer.h(effectsSpec) or
                composer.h(firstSpec)
            var updateSpecs = composer.Q()
            val empty = ga2.a
            // The specs update is recreated when the state instance or any of the motion specs
            // changes.
            if (specsChanged || updateSpecs === empty) {
                val update = w41(state, secondSpec, effectsSpec, firstSpec, 0)
                composer.p0(update)
                updateSpecs = update
            }

            st7.w(updateSpecs as Function0<Nothing>, composer)
            var scope = composer.Q()
            if (scope === empty) {
                scope = st7.I(kotlin.coroutines.h.a, composer)
                composer.p0(scope)
            }

            val coroutineScope = scope as po2
            val orientation = j8a.Vertical
            val offsetPx = (composer.j(pb2.h) as gc3).j0(offset)
            val base = hu8.a
            val nestedScroll: ku8
            // The nested-scroll connection is installed only when gestures are enabled; otherwise
            // the modifier passes through unchanged.
            if (gesturesEnabled) {
                composer.f0(2049456610)
                val anchorsChanged = composer.f(state.e)
                var connection = composer.Q()
                if (anchorsChanged || connection === empty) {
                    val onFling = i3(13, coroutineScope, state)
                    connection = add(state, onFling)
                    composer.p0(connection)
                }
                nestedScroll = sib.J(base, connection as pj9, null)
                composer.q(false)
            } else {
                composer.f0(2049851798)
                composer.q(false)
                nestedScroll = base
            }

            val sheetModifier = tzd.d(tzd.r(0.0f, maxWidth, 1, base), 1.0f)
                .d(rzd(0.0f, offset, 0.0f, Float.NaN, false, 5))
                .d(nestedScroll)
            val anchoredState = state.e
            val stateChanged = stateBits == 4
            // The anchors are recomputed when the offset in pixels or the state changes.
            val anchorsInvalid = composer.c(offsetPx) or stateChanged
            var anchorsFactory = composer.Q()
            if (anchorsInvalid || anchorsFactory === empty) {
                anchorsFactory = x41(offsetPx, 0, state)
                composer.p0(anchorsFactory)
            }

            val anchored = n60.M(sheetModifier, anchoredState, anchorsFactory as Function2<Any?, Any?, Nothing>)
            val draggable = state.e
            val dragModifier = y30.Q(
                dy3.a(
                    anchored, draggable.f_2, orientation, gesturesEnabled, null,
                    (draggable.l as r3e).value != null, null, il(draggable, null, 0), false, 32
                ),
                u41(state, 1)
            )
            val sheetContent = n60.U(1508311921, j51(state, dragHandle, content, coroutineScope, gesturesEnabled), composer)
            // Shifting by 9 bits realigns the packed parameter bits from shape onward to the slot
            // positions that yle.a expects.
            val shifted = dirty shr 9
            yle.a(
                dragModifier, shape, containerColor, contentColor, 0.0f, tonalElevation, sheetContent, composer,
                (shifted and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or
                    (0xe000 and shifted) or (shifted and 0x70000),
                64
            )
        } else {
            composer.Y()
        }

        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = y41(
                state, offset, maxWidth, gesturesEnabled, shape, containerColor, contentColor, tonalElevation,
                dragHandle, content, changed
            )
        }
    }

    @JvmStatic
    fun rememberViewObserver(function: Function0<Unit>, composer: e55, changed: Int): ht {
        val view = composer.j(go.f) as View
        val viewChanged = composer.f(view)
        var value = composer.Q()
        val empty = ga2.a
        if (viewChanged || value === empty) {
            value = ht(view, null, function)
            composer.p0(value)
        }

        val observer = value as ht
        val observerChanged = composer.h(observer)
        var effect = composer.Q()
        if (observerChanged || effect === empty) {
            effect = bt(observer, 3)
            composer.p0(effect)
        }

        st7.g(observer, effect as Function1<Any?, Nothing>, composer)
        return observer
    }

    @JvmStatic
    fun ModalSheetHost(
        content: e82,
        modifier: ku8,
        state: l51,
        offset: Float,
        maxWidth: Float,
        shape: m9d,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        dragHandle: e82,
        gesturesEnabled: Boolean,
        insets: r35,
        scrimColor: Long,
        scrimContentColor: Long,
        composer: e55,
        changed: Int
    ) {
        composer.h0(920075480)
        val dirty = changed or (if (composer.h(content)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or
            (if (composer.f(state)) 256 else 128) or 0x10000 or
            (if (composer.e(containerColor)) 1048576 else 524288) or 0x36400000
        val dirty1 = (if (composer.g(gesturesEnabled)) 32 else 16) or 0x196d86
        var sheetShape = shape
        var sheetContentColor = contentColor
        var sheetElevation = tonalElevation
        var sheetInsets = insets
        var sheetScrimContentColor = scrimContentColor
        if (composer.V(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x92493) != 599186)) {
            composer.a0()
            // If this is a skipped restart where defaults were already resolved, the values passed
            // in are kept.
            if ((changed and 1) != 0 && !composer.C()) {
                composer.Y()
            } else {
                // Default values for the optional parameters.
                sheetShape = xad.a(ycd.a, composer)
                sheetContentColor = j22.b(containerColor, composer)
                sheetElevation = n41.b
                sheetScrimContentColor = j22.b(scrimColor, composer)
                sheetInsets = j82.a
            }
            composer.r()
            val boxModifier = b7a.N(modifier.d(tzd.c), scrimColor, b7a.e)
            val boxPolicy = g61.d(zj4.g, false)
            val compositeKey = h5a.r0(composer)
            val localMap = composer.l()
            val materialized = n8b.F(composer, boxModifier)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, boxPolicy, ha6.j)
            py6.I(composer, localMap, ha6.i)
            val setCompositeKey = ha6.k
            // The composite key is written only when inserting or when it differs, to avoid
            // redundant slot writes.
            if (composer.S || composer.Q() != compositeKey) {
                j1c.u(compositeKey, composer, compositeKey, setCompositeKey)
            }
            py6.I(composer, materialized, ha6.h)
            lob.m(
                wg2.a.a(w12(sheetScrimContentColor)),
                n60.U(
                    999829022,
                    c51(
                        state, offset, maxWidth, gesturesEnabled, sheetShape, containerColor, sheetContentColor,
                        sheetElevation, dragHandle, content, sheetInsets
                    ),
                    composer
                ),
                composer,
                56
            )
            composer.q(true)
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = v41(
                content, modifier, state, offset, maxWidth, sheetShape, containerColor, sheetContentColor,
                sheetElevation, dragHandle, gesturesEnabled, sheetInsets, scrimColor, sheetScrimContentColor, changed
            )
        }
    }

    @JvmStatic
    fun SheetContentLayout(
        firstContent: e82,
        secondContent: e82,
        thirdContent: e82,
        onDismiss: Function0<Unit>,
        state: edd,
        composer: e55,
        changed: Int
    ) {
        composer.h0(-1217723575)
        val dirty = (if (composer.h(null)) 4 else 2) or changed or (if (composer.h(onDismiss)) 16384 else 8192) or
            (if (composer.f(state)) 131072 else 65536)
        if (composer.V(dirty and 1, (0x12493 and dirty) != 74898)) {
            val slots = n12.i(j82.b, firstContent, secondContent, thirdContent)
            // The layout state is recreated only when onDismiss or the sheet state changes.
            val invalid = ((dirty and 0xe000) == 16384) or ((0x70000 and dirty) == 131072)
            var layoutValue = composer.Q()
            val empty = ga2.a
            if (invalid || layoutValue === empty) {
                layoutValue = e51(state, onDismiss)
                composer.p0(layoutValue)
            }

            val layoutState = layoutValue as g29
            val slotContent = e82(1271844412, on3(slots, 1, 0.toByte()), true)
            val layoutChanged = composer.f(layoutState)
            var policy = composer.Q()
            if (layoutChanged || policy === empty) {
                policy = h29(layoutState)
                composer.p0(policy)
            }

            val measurePolicy = policy as w98
            val compositeKey = h5a.r0(composer)
            val localMap = composer.l()
            val materialized = n8b.F(composer, hu8.a)
            composer.j0()
            if (composer.S) {
                composer.k(fz6.n0)
            } else {
                composer.s0()
            }
            py6.I(composer, measurePolicy, ha6.j)
            py6.I(composer, localMap, ha6.i)
            val setCompositeKey = ha6.k
            if (composer.S || composer.Q() != compositeKey) {
                j1c.u(compositeKey, composer, compositeKey, setCompositeKey)
            }
            py6.I(composer, materialized, ha6.h)
            slotContent.invoke(composer, 0)
            composer.q(true)
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = gw8(firstContent, secondContent, thirdContent, onDismiss, state, changed, 2)
        }
    }

    @JvmStatic
    fun CheckedIcon(modifier: ku8, composer: e55, changed: Int) {
        composer.h0(-153278375)
        val dirty = changed or 6
        var resolvedModifier = modifier
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            val base = hu8.a
            // The mask 24 selects the default size of 24 and makes the icon non-clickable.
            IconWithLabel(R.drawable.player_ic_checked, null, base, 0.0f, null, composer, 432, 24)
            resolvedModifier = base
        } else {
            composer.Y()
        }

        val scope = composer.u()
        if (scope != null) {
            scope.d = ModifierRestartLambda(resolvedModifier, changed, 16)
        }
    }

    @JvmStatic
    fun configureBuilder(builder: sd8) {
        // Only the values 2 and 1, in that order, are set.
        builder.g = ImmutableList.l(ImmutableList.of(2, 1))
        builder.b = true
    }

    // Links each measurable to the widget registered under its layout id.
    @JvmStatic
    fun mapMeasurables(state: dfe, measurables: List<*>) {
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index] as r98
            var id: Any? = ph8.c0(measurable)
            // A measurable without a layout id falls back to a freshly created id, whose string
            // form is unlikely to match any registered widget.
            if (id == null) {
                measurable.G()
                id = zj4()
            }

            val widget = state.b(id.toString())
            if (widget != null) {
                widget.f0 = measurable
                val child = widget.g0
                // A widget that has a child also links the measurable to that child.
                if (child != null) {
                    child.i0 = measurable
                }
            }
            measurable.G()
        }
    }

    @JvmStatic
    fun checkMatchParent(container: mf2, system: lb7, widget: lf2) {
        // The resolution markers start at -1, and each is set to 2 once that axis has been
        // resolved here.
        widget.p = -1
        val baseline = widget.O
        val bottom = widget.N
        val top = widget.L
        val right = widget.M
        val left = widget.K
        widget.q = -1
        val horizontal = container.V[0]
        val matchParent = kf2.MATCH_PARENT
        val wrapContent = kf2.WRAP_CONTENT
        // Match-parent is resolved directly only when the container is not wrap-content on that
        // axis. The size is the span between the two margins, clamped to the widget's minimum; for
        // example, 0 to 300-20 gives 280.
        if (horizontal != wrapContent && widget.V[0] == matchParent) {
            val start = left.g
            val end = container.s() - right.g
            left.i = system.k(left)
            right.i = system.k(right)
            system.d(left.i, start)
            system.d(right.i, end)
            widget.p = 2
            widget.b0 = start
            widget.X = end - start
            val minWidth = widget.e0
            if (widget.X < minWidth) {
                widget.X = minWidth
            }
        }

        if (container.V[1] != wrapContent && widget.V[1] == matchParent) {
            val start = top.g
            val end = container.m() - bottom.g
            top.i = system.k(top)
            bottom.i = system.k(bottom)
            system.d(top.i, start)
            system.d(bottom.i, end)
            // The baseline is pinned at the top plus the baseline offset.
            if (widget.d0 > 0 || widget.j0 == 8) {
                baseline.i = system.k(baseline)
                system.d(baseline.i, widget.d0 + start)
            }
            widget.q = 2
            widget.c0 = start
            widget.Y = end - start
            val minHeight = widget.f0
            if (widget.Y < minHeight) {
                widget.Y = minHeight
            }
        }
    }

    @JvmStatic
    fun defaultViewModelFactory(owner: r9g, composer: e55): el5? {
        // Only owners that supply a default factory get one; all others get null, each inside its
        // own group.
        if (owner is dj5) {
            composer.f0(-1968186822)
            val factory = ComposeUtils.createViewModelFactory(
                composer.j(go.b) as Context,
                owner.defaultViewModelProviderFactory
            )
            composer.q(false)
            return factory
        }
        composer.f0(-1968008324)
        composer.q(false)
        return null
    }

    // Deletes the contents of a directory tree, or the file itself.
    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        // Only the contents of a directory are removed; the directory itself is never deleted
        // here.
        if (file.isDirectory) {
            // A directory whose listing fails (null from listFiles) yields false without deleting
            // anything beneath it.
            val files = file.listFiles() ?: return false
            var success = true
            for (child in files) {
                // Each child is deleted before `&& success` is evaluated, so one failure does not
                // stop the rest of the tree from being visited; the result is false if any child
                // reported false.
                success = deleteRecursively(child) && success
            }
            return success
        }
        // The result of delete() is ignored, so a plain file, or a directory whose children were
        // all handled, always reports true even if this delete fails.
        file.delete()
        return true
    }

    @JvmStatic
    fun containsFlags(value: Int, mask: Int): Boolean {
        // Every bit of mask must be set in value; an empty mask of 0 always matches.
        return (value and mask) == mask
    }

    @JvmStatic
    fun withCallback(modifier: ku8, callback: Function1<Any?, Any?>): ku8 {
        return modifier.d(vv4(xv4(callback)))
    }

    @JvmStatic
    fun formatDateRange(start: Long?, end: Long?): fea {
        // When only one bound is given, the other side of the pair is left null.
        if (start == null && end == null) {
            return fea(null, null)
        }
        if (start == null) {
            val text = formatDate(end!!)
            return fea(null, text)
        }
        if (end == null) {
            val text = formatDate(start)
            return fea(text, null)
        }
        val today = g1g.f()
        val startCalendar = g1g.g(null)
        startCalendar.timeInMillis = start
        val endCalendar = g1g.g(null)
        endCalendar.timeInMillis = end
        // Within the same year only the end shows the year, unless that is the current year, in
        // which case neither does; for example, "Mar 1 – Apr 2" this year but "Mar 1 – Apr 2,
        // 2020" otherwise.
        if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            if (startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                val startText = formatMonthDay(start, Locale.getDefault())
                val endText = formatMonthDay(end, Locale.getDefault())
                return fea(startText, endText)
            }
            val startText = formatMonthDay(start, Locale.getDefault())
            val endText = formatYearMonthDay(end, Locale.getDefault())
            return fea(startText, endText)
        }
        val startText = formatYearMonthDay(start, Locale.getDefault())
        val endText = formatYearMonthDay(end, Locale.getDefault())
        return fea(startText, endText)
    }

    // Omits the year when the date falls in the current year.
    @JvmStatic
    fun formatDate(millis: Long): String {
        val today = g1g.f()
        val calendar = g1g.g(null)
        calendar.timeInMillis = millis
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            return formatMonthDay(millis, Locale.getDefault())
        }
        return formatYearMonthDay(millis, Locale.getDefault())
    }

    // Maps a content code prefix to its content type.
    @JvmStatic
    fun contentTypeOf(code: String): String? {
        // The order matters for overlapping prefixes. "VT" must be checked before "VP" and "VE",
        // and all of these before the single-letter "C"; "CH" comes before "C", so "CH..." is a
        // short clip, not a channel.
        if (aie.r(code, "P", false) || aie.r(code, "E", false)) {
            return "EPISODE"
        }
        if (aie.r(code, "M", false)) {
            return "MOVIE"
        }
        if (aie.r(code, "VT", false)) {
            return "SHORTS"
        }
        if (aie.r(code, "CH", false) || aie.r(code, "SB", false) || aie.r(code, "A", false) ||
            aie.r(code, "L", false)
        ) {
            return "SHORTCLIP"
        }
        if (aie.r(code, "VP", false) || aie.r(code, "VE", false)) {
            return "EPISODE_SHORTS"
        }
        if (aie.r(code, "C", false)) {
            return "CHANNEL"
        }
        // An unknown prefix, or an empty code, yields null.
        return null
    }

    @JvmStatic
    fun formatMonthDay(millis: Long, locale: Locale): String {
        // "MMMd" is a skeleton, so the locale decides the order and punctuation of the month and
        // day.
        return g1g.b("MMMd", locale).format(Date(millis))
    }

    @JvmStatic
    fun formatYearMonthDay(millis: Long, locale: Locale): String {
        return g1g.b("yMMMd", locale).format(Date(millis))
    }
}
