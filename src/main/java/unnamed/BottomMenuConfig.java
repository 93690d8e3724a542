/*
 * Bottom menu configuration that hands MenuConfig the id "bottomMenu" and other fixed values, and
 * adds two extra strings.
 */
package unnamed;

import java.util.List;

public final class BottomMenuConfig extends MenuConfig {
    public final String firstExtra;
    public final String secondExtra;

    public BottomMenuConfig(LayoutOwner owner, List firstList, List secondList, List thirdList, String firstText, String secondText, String firstExtra, String secondExtra) {
        // These getClass calls throw NullPointerException when owner or either of the first two
        // lists is null.
        owner.getClass();
        firstList.getClass();
        secondList.getClass();
        super(owner, "bottomMenu", null, false, "", 1, firstList, secondList, thirdList, null, firstText, secondText, null, null, null, null);
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }
}
