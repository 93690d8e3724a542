/*
 * Adapts a java.util.regex Matcher into a Kotlin MatchResult. The range comes from the matcher's
 * start and end, next searches again after this match, and group values are built once and cached.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

public final class RegexMatchResult implements MatchResult {
   public final Matcher matcher;
   public final CharSequence input;
   public final GroupCollectionImpl groupCollection;
   public RegexGroupList groupsCache;

   public RegexMatchResult(Matcher matcher, CharSequence input) {
      super();

      this.matcher = matcher;
      this.input = input;
      this.groupCollection = new GroupCollectionImpl(this, 1);
   }

   public IntRange getRange() {
      return kotlin.ranges.f.i(this.matcher.start(), this.matcher.end());
   }

   @Override
   public RegexMatchResult next() {
      // An empty match would be found again at the same spot, so the search starts one past it: an
      // empty match at index 3 resumes at 4. Past the input end, next returns null and the
      // sequence ends.
      int nextIndex = this.matcher.end() + (this.matcher.end() == this.matcher.start() ? 1 : 0);
      if (nextIndex <= this.input.length()) {
         Matcher pattern = this.matcher.pattern().matcher(this.input);
         if (!pattern.find(nextIndex)) {
            return null;
         }
         return new RegexMatchResult(pattern, this.input);
      }
      return null;
   }

   @Override
   public List getGroupValues() {
      // The group list is created on the first call and the same instance is returned afterwards.
      if (this.groupsCache == null) {
         this.groupsCache = new RegexGroupList(this);
      }

      RegexGroupList groups = this.groupsCache;
      return groups;
   }
}
