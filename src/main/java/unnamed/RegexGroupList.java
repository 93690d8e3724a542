/*
 * Read-only list view over either a regex match or another list, depending on which constructor
 * built it. Every operation switches on kind. For a match, size and get read the match groups and
 * the superclass iterators are used. For a list, get maps each index through
 * ListIndexes.toSourceIndex, and iteration goes through IndexedListIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/* kind 0 wraps the groups of a regex match, kind 1 wraps a list */
public final class RegexGroupList extends AbstractBaseList {
    public final int kind;
    public final Object source;

    public RegexGroupList(RegexMatchResult regexMatchResult) {
        super(0);
        this.kind = 0;
        this.source = regexMatchResult;
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two groups gives size 3.
                return ((RegexMatchResult) this.source).matchResult.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                String strGroup = ((RegexMatchResult) this.source).matchResult.group(i);
                // A group that took no part in the match comes back as null from the matcher and
                // is returned as the empty string. For example, pattern (a)|(b) matched against
                // "b" gives get(1) equal to "".
                return strGroup == null ? "" : strGroup;
            default:
                List list = (List) this.source;
                // The index is translated before reading, so position i here need not be position
                // i in the source list.
                return list.get(ListIndexes.toSourceIndex(i, this));
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // For a match every element is a String, so any other value, including null,
                // answers false without a search.
                return !(obj instanceof String) ? false : super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    public RegexGroupList(List list) {
        super(0);
        this.kind = 1;
        // getClass() rejects a null list with NullPointerException at construction rather than on
        // first use.
        list.getClass();
        this.source = list;
    }
}
