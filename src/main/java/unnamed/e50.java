/*
 * Converts between objects and AppFunctionData using type metadata found by name. Both default
 * methods read the components metadata from the provider in lc3.d. They fall back to a new e40
 * when the provider or its metadata is null, then look typeName up in componentsMetadata.a.
 */
package unnamed;

public interface e50 {
   Object fromAppFunctionData(AppFunctionData data);

   default i40 getAppFunctionDataBuilder(String typeName) {
      typeName.getClass();
      t40 provider = (t40)lc3.d.getValue();
      e40 componentsMetadata;
      if (provider == null || (componentsMetadata = provider.getComponentsMetadata()) == null) {
         componentsMetadata = new e40();
      }

      n40 typeMetadata = (n40)componentsMetadata.a.get(typeName);
      // An unknown type name still gets a name-only i40; a z30 entry is first resolved into an x40
      // against the same metadata, and any other kind throws IllegalStateException.
      if (typeMetadata == null) {
         return new i40(typeName);
      } else if (typeMetadata instanceof x40) {
         x40 objectMetadata = (x40)typeMetadata;
         return new i40(new l40(objectMetadata, componentsMetadata));
      } else if (typeMetadata instanceof z30) {
         x40 objectMetadata = ((z30)typeMetadata).a(componentsMetadata);
         return new i40(new l40(objectMetadata, componentsMetadata));
      } else {
         throw new IllegalStateException("Unable to serialize " + typeName + " with " + typeMetadata);
      }
   }

   default AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String typeName) {
      data.getClass();
      typeName.getClass();
      t40 provider = (t40)lc3.d.getValue();
      e40 componentsMetadata;
      if (provider == null || (componentsMetadata = provider.getComponentsMetadata()) == null) {
         componentsMetadata = new e40();
      }

      Object metadata = componentsMetadata.a.get(typeName);
      x40 objectMetadata;
      if (metadata instanceof x40) {
         objectMetadata = (x40)metadata;
      } else {
         objectMetadata = null;
      }

      // Only x40 metadata attaches a spec; otherwise data is returned as it is, not copied.
      if (objectMetadata == null) {
         return data;
      }
      return new AppFunctionData(new l40(objectMetadata, componentsMetadata), data.b, data.c);
   }

   AppFunctionData toAppFunctionData(Object value);
}
