// Library copy (served: androidx.compose.animation:animation, com.google.accompanist:accompanist-drawablepainter, androidx.datastore:datastore-preferences, com.amplitude:analytics-android; not served: org.jetbrains.kotlin:kotlin-reflect, com.sendbird.android (chat SDK internals); obfuscated cases of unnamed libraries): members R8 merged into DispatchLambda9; kept out of the build.
import android.content.Context
import java.io.File
import java.lang.reflect.Field
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
         /**
          * Case 3 returns true only when both the current state from a.o1() and the value held in
          * d_2 equal PostExit; for example, a current state of PostExit with d_2 holding any other
          * value gives false.
          */
         3 -> {
            val transition: x5f = receiver as a6f
            val currentState = transition.a.o1()
            val postExit = o74.PostExit
            return if (currentState != postExit || (transition.d_2 as androidx.compose.runtime.MutableState<Any?>).value != postExit) false else true
         }
         12 -> {
            val renderer = receiver as ae3
            val changeOptions = xd3.a
            val options = renderer.d
            // The copy starts as a fresh fe3 and receives new property holders one field at a
            // time, so the options object read from renderer.d is only read here and its fields
            // are never written.
            val copy = fe3()
            val declaredFields: Array<Field> = fe3::class.java.declaredFields
            for (field in declaredFields) {
               // Copy every non-static delegated option into the fresh options object
               if ((field.modifiers and 8) == 0) {
                  field.isAccessible = true
                  val property = field.get(options) as? he2
                  if (property != null) {
                     val name = field.name
                     aie.r(name, "is", false)
                     val ownerClass = Reflection.getOrCreateKotlinClass(fe3::class.java)
                     val propertyName = field.name
                     var getterSuffix = field.name
                     if (getterSuffix.length > 0) {
                        getterSuffix = Character.toUpperCase(getterSuffix[0]).toString() + getterSuffix.substring(1)
                     }
                     val getterName = "get" + getterSuffix
                     PropertyReference1Impl(ownerClass, propertyName, getterName)
                     val initialValue = property.a
                     // Each new he2 takes the old holder's value a as its starting value and is
                     // bound to copy, so later changes made through the copy go to the copy's own
                     // holders.
                     field.set(copy, he2(initialValue, copy))
                  }
               }
            }
            // xd3.a runs only after every holder is copied, so the changes it makes land on the
            // copy; copy.a is set to true after that, and the result is a new ae3 around the copy.
            changeOptions.invoke(copy)
            copy.a = true
            return ae3(copy)
         }
         13 -> {
            val scope = receiver as kj1
            val names = HashSet<Any?>()
            val classDescriptor = scope.e as ye3
            val typeConstructor = classDescriptor.n
            val context = classDescriptor.l
            val classProto = classDescriptor.e
            // Names come from two sources: members of each supertype's scope that are sxd or wfb,
            // and the functions (q) and properties (r) of classProto, each turned into a name by
            // xy6.x using context.b and the entry's f index.
            for (supertype in typeConstructor.b()) {
               for (member in c47.u((supertype as nv6).U(), null, 3) as Collection<e13>) {
                  if (member !is sxd && member !is wfb) {
                     continue
                  }
                  names.add(member.name)
               }
            }
            for (function in classProto.q as Iterable<fhb>) {
               names.add(xy6.x(context.b as xg9, function.f))
            }
            for (property in classProto.r as Iterable<nhb>) {
               names.add(xy6.x(context.b as xg9, property.f))
            }
            return x8d.g(names, names)
         }
         14 -> {
            val scope = receiver as hf3
            val extraNames = scope.n()
            // When n() gives null the whole case yields null; otherwise the result joins m(), the
            // keys of c.c and the extra names through two x8d.g calls.
            if (extraNames != null) {
               return x8d.g(x8d.g(scope.m(), scope.c.c.keys), extraNames)
            }
            return null
         }
         15 -> {
            val keys = ((receiver as yd1).j.e as LinkedHashMap<*, *>).keys
            val visible = ArrayList<Any?>()
            for (key in keys) {
               val classId = key as fx1
               // A key is kept only when b.e().d() holds for it and dx1.c does not contain it;
               // each kept key is then mapped through i(), in the map's key order.
               if (classId.b.e().d() && !dx1.c.contains(classId)) {
                  visible.add(key)
               }
            }
            val result = ArrayList<Any?>(o12.p(visible, 10))
            for (classId in visible) {
               result.add((classId as fx1).i())
            }
            return result
         }
         16 -> {
            val scope = receiver as nf3
            val context = scope.l
            return v12.r0((context.a as oe3).e.f(scope.m, context.b as xg9))
         }
         19 -> {
            val plugin = receiver as nb4
            val e = plugin.e
            val amplitude = plugin.a
            val a2 = amplitude.a
            val f = plugin.f
            val f1 = amplitude.f
            // e.c.get() is read at the time of each call, so every em4 built here takes the
            // current value rather than one captured earlier.
            return em4(e, plugin, a2, f, f1, e.a, e.c.get())
         }
         20 -> {
            val lock = fm4.e
            val file = receiver as File
            // The path is removed while holding fm4.e, the same object used as the lock for this
            // map here, so the removal is never interleaved with another block that holds that
            // lock.
            synchronized(lock) {
               fm4.d.remove(file.absolutePath)
            }
            return Unit
         }
         21 -> {
            val scope = receiver as jc5
            val declared = scope.h()
            // fakeOverrides starts empty and is filled through the ic5 sink handed to strategy.h;
            // the case returns the declared members followed by whatever that sink collected.
            val fakeOverrides = ArrayList<Any?>(3)
            val owner = scope.b
            val supertypes = owner.u().b()
            val inherited = ArrayList<Any?>()
            for (supertype in supertypes as Iterable<nv6>) {
               s12.u(inherited, c47.u(supertype.U(), null, 3) as Iterable<*>)
            }
            val callables = ArrayList<jk1>()
            for (member in inherited) {
               // Only jk1 members of the supertypes' scopes take part; other inherited members are
               // dropped before grouping.
               if (member is jk1) {
                  callables.add(member)
               }
            }
            // LinkedHashMap keeps groups in first-seen order, so strategy.h is called once per
            // name and kind in the order the members were met.
            val byName = LinkedHashMap<wg9, MutableList<jk1>>()
            for (callable in callables) {
               val name = callable.name
               var group = byName[name]
               if (group == null) {
                  group = ArrayList()
                  byName[name] = group
               }
               group.add(callable)
            }
            for ((name, group) in byName) {
               val byKind = LinkedHashMap<Boolean, MutableList<jk1>>()
               for (callable in group) {
                  val isFunction = callable is f45
                  var sameKind = byKind[isFunction]
                  if (sameKind == null) {
                     sameKind = ArrayList()
                     byKind[isFunction] = sameKind
                  }
                  sameKind.add(callable)
               }
               for ((isFunction, sameKind) in byKind) {
                  val strategy = l9a.c
                  val fromCurrent: Collection<Any?>
                  // For functions, only declared members with the same name are passed as
                  // current-class candidates; for the other kind, i54.a is passed in their place.
                  if (isFunction) {
                     val matching = ArrayList<Any?>()
                     fromCurrent = matching
                     for (candidate in declared) {
                        if ((candidate as f45).name == name) {
                           matching.add(candidate)
                        }
                     }
                  } else {
                     fromCurrent = i54.a
                  }
                  strategy.h(name, sameKind, fromCurrent, owner, ic5(fakeOverrides, scope))
               }
            }
            return v12.Z(declared, n60.F(fakeOverrides))
         }
         22 -> {
            val delegate = receiver as sc5
            var store: vy2?
            synchronized(sc5.d) {
               store = sc5.f
               if (store == null) {
                  val context: Context = delegate.a
                  store = sc5.e.a(context, nc5.a[0]) as vy2
                  sc5.f = store
               }
            }
            return store
         }
         24 -> {
            val value: zvb = (receiver as if6).d
            val enumValue = if (value is pwb) value else null
            // Only a pwb value is looked up in se6.b by its name; any other value type, or a name
            // missing from se6.b, leads to the l78.d() result.
            val retention = if (enumValue != null) se6.b[wg9.f(enumValue.b.name).b()] as lv6? else null
            val argument = if (retention != null) r84(fx1.j(yde.v), wg9.f(retention.name)) else null
            var arguments: Any? = null
            if (argument != null) {
               val key = pe6.c
               arguments = k78.b(Pair(key, argument))
            }
            return arguments ?: l78.d()
         }
         25 -> {
            val value: zvb = (receiver as lf6).d
            val targets: l90?
            if (value is bwb) {
               targets = se6.a(value.a())
            } else if (value is pwb) {
               targets = se6.a(m12.c(value))
            } else {
               targets = null
            }
            var arguments: Any? = null
            if (targets != null) {
               val key = pe6.b
               arguments = k78.b(Pair(key, targets))
            }
            return arguments ?: l78.d()
         }
         27 -> return fo.r(receiver as ii6, "Int", "id")
         28 -> {
            val settings = receiver as mj6
            // Parts go in a fixed order: settings.a.a first, then the migration marker if one
            // exists, then one entry per map item; for example, key x with value strict adds
            // "@x:strict".
            val parts = m12.b()
            parts.add(settings.a.a)
            val migration = settings.b
            if (migration != null) {
               parts.add("under-migration:" + migration.a)
            }
            for (entry in settings.c.entries) {
               parts.add("@" + entry.key + ":" + (entry.value as i3c).a)
            }
            return m12.a(parts).toTypedArray()
         }

         0 -> return x6((receiver as b7).f())
         6 -> return ((receiver as BaseMessage).current().payload as ConnectionExecutor).options.enabled
         8 -> {
            val type = (receiver as qqf).b()
            return type
         }
         9 -> return i92((receiver as ComposeViewTargetLocator).a)

import com.amplitude.android.internal.locators.ComposeViewTargetLocator

// Moved here (cases of the when in DispatchLambda9.kt).
         17 -> return DrawableCallbackAdapter(receiver as Converter, 1)
         else -> {
            val builtIns = receiver as uj6
            val initializer = builtIns.f
            var settings: Any? = null
            if (initializer != null) {
               val computed = initializer.invoke() as sj6
               // f is cleared after its one run, so a later call finds it null, goes to lk0.i with
               // the message and returns null.
               builtIns.f = null
               settings = computed
            } else {
               lk0.i("JvmBuiltins instance has not been initialized properly")
            }
            return settings
         }
         11 -> {
            (receiver as ControllerBinding).update(UpdateRequest(true, true))
            return Unit
         }
         // Glance's InteractiveFrameClock.onNewAwaiters (served: androidx.glance:glance-appwidget; TimedValueOwner is its
         // frame clock): the frame is sent after the rest of the frame period, see DelayedValueUpdate.kt.
         23 -> {
            val owner = receiver as TimedValueOwner
            val now = (owner.dispatcherFactory.invoke() as Number).toLong()
            val elapsed = Ref.LongRef()
            val interval = Ref.LongRef()
            // Both values are computed under owner.lock so they match one reading of lastValue and
            // maxRetries; for example, maxRetries 60 gives an interval of 16,666,666 ns, and a
            // lastValue 10,000,000 ns before now gives elapsed 10,000,000.
            synchronized(owner.lock) {
               elapsed.element = now - owner.lastValue
               interval.element = 1000000000L / owner.maxRetries
            }
            CoroutineLauncher.launch(owner.scope, null, null, DelayedValueUpdate(elapsed, interval, owner, now, null), 3)
            return Unit
         }
         // An obfuscated SDK's lazy check for androidx.fragment.app.FragmentActivity on its own classes (oy6/aj1/kk are its
         // R8 names; no such classes in the tree).
         10 -> return oy6.C("androidx.fragment.app.FragmentActivity", ((receiver as aj1).a as kk).g())


// Case 1 (moved here): compose-foundation's text-field state sync (StateSource/StateSink, as WebActionHandler case 8), a view over the state source.
//       1 -> return StateSourceView(receiver as StateSource)
