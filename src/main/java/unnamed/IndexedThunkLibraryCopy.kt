// Library copy (served: org.jetbrains.kotlin:kotlin-reflect, com.squareup.okio:okio, com.squareup.okhttp3:okhttp, androidx.paging:paging-common, androidx.compose.animation:animation (its shared-transition state); not served: the Kakao user SDK, the chat SDK): members R8 merged into IndexedThunk; kept out of the build.
// Cases 0, 1, 3, 5, 26, 27 of invoke(): kotlin-reflect's lazy descriptor and KClass cache thunks (cases 2 and 4: the lazy setters of mutable property references, ClassSource and TypeSource), intersection-type and erased-bound errors; case 15: okio's ResourceFileSystem class-path roots;
// case 7: paging's pending-refresh lookup (its caller is the paging copy CollectorWrapperLibraryCopy); cases 8, 14: the chat SDK's
// change-log request flag and its socket command dispatcher.
package unnamed

import java.io.File
import java.io.IOException
import java.net.URI

// cases of IndexedThunk.invoke()'s when (caseIndex)
            // case 10: the chat SDK's target id (a wildcard target is sent as "*").
            10 -> {
                val sh = target as ShareTarget
                // A target that is not a wildcard is sent as the text of its id.
                if (sh.isWildcard) "*" else sh.id.toString()
            }
            4 ->{
                val ns = target as TypeSource
                TypeReference2(ns)
            }

            // kotlin-reflect's lazy setter of a mutable property-0 reference (KMutableProperty0Impl.Setter).
            2 ->{
                val lh = target as ClassSource
                LazyCallbackWrapper(lh)
            }

            0 -> {
                // Case 0 turns each item the resolver holds under a key into a resolved entry and
                // returns them as an array.
                val listener = target as ProviderHolder2
                val resolver = listener.resolver
                resolver.itemsByKey.values
                    .mapNotNullTo(ArrayList()) {
                        // The registry is cast inside the lambda, so it is fetched once per item,
                        // and a components object that is no ResolverRegistry throws only when
                        // there is at least one item.
                        val helper = listener.context.components as ResolverRegistry
                        helper.loader.load(resolver, it)
                    }
                    .compact()
                    .toTypedArray<ResolvedEntry>()

            }

            1 ->{
                val holder = target as KClassHolder
                ReflectionCache.forClass(holder.jClass)
            }

            3 ->{
                ProxyCallback(target as TypeParameterSource)
            }

            5 ->{
                val bh = target as BoundsHolder
                // Each upper bound becomes one projection with a null second argument, in the
                // bounds' order; a descriptor with no bounds gives an empty list.
                bh.descriptor.upperBounds.map { KTypeProjection2(it, null) }
            }

            15 -> {
                // Case 15 lists the class loader's resource roots as pairs: plain class-path
                // directories first, then the archives that hold a manifest.
                val ch = target as ClassLoaderSource
                val cl = ch.classLoader
                val locator = ch.fileSystem

                // Only file: URLs are kept; each directory is paired with the locator file system
                // that reads it.
                val directoryRoots = cl.getResources("").toList()
                    .mapNotNull {
                        if (it.protocol != "file") null
                        else locator to FileFactory.fromFile(File(it.toURI()))
                    }
                // One URL comes back per archive holding a manifest; only jar:file: URLs that
                // contain a ! are opened.
                val archiveRoots = cl.getResources("META-INF/MANIFEST.MF").toList()
                    .mapNotNull { url ->
                        val spec = url.toString()
                        if (!spec.startsWith("jar:file:")) return@mapNotNull null
                        val bang = spec.indexOf("!")
                        if (bang == -1) return@mapNotNull null
                        // substring(4, bang) drops the jar: prefix and the entry path, e.g.
                        // jar:file:/app/lib.jar!/META-INF/MANIFEST.MF gives file:/app/lib.jar.
                        val p = FileFactory.fromFile(File(URI.create(spec.substring(4, bang))))
                        // The filter accepts every entry, so the archive's index holds all of its
                        // central directory entries.
                        val entryFilter: (ZipEntryInfo) -> Boolean = { true }
                        val handle = locator.openReadOnly(p)
                        val archive = try {
                            val size = handle.size()
                            // The end of central directory record sits at the end, possibly followed by a comment.
                            var scanOffset = size - 22L
                            // A file shorter than the 22-byte end record cannot be a zip: size 10
                            // gives scanOffset -12 and fails here.
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // The scan goes back at most 65536 bytes before the first place a
                            // comment-free end record could start, room for any 16-bit comment
                            // length; for size 1000, stopOffset is 0, so offsets 978 down to 0 are
                            // tried.
                            val stopOffset = Math.max(size - 65558L, 0L)
                            var commentLength = 0
                            lateinit var record: ZipEndRecord
                            // Each try opens a fresh source at scanOffset and closes it in
                            // finally, whether or not the signature matched.
                            while (true) {
                                val source = SourceReader(handle.source(scanOffset))
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        // The 16-bit fields are masked with 0xffff so values above
                                        // 32767 read as unsigned, since Kotlin's Short is signed.
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        // Entries on this disk must equal the total and both disk
                                        // numbers must be 0, so an archive spread over several
                                        // disks is rejected.
                                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong()
                                            || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size, which reading
                                        // the entries does not need.
                                        source.skip(4L)
                                        // Masking keeps the 32-bit offset non-negative as a Long,
                                        // so offsets past 2 GiB stay correct.
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentLength = source.readShortLe().toInt() and 0xffff
                                        record = ZipEndRecord(commentLength, entryCount, centralDirectoryOffset)
                                        // The comment is read past and dropped; only its length
                                        // goes into the record.
                                        source.readUtf8(commentLength.toLong())
                                        break
                                    }
                                } finally {
                                    source.close()
                                }
                                // With no signature at this offset, the scan steps back one byte;
                                // once it passes stopOffset the file is rejected.
                                scanOffset += -1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A ZIP64 locator, if present, directly precedes the end record.
                            val zip64LocatorOffset = scanOffset - 20L
                            // The locator is looked for only when the end record starts more than
                            // 20 bytes into the file.
                            if (zip64LocatorOffset > 0L) {
                                SourceReader(handle.source(zip64LocatorOffset)).use { locatorSource ->
                                    if (locatorSource.readIntLe() == 117853008) {
                                        val diskWithZip64Record = locatorSource.readIntLe()
                                        val zip64RecordOffset = locatorSource.readLongLe()
                                        // The locator must name disk 0 and a total of 1 disk;
                                        // anything else counts as a spanned archive.
                                        if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        SourceReader(handle.source(zip64RecordOffset)).use { zip64Source ->
                                            val signature = zip64Source.readIntLe()
                                            // A locator that points at anything but the ZIP64 end
                                            // record fails, with both signatures shown in hex.
                                            if (signature != 101075792) {
                                                throw IOException("bad zip: expected "
                                                        + hexString(101075792) + " but was "
                                                        + hexString(signature))
                                            }
                                            // Skips the record's 8-byte size and its two 2-byte
                                            // version fields.
                                            zip64Source.skip(12L)
                                            val diskNumber = zip64Source.readIntLe()
                                            val diskWithCentralDirectory = zip64Source.readIntLe()
                                            val entryCount = zip64Source.readLongLe()
                                            if (entryCount != zip64Source.readLongLe()
                                                || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64Source.skip(8L)
                                            val centralDirectoryOffset = zip64Source.readLongLe()
                                            // The 64-bit count and offset replace the plain
                                            // record's values; the comment length comes from the
                                            // plain end record.
                                            record = ZipEndRecord(commentLength, entryCount, centralDirectoryOffset)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ZipEntryInfo>()
                            // Reads exactly entryCount central directory entries, starting at the
                            // directory's offset, in file order.
                            SourceReader(handle.source(record.centralDirectoryOffset)).use { directorySource ->
                                for (i in 0L until record.entryCount) {
                                    val entry = readZipEntry(directorySource)
                                    // A local header at or after the central directory would
                                    // overlap it, so the archive is rejected.
                                    if (entry.offset >= record.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (entryFilter(entry)) {
                                        entries.add(entry)
                                    }
                                }
                            }
                            ZipArchiveFileSystem(p, locator, buildZipIndex(entries))
                        } catch (e: Throwable) {
                            // On any failure the handle is closed before rethrowing, and a close
                            // error is attached as suppressed, so the first error is what
                            // surfaces.
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // On success the handle is closed as well; a close error here is ignored
                        // because the index is already built.
                        try {
                            handle.close()
                        } catch (ignored: Throwable) {
                        }
                        archive to ClassLoaderSource.ROOT
                    }
                // Directory roots come before archive roots in the returned list.
                directoryRoots + archiveRoots
            }
            26-> {
                // Case 26 lists the set's elements joined by ", ": a set {A, B} gives "...input
                // types: A, B", and an empty set leaves nothing after the colon.
                val pluginLogic = target as LinkedHashSet<*>

                "This collections cannot be empty! input types: ${pluginLogic.joinToString()}"
            }

            27 -> {
                val sh = target as ApiCallRunner
                // Case 27 builds the erased-bound error, carrying the runner's text.
                ErrorFactory.create(ErrorMessage.CANNOT_COMPUTE_ERASED_BOUND, sh.toString())
            }
// Cases 6 (the Kakao SDK's LoginSelectBottomSheet ui-mode argument), 9 (kotlin-reflect's lazy captured-type supertypes),
// 17, 18 (the chat SDK's upload-auth flag and main-module provider); none is constructed anywhere.
            6 -> {
                val fragment = target as LoginSelectBottomSheet
                // Missing arguments, a missing arg_ui_mode or a name that is no LoginUiMode
                // constant all give AUTO; runCatching catches valueOf's exception.
                fragment.arguments?.getString("arg_ui_mode")?.let {
                    runCatching { LoginUiMode.valueOf(it) }.getOrDefault(LoginUiMode.AUTO)
                } ?: LoginUiMode.AUTO
            }

            9 -> {
                val ph = target as LazyListProvider
                // A null provider makes the case yield null instead of calling it.
                ph.provider?.invoke()
            }
            17 -> {
                val e = target as UploadableFileUrlInfo
                e.requireAuth
            }

            18 -> {
                val handler = target as ProviderLambda2
                // The handler's own result is dropped; the case yields Unit.
                handler.invoke()
                Unit
            }
// Case 13 (okhttp's certificate-pinner check: the cleaned peer chain as X509 certificates; com.squareup.okhttp3:okhttp); nothing constructs it.
            13 -> {
                val ch = target as CertificateHolder
                // Each certificate in the chain is cast to X509Certificate, in order; any other
                // certificate type throws ClassCastException.
                ch.certificates.certificates().map {it as X509Certificate  }
            }
            7 -> {
                val sh = target as SuspendHandle
                // The config must be an AdPrefConfig whose store is an EventStore, or
                // ClassCastException is thrown; events() gives the queue searched below.
                val key = ((sh.state.config as AdPrefConfig).store as EventStore).events()

                // The first pending refresh request in the queue is used; none yields null.
                key.firstOrNull { it is RefreshState && it.mode == RefreshMode.REFRESH } as RefreshState?
            }
            8 -> {
                val bh = target as ChannelListRequest
                bh.active
            }
            14 -> {
                val ch = target as ConnectionRequestManager
                // The dispatcher gets the manager's config, storage and authenticator, a single
                // auth command factory under the key auth_command_factory_id, and an adapter over
                // the manager.
                SocketCommandDispatcher(
                    ch.config,
                    ch.storage,
                    ch.authenticator,
                    linkedMapOf(AuthCommandFactory(ch.config).run { "auth_command_factory_id" to this }),
                    CommandHandlerAdapter(ch)
                )
            }

// Moved here (cases of the when in IndexedThunk.kt).
            20 -> {
                val sh = target as SessionGate
                sh.store.current().items.values.any { it.isActive() ||it.isPaused() }
                Unit
            }
            21 ->{
                val b = target as ActionHolder2
                // Case 21 hands the holder to ChannelUtils.release and yields Unit.
                ChannelUtils.release(b)
                Unit
            }

// case 19: the chat SDK's connection callback that its disconnect submits (BackgroundTaskCoroutine's copy of the
// SDK's disconnect builds it); case 24: kotlin-reflect's mapped type list (MappedList2 over a TypeMarker builds it)
            19 -> {
                val callback = target as ConnectionCallback
                // Case 19 fires the callback's onConnected and yields Unit.
                callback.onConnected()
                Unit
            }
            24 -> {
                val presenter = target as ChildPresenter
                // Case 24 feeds the presenter a snapshot of its own state and yields whatever
                // update returns.
                presenter.update(presenter.state.snapshot())
            }
