// Library copy (served: androidx.compose.runtime:runtime, androidx.compose.ui:ui-geometry, androidx.compose.ui:ui-text, org.jetbrains.kotlinx:kotlinx-serialization-core, com.facebook.android:facebook-core, androidx.work:work-runtime; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into SharedHelpers; kept out of the build.
        @JvmStatic
        fun checkSdkInitialized() {
            // ServiceFlags.initialized is read with get(), so a flag set on another thread counts.
            // The method only throws, and returns nothing when the flag is true.
            if (!ServiceFlags.initialized.get()) {
                throw SdkNotInitializedException(
                    "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first."
                )
            }
        }
        /** Yerel değişkeni 1 slot'a yazar. */
        @JvmStatic
        fun setLocal(frame: Frame, offset: Int, value: Any?) {
            // The top entry sits at entries[entryCount - 1], so entryCount must be at least 1.
            val vars = frame.values
            // The base is valueCount minus the top entry's valueSlots, and offset is added to it.
            // For example, valueCount 10 with 4 slots gives base 6, and offset 2 writes index 8.
            val max = frame.valueCount - frame.entries[frame.entryCount - 1].valueSlots + offset

            vars[max] = value

        }

        /** Yerel değişkeni 2 slot'a yazar. */
        @JvmStatic
        fun setTwoLocals(frame: Frame, firstOffset: Int, first: Any?, secondOffset: Int, second: Any?) {
            // This base is the same one setLocal uses, but here the two offsets are added to it on
            // their own, so they may be in either order.
            val start = frame.valueCount - frame.entries[frame.entryCount - 1].valueSlots
            val vars = frame.values

            vars[firstOffset + start] = first
            vars[start + secondOffset] = second

        }

        /** Yerel değişkeni 3 slot'a yazar. */
        @JvmStatic
        fun setThreeLocals(frame: Frame, first: Any?, second: Any?, third: Any?) {
            // The three values go into base, base + 1 and base + 2, in that order, with no
            // offsets.
            val base = frame.valueCount - frame.entries[frame.entryCount - 1].valueSlots
            val vars = frame.values

            vars[base] = first
            vars[base + 1] = second
            vars[base + 2] = third
        }
        @JvmStatic
        fun readKotlinClassHeader(c: Class<*>): ClassResourceKey? {
            // Every builder field is cleared before the scan, so the result depends only on c's
            // own declared annotations.
            val trb = KotlinClassHeaderBuilder()
            trb.versionArray = null
            trb.extraString = null
            trb.extraInt = 0
            trb.data = null
            trb.strings = null
            trb.incompatibleData = null
            trb.headerKind = null
            trb.encodedParts = null

            for (annotation in c.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val fx = TypeUtils.classIdOf(annotationClass)
                val name = fx.asQualifiedName()

                // Metadata and extra-data annotations are always visited. A legacy annotation
                // counts only while legacy ones are not ignored and no header kind is set yet, so
                // the first legacy kind found wins.
                val visitor: AnnotationArgumentVisitor? = if (name == ConditionTarget.metadataName) {
                    MetadataArgumentVisitor(trb, 16)
                } else if (name == ConditionTarget.extraDataName) {
                    ExtraDataArgumentVisitor(trb)
                } else if (!KotlinClassHeaderBuilder.ignoreLegacyAnnotations && trb.headerKind == null) {
                    val kind = KotlinClassHeaderBuilder.legacyHeaderKinds[fx]
                    if (kind != null) {
                        trb.headerKind = kind
                        LegacyHeaderVisitor(trb)
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (visitor != null) {
                    AnnotationArguments.visit(visitor, annotation, annotationClass)
                }
            }

            val current = MetadataVersion.current
            val header: ClassMetadata? = run {
                val kind = trb.headerKind
                val versionArray = trb.versionArray
                // With no kind or no version array there is no header, so the method returns null.
                if (kind == null || versionArray == null) {
                    return@run null
                }
                // Only bit 8 of extraInt feeds the version's flag. For example, extraInt 9 gives
                // true and extraInt 1 gives false.
                val version = MetadataVersion(versionArray, (trb.extraInt and 8) != 0)
                if (!version.isCompatible(current)) {
                    // Uyumsuz sürümde veri ayrı alana taşınır
                    trb.incompatibleData = trb.data
                    // On an incompatible version the data moves to incompatibleData, so the check
                    // below, which needs data, is skipped.
                    trb.data = null
                } else if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE ||
                            kind == HeaderKind.MULTIFILE_CLASS_PART) && trb.data == null) {
                    // A compatible class, file facade or multifile part with no data gives no
                    // header.
                    return@run null
                }
                val parts = trb.encodedParts
                if (parts != null) {
                    EncodedStrings.decode(parts)
                }
                ClassMetadata(kind, version, trb.data, trb.incompatibleData, trb.strings, trb.extraString, trb.extraInt)
            }

            return header?.let {
                // The result pairs the class with its metadata, and is null whenever no header was
                // built.
                ClassResourceKey(c, it)
            }
        }
        @JvmStatic
        fun buildDiff(from: Node, to: Node): DiffResult {
            from.parameters().size
            to.parameters().size

            // zip stops at the shorter list, so extra parameters on either side are dropped. On
            // duplicate keys, toMap keeps the last pair.
            val keys = from.parameters().map { it.constructorKey() }
            // Each projection wraps the default type of the to-parameter at the same position,
            // with 1 as its first argument.
            val values = to.parameters().map { TypeProjection(1, it.defaultType()) }

            val map = keys.zip(values).toMap()
            return DiffResult(map, 1)
        }
        @JvmStatic
        fun getSerializer(
            registry: TypeRegistry,
            decoder: ValueDecoder?,
            s: String?
        ): KSerializer<*> {
            // The name may be null, and the same null is passed to the error when no serializer is
            // found.
            return registry.serializerForName(decoder, s)
                ?: PolymorphicErrors.throwSubtypeNotRegistered(registry.baseClass(), s)
        }
        @JvmStatic
        fun getSerializer(
            registry: TypeRegistry,
            encoder: ValueEncoder?,
            obj: Any
        ): KSerializer<*> {
            return registry.serializerForValue(encoder, obj) ?: run {
                val orCreateKotlinClass = obj::class

                val f = registry.baseClass()
                // simpleName is null for classes with no simple name, so toString() names the
                // class in the error.
                val simpleName = orCreateKotlinClass.simpleName
                val subclassName = simpleName ?: orCreateKotlinClass.toString()

                PolymorphicErrors.throwSubtypeNotRegistered(f, subclassName)
            }
        }

        @JvmStatic
        fun fromCorners(
            bounds: CornerRadius,
            topLeft: Long,
            topRight: Long,
            bottomRight: Long,
            bottomLeft: Long
        ): RoundedRect {
            // The four corners are taken in clockwise order from top-left, after the bounds' left,
            // top, right and bottom edges.
            return RoundedRect(bounds.left, bounds.top, bounds.right, bounds.bottom, topLeft, topRight, bottomRight, bottomLeft)
        }
        @JvmStatic
        fun uniformRadii(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadius: Long
        ): RoundedRect {
            // Yarıçap çiftini açıp aynı biçimde yeniden paketler
            val radiusX: Float = java.lang.Float.intBitsToFloat((cornerRadius shr 32).toInt())
            // The radius pair is packed with x in the high 32 bits and y in the low 32 bits.
            val radiusY: Float = java.lang.Float.intBitsToFloat((cornerRadius and 0xFFFFFFFFL).toInt())
            val yBits: Long = java.lang.Float.floatToRawIntBits(radiusY).toLong() and 0xFFFFFFFFL
            val packed = yBits or (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32)

            // All four corners get the same packed radius.
            return RoundedRect(left, top, right, bottom,
                packed, packed, packed, packed)
        }
        
        @JvmStatic
        fun buildStaticLayout(
            sequence: CharSequence,
            paint: TextPaint,
            width: Int,
            end: Int,
            textDirection: TextDirectionHeuristic,
            alignment: Layout.Alignment,
            maxLines: Int,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int,
            justificationMode: Int,
            includePad: Boolean,
            breakStrategy: Int,
            lineBreakStyle: Int,
            lineBreakWordStyle: Int,
            hyphenationFrequency: Int
        ): StaticLayout {
            // The layout always starts at index 0, so end alone sets the range and must lie
            // between 0 and the sequence's length.
            if (end < 0) {
                LayoutChecks.fail("invalid start value")
            }

            if (
                (end < 0) ||
                (end > sequence.length)
            ) {
                LayoutChecks.fail("invalid end value")
            }

            // Each of these checks reports through LayoutChecks.fail before the builder is
            // obtained.
            if (maxLines < 0) {
                LayoutChecks.fail("invalid maxLines value")
            }

            if (width < 0) {
                LayoutChecks.fail("invalid width value")
            }

            if (ellipsizedWidth < 0) {
                LayoutChecks.fail("invalid ellipsizedWidth value")
            }

            val builder = StaticLayout.Builder
                .obtain(sequence, 0, end, paint, width)
            return builder.run {
                setTextDirection(textDirection)
                setAlignment(alignment)
                setMaxLines(maxLines)
                setEllipsize(ellipsize)
                setEllipsizedWidth(ellipsizedWidth)

                // An extra spacing of 0 with a multiplier of 1 adds no line spacing.
                setLineSpacing(0f, 1f)
                setIncludePad(includePad)

                setBreakStrategy(breakStrategy)
                setHyphenationFrequency(hyphenationFrequency)

                // Null arrays set no indents.
                setIndents(null, null)

                setJustificationMode(justificationMode)
                setUseLineSpacingFromFallbacks(true)

                // The line-break styles are passed on only from API 33. Below that, lineBreakStyle
                // and lineBreakWordStyle are not used.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComposeUtils.registerNewBackCallback(
                        this,
                        lineBreakStyle,
                        lineBreakWordStyle
                    )
                }
                // API 35 and up gets its options from CompatHelpers.applyApi35Options on the same
                // builder.
                if (Build.VERSION.SDK_INT >= 35) {
                    CompatHelpers.applyApi35Options(this)
                }

                build()
            }
        }
        @JvmStatic
        fun warnIfActivityMissing(context: Context) {
            val pm = context.packageManager

            // A null package manager is treated like a missing activity, and so is
            // NameNotFoundException.
            val info = if (pm != null) {
                val component = ComponentName(context, "com.facebook.FacebookActivity")

                try {
                    pm.getActivityInfo(component, PackageManager.GET_ACTIVITIES)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            } else null

            // A missing declaration only logs a warning, and the method goes on without throwing.
            if (info == null) {
                Log.w(
                    "j67",
                    "FacebookActivity is not declared in the AndroidManifest.xml. " +
                            "If you are using the facebook-common module or dependent modules " +
                            "please add com.facebook.FacebookActivity to your AndroidManifest.xml " +
                            "file. See https://developers.facebook.com/docs/android/getting-started for more info."
                )
            }
        }
        @JvmStatic
        fun isUniformColor(
            rect: RoundedRect,
        ): Boolean {
            // Every corner's packed radius is compared with the top-left one.
            val e = rect.topLeftRadius
            val f = rect.topRightRadius

            return e ushr 32 == 4294967295L and e &&
                    e == f &&
                    e == rect.bottomRightRadius &&
                    e == rect.bottomLeftRadius
        }
        // Moved here: WorkManager's WorkSpec.generationalId (its id and generation).
        @JvmStatic
        fun copyIdentity(key: RequestKey): TagKey {
            // The new key copies only the id and the tag.
            return TagKey(key.id, key.tag)
        }
