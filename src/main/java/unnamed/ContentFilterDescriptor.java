/*
 * An immutable description of one content-filter entry, registered with its base class as
 * BandType.FILTER with null and false. The constructor takes every field plus a defaultsMask.
 * Selected bits in the mask force their matching optional arguments to null before any field is
 * assigned.
 */
package unnamed;

public final class ContentFilterDescriptor extends BandDescriptor {
   public final String code;
   public final Integer sortOrder;
   public final String name;
   public final String typeCode;
   public final String subType;
   public final String category;
   public final String label;
   public final String subLabel;
   public final String parentCode;
   public final String contentCode;
   public final String link;
   public final Boolean isDefault;
   public final Boolean isSelected;
   public final Integer count;

   public ContentFilterDescriptor(String code, Integer sortOrder, String name, String typeCode, String subType, String category, String label, String subLabel, String contentCode, String link, Boolean isDefault, Boolean isSelected, Integer count, int defaultsMask) {
      super(BandType.FILTER, null, false);
      // Bits in defaultsMask mark arguments left at their default (null).
      if ((defaultsMask & 512) != 0) {
         subType = null;
      }

      if ((defaultsMask & 2048) != 0) {
         label = null;
      }

      if ((defaultsMask & 4096) != 0) {
         subLabel = null;
      }

      if ((defaultsMask & 131072) != 0) {
         isDefault = null;
      }

      if ((defaultsMask & 262144) != 0) {
         isSelected = null;
      }

      if ((defaultsMask & 524288) != 0) {
         count = null;
      }

      this.code = code;
      this.sortOrder = sortOrder;
      this.name = name;
      this.typeCode = typeCode;
      this.subType = subType;
      this.category = category;
      this.label = label;
      this.subLabel = subLabel;
      // parentCode is always null, because the constructor has no parameter for it.
      this.parentCode = null;
      this.contentCode = contentCode;
      this.link = link;
      this.isDefault = isDefault;
      this.isSelected = isSelected;
      this.count = count;
   }
}
