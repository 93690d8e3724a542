package unnamed;

public enum UpdateMode {
    /* 강제 업데이트 */
    FORCED_UPDATE,
    /* 일반 업데이트 */
    NORMAL_UPDATE,
    /**
     * No comment is given for this constant, and nothing shown says when it is chosen.
     */
    BLOCK,
    /* 업데이트 없음(최신버전) */
    NONE_UPDATE
}
