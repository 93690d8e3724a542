package unnamed;

/** Base of the pager's page transformers. */
public abstract class BasePageTransformer implements androidx.viewpager2.widget.ViewPager2.PageTransformer {
}
