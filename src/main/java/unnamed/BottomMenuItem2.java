/*
 * A bottom-menu entry built on MenuItemBase with fixed type strings, a priority of 1, a title and
 * a subtitle.
 */
package unnamed;

public final class BottomMenuItem2 extends MenuItemBase {
   public final Integer priority;
   public final String title;
   public final String subtitle;

   public BottomMenuItem2(LayoutOwner owner, int position, String itemCode, String itemName, String sourceCode, String sourceName, String title, String subtitle) {
      Integer priority = 1;
      // getClass throws NullPointerException when owner or itemCode is null, so both are required.
      owner.getClass();
      itemCode.getClass();
      super(owner, "bottomMenu", null, false, "", 1, position, itemCode, itemName, null, "EPISODE_SHORTS", "SHORT_DRAMA", sourceCode, sourceName, null, null, null, null);
      this.priority = priority;
      this.title = title;
      this.subtitle = subtitle;
   }
}
