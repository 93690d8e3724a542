/*
 * Renders one part of a Library entry through a caller-supplied composable slot, with variant
 * choosing the part: 0 the title, 1 the text, 2 the developers or organization, 3 the description,
 * 4 each license, and any other value each text state. Each branch first settles the change flags
 * for its first argument, then either calls the slot or asks the composer to skip the group.
 * Branches other than 0 also skip the slot when it is null or when their value is missing or
 * blank. Both constructors set the same three fields and differ only in argument order.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class ComposableSlotRenderer implements ComposeFunction3 {
    /**
     * Selects the branch in invoke; values outside 0 to 4 fall to the default branch.
     */
    public final int variant;
    public final Library library;
    /**
     * Receives the scope object, the chosen value, the composer and the scope's change bits.
     */
    public final ComposeFunction4 slot;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit;
        int variant = this.variant;
        ComposeFunction4 composeFunction4 = this.slot;
        Library library = this.library;
        switch (variant) {
            case 0: {
                ImageAsset rowScopeInstance = (ImageAsset) first;
                Composer composer = (Composer) second;
                int flags = ((Number) third).intValue();
                // Bits 1 and 2 describe the first argument. When neither is set, the composer is
                // asked, and 4 means changed while 2 means unchanged. For example, flags 0 with an
                // unchanged argument become 2.
                if ((flags & 6) == 0) {
                    flags |= composer.changed((Object) rowScopeInstance) ? 4 : 2;
                }
                // Skips only when flags & 19 equals 18, which needs bits 1 and 4 set and bit 0
                // clear. Flags 2 give 2 and run, while flags 18 give 18 and may skip. Bit 0 is
                // passed on separately.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // Only the first argument's bits (mask 14) go to the slot, since they describe
                    // the same scope object it receives.
                    composeFunction4.invoke(rowScopeInstance, library.title, composer, (flags & 14) | 0);
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ImageAsset rowScopeInstance = (ImageAsset) first;
                Composer composer = (Composer) second;
                int flags = ((Number) third).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed((Object) rowScopeInstance) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    String text = library.text;
                    // The empty group with its own key stands in for the slot call, so the
                    // composer sees a different group when the text appears or disappears.
                    if (composeFunction4 == null || text == null) {
                        composer.startReplaceGroup(-2139227038);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2139296230);
                        composeFunction4.invoke(rowScopeInstance, text, composer, (flags & 14) | 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                ImageAsset rowScopeInstance = (ImageAsset) first;
                Composer composer = (Composer) second;
                int flags = ((Number) third).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed((Object) rowScopeInstance) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    List developers = library.developers;
                    // An empty developer list is treated like none, which lets the organization
                    // name take over.
                    if (developers.isEmpty()) {
                        developers = null;
                    }
                    String legendLabel;
                    // developer names take precedence over the organization name
                    if (developers != null) {
                        ArrayList names = new ArrayList<>();
                        Iterator iterator = developers.iterator();
                        while (iterator.hasNext()) {
                            // Developers without a name are left out, so names X, null and Y join
                            // to "X, Y".
                            String name = ((Developer) iterator.next()).name;
                            if (name != null) {
                                names.add(name);
                            }
                        }
                        // If every developer lacks a name, the joined label is empty, the
                        // organization is not consulted, and the blank check below draws nothing.
                        legendLabel = ListUtils2.joinToString(names, ", ", null, null, null, 62);
                    } else {
                        Organization organization = library.organization;
                        if (organization != null) {
                            legendLabel = organization.name;
                        } else {
                            // An empty label also ends in the no-content group.
                            legendLabel = "";
                        }
                    }
                    if (composeFunction4 == null || StringUtils2.isBlank(legendLabel)) {
                        composer.startReplaceGroup(-1895060927);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1895121470);
                        composeFunction4.invoke(rowScopeInstance, legendLabel, composer, (flags & 14) | 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ImageAsset rowScopeInstance = (ImageAsset) first;
                Composer composer = (Composer) second;
                int flags = ((Number) third).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed((Object) rowScopeInstance) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    String description = library.description;
                    // A description made only of whitespace counts as absent, just like null.
                    if (composeFunction4 == null || description == null || StringUtils2.isBlank(description)) {
                        composer.startReplaceGroup(-1650855136);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1650917601);
                        composeFunction4.invoke(rowScopeInstance, description, composer, (flags & 14) | 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                RowScope2 rowScopeInstance = (RowScope2) first;
                Composer composer = (Composer) second;
                int flags = ((Number) third).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed((Object) rowScopeInstance) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // Licenses are viewed as a Collection for the empty check and iterated as a
                    // Set; an empty set draws nothing.
                    if (composeFunction4 == null || ((Collection) library.licenses).isEmpty()) {
                        composer.startReplaceGroup(-2089379072);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2089513612);
                        // The slot runs once per license in the set's iteration order, and each
                        // call gets the same flags.
                        for (License license : (Set<License>) library.licenses) {
                            composeFunction4.invoke(rowScopeInstance, license, composer, (flags & 14) | 0);
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                RowScope2 rowScopeInstance = (RowScope2) first;
                Composer composer = (Composer) second;
                int flags = ((Number) third).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed((Object) rowScopeInstance) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    if (composeFunction4 == null || ((Collection) library.textStates).isEmpty()) {
                        composer.startReplaceGroup(-1845185185);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1845318764);
                        // As in the license branch, the slot is called once per text state in set
                        // order.
                        for (TextStateHolder textState : (Set<TextStateHolder>) library.textStates) {
                            composeFunction4.invoke(rowScopeInstance, textState, composer, (flags & 14) | 0);
                        }
                        composer.endReplaceGroup();
                    }
                    // This trailing empty group is emitted on every executed pass of the default
                    // branch, whatever the branch above chose.
                    composer.startReplaceGroup(-1845080033);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

    public ComposableSlotRenderer(ComposeFunction4 composeFunction4, Library library, int variant) {
        this.variant = variant;
        this.slot = composeFunction4;
        this.library = library;
    }

    public ComposableSlotRenderer(Library library, ComposeFunction4 composeFunction4, int variant) {
        this.variant = variant;
        this.library = library;
        this.slot = composeFunction4;
    }
}
