// Library copy (served: com.google.code.gson:gson, androidx.glance:glance-appwidget, androidx.constraintlayout:constraintlayout-core, com.google.guava:guava, androidx.media3:media3-extractor, androidx.compose.runtime:runtime, androidx.transition:transition, io.coil-kt:coil-compose-base (the bitmap painter of newBitmapEntry); not served: androidx.navigation3 (composeList, the nav entries' decorated states), com.airbnb.android:lottie-compose, com.sendbird.android (chat SDK internals: the executor helpers)): members R8 merged into FlowLifecycleUtils; kept out of the build.
        @JvmStatic
        fun canonicalizeType(type: Type): Type {
            // Array classes become generic array types with a canonicalized component; for
            // example, String[] becomes a generic array of String. Non-array classes, primitives
            // and type variables come back unchanged. This is Gson's canonicalize, which is served.
            return com.google.gson.internal.`$Gson$Types`.canonicalize(type)
        }

        /**
         * Only primitive classes such as int.class are reported as argument errors; boxed classes,
         * parameterized types and every other Type pass silently.
         */
        @JvmStatic
        fun checkNotPrimitive(type: Type) {
            if (type is Class<*> && type.isPrimitive) {
                ArgumentErrors.report("Primitive type is not allowed")
            }
        }

        /**
         * Builds the data URI that identifies one widget action. The path names the action kind,
         * and the query carries the widget id, view id, layout size, extra data and, inside a lazy
         * collection, that collection's id. Two views of one widget therefore get different URIs.
         */
        @JvmStatic
        fun buildActionUri(widget: WidgetContext, viewId: Int, actionType: Int, extraData: String): Uri {
            val builder = Uri.Builder()
            builder.scheme("glance-action")
            // Codes 1 to 5 map to the action kinds; any other code throws NullPointerException, so
            // callers must pass one of the five. buildTrampolineIntent passes 2, which gives the
            // path BROADCAST.
            val path: String = when (actionType) {
                1 -> "ACTIVITY"
                2 -> "BROADCAST"
                3 -> "SERVICE"
                4 -> "FOREGROUND_SERVICE"
                5 -> "CALLBACK"
                else -> throw NullPointerException()
            }
            builder.path(path)
            builder.appendQueryParameter("appWidgetId", widget.appWidgetId.toString())
            builder.appendQueryParameter("viewId", viewId.toString())
            builder.appendQueryParameter("viewSize", DpSizeFormatter.format(widget.layoutSize))
            builder.appendQueryParameter("extraData", extraData)
            // Only descendants of a lazy collection get the two extra parameters, and the item
            // value is always written as -1.
            if (widget.isLazyCollectionDescendant) {
                builder.appendQueryParameter("lazyCollection", widget.lazyCollectionId.toString())
                builder.appendQueryParameter("lazeViewItem", (-1).toString())
            }
            return builder.build()
        }

        /**
         * Compares reflection types by structure, so two Type objects from different
         * implementations are equal when they describe the same type. Identical references,
         * including two nulls, short-circuit to true; a null first with a non-null second ends as
         * false.
         */
        @JvmStatic
        fun typeEquals(first: Type?, second: Type?): Boolean {
            if (first === second) {
                return true
            }
            // A Class equals only an equal Class, so a Class compared with a ParameterizedType of
            // it is false.
            if (first is Class<*>) {
                return first == second
            }
            if (first is ParameterizedType) {
                if (second !is ParameterizedType) {
                    return false
                }
                // Owner types use Objects.equals because top-level types have a null owner.
                // Arguments must match position by position, so Map<String,Integer> against
                // Map<Integer,String> is false.
                return Objects.equals(first.ownerType, second.ownerType)
                    && first.rawType == second.rawType
                    && Arrays.equals(first.actualTypeArguments, second.actualTypeArguments)
            }
            if (first is GenericArrayType) {
                if (second !is GenericArrayType) {
                    return false
                }
                // Array types recurse on the component, so List<T>[][] matches only another
                // two-level array with an equal component.
                return typeEquals(first.genericComponentType, second.genericComponentType)
            }
            if (first is WildcardType) {
                if (second !is WildcardType) {
                    return false
                }
                // Wildcards match when both bound arrays agree; for example, ? extends Number
                // matches only another ? extends Number with no lower bound.
                return Arrays.equals(first.upperBounds, second.upperBounds)
                    && Arrays.equals(first.lowerBounds, second.lowerBounds)
            }
            if (first is TypeVariable<*>) {
                if (second !is TypeVariable<*>) {
                    return false
                }
                // Type variables need both the same declaring element and the same name; a match
                // on only one of them falls through to false.
                if (Objects.equals(first.genericDeclaration, second.genericDeclaration) && first.name == second.name) {
                    return true
                }
            }
            return false
        }

        // A single time point always yields a constant curve.
        @JvmStatic
        fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): FlowLifecycleUtils {
            var curveType = type
            if (times.size == 1) {
                curveType = 2
            }
            // Type 0 builds a spline over all points, type 2 a constant curve, and any other value
            // a linear curve. For example, type 1 with three time points gives a LinearCurve.
            if (curveType != 0) {
                if (curveType != 2) {
                    // The linear curve stores the given arrays directly, along with a scratch
                    // slope array sized to one value row, so rows are taken to have the length of
                    // values[0].
                    val curve = LinearCurve()
                    val length = values[0].size
                    curve.slopeTemp = DoubleArray(length)
                    curve.times = times
                    curve.values = values
                    if (length > 2) {
                        var previous = 0.0
                        var index = 0
                        while (index < times.size) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            index++
                            previous = current
                        }
                    }
                    return curve
                }
                // The constant curve keeps only the first time and the first value row; later
                // points are ignored.
                val time = times[0]
                val value = values[0]
                val curve = ConstantCurve()
                curve.time = time
                curve.value = value
                return curve
            }
            return SplineCurve(times, values)
        }

        /**
         * Finds how rawType's hierarchy names supertype, together with the type arguments it is
         * given there. Worked example: rawType ArrayList and supertype Collection; ArrayList's
         * interface List is assignable to Collection, so the method recurses with List<E> and
         * List, whose interface Collection matches, and Collection<E> is returned.
         */
        @JvmStatic
        fun resolveSupertype(type: Type, rawType: Class<*>, supertype: Class<*>): Type {
            var cls: Class<*> = rawType
            if (supertype == cls) {
                return type
            }
            if (supertype.isInterface) {
                // interfaces and genericInterfaces share the same order, so index i picks the
                // generic form of the same interface.
                val interfaces: Array<Class<*>> = cls.interfaces
                for (i in 0 until interfaces.size) {
                    val candidate: Class<*> = interfaces[i]
                    if (candidate == supertype) {
                        return cls.genericInterfaces[i]
                    }
                    if (supertype.isAssignableFrom(candidate)) {
                        return resolveSupertype(cls.genericInterfaces[i], interfaces[i], supertype)
                    }
                }
            }
            // Superclasses are walked up to Object. Interfaces declared on a superclass are
            // reached only through the recursive call once that superclass is itself assignable.
            // An interface rawType skips this walk.
            if (!cls.isInterface) {
                while (cls != Any::class.java) {
                    val superclass: Class<*> = cls.superclass
                    if (superclass == supertype) {
                        return cls.genericSuperclass
                    }
                    if (supertype.isAssignableFrom(superclass)) {
                        return resolveSupertype(cls.genericSuperclass, superclass, supertype)
                    }
                    cls = superclass
                }
            }
            // When nothing matches, the raw supertype itself is returned, without type arguments.
            return supertype
        }

        /**
         * Maps any reflection type to its erasure: List<String> gives List, a type variable gives
         * Object, and ? extends Number gives Number.
         */
        @JvmStatic
        fun rawClass(type: Type?): Class<*>? {
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                return type.rawType as Class<*>
            }
            if (type is GenericArrayType) {
                // A generic array has no Class of its own, so a zero-length array of the
                // component's raw class is made just to read its class; List<String>[] gives
                // List[]. The !! throws when the component maps to null.
                return java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType)!!, 0).javaClass
            }
            if (type is TypeVariable<*>) {
                return Any::class.java
            }
            if (type is WildcardType) {
                return rawClass(type.upperBounds[0])
            }
            // Any other Type, or null, is reported and null is returned, so callers must treat
            // null as failure.
            CoroutineErrors.reportUnexpectedType("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                if (type == null) "null" else type.javaClass.name)
            return null
        }

        /**
         * Resolves how context, whose class is rawType, sees supertype, substituting type
         * variables along the way. Worked example: context ArrayList<String>, rawType ArrayList
         * and supertype Collection first give Collection<E>; E then resolves through List to
         * ArrayList's E and on to String, so Collection<String> is returned.
         */
        @JvmStatic
        fun expectedType(type: Type, rawType: Class<*>, supertype: Class<*>): Type? {
            var context = type
            // A wildcard context is replaced by its first upper bound; for example, ? extends
            // List<String> becomes List<String>.
            if (context is WildcardType) {
                context = context.upperBounds[0]
            }
            // The subtype precondition is checked first, so resolveSupertype never starts on an
            // unrelated class.
            if (!supertype.isAssignableFrom(rawType)) {
                throw IllegalArgumentException("$rawType is not the same as or a subtype of $supertype")
            }
            // A fresh map per call keeps the memoized variables of one resolution from leaking
            // into another.
            return resolveTypeVariable(context, rawType, resolveSupertype(context, rawType, supertype), HashMap())
        }

        /**
         * Runs a widget action's target intent from the trampoline activity and then closes the
         * activity. The target travels under ACTION_INTENT and the launch kind under ACTION_TYPE.
         * If either is missing, it is reported and the activity is not finished.
         */
        @JvmStatic
        fun startTrampolineActivity(activity: Activity, intent: Intent) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>("ACTION_INTENT")
            if (parcelableExtra != null) {
                val targetIntent = parcelableExtra as Intent
                // The checked state is copied onto the target only when the trampoline intent
                // carries it, so a target never gets a default false.
                if (intent.hasExtra("android.widget.extra.CHECKED")) {
                    targetIntent.putExtra("android.widget.extra.CHECKED",
                        intent.getBooleanExtra("android.widget.extra.CHECKED", false))
                }
                val actionType = intent.getStringExtra("ACTION_TYPE")
                if (actionType != null) {
                    val options = intent.getBundleExtra("ACTIVITY_OPTIONS")
                    val launch = TrampolineLaunch(1, actionType, activity, targetIntent, options)
                    // The VM policy is changed only around the launch and then restored. From API
                    // 31 it is the current policy plus permitUnsafeIntentLaunch; below that, a
                    // fresh default policy is used.
                    val vmPolicy = StrictMode.getVmPolicy()
                    val policy: StrictMode.VmPolicy
                    if (Build.VERSION.SDK_INT >= 31) {
                        val builder = StrictMode.VmPolicy.Builder(vmPolicy)
                        policy = builder.permitUnsafeIntentLaunch().build()
                    } else {
                        policy = StrictMode.VmPolicy.Builder().build()
                    }
                    StrictMode.setVmPolicy(policy)
                    launch.invoke()
                    StrictMode.setVmPolicy(vmPolicy)
                    activity.finish()
                    return
                }
                ArgumentErrors.report("List adapter activity trampoline invoked without trampoline type")
                return
            }
            ArgumentErrors.report("List adapter activity trampoline invoked without specifying target intent.")
        }

        // Substitutes type variables reachable from the context type; visited marks variables under resolution.
        @JvmStatic
        fun resolveTypeVariable(
            context: Type,
            contextRawType: Class<*>,
            toResolve: Type?,
            visited: HashMap<Any?, Any?>
        ): Type? {
            // current walks a chain of substitutions. A variable is replaced by the argument its
            // declaring class receives in context, and the loop runs again if that argument is
            // itself a variable. It stops at a non-variable or at a variable that cannot be
            // resolved further.
            var current: Type? = toResolve
            var firstVariable: TypeVariable<*>? = null
            var variable: TypeVariable<*>? = null
            outer@ do {
                // Non-variable types are rebuilt only when some part resolves to something new, so
                // unchanged inputs come back as the same instance. Each such branch leaves the
                // loop after one pass.
                val isVariable = current is TypeVariable<*>
                var index = 0
                if (!isVariable) {
                    if (current is Class<*>) {
                        val arrayClass: Class<*> = current
                        // Array classes such as String[] resolve to themselves; only a component
                        // that changed produces a GenericArrayTypeImpl.
                        if (arrayClass.isArray) {
                            val componentType = arrayClass.componentType
                            val resolved = resolveTypeVariable(context, contextRawType, componentType, visited)
                            if (Objects.equals(componentType, resolved)) {
                                current = arrayClass
                                break
                            }
                            current = GenericArrayTypeImpl(0, resolved)
                            break
                        }
                    }
                    if (current is GenericArrayType) {
                        val arrayType: GenericArrayType = current
                        val genericComponentType = arrayType.genericComponentType
                        val resolved = resolveTypeVariable(context, contextRawType, genericComponentType, visited)
                        if (!Objects.equals(genericComponentType, resolved)) {
                            current = GenericArrayTypeImpl(0, resolved)
                        }
                    } else if (current is ParameterizedType) {
                        val parameterized: ParameterizedType = current
                        val ownerType = parameterized.ownerType
                        val resolvedOwner = resolveTypeVariable(context, contextRawType, ownerType, visited)
                        val ownerUnchanged = Objects.equals(resolvedOwner, ownerType)
                        // The argument array is cloned on the first change only, so the input
                        // type's own array is never written.
                        var actualTypeArguments: Array<Type?> = parameterized.actualTypeArguments
                        val length = actualTypeArguments.size
                        var copied = 0
                        while (index < length) {
                            val resolvedArgument = resolveTypeVariable(context, contextRawType, actualTypeArguments[index], visited)
                            if (!Objects.equals(resolvedArgument, actualTypeArguments[index])) {
                                if (copied == 0) {
                                    actualTypeArguments = actualTypeArguments.clone()
                                    copied = 1
                                }
                                actualTypeArguments[index] = resolvedArgument
                            }
                            index++
                        }
                        // A new ParameterizedTypeImpl is made only when the owner or at least one
                        // argument changed. For example, Map<K,String> with K resolving to Integer
                        // becomes Map<Integer,String>.
                        if (!ownerUnchanged || copied != 0) {
                            val rawType = parameterized.rawType as Class<*>
                            current = ParameterizedTypeImpl(resolvedOwner, rawType, actualTypeArguments)
                        }
                    } else if (current is WildcardType) {
                        val wildcard: WildcardType = current
                        val lowerBounds = wildcard.lowerBounds
                        val upperBounds = wildcard.upperBounds
                        // A ? super X wildcard keeps Object as its upper bound. If X resolves to a
                        // wildcard, that wildcard's lower bounds are taken over; otherwise the
                        // resolved X becomes the single bound.
                        if (lowerBounds.size == 1) {
                            val resolved = resolveTypeVariable(context, contextRawType, lowerBounds[0], visited)
                            if (resolved !== lowerBounds[0]) {
                                val bounds: Array<out Type?> = if (resolved is WildcardType) resolved.lowerBounds else arrayOf<Type?>(resolved)
                                current = WildcardTypeImpl(arrayOf<Type>(Any::class.java), bounds, 0)
                            }
                        } else if (upperBounds.size == 1) {
                            // An upper-bounded wildcard gets the shared emptyTypes as its lower
                            // bounds. Wildcards with several bounds are returned unchanged.
                            val resolved = resolveTypeVariable(context, contextRawType, upperBounds[0], visited)
                            if (resolved !== upperBounds[0]) {
                                val bounds: Array<out Type?> = if (resolved is WildcardType) resolved.upperBounds else arrayOf<Type?>(resolved)
                                current = WildcardTypeImpl(bounds, emptyTypes, 0)
                            }
                        }
                    }
                    break
                }
                val typeVariable = current as TypeVariable<*>
                variable = typeVariable
                // visited memoizes variables. Void.TYPE marks a variable still being resolved, so
                // a cycle such as T extends Comparable<T> returns the variable as it is instead of
                // recursing without end. A type already stored is returned directly.
                val known = visited[typeVariable] as Type?
                val marker: Class<Void> = Void.TYPE
                if (known != null) {
                    if (known === marker) {
                        return current
                    }
                    return known
                }
                visited[typeVariable] = marker
                // Only the first variable of a chain later receives the final result.
                if (firstVariable == null) {
                    firstVariable = typeVariable
                }
                // Variables declared by a method or constructor have no class to look up, so they
                // stay unresolved.
                val genericDeclaration: GenericDeclaration = typeVariable.genericDeclaration
                val declaringClass: Class<*>?
                if (genericDeclaration is Class<*>) {
                    declaringClass = genericDeclaration
                } else {
                    declaringClass = null
                }
                if (declaringClass != null) {
                    // The declaring class's view in context supplies the argument at the
                    // variable's position; E of ArrayList seen in ArrayList<String> gives String,
                    // and the loop continues with that value.
                    val declaredBy = resolveSupertype(context, contextRawType, declaringClass)
                    // If that view is raw rather than parameterized, the variable is left as it
                    // is.
                    if (declaredBy is ParameterizedType) {
                        val typeParameters = declaringClass.typeParameters
                        val length = typeParameters.size
                        while (index < length) {
                            if (typeVariable == typeParameters[index]) {
                                current = declaredBy.actualTypeArguments[index]
                                continue@outer
                            }
                            index++
                        }
                        // A variable missing from its own class's type parameters is reported, and
                        // null is returned.
                        CoroutineErrors.reportUnreachable()
                        return null
                    }
                }
                // Setting current back to the variable makes the loop condition false, which ends
                // the walk.
                current = typeVariable
            } while (current !== variable)
            // The first variable's marker is replaced by the result, so later lookups in the same
            // map return it directly.
            if (firstVariable != null) {
                visited[firstVariable] = current
            }
            return current
        }

        /**
         * Classes print by getName, for example java.lang.String rather than the "class
         * java.lang.String" from Class.toString. Other types use their own toString.
         */
        @JvmStatic
        fun typeToString(type: Type): String {
            if (type is Class<*>) {
                return type.name
            }
            return type.toString()
        }

        /**
         * Wraps an intent to be broadcast in an explicit intent for the trampoline activity;
         * startTrampolineActivity later reads ACTION_TYPE and ACTION_INTENT back out. The data URI
         * uses action code 2 and empty extra data, so it differs per widget and per view.
         */
        @JvmStatic
        fun buildTrampolineIntent(intent: Intent, widget: WidgetContext, viewId: Int): Intent {
            val trampoline = Intent(widget.context, InvisibleActionTrampolineActivity::class.java)
            trampoline.setData(buildActionUri(widget, viewId, 2, ""))
            trampoline.putExtra("ACTION_TYPE", "BROADCAST")
            trampoline.putExtra("ACTION_INTENT", intent)
            return trampoline
        }

import android.os.StrictMode
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Objects
        /**
         * Shared zero-length bounds array; resolveTypeVariable uses it as the lower bounds of
         * rebuilt upper-bounded wildcards.
         */
        @JvmField
        val emptyTypes: Array<Type> = arrayOf()

        /**
         * Checks one map entry. A null key is reported first, with the value in the message;
         * otherwise a null value is reported with the key. An entry with both non-null returns
         * with no effect.
         */
        @JvmStatic
        fun requireNonNullEntry(key: Any?, value: Any?) {
            if (key != null) {
                if (value != null) {
                    return
                }
                CoroutineErrors.reportNull(CommonHelpers.wrapValue(key, "null value in entry: ", "=null"))
                return
            }
            CoroutineErrors.reportNull("null key in entry: null=$value")
        }

        /**
         * Runs the task only while the service is active. A refused or failing submission is
         * dropped, and the caller gets no sign of it.
         */
        @JvmStatic
        fun executeIfActive(service: ExecutorService, runnable: Runnable) {
            try {
                if (isServiceActive(service)) {
                    service.execute(runnable)
                }
            } catch (e: Exception) {
                // Submission failures are ignored.
            }
        }

        /**
         * Writes a fixed 7-byte header: four constant bytes, then size as a 24-bit big-endian
         * number. For example, size 0x012345 puts 0x01, 0x23 and 0x45 in bytes 4 to 6; bits above
         * the 24th are dropped.
         */
        @JvmStatic
        fun writeBoxHeader(size: Int, buffer: DataBuffer) {
            buffer.reset(7)
            val bs: ByteArray = buffer.data
            bs[0] = (-84).toByte()
            bs[1] = 64.toByte()
            bs[2] = (-1).toByte()
            bs[3] = (-1).toByte()
            bs[4] = ((size shr 16) and 0xFF).toByte()
            bs[5] = ((size shr 8) and 0xFF).toByte()
            bs[6] = (size and 0xFF).toByte()
        }

        /**
         * Returns the element at index of the center array stored in a transition snapshot, or -1
         * when there is no snapshot or no center entry.
         */
        @JvmStatic
        fun getViewCenter(snapshot: androidx.transition.TransitionValues?, index: Int): Int {
            if (snapshot != null) {
                val center = snapshot.values["android:visibilityPropagation:center"] as IntArray?
                if (center != null) {
                    return center[index]
                }
            }
            return -1
        }

        /**
         * True only when the service is neither shut down nor terminated; in the inactive case
         * both flags are logged before false is returned.
         */
        @JvmStatic
        fun isServiceActive(service: ExecutorService): Boolean {
            if (service.isShutdown || service.isTerminated) {
                AppLogger.log("isEnabled " + service + ": shutdown=" + service.isShutdown + ", terminated=" + service.isTerminated)
            }
            return !service.isShutdown && !service.isTerminated
        }

        // Reads frame size, sample rate and sample count from a sync frame header.
        @JvmStatic
        fun readAudioFormat(reader: androidx.media3.common.util.ParsableBitArray): IntTriple {
            // The header opens with a 16-bit sync word and a 16-bit frame size. A size of 65535
            // means the real size follows in 24 bits and the header grows from 4 to 7 bytes.
            val syncWord = reader.readBits(16)
            var frameSize = reader.readBits(16)
            val headerSize: Int
            if (frameSize == 65535) {
                frameSize = reader.readBits(24)
                headerSize = 7
            } else {
                headerSize = 4
            }
            // Worked example: a 16-bit size of 100 gives a total of 104; the 24-bit form with a
            // size of 100 gives 107; a sync word of 44097 adds two bytes more.
            var totalSize = frameSize + headerSize
            if (syncWord == 44097) {
                totalSize += 2
            }
            // A 2-bit value of 3 is followed by a variable-length extension, skipped in 2-bit
            // steps for as long as each following bit is set.
            if (reader.readBits(2) == 3) {
                do {
                    reader.readBits(2)
                } while (reader.readBit())
            }
            // The 10-bit counter is kept for the sample-count adjustment below.
            val sequenceCounter = reader.readBits(10)
            if (reader.readBit() && reader.readBits(3) > 0) {
                reader.skipBits(2)
            }
            // One bit chooses 48000 or 44100 Hz, then a 4-bit index selects an entry of sizes.
            val sampleRate: Int = if (reader.readBit()) 48000 else 44100
            val rateIndex = reader.readBits(4)
            val table = sizes
            var sampleCount: Int
            // At 44100 Hz only index 13 has a count, and at 48000 Hz only indexes 0 to 13; any
            // other pair yields 0 samples.
            if (sampleRate == 44100 && rateIndex == 13) {
                sampleCount = table[rateIndex]
            } else if (sampleRate == 48000 && rateIndex < 14) {
                sampleCount = table[rateIndex]
                // At 48000 Hz some indexes gain one sample depending on the counter mod 5. Counter
                // 7 gives 2, so index 8 or 11 adds one while index 3 does not; a remainder of 0
                // never adds.
                when (sequenceCounter % 5) {
                    1, 3 -> if (rateIndex == 3 || rateIndex == 8) {
                        sampleCount++
                    }
                    2 -> if (rateIndex == 8 || rateIndex == 11) {
                        sampleCount++
                    }
                    4 -> if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) {
                        sampleCount++
                    }
                }
            } else {
                sampleCount = 0
            }
            // The result holds sample rate, total frame size in bytes and sample count, in that
            // order.
            return IntTriple(sampleRate, totalSize, sampleCount)
        }

        @JvmStatic
        @Throws(ParsingException::class)
        fun readSequenceFlags(reader: androidx.media3.common.util.ParsableBitArray, flags: FrameFlags) {
            // The 5-bit value, 0 to 31, is checked against two ranges below.
            val audioObjectType: Int = reader.readBits(5)
            reader.skipBits(2)
            if (reader.readBit()) {
                reader.skipBits(5)
            }
            // Values 7 to 10 carry one extra bit, which is skipped.
            if (audioObjectType >= 7 && audioObjectType <= 10) {
                reader.skipBit()
            }
            if (reader.readBit()) {
                val specConfigSubCount: Int = reader.readBits(3)
                // presentationVersion is written only while it is still -1, so the first
                // qualifying value wins. It needs a value from 0 to 15 and a sub count of 0 or 1.
                if (flags.presentationVersion == -1 && audioObjectType >= 0 && audioObjectType <= 15) {
                    if (specConfigSubCount == 0 || specConfigSubCount == 1) {
                        flags.presentationVersion = audioObjectType
                    }
                }
                if (reader.readBit()) {
                    skipLanguageTag(reader)
                }
            }
        }

        @JvmStatic
        @Throws(ParsingException::class)
        fun readConfigFlags(reader: androidx.media3.common.util.ParsableBitArray, flags: FrameFlags) {
            // An 8-bit count gives 0 to 255 entries, and the hasFixedSize bit chooses between a
            // fixed 24-bit body and a variable body for each of them.
            reader.skipBits(2)
            val hasFixedSize: Boolean = reader.readBit()
            val count: Int = reader.readBits(8)
            for (index in 0 until count) {
                reader.skipBits(2)
                if (reader.readBit()) {
                    reader.skipBits(5)
                }
                if (hasFixedSize) {
                    reader.skipBits(24)
                } else {
                    if (reader.readBit()) {
                        if (!reader.readBit()) {
                            reader.skipBits(4)
                        }
                        // Channel count is the 6-bit field plus one, so 1 to 64. When several
                        // entries set it, the last one wins.
                        flags.channelCount = (reader.readBits(6) + 1)
                    }
                    reader.skipBits(4)
                }
            }
            // An optional trailing block may end in a language tag.
            if (reader.readBit()) {
                reader.skipBits(3)
                if (reader.readBit()) {
                    skipLanguageTag(reader)
                }
            }
        }

        @JvmStatic
        fun shutdownExecutor(service: ExecutorService) {
            // shutdown lets already queued tasks finish. The wait is capped at 100 ms, and a
            // timeout is only logged, so the method can return while tasks are still running.
            service.shutdown()
            try {
                if (!service.awaitTermination(100L, TimeUnit.MILLISECONDS)) {
                    AppLogger.log("Timeout elapsed before termination. timeout: 100 ms")
                }
            } catch (e: InterruptedException) {
                // An interrupt during the wait is logged, and the method returns.
                AppLogger.logException(e)
            }
        }

        @JvmStatic
        fun shutdownNowAndAwait(service: ExecutorService): List<Runnable> {
            // shutdownNow interrupts running tasks and returns the queued ones that never started.
            // They are handed back even when the 100 ms wait times out.
            val list = service.shutdownNow()
            try {
                if (!service.awaitTermination(100L, TimeUnit.MILLISECONDS)) {
                    AppLogger.log("Timeout elapsed before termination. timeout: 100 ms")
                }
            } catch (e: InterruptedException) {
                AppLogger.logException(e)
            }
            return list
        }

        @JvmStatic
        @Throws(ParsingException::class)
        fun skipLanguageTag(reader: androidx.media3.common.util.ParsableBitArray) {
            // The 6-bit length, 0 to 63, must lie between 2 and 42. A length of 3 skips 24 bits,
            // while 50 throws a malformed ParsingException.
            val length: Int = reader.readBits(6)
            if (length < 2 || length > 42) {
                throw ParsingException.malformed(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", Integer.valueOf(length)))
            }
            reader.skipBits(length * 8)
        }

        /**
         * Submits only while the pool is active. Null means the pool was inactive or the
         * submission threw, so callers must check for null before using the future.
         */
        @JvmStatic
        fun <T> submitOnPool(pool: PooledExecutor, callable: Callable<T>): Future<T>? {
            try {
                if (isServiceActive(pool)) {
                    return pool.submit(callable)
                }
            } catch (e: Exception) {
                // Submission failures are ignored.
            }
            return null
        }

        /**
         * Same contract as submitOnPool for any executor service: a future when the task is
         * accepted, null otherwise.
         */
        @JvmStatic
        fun <T> wrapFuture(service: ExecutorService, callable: Callable<T>): Future<T>? {
            try {
                if (isServiceActive(service)) {
                    return service.submit(callable)
                }
            } catch (e: Exception) {
                // Submission failures are ignored.
            }
            return null
        }

        // Runs the callable on the caller's thread when the service is missing, inactive or rejects it.
        @JvmStatic
        fun <T> submitWithFallback(service: ExecutorService?, callable: Callable<T>): Future<T>? {
            // With no service, the callable runs right away on this thread and null is returned; a
            // null result here means the work has already run.
            if (service == null) {
                callable.call()
                return null
            }
            try {
                if (isServiceActive(service)) {
                    return service.submit(callable)
                }
                // An inactive service also falls back to running the callable on this thread.
                callable.call()
                return null
            } catch (e: Exception) {
                // When submit throws, for example on rejection, the callable also runs on this
                // thread.
                callable.call()
                return null
            }
        }

        /**
         * Remembers an animatable progress and launches an effect that drives it for composition.
         * The effect is keyed on composition, isPlaying, speed and iterations, so a change to any
         * of them restarts it.
         */
        @JvmStatic
        fun rememberAnimationScale(composition: AnimationComposition, isPlaying: Boolean, composer: UiComposer, changed: Int): AnimationProgress? {
            composer.startReplaceableGroup(683659508)
            // Bit 0x40 of changed selects a single iteration; otherwise the animation repeats
            // Int.MAX_VALUE times.
            val iterations = if ((changed and 0x40) != 0) 1 else Int.MAX_VALUE
            val policy = CancelPolicy.Immediately
            if (!java.lang.Float.isInfinite(1.0F) && !java.lang.Float.isNaN(1.0F)) {
                val progress = AnimatableFactory.remember(composer)
                composer.startReplaceableGroup(-180606964)
                // The playing state is created once from the first isPlaying and reused on later
                // recompositions; later isPlaying values reach the effect through its keys and
                // constructor.
                var playing = composer.rememberedValue()
                if (playing === Composer.Empty) {
                    playing = SnapshotStateKt.mutableStateOf(isPlaying)
                    composer.updateRememberedValue(playing)
                }
                val playingState = playing as MutableValueState
                // Each startReplaceableGroup is matched by an end(false) in the same order;
                // dropping one would unbalance the composer's groups.
                composer.end(false)
                composer.startReplaceableGroup(-180606834)
                val keys = arrayOfNulls<Any>(5)
                keys[0] = composition
                val context = composer.consume(AndroidLocals.localContext) as Context
                val identity: Matrix = MatrixHolder.identity
                // Speed is the inverse of the system animator duration scale, which defaults to 1.
                // A scale of 2 gives 0.5, a scale of 0.5 gives 2, and a scale of 0 gives an
                // infinite float.
                val speed = 1.0F / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F)
                composer.end(false)
                keys[1] = isPlaying
                keys[2] = null
                keys[3] = speed
                keys[4] = iterations
                Effects.launchedEffectKeys(keys, AnimationEffect(isPlaying, progress, composition, iterations, speed, playingState, null), composer)
                composer.end(false)
                return progress
            }
            CoroutineErrors.reportInvalidArgument(FloatText.describe("Speed must be a finite number. It is ", 1.0F, "."))
            return null
        }

        /**
         * Returns the composition when it is non-null; a null composition is reported as
         * inconsistent, and a failure is raised.
         */
        @JvmStatic
        fun requireComposition(composition: CompositionRef?): CompositionRef? {
            var current = composition
            if (current == null) {
                current = null
            }
            if (current != null) {
                return current
            }
            RuntimeChecks.report("Inconsistent composition")
            RuntimeFailures.raise()
            return null
        }

// Also moved out of FlowLifecycleUtils (not served: androidx.navigation3's NavEntry decorator internals, as in ComposeHelpersLibraryCopy):
        @JvmStatic
        internal fun composeItemState(
            item: NavEntry<*>,
            list: List<NavEntry<*>>,
            activeKeys: MutableSet<Any?>,
            removedKeys: MutableSet<Any?>,
            composer: UiComposer,
            changed: Int
        ): NavEntry<*> {
            // Wraps an entry so its content becomes a remembered lambda that holds the current
            // list, both key sets and the entry itself.
            composer.startReplaceableGroup(-1239021605)
            val listState = SnapshotStateKt.rememberUpdatedState(list, composer)
            val key = item.key
            // The movable group is keyed by the entry key, so an entry that moves within the list
            // keeps its remembered state. Both groups are closed before returning.
            composer.startMovableGroup(-993800456, key)
            val result = NavEntry(item, ComposableLambdas.rememberLambda(-1349345695, ItemContentLambda(removedKeys, key, activeKeys, listState, list, item), composer))
            composer.end(false)
            composer.end(false)
            return result
        }

        // Registers each entry key and cleans it up once the entry leaves composition.
        @JvmStatic
        internal fun KeyedValueCleaner(
            entries: ArrayList<NavEntry<*>>,
            previous: List<NavEntry<*>>,
            activeKeys: MutableSet<Any?>,
            removedKeys: MutableSet<Any?>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-720826424)
            // dirty holds one slot per parameter: 4, 32, 256 or 2048 when the instance changed,
            // and 2, 16, 128 or 1024 when it did not. When the caller already knew a slot, its
            // bits are kept.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(entries)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(previous)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(activeKeys)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(removedKeys)) 2048 else 1024)
            }
            // When every slot reads unchanged and bit 0 is clear, dirty and 0x493 equals 1170
            // (2+16+128+1024), and the body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val entriesState = SnapshotStateKt.rememberUpdatedState(entries, composer)
                val previousState = SnapshotStateKt.rememberUpdatedState(previous, composer)
                val size = entries.size
                for (index in 0 until size) {
                    val key = entries[index].key
                    // Each entry's key joins activeKeys before its effect is set up; because
                    // activeKeys is a set, a repeated key is held once.
                    activeKeys.add(key)
                    val snapshot = CollectionCopies.copyToList(entries)
                    // The cleanup effect object is rebuilt when any input changed or nothing was
                    // remembered yet; otherwise the remembered one is reused.
                    val invalid = composer.changed(entriesState) or composer.changedInstance(key) or composer.changedInstance(activeKeys) or
                        composer.changedInstance(removedKeys) or composer.changed(previousState)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === Composer.Empty) {
                        val created = KeyCleanupEffect(key, activeKeys, removedKeys, entriesState, previousState, 3)
                        composer.updateRememberedValue(created)
                        effect = created
                    }
                    // The disposable effect is keyed on the entry key and on snapshot, so a change
                    // in either disposes it and runs it again.
                    Effects.disposableEffect(key, snapshot, effect as Function1<Any?, Any?>, composer)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // The restart scope re-invokes this function with the same arguments when only this
            // group recomposes; a null scope gets no block.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentCardRestart(entries, previous, activeKeys, removedKeys, changed, 5)
            }
        }

        /**
         * Packs the bitmap size into one Long, with width in the high 32 bits and height in the
         * low 32 bits; 200×100 gives (200 shl 32) or 100. The mask keeps the height out of the
         * width bits.
         */
        @JvmStatic
        fun newBitmapEntry(holder: BitmapHolder, filterQuality: Int): BitmapPainterResult {
            val bitmap: Bitmap = holder.bitmap
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xFFFFFFFFL)
            val result = BitmapPainterResult(holder, size)
            result.filterQuality = filterQuality
            return result
        }

        @JvmStatic
        internal fun composeList(entries: List<NavEntry<*>>, previous: List<NavEntry<*>>, composer: UiComposer, changed: Int): ArrayList<NavEntry<*>> {
            // Two insertion-ordered key sets are remembered, the first as active and the second as
            // removed. The sets are matched to remembered slots by call order, so swapping the two
            // reads would swap the sets.
            var active = composer.rememberedValue()
            val empty = Composer.Empty
            if (active === empty) {
                active = LinkedHashSet<Any?>()
                composer.updateRememberedValue(active)
            }
            val activeKeys = active as MutableSet<Any?>
            var removed = composer.rememberedValue()
            if (removed === empty) {
                removed = LinkedHashSet<Any?>()
                composer.updateRememberedValue(removed)
            }
            val removedKeys = removed as MutableSet<Any?>
            composer.startReplaceGroup(110758886)
            val previousList: List<NavEntry<*>>
            val result: ArrayList<NavEntry<*>>
            // Random-access lists are walked by index and other lists by iterator, with a default
            // size hint of 10. Both paths produce one wrapped entry per input entry, in the same
            // order.
            if (entries is RandomAccess) {
                result = ArrayList(entries.size)
                val size = entries.size
                var index = 0
                while (index < size) {
                    val item = entries[index]
                    result.add(composeItemState(item, previous, activeKeys, removedKeys, composer, changed and 0x70))
                    index++
                }
                previousList = previous
            } else {
                previousList = previous
                result = ArrayList(CollectionHelpers.collectionSizeOrDefault(entries, 10))
                val iterator = entries.iterator()
                while (iterator.hasNext()) {
                    result.add(composeItemState(iterator.next(), previousList, activeKeys, removedKeys, composer, changed and 0x70))
                }
            }
            composer.end(false)
            // The cleaner runs after the replace group closes, over the wrapped entries and with
            // the same two key sets.
            KeyedValueCleaner(result, previousList, activeKeys, removedKeys, composer, changed and 0x70)
            return result
        }
