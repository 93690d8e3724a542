package unnamed;

/** Bound by ProviderFactory3 (case 206): the TVING Talk call runner and the preferences it reads. */
public final class TvingTalkRepository {
    public final ApiCallRunner tvingTalkCallRunner;
    public final PreferenceStore preferenceStore;

    public TvingTalkRepository(ApiCallRunner tvingTalkCallRunner, PreferenceStore preferenceStore) {
        this.tvingTalkCallRunner = tvingTalkCallRunner;
        this.preferenceStore = preferenceStore;
    }
}
