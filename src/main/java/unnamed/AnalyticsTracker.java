package unnamed;

import java.util.Objects;

import kotlin.Unit;

public final class AnalyticsTracker implements MovieLogSender {
    public final AnalyticsEventCollector collector;

    /** Tracker actions (e.g. a dismiss) are tracked like any other event. */
    public final TrackerActions actions = action -> track(action);

    public AnalyticsTracker(AnalyticsEventCollector collector) {
        Objects.requireNonNull(collector);
        this.collector = collector;
    }

    /**
     * A null event is skipped; any throwable from the collector comes back as Failure2 instead of
     * being thrown.
     */
    public final Object track(Object event) {
        try {
            Result2.Holder holder = Result2.HOLDER;
            if (event != null) {
                collector.add(event);
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            Result2.Holder holder = Result2.HOLDER;
            return new Failure2(e);
        }
    }

    /** The movie screen's logs are tracked like any other event. */
    @Override
    public final void send(Object log) {
        track(log);
    }

    /** The signed-in user's profile and master tokens go to the user-level analytics destinations. */
    public final void setTokens(String profileToken, String masterToken) {
        collector.onLoggedIn(profileToken, masterToken);
    }

    /** The account repository whose logins this tracker runs for the start screen (StartupViewModel's authRepository slot); set by the DI. */
    public javax.inject.Provider<AuthRepository> authRepository;

    public final kotlinx.coroutines.flow.Flow<LoginResult> autoLogin() {
        return authRepository.get().autoLogin();
    }

    public final kotlinx.coroutines.flow.Flow<LoginResult> loginWithOtp() {
        return authRepository.get().loginWithOtp();
    }

    public final kotlinx.coroutines.flow.Flow<LoginResult> login(StartAction action) {
        return authRepository.get().login(action);
    }

    /** No signed-in user: the user-level analytics destinations forget the tokens. */
    public final void clearTokens() {
        collector.onLoggedOut();
    }
}
