/*
 * Resolves class ids of the function-type family to descriptors built on a package's built-ins
 * fragment. resolve and canAttach apply the same prefix test, and both require
 * FileFactory.parseTrailingNumber to yield a result for the name in its package. resolve
 * additionally needs a top-level, non-local class, and it reads the package's fragments through
 * storageManager. collectChildren contributes no names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FunctionClassResolver implements NodeResolver {
   public final ModuleName module;
   public final StorageManager storageManager;

   @Override
   public final ResolvedClass resolve(ClassIdHolder classId) {
      classId.getClass();
      // Only top-level, non-local classes whose short name starts with "Function", "KFunction",
      // "SuspendFunction" or "KSuspendFunction" are considered; everything else yields null.
      if (!classId.isLocal && classId.relativeName.parentName().isRoot()) {
         String name = classId.shortName().value();
         if (StringUtils2.startsWith(name, "Function", false)
            || StringUtils2.startsWith(name, "KFunction", false)
            || StringUtils2.startsWith(name, "SuspendFunction", false)
            || StringUtils2.startsWith(name, "KSuspendFunction", false)) {
            PackagePath packagePath = classId.packageName();
            packagePath.getClass();
            FunctionClassKind.Companion.getClass();
            // parseTrailingNumber gives the function kind and arity for this name in this package,
            // or null, in which case resolve returns null.
            KindWithArity kindWithArity = FileFactory.parseTrailingNumber(name, packagePath);
            if (kindWithArity != null) {
               FunctionClassKind kind = kindWithArity.kind;
               int arity = kindWithArity.arity;
               // The package's fragments are fetched through storageManager, and only
               // BuiltInsFragment instances are kept; the first of these becomes the descriptor's
               // container.
               Iterable fragments = (List)MediaItemKey.invokeBlock(this.storageManager.getPackage(packagePath).fragments, PackageViewHolder.PROPERTIES[0]);
               ArrayList builtIns = new ArrayList<>();

               for (Object fragment : fragments) {
                  if (fragment instanceof BuiltInsFragment) {
                     builtIns.add(fragment);
                  }
               }

               // nothing is collected here, so this list stays empty
               ArrayList others = new ArrayList<>();

               for (Object fragment : builtIns) {
               }

               if (ListUtils2.firstOrNull(others) == null) {
                  BuiltInsFragment builtIn = (BuiltInsFragment)ListUtils2.first(builtIns);
                  // Each successful call builds a new descriptor from the module, the fragment,
                  // the kind and the arity.
                  return new FunctionClassDescriptor(this.module, builtIn, kind, arity);
               }

               Failures.raise();
            }
         }
      }

      return null;
   }

   @Override
   public final Collection collectChildren(PackagePath packagePath) {
      packagePath.getClass();
      // The shared empty set is returned for any package, so this resolver lists no classes and
      // only resolves them by name.
      return EmptySets.INSTANCE;
   }

   @Override
   public final boolean canAttach(PackagePath packagePath, Name name) {
      packagePath.getClass();
      name.getClass();
      String value = name.value();
      value.getClass();
      // This accepts four prefixes, the same ones resolve checks. A name such as
      // "KFunction3" passes here only if its trailing number parses.
      if (StringUtils.startsWith(value, "Function", false)
         || StringUtils.startsWith(value, "KFunction", false)
         || StringUtils.startsWith(value, "SuspendFunction", false)
         || StringUtils.startsWith(value, "KSuspendFunction", false)) {
         FunctionClassKind.Companion.getClass();
         if (FileFactory.parseTrailingNumber(value, packagePath) != null) {
            return true;
         }
      }

      return false;
   }

   public FunctionClassResolver(ModuleName descriptor, StorageManagerImpl storageManager) {
      storageManager.getClass();
      this.module = descriptor;
      this.storageManager = storageManager;
   }
}
