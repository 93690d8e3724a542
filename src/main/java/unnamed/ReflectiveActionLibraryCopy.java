/*
 * The kind field picks which branch invoke runs, so it must hold a handled value before a call;
 * left at 0 it throws. Each branch casts the argument to the type it expects, and a kind with no
 * branch throws IllegalStateException naming it.
 */
package unnamed;

import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;

/**
 * Library code that R8 merged into ReflectiveAction (Compose ui's deactivated-node apply check and node-element filter, Compose foundation's PagerState saver restore, media3 Format field readers, Braze's event de-duplication store, a serializer's value rejection), moved here verbatim; kept out of the build.
 */
final class ReflectiveActionLibraryCopy {
    public int kind;

    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 3:
                // Only the LayoutNodeCompanion2 subtype is checked; other companions pass straight
                // through to Unit.
                LayoutNodeCompanion layoutNodeCompanion = (LayoutNodeCompanion) p0;
                LayoutNodeCompanion2 layoutNodeCompanion2 = layoutNodeCompanion instanceof LayoutNodeCompanion2 ? (LayoutNodeCompanion2) layoutNodeCompanion : null;
                if (layoutNodeCompanion2 != null && layoutNodeCompanion2.isDeactivated) {
                    ComposeErrors.raise("Apply is called on deactivated node " + layoutNodeCompanion);
                }
                return Unit.INSTANCE;
            case 4:
                // True keeps the element, so any ItemClickWrapper is filtered out.
                return Boolean.valueOf(!(((NodeElement) p0) instanceof ItemClickWrapper));
            case 9:
                HashUtils.rejectValue(p0);
                throw null;
            case 10:
                List object = (List) p0;
                Object saver = PagerStateImpl.Saver;
                // Element 0 must be an Integer and element 1 a Float; the getClass calls throw on
                // null before the casts, and the whole list goes to the provider.
                Object obj = object.get(0);
                obj.getClass();
                int intValue = (Integer) obj;
                Object obj2 = object.get(1);
                obj2.getClass();
                float floatValue = (Float) obj2;
                SavedListProvider provider = new SavedListProvider(0, object);
                return new PagerStateImpl(intValue, floatValue, provider);
            case 20:
                androidx.media3.common.Format format = (androidx.media3.common.Format) p0;
                // getClass here only forces a NullPointerException for a null Format.
                format.getClass();
                return format.v;
            case 21:
                androidx.media3.common.Format format2 = (androidx.media3.common.Format) p0;
                format2.getClass();
                return format2.j;
            case 24:
                return EventDuplicationValidatorDataStoreProvider$Companion.d((Map.Entry) p0);
        }
        throw new IllegalStateException("Unexpected kind " + this.kind);
    }
}
