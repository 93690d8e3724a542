package net.cj.cjhv.gs.tving.view.scaleup.pick;

/**
 * Kind of content a screen opens or plays; its name travels in the "TYPE"/"VIDEO_TYPE" extras and
 * its code is the content-type code of CNBaseContentInfo (live 0, VOD 1, movie 2, TVING TV 7).
 */
public enum ContentType {
    LIVE(0),
    VOD(1),
    MOVIE(2),
    CLIP(3),
    MOVIE_CHANNEL(4),
    TVING_TV(7);

    public final int code;

    ContentType(int code) {
        this.code = code;
    }
}
