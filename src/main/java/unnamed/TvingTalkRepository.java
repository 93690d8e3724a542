package unnamed;

/** Bound by ProviderFactory3 (case 206): the TVING Talk remote source (call runner + service) and the preferences it reads. */
public final class TvingTalkRepository {
    public final TvingTalkRemoteSource tvingTalkCallRunner;
    public final PreferenceStore preferenceStore;

    public TvingTalkRepository(TvingTalkRemoteSource tvingTalkCallRunner, PreferenceStore preferenceStore) {
        this.tvingTalkCallRunner = tvingTalkCallRunner;
        this.preferenceStore = preferenceStore;
    }
}
