/*
 * A Function1 from an index to an element of a stored list, with kind choosing the result. Kinds
 * 11 and 13 return the element as a String; every other kind reads the element and returns null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedFunction1 implements Function1 {
    public final int kind;
    public final List items;

    public IndexedFunction1(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        int currentKind = this.kind;
        switch(currentKind) {
            case 0: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 5: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 15: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 18: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 19: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 13: {
                // An element that is not a String makes this cast throw ClassCastException.
                return (String)this.items.get(((Number)index).intValue());
            }
            case 11: {
                return (String)this.items.get(((Number)index).intValue());
            }
            case 6: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 8: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 10: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 12: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 1: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 3: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 7: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 9: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 17: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 2: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 14: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 16: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            case 4: {
                this.items.get(((Number)index).intValue());
                return null;
            }
            default: {
                this.items.get(((Number)index).intValue());
                return null;
            }
        }
    }

    public IndexedFunction1(int kind, List items, Function1 function) {
        this.kind = kind;
        this.items = items;
    }
}
