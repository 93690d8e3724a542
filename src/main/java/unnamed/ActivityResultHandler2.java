/*
 * Sends an ActivityResult to one of two stored callbacks, with an integer kind fixed at
 * construction. The kind decides what types the callbacks are cast to and which branch runs. Kinds
 * 0 and 1 run positive or negative depending on whether the result's a field equals -1, the value
 * of Activity.RESULT_OK. Any other kind reads extras from the returned Intent instead. Both
 * callbacks are stored as SevenArgBase and cast only when a result arrives, so a kind paired with
 * callbacks of the wrong type fails with ClassCastException at that point.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityResultHandler2 implements ActivityResultListener {

  /**
   * For kinds 0 and 1 this is the callback run on a -1 result; for other kinds it is a
   * one-argument function that receives a Boolean reload flag.
   */
  public final SevenArgBase positive;
  /**
   * For kinds 0 and 1 this is the callback run on any other result; for other kinds it is a
   * two-argument function that receives a URL string and an animation flag.
   */
  public final SevenArgBase negative;

  public final int kind;

    public ActivityResultHandler2(SevenArgBase positive, SevenArgBase negative, int kind) {
    this.kind = kind;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 0: {
                Function0 positive = (Function0)this.positive;
                Function0 negative = (Function0)this.negative;
                ActivityResult result = (ActivityResult)value;
                // getClass() only forces a NullPointerException on a null result before any field
                // is read.
                result.getClass();
                if (result.a == -1) {
                    positive.invoke();
                } else {
                    negative.invoke();
                }
                break;
            }
            case 1: {
        // Kind 1 applies the same -1 test, with ReferenceDispatcher and PlayerFragmentAction in
        // place of plain functions.
        ReferenceDispatcher dispatcher = (ReferenceDispatcher) this.positive;
                PlayerFragmentAction playerFragmentAction = (PlayerFragmentAction) this.negative;
                ActivityResult result = (ActivityResult)value;
                result.getClass();
                if (result.a == -1) {
                    dispatcher.invoke();
                } else {
                    playerFragmentAction.invoke();
                }
                break;
            }
            default: {
                Function1 invoke = (Function1)this.positive;
                Function2 invoke2 = (Function2)this.negative;
                ActivityResult result2 = (ActivityResult)value;
                result2.getClass();
                Intent intent;
                // Nothing runs unless the result matches -1 and carries an Intent; a url extra
                // takes priority over a value extra.
                if (result2.a == -1 && (intent = result2.b) != null) {
                    String stringExtra = intent.getStringExtra("url");
                    if (stringExtra != null) {
                        // nativeAnimated defaults to false when the extra is absent.
                        invoke2.invoke(stringExtra, Boolean.valueOf(intent.getBooleanExtra("nativeAnimated", false)));
                    } else {
                        String stringExtra2 = intent.getStringExtra("value");
                        if (stringExtra2 != null) {
                            // This is a string switch: the hash code picks a case and equals
                            // confirms it. reload passes false and reloadAndPlay passes true; any
                            // other value calls nothing.
                            switch (stringExtra2.hashCode()) {
                                case -934641255:
                                    if (stringExtra2.equals("reload")) {
                                        invoke.invoke(Boolean.FALSE);
                                        break;
                                    }
                                    break;
                                case -310936110:
                                    if (stringExtra2.equals("reloadAndPlay")) {
                                        invoke.invoke(Boolean.TRUE);
                                        break;
                                    }
                                    break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
