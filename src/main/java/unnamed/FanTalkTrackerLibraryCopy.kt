// Library copy (served: org.jetbrains.kotlin:kotlin-reflect, io.coil-kt:coil, androidx.recyclerview:recyclerview, com.google.android.material:material, androidx.media3:media3-exoplayer, com.github.bumptech.glide:glide; obfuscated members of unnamed libraries): members R8 merged into FanTalkTracker; kept out of the build.
package unnamed

    /**
     * Kind 6 keeps the image loader as the target; the logger argument is not stored anywhere.
     */
    public constructor(imageLoader: nsb, logger: m0a?) {
        kind = 6
        target = imageLoader
    }

    /**
     * This callback ignores all its arguments and only calls open() on the target's a field, so
     * the target must be a c1a or the cast throws.
     */
    override fun a(p0: Int, p1: xh8?, p2: Exception) {
        val a = target as c1a
        a.a.open()
    }

    /**
     * The strong memory cache is tried first and the weak cache second, and a hit is returned only
     * if it passes the config and size checks below.
     */
    fun readCacheValue(request: i26, key: Key, size: izd, scale: xhc): pj8? {
        // When the request's p.a flag is false, no lookup is made at all.
        if (!request.p.a) {
            return null
        }
        // A null c.value leaves value null, so the method returns null at the first check after
        // the lookup.
        val memoryCache = (target as nsb).c.value as rsb?
        var value: pj8? = null
        if (memoryCache != null) {
            value = memoryCache.a.r(key)
            // The weak cache is read only when the strong cache has nothing stored for the key.
            if (value == null) {
                val weakCache = memoryCache.b
                // The weak cache's entry lists and its counter b are read and changed only under
                // its lock.
                synchronized(weakCache) {
                    val entries = weakCache.c[key]
                    if (entries != null) {
                        // The first entry whose weak reference still holds a bitmap wins, and
                        // entries whose references were cleared are skipped.
                        for (index in 0 until entries.size) {
                            val weakValue = entries[index] as ysb
                            val bitmap = weakValue.b.get()
                            value = if (bitmap != null) pj8(bitmap, weakValue.c) else null
                            if (value != null) {
                                break
                            }
                        }
                        // The counter is post-incremented, so starting from 0 the eleventh lookup
                        // that finds a list sees 10, and every lookup after that also calls e().
                        if (weakCache.b++ >= 10) {
                            weakCache.e()
                        }
                    }
                }
            }
        }
        // A miss in both caches ends here with null.
        val cached = value ?: return null
        val bitmap = cached.a
        val config = bitmap.config
        // The cached bitmap is only reused when it fits the requested config and size
        val isValid = if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.m) {
            false
        } else {
            // A missing or non-Boolean sampled flag in the cached extras reads as false.
            val isSampled = (cached.b["coil#is_sampled"] as? Boolean) ?: false
            // For the size izd.c, only a bitmap that was not sampled qualifies.
            if (size == izd.c) {
                !isSampled
            } else {
                // When the key recorded a transformation size (createCacheKey adds one), the
                // requested size's string must match it exactly.
                val transformationSize = key.b["coil#transformation_size"]
                if (transformationSize != null) {
                    transformationSize == size.toString()
                } else {
                    // Otherwise the bitmap's pixels are checked against the request; if no pixel
                    // check passes, the bitmap still fits when the multiplier is exactly 1.0 or
                    // inexact matches are allowed, unless it would scale up a sampled bitmap.
                    run sizeMatch@{
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.a
                        // A dimension that is not an rj3 counts as Int.MAX_VALUE, which the exact
                        // branch treats as unconstrained.
                        val requestedWidth = if (widthDimension is rj3) widthDimension.r else Int.MAX_VALUE
                        val heightDimension = size.b
                        val requestedHeight = if (heightDimension is rj3) heightDimension.r else Int.MAX_VALUE
                        val multiplier = y30.J(width, height, requestedWidth, requestedHeight, scale)
                        val allowInexact = g1.a(request)
                        if (allowInexact) {
                            // The multiplier is capped at 1.0, and a fit needs only one scaled
                            // side within one pixel: for a 200x100 bitmap, a 100x50 request and a
                            // multiplier of 0.5, 100 - 200*0.5 = 0, so it fits.
                            val clamped = if (multiplier > 1.0) 1.0 else multiplier
                            if (abs(requestedWidth - width * clamped) <= 1.0 || abs(requestedHeight - clamped * height) <= 1.0) {
                                return@sizeMatch true
                            }
                        } else if ((requestedWidth == Int.MIN_VALUE || requestedWidth == Int.MAX_VALUE
                                    || abs(requestedWidth - width) <= 1) && (requestedHeight == Int.MIN_VALUE
                                    || requestedHeight == Int.MAX_VALUE || abs(requestedHeight - height) <= 1)) {
                            // Reached when each side is unconstrained or within one pixel, so a
                            // 101x80 bitmap fits a request of 100 by Int.MAX_VALUE.
                            return@sizeMatch true
                        }
                        (multiplier == 1.0 || allowInexact) && (!(multiplier > 1.0) || !isSampled)
                    }
                }
            }
        }
        // A hit that fails the checks is reported as a miss, not returned.
        return if (isValid) cached else null
    }

    /**
     * Like a(), this ignores its arguments and only calls open() on the target's a field.
     */
    override fun h(p0: Int, p1: xh8?) {
        val a = target as c1a
        a.a.open()
    }

    /**
     * The target must be a Resources object; kj.y is called with the Uri and InputStream classes.
     */
    override fun i0(kj: kj1): bu8 {
        return ja0(target as Resources, kj.y(Uri::class.java, InputStream::class.java))
    }

    /**
     * Like a(), this ignores its arguments and only calls open() on the target's a field.
     */
    override fun k(p0: Int, p1: xh8?) {
        val a = target as c1a
        a.a.open()
    }

    override fun onApplyWindowInsets(v: View, insets: cvg): cvg {
        val t = target as ScrimInsetsFrameLayout
        // The rect is created on the first call and reused on every later call.
        if (t.b == null) {
            t.b = Rect()
        }
        // Rect.set takes left, top, right and bottom in that order, so b, d, c and a fill those
        // sides.
        t.b.set(
            insets.b(),
            insets.d(),
            insets.c(),
            insets.a()
        )
        t.e(insets)
        // Drawing is turned off when n() yields h86.e or t.a is null, and a redraw is posted in
        // both cases.
        val z = insets.a.n() == h86.e || t.a == null
        t.setWillNotDraw(z)
        t.postInvalidateOnAnimation()
        // The method returns insets.a.c(), not the insets it was given.
        return insets.a.c()
    }

    /**
     * Like a(), this ignores its arguments and only calls open() on the target's a field.
     */
    override fun p(index: Int, p1: xh8?, p2: vs6) {
        val a = target as c1a
        a.a.open()
    }

    override fun r(view: View, cvg1: cvg, dv: dv7): cvg {
        // Each of g, h and i, when non-null, overrides fitsSystemWindows in deciding whether the
        // top (b), bottom (d) or start (a) padding takes in the insets.
        val h = cvg1.a.i(519)
        val v = target as NavigationRailView
        if (v.g ?: v.fitsSystemWindows) {
            dv.b += h.b
        }
        if (v.h ?: v.fitsSystemWindows) {
            dv.d += h.d
        }
        if (v.i ?: v.fitsSystemWindows) {
            // When y47.A(view) holds, the start padding takes the insets' c side instead of their
            // a side.
            if (y47.A(view)) {
                dv.a += h.c
            } else {
                dv.a += h.a
            }
        }
        val r1 = dv.a
        val r2 = dv.b
        val r3 = dv.c
        val r4 = dv.d
        // setPaddingRelative reads its arguments as start, top, end and bottom, so the end padding
        // (c) never takes in insets here; the incoming insets are returned unchanged.
        view.setPaddingRelative(r1, r2, r3, r4)
        return cvg1
    }

    fun createCacheKey(request: i26, data: Any, options: b8a, listener: bb4?): Key? {
        val memoryCacheKey = request.d
        val transformations = request.h
        // A cache key already set on the request wins, and the keyers are never consulted.
        if (memoryCacheKey != null) {
            return memoryCacheKey
        }
        val keyers = (target as nsb).h.c
        var base: String? = null
        // Keyers are tried in list order, and one whose class matches but which returns null lets
        // the search continue.
        for (index in 0 until keyers.size) {
            val pair = keyers[index]
            val keyer = pair.first as qt6
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.a(data, options)
                if (base != null) {
                    break
                }
            }
        }
        // If no keyer produced a base, the data gets no memory cache key.
        if (base == null) {
            return null
        }
        val parameters = request.z.a
        // Only parameters with a non-null b carry into the key: parameters x (with b "v") and y
        // (with b null) give {x=v}, and LinkedHashMap keeps their order.
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            emptyMap()
        } else {
            val map = LinkedHashMap<String, String>()
            for ((name, entry) in parameters) {
                val cacheKey = entry.b
                if (cacheKey != null) {
                    map[name] = cacheKey
                }
            }
            map
        }
        // When neither transformations nor extras exist, the key is the base alone.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return Key(base)
        }
        val mutableExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                xf2.h()
                return null
            }
            mutableExtras["coil#transformation_size"] = options.d.toString()
        }
        // When there are extras but no transformations, the key carries the extras map.
        return Key(base, mutableExtras)
    }

    fun onItemAppeared(holder: RecyclerView.ViewHolder, preInfo: jh1?, postInfo: jh1) {
        val recyclerView = target as RecyclerView
        // The holder is marked not recyclable while the animator holds it.
        holder.setIsRecyclable(false)
        val animator = recyclerView.j0 as o63
        // If pre info exists and its left (a) or top (b) differs, the item moves from the pre spot
        // to the post spot; otherwise it is queued on the animator's i list with alpha set to 0.
        val started = if (preInfo != null && (preInfo.a != postInfo.a || preInfo.b != postInfo.b)) {
            animator.g(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b)
        } else {
            animator.l(holder)
            holder.itemView.alpha = 0.0f
            animator.i.add(holder)
            true
        }
        // Y() runs only when the animator reports that work started, and g may report false.
        if (started) {
            recyclerView.Y()
        }
    }

    fun onItemDisappeared(holder: RecyclerView.ViewHolder, preInfo: jh1, postInfo: jh1?) {
        val recyclerView = target as RecyclerView
        // The holder goes through c.l and h before it is animated.
        recyclerView.c.l(holder)
        recyclerView.h(holder)
        holder.setIsRecyclable(false)
        val animator = recyclerView.j0 as o63
        val fromLeft = preInfo.a
        val fromTop = preInfo.b
        val itemView = holder.itemView
        // Without post info, the view's current left and top are the destination, so only a
        // difference from the pre spot counts as a move.
        val toLeft = if (postInfo == null) itemView.left else postInfo.a
        val toTop = if (postInfo == null) itemView.top else postInfo.b
        // A removed holder always takes the h-list path, even if its position changed.
        val started = if (!holder.isRemoved && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is laid out at the destination before g is given both the old and new
            // positions.
            itemView.layout(toLeft, toTop, itemView.width + toLeft, itemView.height + toTop)
            animator.g(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            animator.l(holder)
            animator.h.add(holder)
            true
        }
        if (started) {
            recyclerView.Y()
        }
    }

// Members of FanTalkTracker (which implemented vbg, tdf, ev6, cu8, c2a: kotlin-reflect's annotation argument visitors
// and the other libraries' interfaces), as written there.
    fun dispatchRequestResult(p0: gcg?) {
        // p0 is passed on as an ecg when it is one, and as null otherwise, together with iv(p0,
        // 2).
        val e = (target as mba).e
        (e.b as kj1).a0(p0 as? ecg, iv(p0, 2))
    }

    override fun i() {}

    override fun j(wg: wg9, value: Any?) {
        val _target = target as trb
        // Arguments are matched by kotlin.Metadata's names, and pn, unknown names and values of
        // the wrong type are all ignored.
        when (wg.b()) {
            "k" -> {
                if (value is Int) {
                    // An unknown kind number falls back to av6.UNKNOWN.
                    val kind = av6.b[value] as av6?
                    _target.g = kind ?: av6.UNKNOWN
                }
            }
            "mv" -> {
                if (value is IntArray) {
                    _target.a = value
                }
            }
            "xs" -> {
                if (value is String) {
                    // An empty xs string keeps the earlier value of b.
                    if (value.isNotEmpty()) {
                        _target.b = value
                    }
                }
            }
            "xi" -> {
                if (value is Int) {
                    _target.c = value
                }
            }
            "pn" -> {}
            else -> {}
        }
    }

    override fun m(wg: wg9, fx: gx1) {
    }

    override fun n(wg: wg9): fv6? {
        // Only d1 and d2 get a provider (rrb over this with index 0 or 1), and every other name
        // answers null.
        val provider = when (wg.b()) {
            "d1" -> rrb(this, 0)
            "d2" -> rrb(this, 1)
            else -> return null
        }
        return provider
    }

    override fun q(wg: wg9, fx: fx1, wg1: wg9) {}

    /**
     * This answers null for every argument.
     */
    override fun t(fx: fx1, wg: wg9): ev6? {
        return null
    }

    companion object {
        @JvmStatic
        fun newResult(qsb: qsb?, v: i26, a: Key, pj: pj8): uke {
            val drawable = BitmapDrawable(v.a.resources, pj.a)
            val extras = pj.b
            // A missing or non-String disk cache key becomes null, and a missing sampled flag
            // becomes false.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            // The result is always tagged MEMORY_CACHE, and its last flag is true only when qsb is
            // non-null with g set.
            return uke(
                drawable,
                v,
                oy2.MEMORY_CACHE,
                a,
                diskCacheKey,
                isSampled,
                qsb != null && qsb.g
            )
        }
    }

    /**
     * Kind 25 keeps the host as the target.
     */
    public constructor(host: xe) {
        kind = 25
        target = host
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 1 prints the store's own text followed by its entry keys, for example "S: [a,
            // b]"; every other kind uses the default text.
            1 -> {
                val store = target as w27
                store.toString() + ": " + store.entries.keys
            }
            else -> super.toString()
        }
    }

// FanTalkTracker's one-argument constructor, moved here verbatim: nothing in the tree builds it, and its kinds make
// obfuscated library objects (k59, yt8 are R8 names of classes the tree lacks).
    public constructor(kind: Int) {
        this.kind = kind
        // Kind 14 builds a k59, kind 21 an empty LinkedHashSet, and kind 27 assigns no target;
        // every other kind gets yt8(500L).
        when (kind) {
            14 -> target = k59()
            21 -> target = LinkedHashSet<Any?>()
            27 -> {}
            else -> target = yt8(500L)
        }
    }
