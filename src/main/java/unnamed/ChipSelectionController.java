/*
 * Holds the checked-id bookkeeping for a group of chips, plus several static helpers that derive
 * nullability from Kotlin type bounds and collect annotated type trees. Which objects the fields
 * hold depends on the constructor, and each method casts them to the type it expects. The chip
 * methods (selectChip, unselectChip, getCheckedId, getCheckedChipIds) therefore work only on an
 * instance built with the no-argument constructor, where chipMap is a HashMap from id to Chip and
 * checkedIds is a HashSet of ids. The handler-based constructor pairs with scheduleDelayedUpdate,
 * and collectAnnotations expects checkedIds to hold an ApiServiceHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChipSelectionController {
    /**
     * In the no-argument constructor this maps chip ids to chips; selectChip reads it to find the
     * chip that is currently checked.
     */
    public final Object chipMap;
    /**
     * In the no-argument constructor this is the set of checked chip ids, and the chip methods
     * both read and change it.
     */
    public final Object checkedIds;
    public Object group;
    /**
     * When this is true, getCheckedId reports a checked id, which lets selectChip clear the
     * previous chip before it adds a new one.
     */
    public boolean singleSelection;
    /**
     * When this is true, unselectChip refuses to remove the last checked chip.
     */
    public boolean selectionRequired;

    public ChipSelectionController(Context context, Looper looper, HandlerProvider handlerProvider) {
        // Uses the application context rather than the one passed in; checkedIds and group then
        // receive handlers for the given looper and for the main looper.
        this.chipMap = new ContextHolder(context.getApplicationContext(), 17);
        this.checkedIds = handlerProvider.createHandler(looper, null);
        this.group = handlerProvider.createHandler(Looper.getMainLooper(), null);
    }

    /**
     * Builds a depth-first pre-order list: each node is added before its children, and a null
     * child list from childrenOf marks a leaf.
     */
    public static void collectRecursive(Object node, ArrayList list, SwitchLambda childrenOf) {
        list.add(node);
        Iterable children = (Iterable) childrenOf.invoke(node);
        if (children != null) {
            for (Object child : children) {
                collectRecursive(child, list, childrenOf);
            }
        }
    }

    /**
     * Only a BoundedTypeParameter with at least one upper bound that is not unresolved gets a
     * result; otherwise the method returns null.
     */
    public static NullabilityInfo computeNullability(TypeParameterLike parameter) {
        if (parameter instanceof BoundedTypeParameter) {
            List upperBounds = ((TypeParameterBase) parameter).getUpperBounds();
            if (!upperBounds.isEmpty()) {
                Iterator iterator = upperBounds.iterator();
                while (iterator.hasNext()) {
                    // The first resolved bound only opens this branch; after that, the whole bound
                    // list is examined and the method returns.
                    if (!BackgroundKt.isUnresolved((KotlinTypeRef) iterator.next())) {
                        // Use the bounds directly when one of them has a known nullability, else their unwrapped forms.
                        List list = null;
                        for (Object bound : upperBounds) {
                            if (getNullabilityOfType((KotlinTypeRef) bound) != null) {
                                list = upperBounds;
                                break;
                            }
                        }
                        if (list == null) {
                            boolean anyUnwrapped = false;
                            for (Object bound : upperBounds) {
                                if (ComposeViewUtils.unwrapOrNull((AnnotatedType) bound) != null) {
                                    anyUnwrapped = true;
                                    break;
                                }
                            }
                            if (!anyUnwrapped) {
                                return null;
                            }
                            ArrayList unwrapped = new ArrayList<>();
                            for (Object bound : upperBounds) {
                                AnnotatedType type = ComposeViewUtils.unwrapOrNull((AnnotatedType) bound);
                                if (type != null) {
                                    unwrapped.add(type);
                                }
                            }
                            list = unwrapped;
                        }
                        // Starts at NULLABLE and drops to NOT_NULL as soon as any chosen type is
                        // not nullable, so a single non-null bound makes the parameter non-null.
                        NullabilityLevel level = NullabilityLevel.NULLABLE;
                        for (Object type : list) {
                            if (!BackgroundKt.isNullable((KotlinTypeRef) type)) {
                                level = NullabilityLevel.NOT_NULL;
                                break;
                            }
                        }
                        // The flag is true exactly when the unwrapped list was used instead of the
                        // original bounds.
                        return new NullabilityInfo(level, list != upperBounds);
                    }
                }
            }
        }
        return null;
    }

    public static ClassDescriptorRef toClassDescriptor(SimpleTypeRef type) {
        DefaultTypeSet defaults = TypeDefaults.INSTANCE;
        // Only classifiers that are Context2 resolve to a descriptor; any other declaration gives
        // null.
        ClassifierRef classifier = type.typeConstructor().declaration();
        Context2 classLike;
        if (classifier instanceof Context2) {
            classLike = (Context2) classifier;
        } else {
            classLike = null;
        }
        if (classLike != null) {
            return DescriptorLookup.resolve(classLike);
        }
        return null;
    }

    public static NullabilityLevel getNullabilityOfType(KotlinTypeRef type) {
        // The upper bound is taken from the flexible form when one exists, and from the simple
        // type otherwise.
        DelegatingType flexible = BackgroundKt.asFlexible(type);
        SimpleTypeRef upper;
        if (flexible == null || (upper = BackgroundKt.upperBound(flexible)) == null) {
            upper = BackgroundKt.asSimpleType(type);
        }
        // A nullable upper bound decides NULLABLE first; only after that can a non-nullable lower
        // bound give NOT_NULL. Any other combination returns null.
        if (BackgroundKt.isMarkedNullable(upper)) {
            return NullabilityLevel.NULLABLE;
        }
        DelegatingType flexible1 = BackgroundKt.asFlexible(type);
        SimpleTypeRef lower;
        if (flexible1 == null || (lower = BackgroundKt.lowerBound(flexible1)) == null) {
            lower = BackgroundKt.asSimpleType(type);
        }
        if (!BackgroundKt.isMarkedNullable(lower)) {
            return NullabilityLevel.NOT_NULL;
        }
        return null;
    }

    public boolean selectChip(Chip chip) {
        int id = chip.getId();
        HashSet checked = (HashSet) this.checkedIds;
        // Selecting a chip that is already checked changes nothing and returns false.
        if (checked.contains(id)) {
            return false;
        }
        // getCheckedId returns -1 unless single selection is on, so a previous chip is cleared
        // only in single-selection mode.
        Chip previous = (Chip) ((HashMap) this.chipMap).get(getCheckedId());
        if (previous != null) {
            // Passing false here lets the old chip go even when a selection is required, because a
            // new chip takes its place.
            unselectChip(previous, false);
        }
        boolean added = checked.add(id);
        // setChecked is called only when the chip's state actually differs.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return added;
    }

    public ArrayList getCheckedChipIds(ViewGroup viewGroup) {
        // Works on a copy of the checked set; the result follows the order of the children in the
        // view group and skips any child that is not a Chip.
        HashSet checked = new HashSet<>((HashSet) this.checkedIds);
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Chip && checked.contains(child.getId())) {
                list.add(Integer.valueOf(child.getId()));
            }
        }
        return list;
    }

    public int getCheckedId() {
        HashSet checked = (HashSet) this.checkedIds;
        if (this.singleSelection && !checked.isEmpty()) {
            // Takes the first element of the HashSet. Because selectChip clears the previous chip
            // in single-selection mode, the set normally holds at most one id.
            return (Integer) checked.iterator().next();
        }
        return -1;
    }

    public void syncWithChipGroup() {
        DelegatingHandler handler = (DelegatingHandler) this.group;
        if (handler != null) {
            new HashSet<>((HashSet) this.checkedIds);
            ChipGroup chipGroup = (ChipGroup) handler.chipGroup;
            CheckedStateListener listener = chipGroup.onCheckedStateChangeListener;
            if (listener != null) {
                chipGroup.checkableGroup.getCheckedChipIds(chipGroup);
                ChipGroup listenerGroup = (ChipGroup) ((ChipGroupCheckedListener) listener).chipGroup;
                if (listenerGroup.checkableGroup.singleSelection) {
                    listenerGroup.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    public void scheduleDelayedUpdate(boolean bl, boolean bl2) {
        HandlerWrapper handlerWrapper = (HandlerWrapper) this.checkedIds;
        // When both flags are true, one ImmediateUpdateTask is posted. Otherwise a
        // DeferredUpdateTask runs on the same handler while an ExpireTask fires on the main
        // handler after 1000 ms, and the two tasks share a single AtomicBoolean that starts as
        // true.
        if (bl && bl2) {
            handlerWrapper.post(new ImmediateUpdateTask(this, bl, bl2));
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        HandlerWrapper mainHandler = (HandlerWrapper) this.group;
        ExpireTask expireTask = new ExpireTask(22, this, atomicBoolean);
        mainHandler.handler.postDelayed(expireTask, 1000L);
        handlerWrapper.post(new DeferredUpdateTask(this, atomicBoolean, bl, bl2));
    }

    public void setSelectionRequired(boolean bl) {
        // Does something only when the value changes; in single-selection mode it schedules an
        // update, which takes the immediate path when bl is true.
        if (this.selectionRequired != bl) {
            this.selectionRequired = bl;
            if (this.singleSelection) {
                this.scheduleDelayedUpdate(true, bl);
            }
        }
    }

    public ArrayList collectAnnotations(KotlinTypeRef type) {
        // Resolves the type's annotations against the lazily created defaults, then flattens the
        // root bundle and its descendants into a list with the root first.
        ApiServiceHolder apiServiceHolder = (ApiServiceHolder) this.checkedIds;
        EnumMapHolder defaults = (EnumMapHolder) ((LazyValue) apiServiceHolder.defaults).getValue();
        AnnotationResolver resolver = ((ResolverRegistry) apiServiceHolder.registry).annotationResolver;
        EnumMapHolder resolved = resolver.resolve(defaults, ((AnnotatedType) type).getAnnotations());
        ComponentBundle2 root = new ComponentBundle2(type, resolved, null);
        SwitchLambda switchLambda = new SwitchLambda(this, 2);
        ArrayList arrayList = new ArrayList<>(1);
        collectRecursive(root, arrayList, switchLambda);
        return arrayList;
    }

    public boolean unselectChip(Chip chip, boolean bl) {
        int id = chip.getId();
        HashSet checked = (HashSet) this.checkedIds;
        // Returns false when the chip is not checked, and leaves its state alone.
        if (!checked.contains(id)) {
            return false;
        }
        // When a selection is required and this chip is the only one checked, the chip is forced
        // back on and stays in the set; for checked = {5}, unselecting chip 5 with bl true keeps
        // it.
        if (bl && checked.size() == 1 && checked.contains(id)) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = checked.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }

    public ChipSelectionController() {
        this.chipMap = new HashMap<>();
        this.checkedIds = new HashSet<>();
    }

    public ChipSelectionController(ChipRegistry chipRegistry, boolean bl, ApiServiceHolder apiServiceHolder, TypeParamKind typeParamKind, boolean bl2) {
        this.chipMap = chipRegistry;
        this.singleSelection = bl;
        this.checkedIds = apiServiceHolder;
        this.group = typeParamKind;
        this.selectionRequired = bl2;
    }

    public ChipSelectionController(Context context, String string, ScaleGestureHandler scaleGestureHandler, boolean bl, boolean bl2) {
        this.chipMap = context;
        this.checkedIds = string;
        this.group = scaleGestureHandler;
        this.singleSelection = bl;
        this.selectionRequired = bl2;
    }
}
