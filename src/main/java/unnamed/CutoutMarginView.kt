package unnamed

/** A view whose start margin keeps clear of the display cutout. */
interface CutoutMarginView {
    var extraMarginStart: Float
}
