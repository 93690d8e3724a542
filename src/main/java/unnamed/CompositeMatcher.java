/*
 * Combines a list of Filter2 conditions into one. matches succeeds only when every condition
 * matches the input, and an empty list matches. collectInto and filter hand the input to each
 * condition in list order, and filter merges their results into a HashSet so duplicates collapse.
 * toString returns the label given at construction.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CompositeMatcher implements Filter2 {
  public final List items;
  public final String label;

  public CompositeMatcher(List items, String label) {
    super();
    this.items = items;
    this.label = label;
    items.size();
    ListUtils2.toSet(items).size();
  }

  @Override
  public boolean matches(ConditionTarget input) {
    List conditions = this.items;
    if (conditions != null && conditions.isEmpty()) return true;
    Iterator it = conditions.iterator();
    while (it.hasNext()) {
      // Returns at the first failing condition, so later conditions are never evaluated.
      if (!MediaUtils.matches((Filter2) it.next(), input)) return false;
    }
    return true;
  }

  @Override
  public void collectInto(ConditionTarget input, ArrayList accumulator) {
    List<Filter2> conditions = (List<Filter2>) this.items;
    for (Filter2 condition : conditions) {
      condition.collectInto(input, accumulator);
    }
  }

  @Override
  public Collection filter(ConditionTarget input, Function1 predicate) {
    AbstractCollection result = new HashSet<>();
    List<Filter2> conditions = (List<Filter2>) this.items;
    for (Filter2 condition : conditions) {
      result.addAll(condition.filter(input, predicate));
    }
    return result;
  }

  @Override
  public String toString() {
    return this.label;
  }
}
