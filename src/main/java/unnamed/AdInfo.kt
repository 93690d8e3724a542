package unnamed

/** The ad an ad player shows: its creative, whose image is drawn. */
class AdInfo(val creative: Creative?) {
    class Creative(val image: Image?)

    class Image(val url: String?)
}
