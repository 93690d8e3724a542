/*
 * Decides once per observer class whether lifecycle events reach it through generated adapter
 * classes (result 2) or through its annotated methods (result 1), and caches the answer in
 * callbackTypeCache. For result 2, the adapter constructors are stored in generatedAdapterCache.
 * They are either the class's own, found by naming convention, or the lists inherited from its
 * superclass and interfaces. instantiateAdapter then builds one adapter from such a constructor
 * around a watcher. Both caches are static HashMaps shared by all callers.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class GeneratedAdapterRegistry {
        public static final HashMap callbackTypeCache;
        /**
         * Maps each class resolved to 2 to the list of adapter constructors it uses.
         * resolveObserverType reads a parent's entry here after resolving that parent to 2.
         */
        public static final HashMap generatedAdapterCache;

        public static int resolveObserverType(Class<?> cls) {
                final HashMap hashMap = GeneratedAdapterRegistry.callbackTypeCache;
                final Integer n = (Integer) hashMap.get(cls);
                if (n != null) {
                        return n;
                }
                final String canonicalName = cls.getCanonicalName();
                // The answer stays 1 unless an adapter constructor is found or inherited. A null
                // canonical name, as for anonymous and local classes, skips the search entirely.
                int type = 1;
                if (canonicalName != null) {
                        List list = null;
                        Constructor<?> constructor;
                        try {
                                Package instance = cls.getPackage();
                                String fullName = cls.getCanonicalName();
                                String name;
                                if (instance != null) {
                                        name = instance.getName();
                                } else {
                                        name = "";
                                }
                                // The adapter name is built from the class name relative to its
                                // package. For p.Outer.Inner, the package p is cut off,
                                // Outer.Inner becomes Outer_Inner_LifecycleAdapter, and the
                                // package is put back to give p.Outer_Inner_LifecycleAdapter.
                                if (name.length() != 0) {
                                        fullName = fullName.substring(name.length() + 1);
                                }
                                String adapterName = StringUtils.replace(fullName, ".", "_", false).concat("_LifecycleAdapter");
                                // The adapter must have a constructor that takes exactly the
                                // observer class. The constructor is made accessible so a
                                // non-public adapter can still be instantiated.
                                constructor = Class.forName(name.length() != 0 ? name + "." + adapterName : adapterName).getDeclaredConstructor(cls);
                                if (!constructor.isAccessible()) {
                                        constructor.setAccessible(true);
                                }
                        } catch (final ClassNotFoundException ex) {
                                // When no adapter class exists, the code falls through to the
                                // annotation and inheritance checks below.
                                constructor = null;
                        } catch (final NoSuchMethodException ex) {
                                // An adapter class without the expected constructor is handed to
                                // DiagnosticsManager, and the 0 returned is not cached.
                                DiagnosticsManager.throwRuntimeException(ex);
                                return 0;
                        }
                        final HashMap hashMap2 = GeneratedAdapterRegistry.generatedAdapterCache;
                        if (constructor != null) {
                                hashMap2.put(cls, ListFactory.singletonList(constructor));
                                type = 2;
                        } else {
                                final CallbackInfoCache instanceOrInit = CallbackInfoCache.instance;
                                final HashMap methodsCache = instanceOrInit.hasLifecycleMethods;
                                // A cached FALSE skips the method scan. When an annotated method
                                // is found, createInfo receives the declared methods and no FALSE
                                // is stored.
                                final Boolean known = (Boolean) methodsCache.get(cls);
                                boolean hasLifecycleMethods = false;
                                scan: {
                                        if (known == null) {
                                                Method[] declaredMethods;
                                                try {
                                                        declaredMethods = cls.getDeclaredMethods();
                                                }
                                                catch (final NoClassDefFoundError noClassDefFoundError) {
                                                        // getDeclaredMethods fails with NoClassDefFoundError
                                                        // when a method signature refers to a class missing
                                                        // at runtime, so the error is rethrown with an
                                                        // explanation.
                                                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", noClassDefFoundError);
                                                }
                                                for (int length = declaredMethods.length, i = 0; i < length; ++i) {
                                                        if (declaredMethods[i].getAnnotation(LifecycleEventAnnotation.class) != null) {
                                                                instanceOrInit.createInfo(cls, declaredMethods);
                                                                hasLifecycleMethods = true;
                                                                break scan;
                                                        }
                                                }
                                                methodsCache.put(cls, Boolean.FALSE);
                                        }
                                        else {
                                                hasLifecycleMethods = known;
                                        }
                                }
                                // Only a class with no annotated methods of its own can inherit
                                // adapters; a class with such methods stays at 1.
                                if (!hasLifecycleMethods) {
                                        final Class<?> superclass = cls.getSuperclass();
                                        if (superclass != null && LifecycleWatcher.class.isAssignableFrom(superclass)) {
                                                // If any LifecycleWatcher parent, superclass or
                                                // interface, resolves to 1, this class is cached as
                                                // 1 at once and collects no adapters.
                                                if (resolveObserverType(superclass) == 1) {
                                                        hashMap.put(cls, type);
                                                        return type;
                                                }
                                                // Because the recursive call answered 2, the
                                                // superclass's constructors are already in
                                                // generatedAdapterCache. They are copied so this
                                                // class's list can grow without touching the
                                                // parent's list.
                                                list = new ArrayList((Collection) hashMap2.get(superclass));
                                        }
                                        for (final Class<?> clazz : cls.getInterfaces()) {
                                                if (clazz != null && LifecycleWatcher.class.isAssignableFrom(clazz)) {
                                                        if (resolveObserverType(clazz) == 1) {
                                                                hashMap.put(cls, type);
                                                                return type;
                                                        }
                                                        if (list == null) {
                                                                list = new ArrayList();
                                                        }
                                                        list.addAll((Collection) hashMap2.get(clazz));
                                                }
                                        }
                                        // A list exists only if at least one parent contributed
                                        // adapters. The class then resolves to 2 with the joined
                                        // constructors: superclass first, then interfaces in
                                        // getInterfaces order.
                                        if (list != null) {
                                                hashMap2.put(cls, list);
                                                type = 2;
                                        }
                                }
                        }
                }
                hashMap.put(cls, type);
                return type;
        }

        /**
         * Creates the adapter for watcher. Any reflective failure, including an exception thrown
         * inside the adapter's constructor, is rethrown as a RuntimeException with the original as
         * its cause.
         */
        public static GeneratedAdapter instantiateAdapter(final Constructor<?> constructor, final LifecycleWatcher watcher) {
                try {
                        return (GeneratedAdapter) constructor.newInstance(watcher);
                }
                catch (final IllegalAccessException cause) {
                        throw new RuntimeException(cause);
                }
                catch (final InstantiationException cause2) {
                        throw new RuntimeException(cause2);
                }
                catch (final InvocationTargetException cause3) {
                        throw new RuntimeException(cause3);
                }
        }

        static {
                callbackTypeCache = new HashMap();
                generatedAdapterCache = new HashMap();
        }
}
