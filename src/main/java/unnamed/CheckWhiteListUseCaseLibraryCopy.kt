// Library copy (served: com.github.bumptech.glide:glide, androidx.compose.animation:animation-core, com.google.crypto.tink:tink, androidx.datastore:datastore-preferences-core, com.airbnb.android:lottie, androidx.appcompat:appcompat, com.google.android.material:material; kotlin-reflect (not served); obfuscated members of unnamed libraries (c2a, fk1, i13, x53, z5f roles)): members R8 merged into CheckWhiteListUseCase; kept out of the build.

    // Returns a parser to the pool after dropping the data it held.
    @Synchronized
    fun releaseToPool(ec: ec5) {
        // Both fields are nulled before offer, so an idle parser in the deque holds no references;
        // the method is synchronized because the ArrayDeque it shares is not thread-safe.
        ec.b = null
        ec.c = null
        (delegate as ArrayDeque<ec5>).offer(ec)
    }


    /**
     * Builds one array per segment between consecutive times, so n times give n-1 segments; each
     * segment holds one h80 for each x,y pair of its start point array.
     */
    constructor(intArray: IntArray, floatArray: FloatArray, array: Array<FloatArray>) {
        // An unrecognised arc mode keeps the mode of the previous segment.
        var mode = 1
        // lastMode remembers the last 1 or 2 chosen, which is what lets code 3 flip between them.
        var lastMode = 1
        delegate = Array(floatArray.size - 1) { i ->
            when (intArray[i]) {
                // Code 0 sets mode 3 but leaves lastMode as it was, so a later code 3 still flips
                // from the earlier 1 or 2.
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Code 3 alternates: after 1 it picks 2, after anything else it picks 1; for
                    // example, codes 3, 3, 3 from the start give modes 2, 1, 2.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                // Codes 4 and 5 pass through as modes 4 and 5 and leave lastMode untouched.
                4 -> mode = 4
                5 -> mode = 5
            }
            // array needs one point array per time, because segment i reads entries i and i + 1.
            val startPoints = array[i]
            val endPoints = array[i + 1]
            val startTime = floatArray[i]
            val endTime = floatArray[i + 1]
            // The pair count is the size halved and rounded up; for example, 4 values give 2
            // pairs.
            val sum = startPoints.size / 2 + startPoints.size % 2
            Array(sum) { i2 ->
                val i3 = i2 * 2
                // Each h80 gets the segment's mode, its start and end times, and the x,y of the
                // same pair at the start and at the end point.
                h80(
                    mode,
                    startTime,
                    endTime,
                    startPoints[i3],
                    startPoints[i3 + 1],
                    endPoints[i3],
                    endPoints[i3 + 1]
                )
            }
        }
    }


    /**
     * The container is kept as delegate, and visitBlock and visitField cast it back to pm6.
     */
    constructor(container: pm6) {
        this.delegate = container
    }


    constructor(v: v14) {
        // The context, keyset name and file name come from v's fields a, b and c by cast, so a
        // field of the wrong type throws ClassCastException here.
        val context = v.a as Context
        val keysetName = v.b as String?
        val sharedPreferencesFileName = v.c as String?
        if (keysetName == null) {
            // A null keyset name ends construction with a NullPointerException after lk0.k is
            // called with the message.
            lk0.k(
                "keysetName cannot be null"
            )
            throw NullPointerException()
        }
        val applicationContext = context.applicationContext

        // With no file name the default shared preferences are opened; otherwise the named file is
        // opened in private mode, both on the application context.
        if (sharedPreferencesFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(
                sharedPreferencesFileName,
                Context.MODE_PRIVATE
            ).edit()
        }

        // delegate is taken from v's field g as a jz3.
        delegate = v.g as jz3
    }


    /**
     * Frames the message body between two B calls on the same tag, with 3 before the body and 4
     * after it; the body itself is written by writer into output.a.
     */
    @Throws(l02::class)
    fun writeNestedMessage(tag: Int, value: Any?, writer: moc) {
        val output = delegate as n02
        val message = value as q5
        output.B(tag, 3)
        writer.i(message, output.a)
        output.B(tag, 4)
    }


    /**
     * Copies the stream into a file in cacheDir under the temp form of the key's name and returns
     * that file; use closes both the input and the file output, even when the copy throws.
     */
    @Throws(IOException::class)
    fun writeStreamToCache(
        cacheKey: String,
        stream: InputStream,
        extension: nl4,
    ): File {
        return File(
            cacheDir,
            buildCacheFileName(cacheKey, extension, true),
        ).also { file: File ->
            stream.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
        }
    }


    // Reads two bytes as a big-endian unsigned 16-bit value.
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // The first byte must be read before the second, since it becomes the high 8 bits; for
        // example, bytes 0x12 then 0x34 give 0x1234.
        val high = readByte().toInt() shl 8
        return readByte().toInt() or high
    }

    @Throws(IOException::class)
    override fun readByte(): Short = (delegate as InputStream).read().let {
        // InputStream.read returns 0 to 255, or -1 at the end; -1 becomes a w53 throw, so callers
        // never get a negative byte.
        if (it == -1) {
            throw w53()
        } else {
            it.toShort()
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked; it fills buffer from offset 0
     * until length bytes are in or the stream ends.
     */
    @Throws(IOException::class)
    override fun readFully(length: Int, buffer: ByteArray): Int {
        val stream = delegate as InputStream
        var totalRead = 0
        var currentRead = 0
        while (totalRead < length) {
            currentRead = stream.read(buffer, totalRead, length - totalRead)
            // At end of stream the loop stops and the short count is returned; for example, asking
            // for 10 with 4 bytes left returns 4.
            if (currentRead == -1) break
            totalRead += currentRead
        }
        // Only an end reached before any byte counts as an error; length 0 skips the loop, leaves
        // currentRead at 0, and returns 0.
        if (totalRead == 0 && currentRead == -1) {
            throw w53()
        }
        return totalRead
    }


    /**
     * Refits the action bar container held in t10's field v to the new insets, then passes the
     * insets on through k8g.h, with the top set to 0 when the container takes it.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: cvg,
    ): cvg {
        val oldInsetTop = insets.d()
        val appCompatDelegate = delegate as t10
        var insetTop = insets.d()
        // When v is null or its layout params have no margins, only the final dispatch runs, with
        // the insets unchanged.
        appCompatDelegate.v?.let { actionBarContainer ->
            if (actionBarContainer.layoutParams is ViewGroup.MarginLayoutParams) {
                val lp = appCompatDelegate.v.layoutParams as ViewGroup.MarginLayoutParams
                var mlpChanged = false
                // The rectangles are fitted only while the container is shown; a hidden one keeps
                // its margins and the top inset.
                if (appCompatDelegate.v.isShown) {
                    // v0 and w0 are created together on first use and reused on later calls.
                    if (appCompatDelegate.v0 == null) {
                        appCompatDelegate.v0 = Rect()
                        appCompatDelegate.w0 = Rect()
                    }
                    val actionBarRect = appCompatDelegate.v0!!
                    val actionBarOverlayRect = appCompatDelegate.w0!!

                    // The Rect operator set stores insets b, d, c and a as left, top, right and
                    // bottom.
                    actionBarRect[insets.b(), insets.d(), insets.c()] =
                        insets.a()

                    val systemInsets = insets.a.i(2)
                    val parent = appCompatDelegate.A
                    // From API 29, z2f.a fits the rectangles; below that, View's
                    // computeFitSystemWindows is found by reflection.
                    if (Build.VERSION.SDK_INT >= 29) {
                        z2f.a(actionBarRect, actionBarOverlayRect, parent)
                    } else {
                        // a57.e records that the lookup was tried, so it runs at most once per
                        // process; when the method is missing, a57.f stays null and later calls
                        // skip the fit.
                        if (!a57.e) {
                            a57.e = true
                            try {
                                val method: Method = View::class.java.getDeclaredMethod(
                                    "computeFitSystemWindows", Rect::class.java, Rect::class.java
                                )
                                a57.f = method
                                if (!method.isAccessible) {
                                    method.isAccessible = true
                                }
                            } catch (e: NoSuchMethodException) {
                                Log.d(
                                    "ViewUtils",
                                    "Could not find method computeFitSystemWindows. Oh well.",
                                )
                            }
                        }
                        val method: Method? = a57.f
                        // When the method is absent or the call throws, the overlay rectangle
                        // keeps whatever it held and only a debug line is logged.
                        if (method != null) {
                            try {
                                method.invoke(parent, actionBarRect, actionBarOverlayRect)
                            } catch (e: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                            }
                        }
                    }
                    val marginLeft = actionBarOverlayRect.left
                    val marginTop = actionBarOverlayRect.top
                    val marginRight = actionBarOverlayRect.right
                    val marginBottom = actionBarOverlayRect.bottom
                    // Each side is the system inset minus the overlay's side, floored at 0; for
                    // example, a system left of 48 and an overlay left of 20 give 28.
                    val newInsets = h86.c(
                        max(0, systemInsets.a - marginLeft),
                        max(0, systemInsets.b - marginTop),
                        max(0, systemInsets.c - marginRight),
                        max(0, systemInsets.d - marginBottom)
                    )
                    // Only the left and right margins follow newInsets, and mlpChanged records
                    // that the params must be set again.
                    if (lp.leftMargin != newInsets.a || lp.rightMargin != newInsets.c) {
                        mlpChanged = true
                        lp.leftMargin = newInsets.a
                        lp.rightMargin = newInsets.c
                    }
                    // u and w get the bar rectangle's left and right less the new side margins, v
                    // gets its top, and k() runs once all three are set.
                    appCompatDelegate.v?.run {
                        u = actionBarRect.left - newInsets.a
                        this.v = actionBarRect.top
                        w = actionBarRect.right - newInsets.c
                        k()
                    }
                    // With G false and a positive top on the bar rectangle, the insets passed on
                    // get a top of 0.
                    if (!appCompatDelegate.G && (actionBarRect.top > 0)) {
                        insetTop = 0
                    }
                }

                // The params are set again because changed margin fields take effect on the view
                // only through setLayoutParams.
                if (mlpChanged) {
                    appCompatDelegate.v?.run {
                        layoutParams = lp
                    }
                }
            }
        }

        // Only the top differs from the incoming insets; the left, right and a() values are passed
        // back unchanged.
        return k8g.h(
            v,
            if (oldInsetTop != insetTop) {
                insets.g(insets.b(), insetTop, insets.c(), insets.a())
            } else {
                insets
            }
        )
    }


    /**
     * Each read rebuilds the subdirectory under the app's cache dir; a plain file with that name
     * is deleted first, so mkdirs can create the directory in its place.
     */
    @get:JvmName("getCacheDir")
    val cacheDir: File
        get() = File(
            (delegate as xv6).a.cacheDir,
            "lottie_network_cache"
        ).also {
            if (it.isFile) {
                it.delete()
            }

            if (!it.exists()) {
                it.mkdirs()
            }
        }


    /**
     * Checks the finished (non-temp) names in the order JSON, ZIP, GZIP and returns the first that
     * exists, or null; when several exist, JSON wins.
     */
    fun findCachedFile(cacheKey: String): File? {
        var file = File(cacheDir, buildCacheFileName(cacheKey, nl4.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(cacheDir, buildCacheFileName(cacheKey, nl4.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(cacheDir, buildCacheFileName(cacheKey, nl4.GZIP, false))
        if (file.exists()) {
            return file
        }

        return null
    }


    /**
     * visitCall, visitLabel and visitReturn all forward to visitBlock, so these nodes get the same
     * sm6 result as a block.
     */
    override fun visitCall(node: dgb, value: Any?): Any? = visitBlock(node, value)
    override fun visitLabel(node: zfb, value: Any?): Any? = visitBlock(node, value)


    override fun applyBottomInsets(
        v: View,
        insets: cvg,
        initialPadding: dv7,
    ): cvg {
        val bottomAppBar = delegate as BottomAppBar
        // J0 is stored whenever D0 is set, but a change in it alone never leads to the cancel and
        // redo below.
        if (bottomAppBar.D0) {
            bottomAppBar.J0 = insets.a()
        }
        var leftInsetsChanged = false
        // With E0 off, leftInsetsChanged stays false and a new b() value is neither compared nor
        // stored; F0 guards K0 in the same way.
        if (bottomAppBar.E0) {
            leftInsetsChanged = bottomAppBar.L0 != insets.b()
            bottomAppBar.L0 = insets.b()
        }

        var rightInsetsChanged = bottomAppBar.F0
        if (rightInsetsChanged) {
            rightInsetsChanged = bottomAppBar.K0 != insets.c()
            bottomAppBar.K0 = insets.c()
        }

        // t0 and u0 are cancelled, when present, before I() and H() run; for example, L0 going
        // from 0 to 24 with E0 set triggers this even if K0 is unchanged.
        if (leftInsetsChanged || rightInsetsChanged) {
            bottomAppBar.u0?.cancel()
            bottomAppBar.t0?.cancel()
            bottomAppBar.I()
            bottomAppBar.H()
        }

        return insets
    }


    override fun visitReturn(node: vw1, value: Any?): Any? = visitBlock(node, value)


    /**
     * value must be Unit or the cast throws ClassCastException; the node is paired with the pm6
     * container in a new sm6.
     */
    override fun visitBlock(node: f45, value: Any?): Any? {
        value as Unit
        return sm6(delegate as pm6, node)
    }



    /**
     * Skips up to n bytes and returns how many were skipped; a negative n returns 0 without
     * touching the stream.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        var remain = n;
        val stream = delegate as InputStream
        if (n < 0) return 0;
        while (remain > 0) {
            val skipped = stream.skip(remain)
            // When skip makes no progress, a single read decides: -1 ends the loop, and any byte
            // counts as one skipped; for example, n 10 with 3 bytes left returns 3.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    break
                } else {
                    remain--
                }
            } else {
                remain -= skipped
            }
        }
        return n - remain
    }


    /**
     * value must be Unit; the builder is chosen by node.g and by how many of node.u and node.v are
     * non-null, so g true with only u set goes to bn6.
     */
    override fun visitField(node: yfb, value: Any?) =
        (value as Unit).let {
            val container = delegate as pm6
            when (node.g) {
                true -> {
                    when (listOf(node.u, node.v).count { it != null }) {
                        0 -> xm6(container, node)
                        1 -> bn6(container, node)
                        2 -> fn6(container, node)
                        else -> {
                            ql6.r(node, "Unsupported property: ")
                            null
                        }
                    }
                }

                false -> {
                    when (listOf(node.u, node.v).count { it != null }) {
                        0 -> vn6(container, node)
                        1 -> ao6(container, node)
                        2 -> fo6(container, node)
                        else -> {
                            ql6.r(node, "Unsupported property: ")
                            null
                        }
                    }
                }
            }
        }



        /**
         * Builds the name as the prefix, then the cleaned key, then the extension's suffix; temp
         * files get .temp put in front of the suffix.
         */
        @JvmStatic
        fun buildCacheFileName(cacheKey: String, extension: nl4, isTemp: Boolean): String {
            var suffix = extension.a
            if (isTemp) {
                suffix = ".temp".plus(suffix)
            }

            var cacheKey = cacheKey.replace("\\W+".toRegex(), "")

            // The key is capped at 242 minus the suffix length; a longer key is replaced by its
            // 32-character MD5 hex digest, or cut to the cap if MD5 is unavailable.
            val maxFileNameLength = 242 - suffix.length
            if (cacheKey.length > maxFileNameLength) {
                cacheKey = try {
                    MessageDigest.getInstance("MD5")
                        .digest(cacheKey.toByteArray())
                        .joinToString("") { byte -> "%02x".format(byte) }
                } catch (_ : NoSuchAlgorithmException) {
                    cacheKey.substring(0, maxFileNameLength)
                }

                return "lottie_cache_$cacheKey$suffix"

            }

            return "lottie_cache_$cacheKey$suffix"
        }

    /**
     * position picks what delegate holds: 5, 15 and 28 get their own values, and every other value
     * gets an h68 composite over two vp8 factories.
     */
    constructor(position: Int) {
        when (position) {
            5 -> delegate = r37.b(nq.b)
            15 -> delegate = ArrayDeque<Any?>(0)
            28 -> delegate = ConcurrentHashMap<Any?, Any?>(16)
            else -> {
                vib.c
                // The descriptor factory is made by reflection when that class can be loaded; any
                // failure falls back to defaultFactory.
                val descriptorFactory: vp8 = try {
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as vp8
                } catch (_: Exception) {
                    defaultFactory
                }
                val factories = arrayOf<vp8>(
                    v55.b,
                    descriptorFactory
                )
                val composite = h68()
                composite.a = factories
                ib6.a
                delegate = composite
            }
        }
    }


    companion object {
        @JvmField
        val lock = Any()

        /**
         * defaultFactory is the factory the position constructor uses when the reflective lookup
         * fails.
         */
        @JvmField
        val defaultFactory: v55 = v55(1)
    }

    constructor(delegate: Array<at0>) {
        // The array is copied, so the caller's array is not the one held; the at0 objects are
        // shared, though, and get their e, f and g set.
        this.delegate = delegate.copyOf()
        val arr = this.delegate as Array<at0>
        // Each element's e becomes its index, so the third element gets 2, and f and g are set to
        // r0b.c and mne.a.
        for (i in delegate.indices) {
            arr[i].apply {
                e = i
                f = r0b.c
                g = mne.a
            }
        }
    }

    override fun map(msb: msb): Any {
        val source = delegate as xa0
        return g60.I(wa0(source.f, 0), msb)
    }

    /**
     * Index 5 always answers uu9.a; any other index creates one ha6(17) on first use and returns
     * that same instance on later calls.
     */
    override fun getValue(i: Int): w5f {
        if (i == 5) return uu9.a
        if (delegate as ha6? == null) {
            delegate = ha6(17)
        }
        return delegate as ha6
    }

    override fun getType(): Type = delegate as Type

    override fun convert(u1a1: u1a): Any =
        p62(u1a1).also { u1a1.k(kf(it, 24)) }

    override fun release() {
        (delegate as Array<at0>).forEach {
            yy6.C(it.h == 0)
            it.s()
        }
    }

    fun getValue(key: kk): oy7 = (delegate as t07<*>).value as oy7

    /**
     * Counts the array held in delegate; a delegate that is not an array throws
     * ClassCastException.
     */
    override fun size(): Int = (delegate as Array<*>).size

    /**
     * Returns a new array that holds the same at0 objects, so a field changed on one element shows
     * through both arrays.
     */
    override fun copyItems(): Array<at0> =
        (delegate as Array<at0>).map {
            it
        }.toTypedArray()


    /**
     * Builds one bmb from the key and values and passes it to the o62 delegate's W; requireNonNull
     * makes a null argument fail before anything is built.
     */
    fun dispatchRequest(
        key: iw0,
        values: List<Any?>,
    ) {
        (delegate as o62).W(
            bmb(
                Objects.requireNonNull(key),
                Objects.requireNonNull(values)
            )
        )
    }

