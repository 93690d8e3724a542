// Library copy (served: androidx.compose.foundation:foundation, org.jetbrains.kotlinx:kotlinx-coroutines-play-services, com.google.crypto.tink:tink, org.jetbrains.kotlin:kotlin-reflect, androidx.core:core, androidx.work:work-runtime, androidx.compose.runtime:runtime): members R8 merged into ListUtils; kept out of the build.
// LazyListLayout: foundation's LazyList; await: play-services Task.await; poly1305Mac, readUInt32Le, writeUInt32Le: Tink's Poly1305;
// merge, starProjection: kotlin-reflect internals; copyStreamToFile, createTempFontFile, mapFileToBuffer: androidx.core's TypefaceCompatUtil;
// migrateWorkDatabase: WorkManager's WorkDatabasePathHelper; advanceUntil: the Compose runtime's slot-table walk.
package unnamed

import android.content.Context
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stateless static helpers that do not call one another, except poly1305Mac, which uses
 * readUInt32Le and writeUInt32Le.
 */
object ListUtilsLibraryCopy {
		/**
		 * Composable that lays out a lazy list. Each parameter gets a 3-bit slot in dirty or
		 * dirty1: 2 means unchanged, 4 changed, 6 static, and 0 means the caller was unsure, so
		 * composer.changed decides.
		 */
		@JvmStatic
		fun LazyListLayout(
			modifier: UiModifier,
			state: ListState,
			contentPadding: PaddingSpec,
			reverseLayout: Boolean,
			isVertical: Boolean,
			flingBehavior: FlingSpec,
			userScrollEnabled: Boolean,
			overscroll: OverscrollSpec,
			horizontalAlignment: HorizontalAlign?,
			verticalArrangement: VerticalArrangement?,
			verticalAlignment: VerticalAlign?,
			horizontalArrangement: HorizontalArrangement?,
			content: Function1<*, *>,
			composer: UiComposer,
			changed: Int,
			changed1: Int,
			defaults: Int
		) {
			composer.startRestartGroup(924924659)
			// For example, an unsure modifier slot (changed and 6 is 0) that compares unequal
			// becomes 4 in bits 0 to 2.
			var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changed(state)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.changedBoolean(reverseLayout)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (composer.changedBoolean(isVertical)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
			}
			if ((changed and 0x180000) == 0) {
				dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
			}
			if ((changed and 0xc00000) == 0) {
				dirty = dirty or (if (composer.changed(overscroll)) 8388608 else 4194304)
			}
			if ((changed and 0x6000000) == 0) {
				// Slot 8 is marked unchanged (2) with no comparison.
				dirty = dirty or 0x2000000
			}
			val alignmentDefault = defaults and 0x200
			var alignment: HorizontalAlign?
			if (alignmentDefault != 0) {
				// A defaulted alignment is marked static (both slot bits); the defaults block
				// below then replaces it with null.
				dirty = dirty or 0x30000000
				alignment = horizontalAlignment
			} else {
				alignment = horizontalAlignment
				if ((changed and 0x30000000) == 0) {
					dirty = dirty or (if (composer.changed(horizontalAlignment)) 536870912 else 268435456)
				}
			}
			val arrangementDefault = defaults and 0x400
			// The second word tracks the last four parameters the same way, with defaulted ones
			// forced to 6.
			var dirty1 = if (arrangementDefault != 0) {
				changed1 or 6
			} else if ((changed1 and 6) == 0) {
				changed1 or (if (composer.changed(verticalArrangement)) 4 else 2)
			} else {
				changed1
			}
			val verticalAlignmentDefault = defaults and 0x800
			if (verticalAlignmentDefault != 0) {
				dirty1 = dirty1 or 0x30
			} else if ((changed1 and 0x30) == 0) {
				dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 32 else 16)
			}
			val horizontalArrangementDefault = defaults and 0x1000
			if (horizontalArrangementDefault != 0) {
				dirty1 = dirty1 or 0x180
			} else if ((changed1 and 0x180) == 0) {
				dirty1 = dirty1 or (if (composer.changed(horizontalArrangement)) 256 else 128)
			}
			val dirty2 = if ((changed1 and 0xc00) == 0) dirty1 or (if (composer.changedInstance(content)) 2048 else 1024) else dirty1
			val arrangement: VerticalArrangement?
			val vAlignment: VerticalAlign?
			val hArrangement: HorizontalArrangement?
			if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170)) {
				composer.startDefaults()
				val dirtyNoDefaults: Int
				// Bit 0 of changed with valid defaults means defaults were already resolved, so
				// the passed values are kept as they are.
				if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
					composer.skipToGroupEnd()
					arrangement = verticalArrangement
					vAlignment = verticalAlignment
					// Clears bits 25 to 27 (slot 8) before the slots are repacked below.
					dirtyNoDefaults = dirty and 0xf1ffffff.toInt()
					hArrangement = horizontalArrangement
				} else {
					dirtyNoDefaults = dirty and 0xf1ffffff.toInt()
					if (alignmentDefault != 0) {
						alignment = null
					}
					arrangement = if (arrangementDefault != 0) null else verticalArrangement
					vAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
					hArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
				}
				composer.endDefaults()
				val stateShift = dirtyNoDefaults shr 3
				val stateFlags = stateShift and 0xe
				val providerFlags = dirty2 shr 6 and 0x70 or stateFlags
				// Wrapping content keeps the derived states reading the newest lambda without
				// rebuilding the provider.
				val latestContent = ComposeStateSupport.rememberUpdatedState(content, composer)
				// The state slot is moved to bits 1 to 3. A value of 4 forces a rebuild, 0 asks
				// composer.changed(state), and 2 or 6 keep the cache.
				val providerInvalid = (providerFlags and 0xe xor 6) > 4 && composer.changed(state) || (providerFlags and 6) == 4
				var providerCached = composer.rememberedValue()
				val empty = ComposerCompanion.empty
				// The empty sentinel means nothing is remembered yet, on first composition.
				if (providerInvalid || providerCached === empty) {
					val range = RangeHolder()
					range.start = androidx.compose.runtime.mutableIntStateOf(Int.MAX_VALUE)
					range.end = androidx.compose.runtime.mutableIntStateOf(Int.MAX_VALUE)
					val policy = SnapshotPolicies.defaultPolicy
					// The chained derived states recompute the interval content and then the item
					// provider only when the states they read change.
					val intervalContent = androidx.compose.runtime.derivedStateOf(policy, IntervalContentFn(17, latestContent))
					val providerState = androidx.compose.runtime.derivedStateOf(policy, ItemProviderFn(intervalContent, state, range, 14))
					providerCached = ValueReference(0, providerState, ValueHolder::class.java, "value", "getValue()Ljava/lang/Object;", 2)
					composer.updateRememberedValue(providerCached)
				}
				val itemProvider = providerCached as ProviderRef
				val layoutShift = dirtyNoDefaults shr 9
				val semanticFlags = stateFlags or (layoutShift and 0x70)
				val semanticStateChanged = (semanticFlags and 0xe xor 6) > 4 && composer.changed(state) || (semanticFlags and 6) == 4
				// The semantic state is rebuilt when either the list state or isVertical changed,
				// using the same slot test.
				val semanticInvalid = ((semanticFlags and 0x70 xor 0x30) > 32 && composer.changedBoolean(isVertical) || (semanticFlags and 0x30) == 32) or semanticStateChanged
				var semanticCached = composer.rememberedValue()
				if (semanticInvalid || semanticCached === empty) {
					semanticCached = SemanticStateFactory(state, isVertical)
					composer.updateRememberedValue(semanticCached)
				}
				val semanticState = semanticCached as SemanticState
				var scopeCached = composer.rememberedValue()
				// The scope is created only when nothing is remembered, with no parameter check,
				// so it persists across recompositions.
				if (scopeCached === empty) {
					scopeCached = Effects.coroutineScope(EmptyCoroutineContext, composer)
					composer.updateRememberedValue(scopeCached)
				}
				val coroutineScope = scopeCached as CoroutineHandle
				val graphicsContext = composer.consume(CompositionLocals.graphicsContext) as GraphicsHost
				// While scroll capture is in progress no sticky placement is passed.
				val stickyPlacement = if (!(composer.consume(CompositionLocals.scrollCaptureInProgress) as Boolean)) StickyPlacements.stickToTop else null
				val stateBits = dirtyNoDefaults and 0x70
				val shifted = dirty2 shl 18
				// Slots are repacked into one word so that each measure-policy input is tested at
				// a fixed position. The composition locals graphicsContext and stickyPlacement are
				// always compared.
				val policyFlags = (dirtyNoDefaults and 0xfff0) or (layoutShift and 0x380000) or (shifted and 0x1c00000) or
					(shifted and 0xe000000) or (dirty2 shl 27 and 0x70000000)
				val policyStateChanged = (policyFlags and 0x70 xor 0x30) > 32 && composer.changed(state) || (policyFlags and 0x30) == 32
				val policyInvalid = ((policyFlags and 0x380 xor 0x180) > 256 && composer.changed(contentPadding) || (policyFlags and 0x180) == 256) or policyStateChanged or
					((policyFlags and 0x1c00 xor 0xc00) > 2048 && composer.changedBoolean(reverseLayout) || (policyFlags and 0xc00) == 2048) or
					((0xe000 and policyFlags xor 0x6000) > 16384 && composer.changedBoolean(isVertical) || (policyFlags and 0x6000) == 16384) or
					composer.changedInt(0) or
					((policyFlags and 0x380000 xor 0x180000) > 1048576 && composer.changed(alignment) || (policyFlags and 0x180000) == 1048576) or
					((policyFlags and 0x1c00000 xor 0xc00000) > 8388608 && composer.changed(vAlignment) || (policyFlags and 0xc00000) == 8388608) or
					((policyFlags and 0xe000000 xor 0x6000000) > 67108864 && composer.changed(hArrangement) || (policyFlags and 0x6000000) == 67108864) or
					((policyFlags and 0x70000000 xor 0x30000000) > 536870912 && composer.changed(arrangement) || (policyFlags and 0x30000000) == 536870912) or
					composer.changed(graphicsContext) or composer.changed(stickyPlacement)
				var policyCached = composer.rememberedValue()
				if (policyInvalid || policyCached === empty) {
					// A new measure policy is remembered whenever any input above changes, so
					// layout never uses stale arrangement or padding.
					val measurePolicy = ListMeasurePolicy(state, isVertical, contentPadding, reverseLayout, itemProvider, arrangement, hArrangement,
						coroutineScope, graphicsContext, stickyPlacement, alignment, vAlignment)
					composer.updateRememberedValue(measurePolicy)
					policyCached = measurePolicy
				}
				val measurePolicy = policyCached as LazyMeasurePolicy
				val axis = if (isVertical) ScrollAxis.Vertical else ScrollAxis.Horizontal
				val beyondBoundsModifier: UiModifier
				// The two replace groups have distinct keys, so toggling userScrollEnabled swaps
				// slot-table content instead of misreading it. When user scroll is off the
				// modifier is plain Modifier.
				if (userScrollEnabled) {
					composer.startReplaceGroup(-2077147368)
					val beyondInvalid = ((stateShift and 0xe xor 6) > 4 && composer.changed(state) || (stateShift and 6) == 4) or composer.changedInt(0)
					var beyondCached = composer.rememberedValue()
					if (beyondInvalid || beyondCached === empty) {
						beyondCached = BeyondBoundsState(state)
						composer.updateRememberedValue(beyondCached)
					}
					beyondBoundsModifier = BeyondBounds.modifier(beyondCached as BeyondBoundsState, state.beyondBoundsInfo, reverseLayout, axis)
					composer.endGroup(false)
				} else {
					composer.startReplaceGroup(-2076718545)
					composer.endGroup(false)
					beyondBoundsModifier = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
				}
				var stateFnCached = composer.rememberedValue()
				// Rebuilt only when the state slot reads changed (32) or nothing is remembered; an
				// unsure slot keeps the cached function.
				if (stateBits == 32 || stateFnCached === empty) {
					stateFnCached = ListStateFn(state, 1)
					composer.updateRememberedValue(stateFnCached)
				}
				val scrollIntoView = Units.scrollIntoViewSpec(reverseLayout, isVertical, stateFnCached as Function0<*>, composer, layoutShift and 0x7e)
				// Modifier order: remeasurement and await-layout modifiers, then semantics,
				// beyond-bounds, the animator and finally the scrollable area, all wrapped around
				// the item provider and measure policy.
				LazyLayouts.layout(
					itemProvider,
					LayoutModifiers.scrollableArea(
						UiKit.beyondBounds(
							LayoutSupport.semantics(
								modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
								itemProvider, semanticState, axis, userScrollEnabled, reverseLayout
							).then(beyondBoundsModifier),
							state.animatorModifier
						),
						state, axis, overscroll, userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, scrollIntoView
					),
					state.prefetchState, measurePolicy, composer, 0
				)
			} else {
				// When skipped, the passed values are kept so the restart lambda below captures
				// real arguments.
				composer.skipToGroupEnd()
				arrangement = verticalArrangement
				vAlignment = verticalAlignment
				hArrangement = horizontalArrangement
			}
			// A non-null scope gets a restart lambda that recalls this function with the resolved
			// values and the original flag words.
			val scope = composer.endRestartGroup()
			if (scope != null) {
				scope.updateScope = LazyListRestart(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
					overscroll, alignment, arrangement, vAlignment, hArrangement, content, changed, changed1, defaults)
			}
		}

		/**
		 * A finished task is answered without suspending. Its exception is checked before
		 * isCanceled, so a failed task rethrows its own exception, and a canceled one throws
		 * CancellationException. Otherwise the coroutine suspends until the completion listener
		 * resumes it.
		 */
		@JvmStatic
		suspend fun <T> Task<T>.await(): T {
			// Fast path
			if (isComplete) {
				val e = exception

				return if (e == null) {
					if (isCanceled) {
						throw CancellationException("Task $this was cancelled normally.")
					} else {
						@Suppress("UNCHECKED_CAST")
						result as T
					}
				} else {
					throw e
				}
			}

			return suspendCancellableCoroutine { continuation ->
				addOnCompleteListener(DirectExecutors.instance, TaskCompletionListener(continuation))
			}
		}

		/**
		 * Poly1305 MAC over message. The key's first 16 bytes give r and the last 16 give s, and
		 * the result is a 16-byte tag. The accumulator h holds a 130-bit number as five 26-bit
		 * limbs, and each block updates it as h = (h + block) * r mod 2^130 - 5.
		 */
		@JvmStatic
		fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray? {
			// Any key length other than 32 bytes goes to Failures.fail, then null is returned.
			if (key.size != 32) {
				Failures.fail("The key length in bytes must be 32.")
				return null
			}

			// Overlapping 32-bit reads at offsets 0, 3, 6, 9 and 12, shifted by 0, 2, 4, 6 and 8,
			// split r into 26-bit limbs. The masks also apply the standard clamp to r.
			val r0 = readUInt32Le(0, key) and 0x3ffffffL
			val r1 = readUInt32Le(3, key) shr 2 and 0x3ffff03L
			val r2 = readUInt32Le(6, key) shr 4 and 0x3ffc0ffL
			val r3 = readUInt32Le(9, key) shr 6 and 0x3f03fffL
			val r4 = readUInt32Le(12, key) shr 8 and 0xfffffL
			// Because 2^130 is congruent to 5 mod p, limb products past the top limb fold back
			// multiplied by 5.
			val s1 = r1 * 5L
			val s2 = r2 * 5L
			val s3 = r3 * 5L
			val s4 = r4 * 5L
			val buf = ByteArray(17)
			var h1 = 0L
			var h2 = 0L
			var h3 = 0L
			var h4 = 0L
			var h0 = 0L
			var loop = 0

			while (loop < message.size) {
				val blockSize = Math.min(16, message.size - loop)
				System.arraycopy(message, loop, buf, 0, blockSize)

				// The appended 1 byte marks the block length. For a 5-byte tail, buf[5] is 1 and
				// buf[6..16] is zero-filled, so no bit reaches position 128.
				buf[blockSize] = 1

				if (blockSize != 16) {
					Arrays.fill(buf, blockSize + 1, 17, 0.toByte())
				}

				val add0 = h0 + (readUInt32Le(0, buf) and 0x3ffffffL)
				val add1 = h1 + (readUInt32Le(3, buf) shr 2 and 0x3ffffffL)
				val add2 = h2 + (readUInt32Le(6, buf) shr 4 and 0x3ffffffL)
				val add3 = h3 + (readUInt32Le(9, buf) shr 6 and 0x3ffffffL)
				// For a full block, buf[16] is 1, and shifting it by 24 within limb 4 (which
				// starts at bit 104) sets bit 128.
				val add4 = h4 + (readUInt32Le(12, buf) shr 8 and 0x3ffffffL or (buf[16].toInt() shl 24).toLong())
				// Schoolbook product of the five limbs, where each mulN carries the overflow of
				// the previous one through shr 26.
				val mul0 = add4 * s1 + (add3 * s2 + (add2 * s3 + (add1 * s4 + add0 * r0)))
				val mul1 = add4 * s2 + (add3 * s3 + (add2 * s4 + (add1 * r0 + add0 * r1))) + (mul0 shr 26)
				val mul2 = add4 * s3 + (add3 * s4 + (add2 * r0 + (add1 * r1 + add0 * r2))) + (mul1 shr 26)
				val mul3 = add4 * s4 + (add3 * r0 + (add2 * r1 + (add1 * r2 + add0 * r3))) + (mul2 shr 26)
				val mul4 = add4 * r0 + (add3 * r1 + (add2 * r2 + (add1 * r3 + add0 * r4))) + (mul3 shr 26)
				h4 = mul4 and 0x3ffffffL
				// The carry out of the top limb is multiplied by 5 and added into limb 0.
				val carry = (mul4 shr 26) * 5L + (mul0 and 0x3ffffffL)
				// An empty message skips the loop, so h stays 0 and the tag equals s.
				loop += 16
				h2 = mul2 and 0x3ffffffL
				h3 = mul3 and 0x3ffffffL
				h0 = carry and 0x3ffffffL
				h1 = (mul1 and 0x3ffffffL) + (carry shr 26)
			}

			// A full carry pass gives g. f is g + 5 - 2^130, which is negative exactly when g < p.
			// mask, the sign of f4, then selects g or f without branching.
			val t2 = h2 + (h1 shr 26)
			val g2 = t2 and 0x3ffffffL
			val t3 = h3 + (t2 shr 26)
			val g3 = t3 and 0x3ffffffL
			val t4 = h4 + (t3 shr 26)
			val g4 = t4 and 0x3ffffffL
			val t0 = (t4 shr 26) * 5L + h0
			val g0 = t0 and 0x3ffffffL
			val g1 = (h1 and 0x3ffffffL) + (t0 shr 26)
			val f0 = g0 + 5L
			val f1 = g1 + (f0 shr 26)
			val f2 = g2 + (f1 shr 26)
			val f3 = g3 + (f2 shr 26)
			val f4 = g4 + (f3 shr 26) - 67108864L
			val mask = f4 shr 63
			val inverse = mask.inv()
			val fixed1 = g1 and mask or (f1 and 0x3ffffffL and inverse)
			val fixed2 = g2 and mask or (f2 and 0x3ffffffL and inverse)
			val fixed3 = g3 and mask or (f3 and 0x3ffffffL and inverse)

			// The limbs are repacked into 32-bit words and s is added word by word with carries;
			// the final and drops the carry beyond 128 bits.
			val out0 = readUInt32Le(16, key) + ((g0 and mask or (f0 and 0x3ffffffL and inverse) or (fixed1 shl 26)) and 0xffffffffL)
			val out1 = readUInt32Le(20, key) + ((fixed1 shr 6 or (fixed2 shl 20)) and 0xffffffffL) + (out0 shr 32)
			val out2 = readUInt32Le(24, key) + ((fixed2 shr 12 or (fixed3 shl 14)) and 0xffffffffL) + (out1 shr 32)
			val out3 = (readUInt32Le(28, key) + ((fixed3 shr 18 or ((g4 and mask or (f4 and inverse)) shl 8)) and 0xffffffffL) + (out2 shr 32)) and
				0xffffffffL
			val out = ByteArray(16)

			// Words are written little-endian, bytes 0 to 15.
			writeUInt32Le(out, out0 and 0xffffffffL, 0)
			writeUInt32Le(out, out1 and 0xffffffffL, 4)
			writeUInt32Le(out, out2 and 0xffffffffL, 8)
			writeUInt32Le(out, out3, 12)

			return out
		}

		/**
		 * Empty elements return collection unchanged, even when it is null. A null collection
		 * returns elements itself. A LinkedHashSet is extended in place. Any other collection is
		 * copied into a new LinkedHashSet, so the list [a, b, a] merged with [b, c] gives {a, b,
		 * c}.
		 */
		@JvmStatic
		fun merge(collection: Collection<Any?>?, elements: Collection<Any?>): Collection<Any?>? {
			if (elements.isEmpty()) return collection

			if (collection == null) return elements

			if (collection is LinkedHashSet<*>) {
				@Suppress("UNCHECKED_CAST")
				(collection as LinkedHashSet<Any?>).addAll(elements)
				return collection
			}

			val merged = LinkedHashSet<Any?>(collection)
			merged.addAll(elements)
			return merged
		}

		@JvmStatic
		fun copyStreamToFile(
			inputStream: InputStream,
			file: File
		): Boolean {
			// Disk writes are allowed on this thread only until the finally block restores the
			// previous policy, on success or failure.
			val policy = StrictMode.allowThreadDiskWrites()
			var out: FileOutputStream? = null

			try {
				// append is false, so any existing file content is replaced; inputStream itself is
				// left open.
				out = FileOutputStream(file, false)
				val buffer = ByteArray(1024)
				var readLen: Int

				while ((inputStream.read(buffer).also { readLen = it }) != -1) {
					out.write(buffer, 0, readLen)
				}

				return true
			} catch (e: IOException) {
				// An IOException while opening, reading or writing gives false. An error on close
				// is ignored; other exceptions propagate after the finally block.
				Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
				return false
			} finally {
				if (out != null) {
					try {
						out.close()
					} catch (e: IOException) {
					}
				}
				StrictMode.setThreadPolicy(policy)
			}
		}

		@JvmStatic
		fun createTempFontFile(context: Context): File? {
			val cacheDir: File = context.cacheDir ?: return null

			// The process and thread ids in the name keep concurrent callers apart; suffixes 0 to
			// 99 are then tried.
			val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"

			for (retryCount in 0 until 100) {
				val tempFile = File(cacheDir, "$prefix$retryCount")

				try {
					// createNewFile is false when the name exists, so only a newly created file is
					// returned; a missing cache dir or 100 taken names give null.
					val created = tempFile.createNewFile()

					if (created) {
						return tempFile
					}

				} catch (e: IOException) {
					// Ignored; the next name is tried.
				}
			}

			return null
		}

		@JvmStatic
		fun readUInt32Le(offset: Int, buffer: ByteArray): Long {
			// Each byte is masked to 0 to 255 before shifting, so sign bits never leak. The bytes
			// 01 00 00 80 give 0x80000001 = 2147483649; offset + 3 must lie within the buffer.
			var ret = buffer[offset].toInt() and 255
			val b1 = buffer[offset + 1]
			ret = ret or (b1.toInt() and 255 shl 8)
			val b2 = buffer[offset + 2]
			ret = ret or (b2.toInt() and 255 shl 16)
			val b3 = buffer[offset + 3]
			return (ret or (b3.toInt() and 255 shl 24)).toLong() and 4294967295L
		}

		@JvmStatic
		fun migrateWorkDatabase(context: Context) {
			// Nothing happens unless the main database file exists, so suffix files without it are
			// left where they are.
			val oldDbFile = context.getDatabasePath("androidx.work.workdb")
			val hasOldDb = oldDbFile.exists()
			if (!hasOldDb) return

			WorkLogger.get().debug(WorkDatabasePaths.tag, "Migrating WorkDatabase to the no-backup directory")

			val oldDbPath = context.getDatabasePath("androidx.work.workdb")
			val newRootPath = File(context.noBackupFilesDir, "androidx.work.workdb")

			val fileSuffix = WorkDatabasePaths.suffixes
			val pathMap = mutableMapOf<File, File>()

			for (suffix in fileSuffix) {
				val oldFile = File(oldDbPath.path + suffix)
				val newFile = File(newRootPath.path + suffix)
				pathMap[oldFile] = newFile
			}

			val originPair = oldDbPath to newRootPath
			// pathMap is a LinkedHashMap and the main-file pair is added last. The suffix files
			// are therefore renamed first, and an interrupted run leaves the main file in place to
			// trigger a retry.
			val migrationPaths = pathMap + originPair

			for (entry in migrationPaths) {
				val (originFile, targetFile) = entry
				val originExists = originFile.exists()
				if (!originExists) continue

				if (targetFile.exists()) {
					WorkLogger.get().warning(WorkDatabasePaths.tag, "Over-writing contents of $targetFile")
				}

				// A failed rename is only logged, not thrown; an existing target is replaced after
				// a warning.
				val renamed = originFile.renameTo(targetFile)
				val message = if (renamed) "Migrated " + originFile + "to " + targetFile else "Renaming $originFile to $targetFile failed"
				WorkLogger.get().debug(WorkDatabasePaths.tag, message)
			}
		}

		@JvmStatic
		fun mapFileToBuffer(
			context: Context,
			uri: Uri
		): MappedByteBuffer? {
			val resolver = context.contentResolver

			try {
				// The descriptor is opened read-only, and use closes both it and the stream. The
				// whole file is mapped; a MappedByteBuffer stays valid after its channel closes.
				resolver.openFileDescriptor(uri, "r", null).use { fd ->
					if (fd == null) {
						return null
					}
					FileInputStream(fd.fileDescriptor).use { input ->
						val sourceChannel: FileChannel = input.channel
						val declaredLength = sourceChannel.size()
						return sourceChannel.map(FileChannel.MapMode.READ_ONLY, 0L, declaredLength)
					}
				}
			} catch (e: IOException) {
				// An IOException, including a missing file, gives null; other exceptions
				// propagate.
				return null
			}
		}

		@JvmStatic
		fun advanceUntil(lex: Lexer, out: NodeApplier, index: Int) {
			// Closes groups until index lies strictly inside the current parent group, or until
			// both parent and index are 0. With parent 5, group end 12 and index 20, the current
			// group is finished and the loop moves to its enclosing group.
			while (true) {
				val parent = lex.parent
				if (index > parent && index < lex.currentGroupEnd || parent == 0 && index == 0) {
					return
				}
				lex.skipToGroupEnd()
				// When the group being left is a node, out.up() keeps the applier's position in
				// step with the reader.
				if (lex.isNode(lex.parent)) {
					out.up()
				}
				lex.endGroup()
			}
		}

		@JvmStatic
		fun TypeParam.starProjection(): TypeRef? {
			// A classifier uses its type constructor's parameters and a callable uses its own type
			// parameters. In both cases those parameters are replaced by star projections in the
			// first upper bound, falling back to the default bound when substitution gives null.
			val container = containingDeclaration()

			if (container is ClassifierDecl) {
				@Suppress("UNCHECKED_CAST")
				val parameters = container.typeConstructor().parameters as Iterable<TypeParam>
				val constructors = parameters.map { it.typeConstructor() }
				val bounds = upperBounds
				val builtIns = DescriptorBuiltIns.moduleOf(this).builtIns()
				// first() throws if upperBounds is empty.
				val substituted = Substitutor(StarSubstitution(constructors, 0)).substitute(3, bounds.first() as TypeRef)
				return substituted ?: builtIns.defaultBound()
			}

			if (container is CallableDecl) {
				@Suppress("UNCHECKED_CAST")
				val typeParameters = container.typeParameters as Iterable<TypeParam>
				val constructors = typeParameters.map { it.typeConstructor() }
				val bounds = upperBounds
				val builtIns = DescriptorBuiltIns.moduleOf(this).builtIns()
				val substituted = Substitutor(StarSubstitution(constructors, 0)).substitute(3, bounds.first() as TypeRef)
				return substituted ?: builtIns.defaultBound()
			}

			// Any other container goes to Failures.fail and gets null.
			Failures.fail("Unsupported descriptor type to build star projection type based on type parameters of it")
			return null
		}

		@JvmStatic
		fun writeUInt32Le(buffer: ByteArray, value: Long, offset: Int) {
			var remaining = value

			// Writes the low 32 bits little-endian and drops higher bits. 0x0A0B0C0D becomes 0D 0C
			// 0B 0A at offset to offset + 3.
			for (shift in 0..3) {
				buffer[offset + shift] = (remaining and 255).toByte()
				remaining = remaining shr 8
			}
		}

}
