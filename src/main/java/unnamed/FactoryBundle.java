/*
 * Groups a LazyValue wrapping the given source function with seven IndexedFactory instances, one
 * for each index from 15 through 21, all created in the constructor.
 */
package unnamed;

public final class FactoryBundle {
  public final LazyValue primaryFactory;
  public final IndexedFactory factory15;
  public final IndexedFactory factory16;
  public final IndexedFactory factory17;
  public final IndexedFactory factory18;
  public final IndexedFactory factory19;
  public final IndexedFactory factory20;
  public final IndexedFactory factory21;

  public FactoryBundle(kotlin.jvm.functions.Function0 source) {
    super();
    this.primaryFactory = new LazyValue(source);
    this.factory15 = new IndexedFactory(15);
    this.factory16 = new IndexedFactory(16);
    this.factory17 = new IndexedFactory(17);
    this.factory18 = new IndexedFactory(18);
    this.factory19 = new IndexedFactory(19);
    this.factory20 = new IndexedFactory(20);
    this.factory21 = new IndexedFactory(21);
  }
}
