// Library copy (served: com.google.code.gson:gson, androidx.glance:glance-appwidget, androidx.constraintlayout:constraintlayout-core): members R8 merged into FlowLifecycleUtils; kept out of the build.
        @JvmStatic
        fun canonicalizeType(type: Type): Type {
            // Array classes become generic array types with a canonicalized component; for
            // example, String[] becomes a generic array of String. Non-array classes, primitives
            // and type variables come back unchanged. This is Gson's canonicalize, which is served.
            return com.google.gson.internal.`$Gson$Types`.canonicalize(type)
        }

        @JvmStatic
        fun checkNotPrimitive(type: Type) {
            // Only Class types can be primitive. For example, int's primitive class is rejected,
            // while Integer passes.
            if (type is Class<*> && type.isPrimitive) {
                ArgumentErrors.report("Primitive type is not allowed")
            }
        }

        @JvmStatic
        fun buildActionUri(widget: WidgetContext, viewId: Int, actionType: Int, extraData: String): Uri {
            // Used as intent data by buildTrampolineIntent. A different widget id, view id, size,
            // extra data or action makes the intents unequal under Intent.filterEquals.
            val builder = Uri.Builder()
            builder.scheme("glance-action")
            // Action types outside 1..5 throw.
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
            // Descendants of a lazy collection also carry the collection id and lazeViewItem -1.
            if (widget.isLazyCollectionDescendant) {
                builder.appendQueryParameter("lazyCollection", widget.lazyCollectionId.toString())
                builder.appendQueryParameter("lazeViewItem", (-1).toString())
            }
            return builder.build()
        }

        @JvmStatic
        fun typeEquals(first: Type?, second: Type?): Boolean {
            // Identity also covers both arguments being null. A null against a non-null value
            // falls through and returns false.
            if (first === second) {
                return true
            }
            // Class equality is identity, so a Class never equals a ParameterizedType.
            if (first is Class<*>) {
                return first == second
            }
            if (first is ParameterizedType) {
                if (second !is ParameterizedType) {
                    return false
                }
                // Type arguments are compared with their own equals, not recursively through
                // typeEquals.
                return Objects.equals(first.ownerType, second.ownerType)
                    && first.rawType == second.rawType
                    && Arrays.equals(first.actualTypeArguments, second.actualTypeArguments)
            }
            if (first is GenericArrayType) {
                if (second !is GenericArrayType) {
                    return false
                }
                return typeEquals(first.genericComponentType, second.genericComponentType)
            }
            if (first is WildcardType) {
                if (second !is WildcardType) {
                    return false
                }
                return Arrays.equals(first.upperBounds, second.upperBounds)
                    && Arrays.equals(first.lowerBounds, second.lowerBounds)
            }
            if (first is TypeVariable<*>) {
                if (second !is TypeVariable<*>) {
                    return false
                }
                // Type variables match when they share the declaring element and the name.
                if (Objects.equals(first.genericDeclaration, second.genericDeclaration) && first.name == second.name) {
                    return true
                }
            }
            return false
        }

        // A single time point always yields a constant curve.
        @JvmStatic
        fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): FlowLifecycleUtils {
            // Type 0 builds a spline, 2 a constant curve, and any other value a linear curve.
            // values holds one row per time point, each as wide as values[0].
            var curveType = type
            if (times.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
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
                // A constant curve keeps only the first time and the first row.
                val time = times[0]
                val value = values[0]
                val curve = ConstantCurve()
                curve.time = time
                curve.value = value
                return curve
            }
            return SplineCurve(times, values)
        }

        @JvmStatic
        fun resolveSupertype(type: Type, rawType: Class<*>, supertype: Class<*>): Type {
            // Returns supertype in the generic form rawType declares it. Example: ArrayList with
            // supertype List gives List<E> in terms of ArrayList's own E; substituting E is left
            // to resolveTypeVariable. If supertype is never found, the raw supertype itself is
            // returned.
            var cls: Class<*> = rawType
            if (supertype == cls) {
                return type
            }
            // Interfaces are searched only when supertype is an interface. A direct match returns
            // the declared generic interface, and an indirect one recurses through it.
            if (supertype.isInterface) {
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
            // Interfaces have no superclass chain. Classes are walked up to Object.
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
            return supertype
        }

        @JvmStatic
        fun rawClass(type: Type?): Class<*>? {
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                return type.rawType as Class<*>
            }
            if (type is GenericArrayType) {
                // Builds a zero-length array to get the array class. For example, List<String>[]
                // gives the List[] class.
                return java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType)!!, 0).javaClass
            }
            // Type variables map to Object, ignoring any declared bounds.
            if (type is TypeVariable<*>) {
                return Any::class.java
            }
            if (type is WildcardType) {
                // Uses the first upper bound, so `? super Integer` gives Object.
                return rawClass(type.upperBounds[0])
            }
            // Null and unrecognised Type implementations are reported, and the method returns
            // null.
            CoroutineErrors.reportUnexpectedType("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                if (type == null) "null" else type.javaClass.name)
            return null
        }

        @JvmStatic
        fun expectedType(type: Type, rawType: Class<*>, supertype: Class<*>): Type? {
            var context = type
            // A wildcard context is replaced by its first upper bound before resolving.
            if (context is WildcardType) {
                context = context.upperBounds[0]
            }
            // Throws when rawType is neither supertype nor a subtype of it. Each call starts
            // resolution with a fresh visited map.
            if (!supertype.isAssignableFrom(rawType)) {
                throw IllegalArgumentException("$rawType is not the same as or a subtype of $supertype")
            }
            return resolveTypeVariable(context, rawType, resolveSupertype(context, rawType, supertype), HashMap())
        }

        @JvmStatic
        fun startTrampolineActivity(activity: Activity, intent: Intent) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>("ACTION_INTENT")
            if (parcelableExtra != null) {
                val targetIntent = parcelableExtra as Intent
                // The checked-state extra is forwarded only when present, so the target intent can
                // tell an absent value from false.
                if (intent.hasExtra("android.widget.extra.CHECKED")) {
                    targetIntent.putExtra("android.widget.extra.CHECKED",
                        intent.getBooleanExtra("android.widget.extra.CHECKED", false))
                }
                val actionType = intent.getStringExtra("ACTION_TYPE")
                if (actionType != null) {
                    val options = intent.getBundleExtra("ACTIVITY_OPTIONS")
                    val launch = TrampolineLaunch(1, actionType, activity, targetIntent, options)
                    // The VM policy is relaxed only around the launch and restored right after. On
                    // 31+ the current policy is kept with unsafe intent launch permitted; below 31
                    // a freshly built empty policy is used while launching.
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
                    // The trampoline activity finishes only after a successful launch.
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
            // Worked example: resolving List's E with context ArrayList<String> and raw type
            // ArrayList. resolveSupertype gives List<E>, where E is ArrayList's own variable, so
            // current becomes that variable. The next pass finds that ArrayList's supertype is the
            // context itself and takes String. The pass after that sees a Class and stops, and
            // visited then maps List's E to String.
            var current: Type? = toResolve
            var firstVariable: TypeVariable<*>? = null
            var variable: TypeVariable<*>? = null
            // Loops because a variable can resolve to another variable declared further down the
            // hierarchy. It exits when a pass leaves current unchanged (an unresolvable variable)
            // or breaks on a non-variable type.
            outer@ do {
                val isVariable = current is TypeVariable<*>
                var index = 0
                if (!isVariable) {
                    if (current is Class<*>) {
                        val arrayClass: Class<*> = current
                        if (arrayClass.isArray) {
                            val componentType = arrayClass.componentType
                            val resolved = resolveTypeVariable(context, contextRawType, componentType, visited)
                            // An unchanged component keeps the original array Class. A resolved
                            // component turns it into a generic array type.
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
                        var actualTypeArguments: Array<Type?> = parameterized.actualTypeArguments
                        val length = actualTypeArguments.size
                        var copied = 0
                        while (index < length) {
                            val resolvedArgument = resolveTypeVariable(context, contextRawType, actualTypeArguments[index], visited)
                            if (!Objects.equals(resolvedArgument, actualTypeArguments[index])) {
                                // Arguments are copied on the first change only, so a
                                // ParameterizedType with nothing to substitute comes back as the
                                // same instance.
                                if (copied == 0) {
                                    actualTypeArguments = actualTypeArguments.clone()
                                    copied = 1
                                }
                                actualTypeArguments[index] = resolvedArgument
                            }
                            index++
                        }
                        if (!ownerUnchanged || copied != 0) {
                            val rawType = parameterized.rawType as Class<*>
                            current = ParameterizedTypeImpl(resolvedOwner, rawType, actualTypeArguments)
                        }
                    } else if (current is WildcardType) {
                        val wildcard: WildcardType = current
                        val lowerBounds = wildcard.lowerBounds
                        val upperBounds = wildcard.upperBounds
                        // `? super X` is rebuilt with Object as its upper bound. Otherwise the
                        // single upper bound is resolved, and wildcards with any other bound count
                        // are returned as they are.
                        if (lowerBounds.size == 1) {
                            val resolved = resolveTypeVariable(context, contextRawType, lowerBounds[0], visited)
                            if (resolved !== lowerBounds[0]) {
                                // When the bound itself resolves to a wildcard, its bounds are
                                // spliced in, so a wildcard is never nested inside a wildcard.
                                val bounds: Array<out Type?> = if (resolved is WildcardType) resolved.lowerBounds else arrayOf<Type?>(resolved)
                                current = WildcardTypeImpl(arrayOf<Type>(Any::class.java), bounds, 0)
                            }
                        } else if (upperBounds.size == 1) {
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
                val known = visited[typeVariable] as Type?
                val marker: Class<Void> = Void.TYPE
                if (known != null) {
                    // Void.TYPE marks a variable whose resolution is still in progress. Meeting it
                    // again returns the variable unresolved instead of recursing forever.
                    if (known === marker) {
                        return current
                    }
                    return known
                }
                // Marked before its declaring supertype is resolved, so a recursive reference to
                // the same variable hits the marker above.
                visited[typeVariable] = marker
                if (firstVariable == null) {
                    firstVariable = typeVariable
                }
                val genericDeclaration: GenericDeclaration = typeVariable.genericDeclaration
                val declaringClass: Class<*>?
                if (genericDeclaration is Class<*>) {
                    declaringClass = genericDeclaration
                } else {
                    declaringClass = null
                }
                if (declaringClass != null) {
                    val declaredBy = resolveSupertype(context, contextRawType, declaringClass)
                    // When the context does not parameterize the declaring class, as with raw use,
                    // the variable is left unresolved.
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
                        // Reached only if a class's variable is not among that class's own type
                        // parameters.
                        CoroutineErrors.reportUnreachable()
                        return null
                    }
                }
                current = typeVariable
            } while (current !== variable)
            // Caches the final result under the variable that entered this call, replacing its
            // in-progress marker.
            if (firstVariable != null) {
                visited[firstVariable] = current
            }
            return current
        }

        @JvmStatic
        fun typeToString(type: Type): String {
            // Classes use getName: int[] gives "[I" and nested classes are joined with "$". Other
            // types use their own toString.
            if (type is Class<*>) {
                return type.name
            }
            return type.toString()
        }

        @JvmStatic
        fun buildTrampolineIntent(intent: Intent, widget: WidgetContext, viewId: Int): Intent {
            // The wrapped intent travels in ACTION_INTENT, which startTrampolineActivity reads
            // back.
            val trampoline = Intent(widget.context, InvisibleActionTrampolineActivity::class.java)
            // Action type 2 puts BROADCAST in the URI path, and the ACTION_TYPE extra below names
            // the same kind.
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
         * A shared empty array used as the lower bounds of wildcards that have none.
         */
        @JvmField
        val emptyTypes: Array<Type> = arrayOf()

