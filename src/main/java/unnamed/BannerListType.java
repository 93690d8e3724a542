/*
 * Named program type with one shared bannerRolling instance. Equality and hash ignore the name:
 * any two BannerListType objects compare equal and share one fixed hash code.
 */
package unnamed;

public final class BannerListType extends ProgramType {
    public static final BannerListType bannerRolling = new BannerListType("banner_rolling");

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerListType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -933892461;
    }

    @Override
    public String toString() {
        return "BannerList";
    }

    public BannerListType(String name) {
        super(name);
    }
}
