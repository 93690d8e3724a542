/*
 * Static helpers that reshape multi-line text. trimIndent removes the smallest leading indent
 * shared by the non-blank lines, and trimMargin removes everything up to and including a leading
 * "|". Both split the input into lines, drop a blank first or last line, and join the rest with
 * "\n". joinLinesWith passes sequences built from its two arguments to Optionals.zip and joins the
 * result with "\n".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.CharsKt;

public class StringMargins extends MarginsBase {
    public StringMargins() {
        super(0);
    }

    public static String joinLinesWith(String text, String other) {
        StringSequence lines = new StringSequence(text, 6);
        WorkDatabaseAction workDatabaseAction = new WorkDatabaseAction(other, 6);
        return Optionals.joinToString(Optionals.zip(lines, workDatabaseAction), "\n");
    }

    public static String trimIndent(String str) {
        LineSplitIterator lineSplitIterator = new LineSplitIterator(str);
        List list;
        // The lines go into a list because they are walked twice: once to find the indent and once
        // to cut it; a single line becomes a one-element list.
        if (!lineSplitIterator.hasNext()) {
            list = i54.a;
        } else {
            Object next = lineSplitIterator.next();
            if (!lineSplitIterator.hasNext()) {
                list = ListFactory.singletonList(next);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(next);
                while (lineSplitIterator.hasNext()) {
                    arrayList.add(lineSplitIterator.next());
                }
                list = arrayList;
            }
        }
        // Blank lines are left out of the indent calculation, so an empty line in the middle does
        // not force the indent to 0.
        ArrayList nonBlankLines = new ArrayList();
        for (Object next : list) {
            if (!StringUtils2.isBlank((String) next)) {
                nonBlankLines.add(next);
            }
        }
        ArrayList indents = new ArrayList(CollectionUtils.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator it = nonBlankLines.iterator();
        while (true) {
            // A line's indent is the first position where CharsKt.b returns false, or the full
            // line length if no such position exists.
            int indent = -1;
            if (!it.hasNext()) {
                break;
            }
            String line = (String) it.next();
            int length = line.length();
            int position = 0;
            while (true) {
                if (position >= length) {
                    break;
                } else if (!CharsKt.b(line.charAt(position))) {
                    indent = position;
                    break;
                } else {
                    position++;
                }
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        // Takes the smallest indent, so indents of 4 and 2 give 2; with no non-blank lines the
        // result is null and 0 is used, so nothing is cut.
        Comparable comparable;
        Iterator it2 = indents.iterator();
        if (!it2.hasNext()) {
            comparable = null;
        } else {
            comparable = (Comparable) it2.next();
            while (it2.hasNext()) {
                Comparable candidate = (Comparable) it2.next();
                if (comparable.compareTo(candidate) > 0) {
                    comparable = candidate;
                }
            }
        }
        Integer num = (Integer) comparable;
        int intValue = num != null ? num.intValue() : 0;
        int length2 = str.length();
        list.size();
        int lastIndex = list.size() - 1;
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionIndexUtils.throwIndexOverflow();
                throw null;
            }
            String line = (String) next;
            String trimmed;
            // The first and last lines are dropped only when blank, and any interior line is
            // always kept, so for three lines with blank ends only the middle line remains.
            if (index != 0 && index != lastIndex || !StringUtils2.isBlank(line)) {
                line.getClass();
                if (intValue < 0) {
                    Failures.fail(MessageBuilder.withValue(intValue, "Requested character count ", " is less than zero."));
                    return null;
                }
                // The cut is capped at the line length, so an interior line of length 1 with an
                // indent of 2 becomes "" instead of throwing.
                int cut = line.length();
                if (intValue <= cut) {
                    cut = intValue;
                }
                trimmed = line.substring(cut);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        // Capacity is sized from the input length, then the kept lines are joined with "\n".
        StringBuilder sb = new StringBuilder(length2);
        ListUtils2.joinTo(result, sb, "\n", null, null, null, 124);
        return sb.toString();
    }

    public static String trimMargin(String str) {
        if (!StringUtils2.isBlank("|")) {
            LineSplitIterator lineSplitIterator = new LineSplitIterator(str);
            List list;
            if (!lineSplitIterator.hasNext()) {
                list = i54.a;
            } else {
                Object next = lineSplitIterator.next();
                if (!lineSplitIterator.hasNext()) {
                    list = ListFactory.singletonList(next);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(next);
                    while (lineSplitIterator.hasNext()) {
                        arrayList.add(lineSplitIterator.next());
                    }
                    list = arrayList;
                }
            }
            int length = str.length();
            list.size();
            int lastIndex = list.size() - 1;
            ArrayList result = new ArrayList();
            int index = 0;
            for (Object next : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionIndexUtils.throwIndexOverflow();
                    throw null;
                }
                String line = (String) next;
                if (index != 0 && index != lastIndex || !StringUtils2.isBlank(line)) {
                    int lineLength = line.length();
                    int position = 0;
                    // Finds the first position where CharsKt.b returns false, or -1 if there is
                    // none.
                    while (true) {
                        if (position < lineLength) {
                            if (!CharsKt.b(line.charAt(position))) {
                                break;
                            }
                            position++;
                        } else {
                            position = -1;
                            break;
                        }
                    }
                    String stripped;
                    // A line is stripped only when "|" is at that position: with position 3, the
                    // result is substring(4). Any other line is kept unchanged, including its
                    // leading characters.
                    if (position == -1 || !StringUtils.startsWithAt(position, line, "|", false)) {
                        stripped = null;
                    } else {
                        stripped = line.substring("|".length() + position);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    // A blank first or last line becomes null and is left out of the result.
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder sb = new StringBuilder(length);
            ListUtils2.joinTo(result, sb, "\n", null, null, null, 124);
            return sb.toString();
        }
        EnumValidator.fail("marginPrefix must be non-blank string.");
        return null;
    }

    /**
     * The argument is ignored; both constructors pass 0 to the superclass.
     */
    public StringMargins(int i) {
        super(0);
    }
}
