// Library copy (served: androidx.media3:media3-extractor, androidx.media3:media3-exoplayer-dash, androidx.compose.foundation:foundation; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into ComposeLayoutKt; kept out of the build.
fun toTypeRef(type: KotlinType): JvmType {
    return TypeMapper.mapType(type, JvmTypeFactories.INSTANCE, MappingModes.DEFAULT) as JvmType
}

/**
 * Splits each entry at its first '=' only, so a value may itself contain '='. Entries that fail to
 * parse are logged and dropped rather than aborting the whole list. Returns null instead of an
 * empty Metadata when nothing survives.
 */
inline fun parseVorbisComments(list: List<String>): Metadata? {
    val entries = ArrayList<Any?>()

    for (i in ZERO_INDEX until list.size) {
        val index = list[i]
        // With limit 2, "ARTIST=A=B" yields key "ARTIST" and value "A=B". An entry with no '='
        // gives one part and is skipped with a warning.
        val textParts = index.split("=", limit = 2)

        if (textParts.size != 2) {
            LogUtil.warn("VorbisUtil", "Failed to parse Vorbis comment: $index")
        } else if (textParts[ZERO_INDEX] == "METADATA_BLOCK_PICTURE") {
            // Tratamento para imagens de álbum (Cover Art)
            try {
                // The picture value is Base64 text. A decode or frame-read RuntimeException drops
                // only this picture.
                val pictureBytes = Base64.decode(textParts[1], Base64.DEFAULT)
                val pictureBuffer = DataBuffer(pictureBytes)
                val pictureFrame = PictureFrame.read(pictureBuffer)
                entries.add(pictureFrame)
            } catch (e: RuntimeException) {
                LogUtil.warnWithThrowable("VorbisUtil", "Failed to parse vorbis picture", e)
            }
        } else {
            entries.add(VorbisComment(textParts[ZERO_INDEX], textParts[1]))
        }
    }

    return if (entries.isEmpty()) null else Metadata(entries)
}

@Throws(ParsingException::class)
fun checkVorbisHeader(type: Int, buffer: DataBuffer, log: Boolean): Boolean {
    // Seven bytes are needed: one header-type byte followed by six letters.
    if (buffer.bytesLeft() < 7) {
        // When log is false every failed check throws. When it is true the method only returns
        // false.
        if (!log) {
            throw ParsingException.fromRuntime("too short header: ${buffer.bytesLeft()}", null)
        }
        return false
    }

    // Consumes the type byte even on mismatch, so the buffer position has moved once this check
    // has run.
    if (buffer.readUnsignedByte() != type) {
        if (!log) {
            throw ParsingException.fromRuntime("expected header type ${Integer.toHexString(type)}", null)
        }
        return false
    }

    // Validação das letras obrigatórias do Vorbis: 'v', 'o', 'r', 'b', 'i', 's'
    if (buffer.readUnsignedByte() == 'v'.code &&
        buffer.readUnsignedByte() == 'o'.code &&
        buffer.readUnsignedByte() == 'r'.code &&
        buffer.readUnsignedByte() == 'b'.code &&
        buffer.readUnsignedByte() == 'i'.code &&
        buffer.readUnsignedByte() == 's'.code) {
        // The && chain stops at the first wrong letter, so a failing header leaves the buffer
        // partway through the six letters.
        return true
    } else {
        if (!log) {
            throw ParsingException.fromRuntime("expected characters 'vorbis'", null)
        }
        return false
    }
}

@Throws(ParsingException::class)
inline fun readVorbisCommentHeader(
    buffer: DataBuffer,
    shouldSkipPreamble: Boolean,
    parseCommentCount: Boolean
): VorbisCommentHeader {
    if (shouldSkipPreamble) {
        // Passing false makes a bad preamble throw; the Boolean result is not needed.
        checkVorbisHeader(3, buffer, false)
    }

    // A negative length is rejected along with one longer than the remaining bytes.
    val vendorLength = buffer.readUnsignedInt().toInt()
    if (vendorLength < 0 || vendorLength > buffer.bytesLeft()) {
        throw ParsingException.fromRuntime("invalid vendor length: $vendorLength", null)
    }
    // The vendor string is read only to move past it; its value is not kept.
    buffer.readString(vendorLength, StandardCharsets.UTF_8)

    val commentListLength = buffer.readUnsignedInt().toInt()
    // Each comment needs at least a 4-byte length prefix. With 20 bytes left, at most 5 comments
    // can fit.
    if (commentListLength < 0 || commentListLength > buffer.bytesLeft() / 4) {
        throw ParsingException.fromRuntime("invalid comment count: $commentListLength", null)
    }
    val comments = Array(commentListLength) { "" }

    for (i in ZERO_INDEX until commentListLength) {
        val commentLength = buffer.readUnsignedInt().toInt()
        if (commentLength < 0 || commentLength > buffer.bytesLeft()) {
            throw ParsingException.fromRuntime("invalid comment length: $commentLength", null)
        }
        comments[i] = buffer.readString(commentLength, StandardCharsets.UTF_8)
    }

    // Only checked when parseCommentCount is true; then the low bit of the next byte must be 1.
    if (parseCommentCount && (buffer.readUnsignedByte() and 0x01) == 0) {
        throw ParsingException.fromRuntime("framing bit expected to be set", null)
    }

    return VorbisCommentHeader(comments)
}

/**
 * Wraps s in double quotes and percent-encodes quote, LF and CR. For example, a"b becomes "a%22b".
 */
inline fun appendQuotedEscaped(s: String, sb: StringBuilder) {
    sb.append('"')
    for (char in s) {
        when (char) {
            '"' -> sb.append("%22")
            '\n' -> sb.append("%0A")
            '\r' -> sb.append("%0D")
            else -> sb.append(char)
        }
    }
    sb.append('"')
}

inline fun renderSignature(fd: Descriptor, options: Int): String {
    // Bit 1 of options adds the return type and bit 2 adds the name, so 3 renders both.
    val withReturnType = (options and 1) != 0
    val withName = (options and 2) != 0

    return buildString {
        if (withName) {
            val fName: String
            // Constructors render with the name <init> and always with return type V.
            if (fd is ZeroConstructor) {
                fName = "<init>"
            } else {
                fName = (fd as Named).getName().asString()
            }
            append(fName)
        }
        append("(")
        fd.extensionReceiver()?.let { receiver -> append(toTypeRef(receiver.getType())) }
        for (param in fd.valueParameters() as List<ValueParameter>) {
            append(toTypeRef(param.getType()))
        }
        append(")")

        if (withReturnType) {
            if (fd !is ZeroConstructor) {
                val returnType = fd.getReturnType()
                // A non-nullable Unit return on a non-accessor renders as V. A function f(): Unit
                // gives f(...)V, while a nullable Unit return goes through toTypeRef.
                if (BuiltInTypes.isOfClass(returnType, BuiltInNames.UNIT)) {
                    if (!TypeChecks.isNullable(fd.getReturnType()) && fd !is AccessorDescriptor) {
                        append("V")
                    } else {
                        append(toTypeRef(fd.getReturnType()))
                    }
                } else {
                    append(toTypeRef(fd.getReturnType()))
                }
            } else {
                append("V")
            }
        }
    }
}

inline fun jvmSignatureOf(hk: CallableDescriptor): String? {
    // Hidden callables and callables whose container has a special name yield null, as do
    // originals that are not simple functions.
    if (DescriptorChecks.isHidden(hk)) return null

    val containerSource = hk.containingDeclaration()

    if (containerSource is ContainerDescriptor && !containerSource.getName().special) {
        val fd = hk.getOriginal()

        if (fd is SimpleFunctionDescriptor) {
            // 3 requests both name and return type.
            val desc = renderSignature(fd, 3)

            return SignatureBuilder.methodSignature(containerSource, desc)
        }
    }

    return null
}

fun computeItemBounds(converter: Placeable, offset: Int, textHolder: TextHolder?, selection: SelectionValue?, rtl: Boolean, width: Int): Bounds {
    val rect: Bounds
    if (selection != null) {
        // A non-null selection requires a non-null textHolder, or !! throws.
        textHolder!!.layout.checkOffset(offset)
        rect = selection.cursorRect(offset)
    } else {
        rect = Bounds.ZERO
    }

    val left = rect.left
    // The caret is 2 units wide, converted to whole pixels.
    val thickness = converter.roundToPx(2f)

    // In RTL the caret is mirrored across width. With width 100, left 10 and thickness 2, RTL
    // gives 88..90 and LTR gives 10..12.
    val cornerStart = if (rtl) {
        width - left - thickness
    } else {
        left
    }

    val cornerEnd = if (rtl) {
        width - left
    } else {
        thickness + left
    }

    val cornerTop = rect.top
    val cornerBottom = rect.bottom

    return Bounds(cornerStart, cornerTop, cornerEnd, cornerBottom)
}

fun countActiveItems(sf: TrackSelection): TrackCounts {
    // Exclusion is judged against a single timestamp taken once, so every index is tested at the
    // same instant.
    val nowMillis = SystemClock.elapsedRealtime()
    val size = sf.length()
    var excludedCount = 0

    for (index in 0 until size) {
        if (sf.isExcluded(index, nowMillis)) {
            excludedCount++
        }
    }

    return TrackCounts(1, 0, size, excludedCount)
}

