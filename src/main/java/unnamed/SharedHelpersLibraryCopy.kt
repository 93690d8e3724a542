// Library copy (served: androidx.compose.runtime:runtime, org.jetbrains.kotlinx:kotlinx-serialization-core, com.facebook.android:facebook-core; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into SharedHelpers; kept out of the build.
        @JvmStatic
        fun checkSdkInitialized() {
            if (!ServiceFlags.initialized.get()) {
                throw SdkNotInitializedException(
                    "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first."
                )
            }
        }
        /** Yerel değişkeni 1 slot'a yazar. */
        @JvmStatic
        fun setLocal(frame: Frame, offset: Int, value: Any?) {
            val vars = frame.values
            // Index is relative to the last entry's block of slots. Example: valueCount 10 and top
            // valueSlots 4 give base 6, so offset 1 writes index 7.
            val max = frame.valueCount - frame.entries[frame.entryCount - 1].valueSlots + offset

            vars[max] = value

        }

        /** Yerel değişkeni 2 slot'a yazar. */
        @JvmStatic
        fun setTwoLocals(frame: Frame, firstOffset: Int, first: Any?, secondOffset: Int, second: Any?) {
            val start = frame.valueCount - frame.entries[frame.entryCount - 1].valueSlots
            val vars = frame.values

            vars[firstOffset + start] = first
            vars[start + secondOffset] = second

        }

        /** Yerel değişkeni 3 slot'a yazar. */
        @JvmStatic
        fun setThreeLocals(frame: Frame, first: Any?, second: Any?, third: Any?) {
            // The three values always go to the first three slots of the top entry's block,
            // whatever offsets other calls use.
            val base = frame.valueCount - frame.entries[frame.entryCount - 1].valueSlots
            val vars = frame.values

            vars[base] = first
            vars[base + 1] = second
            vars[base + 2] = third
        }
        @JvmStatic
        fun readKotlinClassHeader(c: Class<*>): ClassResourceKey? {
            // Every builder field is reset first, because the header is assembled only from what
            // the annotations set.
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

                val visitor: AnnotationArgumentVisitor? = if (name == ConditionTarget.metadataName) {
                    MetadataArgumentVisitor(trb, 16)
                } else if (name == ConditionTarget.extraDataName) {
                    ExtraDataArgumentVisitor(trb)
                } else if (!KotlinClassHeaderBuilder.ignoreLegacyAnnotations && trb.headerKind == null) {
                    // A legacy annotation is consulted only while no kind is set, so the first
                    // match wins. Later ones are read but given no visitor.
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
                // A class with neither kind nor version annotation gets no key.
                if (kind == null || versionArray == null) {
                    return@run null
                }
                val version = MetadataVersion(versionArray, (trb.extraInt and 8) != 0)
                // An incompatible version still yields a header. Its data is kept only in
                // incompatibleData.
                if (!version.isCompatible(current)) {
                    // Uyumsuz sürümde veri ayrı alana taşınır
                    trb.incompatibleData = trb.data
                    trb.data = null
                } else if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE ||
                            kind == HeaderKind.MULTIFILE_CLASS_PART) && trb.data == null) {
                    return@run null
                }
                val parts = trb.encodedParts
                if (parts != null) {
                    EncodedStrings.decode(parts)
                }
                ClassMetadata(kind, version, trb.data, trb.incompatibleData, trb.strings, trb.extraString, trb.extraInt)
            }

            return header?.let {
                ClassResourceKey(c, it)
            }
        }
        @JvmStatic
        fun buildDiff(from: Node, to: Node): DiffResult {
            from.parameters().size
            to.parameters().size

            val keys = from.parameters().map { it.constructorKey() }
            val values = to.parameters().map { TypeProjection(1, it.defaultType()) }

            // Parameters are paired by position. zip stops at the shorter list, so extra
            // parameters on either side are dropped.
            val map = keys.zip(values).toMap()
            return DiffResult(map, 1)
        }
        @JvmStatic
        fun getSerializer(
            registry: TypeRegistry,
            decoder: ValueDecoder?,
            s: String?
        ): KSerializer<*> {
            // An unknown name throws, so a non-null serializer is always returned.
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
                val simpleName = orCreateKotlinClass.simpleName
                // KClass.simpleName is null for anonymous classes, so toString() supplies a name
                // for the error.
                val subclassName = simpleName ?: orCreateKotlinClass.toString()

                PolymorphicErrors.throwSubtypeNotRegistered(f, subclassName)
            }
        }
