/*
 * Groups a FirstComponent, an EnumMapHolder and a ThirdComponent into final fields that are set
 * once in the constructor.
 */
package unnamed;

public final class ComponentBundle2 {
   public final FirstComponent firstComponent;
   public final EnumMapHolder secondComponent;
   public final ThirdComponent thirdComponent;

   public ComponentBundle2(FirstComponent firstComponent, EnumMapHolder secondComponent, ThirdComponent thirdComponent) {
      this.firstComponent = firstComponent;
      this.secondComponent = secondComponent;
      this.thirdComponent = thirdComponent;
   }
}
