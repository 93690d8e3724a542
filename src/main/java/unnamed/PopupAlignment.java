/*
 * Four popup anchor positions; ordinals run from 0 to 3 in declared order.
 */
package unnamed;

public enum PopupAlignment {
    BottomStart,
    BottomCenter,
    TopCenter,
    BottomEnd;
    PopupAlignment(){

    }
}
