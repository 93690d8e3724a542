/*
 * Function1 that reads an int index from a Number argument, checks it against a list through
 * list.get, and then returns either that index or null depending on kind. Kind 9, which the
 * ListMarker constructor always selects, returns the index boxed as an Integer. Every other kind
 * returns null after the same check. An argument that is not a Number throws ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListAction implements Function1 {
	/**
	 * Its get is called with each argument, but its elements are never returned.
	 */
	public final List list;
    /**
     * Selects the branch in invoke; only 9 returns a value, and kinds outside 0 to 28 fall to the
     * default branch, which acts like the others.
     */
    public final int index;

    /**
     * Fixes the kind at 9, so invoke hands back the index it was given.
     */
    public IndexedListAction(ListMarker listBuilderMarker, List list) {
        this.index = 9;
		this.list = list;
    }

    /**
     * The argument is narrowed with intValue, so a Long of 4294967298 becomes index 2. list.get
     * then throws IndexOutOfBoundsException for an index outside 0 to size - 1 on a standard List,
     * before anything is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
		List list = this.list;
        switch (index) {
            case 0: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 1: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 2: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 3: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 4: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 5: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 6: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 7: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 8: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            // Example: with a three-element list, invoke(2) returns Integer 2, while invoke(3)
            // throws from list.get.
            case 9: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return Integer.valueOf(value);
				}
            case 10: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 11: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 12: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 13: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 14: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 15: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 16: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 17: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
			case 18: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 19: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 20: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 21: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 22: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 23: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 24: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 25: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 26: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 27: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            case 28: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
            default: {
					int value = ((Number) obj).intValue();
					list.get(value);
					return null;
				}
        }
    }

    /**
     * Accepts any kind; 9 matches the ListMarker constructor, and any other value makes invoke
     * return null.
     */
    public IndexedListAction(int index, List list) {
        this.index = index;
        this.list = list;
    }
}
