/*
 * Runs one action on a PlayerDetailFragment when invoked, chosen by kind: dispatching one of two
 * events to its view model, closing it, or calling handleBack with true. Each branch returns Unit.
 */
package unnamed;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.ralromex.logger.TvingLog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerDetailTask implements Function0 {
    public final int kind;
    public final PlayerDetailFragment fragment;

    public PlayerDetailTask(PlayerDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PlayerDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                List list = PlayerDetailFragment.CHAIN_IDS;
                fragment.getViewModel().dispatch(PlayerDetailEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = PlayerDetailFragment.CHAIN_IDS;
                try {
                    // An IllegalStateException from close2 is caught so the callback still returns
                    // normally; the message goes to the local log and, unless StringUtils2 filters
                    // it, to Crashlytics with a tag prefix.
                    fragment.close2();
                } catch (IllegalStateException e) {
                    String msg = "Network dialog: " + e;
                    TvingLog.w("PlayerDetailFragment", msg, 3);
                    if (!StringUtils2.isFiltered(msg)) {
                        // An IllegalStateException while getting or writing to Crashlytics is
                        // dropped, so the logging step cannot raise a second failure out of this
                        // callback.
                        try {
                            Firebase firebase = Firebase.INSTANCE;
                            String msgWithTag = "PlayerDetailFragment> " + msg;
                            FirebaseCrashlyticsKt.getCrashlytics(firebase).log(msgWithTag);
                        } catch (IllegalStateException ignore) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = PlayerDetailFragment.CHAIN_IDS;
                fragment.handleBack(true);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                List list = PlayerDetailFragment.CHAIN_IDS;
                fragment.getViewModel().dispatch(TvingTalkEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
