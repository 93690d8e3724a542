package unnamed;

public enum BandType2 {
    COUPANG_ADVERTISEMENT,
    DA_LINE,
    DICING,
    FOOTER,
    LIVE_CARD,
    LIVE_LIST,
    LIVE_LIST_PLAYER,
    SEARCH_RECOMMEND_KEYWORD,
    VA_LINE
}
