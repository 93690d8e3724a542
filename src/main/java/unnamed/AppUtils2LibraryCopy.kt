// Library copy (served: com.airbnb.android:lottie, com.squareup.retrofit2:retrofit, com.github.bumptech.glide:glide; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into AppUtils2; kept out of the build.
    /**
     * Always throws, so callers must not ask this instance for a type.
     */
    override fun getType(): TypeDescriptor =
        throw IllegalStateException("This method should not be called")

    override fun createFactory(holder: StoreHolder): ModelLoader<*> =
        ImageDecoderFactory(Holder2(12), 0)

    override fun matches(node: Node, declaration: AnnotatedDeclaration): Boolean =
        !declaration.annotations.hasAnnotation(KnownAnnotations.excluded)

    // Reads the whole body into memory so it stays usable after the original is closed.
    override fun transformBody(o: Any): Any {
        val body = o as HttpBody
        try {
            val buffer = Buffer2()
            body.source().readAll(buffer)
            val contentType = body.contentType()
            val contentLength = body.contentLength()
            return ResponseBodyWrapper(contentType, contentLength, buffer, 1)
        } finally {
            // Closed even when reading fails; the wrapper keeps its own buffer, not the source.
            body.close()
        }
    }

    // Reads a point given in percent and scales it by [scale].
    override fun readPointValue(reader: JsonReader2, scale: Float): Any {
        // Values after the first two are skipped. [50, 25] with scale 2 gives (1, 0.5).
        val isArray = reader.peek() == 1
        if (isArray) reader.beginArray()
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        while (reader.hasNext()) reader.skipValue()
        if (isArray) reader.endArray()
        return ScaledPoint(x / 100f * scale, y / 100f * scale)
    }

// (AppUtils2 also listed FactorySource, AnnotationFilter, PointValueParser and TypedElement among its supertypes for these members.)
