// Library copy (served: com.google.crypto.tink:tink, androidx.media3:media3-exoplayer, androidx.compose.ui:ui, org.jetbrains.kotlin:kotlin-reflect, com.google.android.material:material, io.coil-kt:coil-base, androidx.compose.runtime:runtime): members R8 merged into TaggedWrapper; kept out of the build.
// constructor(catalog, clazz), checkSupported, buildKeysetProto: Tink's KeyManagerImpl (key-data proto of a new key);
// finishLoading: media3's MergingMediaPeriod.onPrepared (the merged track groups).
package unnamed

import java.security.GeneralSecurityException
import android.graphics.Bitmap
import android.view.ViewGroup
import coil.memory.MemoryCache
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class TaggedWrapperLibraryCopy {

  constructor(
    catalog: WorkRequestBuilder,
    clazz: Class<*>
  ) : this(checkSupported(catalog, clazz), 29)


  @Throws(GeneralSecurityException::class)
  fun buildKeysetProto(pg: ByteSequence): KeyEntry {
    val target = target as WorkRequestBuilder
    try {
      val factory = target.factory()
      val format = factory.parseFormat(pg)
      factory.validateFormat(format)
      val key = factory.createKey(format)
      val builder = KeyEntry.newBuilder()
      val typeName = target.typeName()
      builder.ensureMutable()
      KeyEntry.setTypeName(builder.instance as KeyEntry, typeName)
      // Serializes the key into an exactly sized byte array.
      val value = try {
        // The size is computed first so the array is exactly that long. Any space left after
        // writing means the writer and the size computation disagree.
        val size = (key as GeneratedProto).computeSerializedSize(null)
        val bytes = ByteArray(size)
        val output = ArrayOutput(bytes, size)
        key.writeTo(output)
        if (output.limit - output.position != 0) {
          throw IllegalStateException("Did not write as much data as expected.")
        }
        LiteralBytes(bytes)
      } catch (e: IOException) {
        throw RuntimeException(key.serializingExceptionMessage("ByteString"), e)
      }
      builder.ensureMutable()
      KeyEntry.setValue(builder.instance as KeyEntry, value)
      val materialType = target.materialType()
      builder.ensureMutable()
      KeyEntry.setMaterialType(builder.instance as KeyEntry, materialType)
      return builder.build() as KeyEntry
    } catch (e: ProtoParseException) {
      throw GeneralSecurityException("Unexpected proto", e)
    }
  }

  fun finishLoading() {
    val target = target as TaskLambda2
    // Only the call that brings pendingCount down to zero merges the results. Earlier calls return
    // without touching mergedGroups.
    if (--target.pendingCount > 0) return
    // The first pass counts the groups so the array can be sized exactly. For example, children
    // with 2 and 3 track groups give an array of 5.
    var numDataSets = 0
    for (dataSet in target.children) {
      dataSet.assertPrepared()
      numDataSets += dataSet.trackGroups.length
    }
    val yValues = arrayOfNulls<TrackGroupEntry>(numDataSets)
    // This is the write cursor across all children. After the loop it equals numDataSets, so no
    // slot stays null.
    var highestVisibleX = 0
    for (dataSet in target.children) {
      dataSet.assertPrepared()
      val count = dataSet.trackGroups.length
      for (j in 0 until count) {
        dataSet.assertPrepared()
        yValues[highestVisibleX++] = dataSet.trackGroups.get(j)
      }
    }
    target.mergedGroups = SomeResult(yValues)
    // The callback fires only after mergedGroups is assigned, so listeners see the merged array.
    target.callback.onPrepared(target)
  }

    private fun checkSupported(catalog: WorkRequestBuilder, clazz: Class<*>): WorkRequestBuilder {
      // Void is accepted even when it is not among the supported primitives.
      if (!(catalog.supportedPrimitives as Map<*, *>).keys.contains(clazz) && Void::class.java != clazz) {
        ArgumentChecks.fail(
          "Given internalKeyMananger $catalog does not support primitive class ${clazz.name}"
        )
        // This line ensures no path returns an unsupported catalog.
        throw NullPointerException()
      }
      return catalog
    }

    // addNode, removeNode: ui's DepthSortedSet (compose ui)
  fun addNode(node: ComposeNode) {
    // The attachment check runs before the set is changed, so an unattached node never enters it.
    if (!node.isAttached()) {
      StateChecks.fail("DepthSortedSet.add called on an unattached node")
    }
    (target as NodeSortedSet).add(node)
  }

  fun removeNode(node: ComposeNode): Boolean {
    if (!node.isAttached()) {
      StateChecks.fail("DepthSortedSet.remove called on an unattached node")
    }
    return (target as NodeSortedSet).remove(node)
  }

    // setLimit ... setOptions, build: kotlin-reflect's error function descriptor copy builder (every setter returns the builder);
    // getHeight, getPaddingEnd, getPaddingStart, getWidth, createLayoutParams: material's ExtendedFloatingActionButton size;
    // peekCache, cacheBitmap, trimCache: Coil's strong memory cache that stores into the weak cache.
    // (TaggedWrapper listed RequestBuilder, MeasuredSize and CacheAware among its supertypes for these; those supertypes moved out with them)
  /**
   * Zero is rejected. Any other value is ignored, and this is returned for chaining.
   */
  override fun setLimit(maxAuthDepth: Int): RequestBuilder {
    if (maxAuthDepth == 0) {
      throw NullPointerException()
    }
    return this
  }

  override fun setDepth(count: Int): RequestBuilder {
    if (count == 0) {
      throw NullPointerException()
    }
    return this
  }

  override fun setFrame(condition: Condition): RequestBuilder = this

  override fun setSpan(contentType: ContentType): RequestBuilder = this

  override fun setSort(receiver: ReceiverParameter): RequestBuilder = this

  override fun setLayout(name: Name): RequestBuilder = this

  override fun reset(): RequestBuilder = this

  override fun build(): Request = target as BuiltRequest

  override fun clearCache(): RequestBuilder = this

  override fun setTarget(requestTarget: RequestTarget): RequestBuilder = this

  override fun setStyle(style: RequestStyle): RequestBuilder = this

  override fun setSource(source: RequestSource): RequestBuilder = this

  override fun clearAll(): RequestBuilder = this

  override fun clearFilters(): RequestBuilder = this

  override fun clearSelection(): RequestBuilder = this

  override fun disable(): RequestBuilder = this

  override fun setOptions(list: List<Any?>): RequestBuilder = this

  override fun getHeight(): Int = (target as ExtendedFloatingActionButton).measuredHeight

  override fun getPaddingEnd(): Int = (target as ExtendedFloatingActionButton).extendedPaddingEnd

  override fun getPaddingStart(): Int = (target as ExtendedFloatingActionButton).extendedPaddingStart

  /**
   * Worked example: a measured width of 200, collapsedPadding 16, start 20 and end 24 give 200 -
   * 32 + 44 = 212.
   */
  override fun getWidth(): Int {
    val target = target as ExtendedFloatingActionButton
    return target.measuredWidth - target.collapsedPadding * 2 +
      target.extendedPaddingStart + target.extendedPaddingEnd
  }

  /**
   * -2 is WRAP_CONTENT for both width and height.
   */
  override fun createLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(-2, -2)

  /**
   * Lookups here always miss. Bitmaps are only written through cacheBitmap.
   */
  override fun peekCache(key: MemoryCache.Key): CacheValue? = null

  override fun cacheBitmap(
    key: MemoryCache.Key,
    bitmap: Bitmap,
    u: Map<String?, Any?>,
  ) {
    (target as WeakBitmapStore).put(
      key,
      bitmap,
      u,
      bitmap.allocationSize()
    )
  }

  override fun trimCache(level: Int) { }

}

// Moved here: the int constructor with its default targets (Compose ui's depth-sorted node set, media3), apply (Compose's ProvidedValue; with it TaggedWrapper left Transformable), attachChild (media3's loader callback; with it TaggedWrapper left Attachable) and toString of kinds 3 and 11.
  /**
   * The default target depends on the kind. Kind 5 gets an ArrayDeque, kind 13 gets a
   * PlayerConfigBuffer, and any other kind gets a depth-ordered NodeSortedSet.
   */
  constructor(i: Int) : this(createDefaultTarget(i), i)

  override fun apply(o: Any?): Any? = target as ProvidedValue

  override fun attachChild(source: Loadable) {
    val target = target as TaskLambda2
    target.callback.onContinueLoadingRequested(target)
  }

  override fun toString(): String =
    when (kind) {
      // Only kinds 3 and 11 delegate to the target's own text.
      3 -> (target as NodeSortedSet).toString()
      11 -> (target as Field).toString()
      else -> super.toString()
    }

    private fun createDefaultTarget(i: Int): Any =
      when (i) {
        5 -> ArrayDeque<Any?>()
        13 -> PlayerConfigBuffer(5, 1.0f, false)
        else -> NodeSortedSet(NodeComparators.DEPTH)
      }

