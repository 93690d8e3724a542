// Library copy (served: androidx.compose.ui (AndroidCompositionLocals, semantics), under R8 names): members R8 merged into LambdaDispatcher3; kept out of the build.
// The cases of LambdaDispatcher3 that are library code no app code reaches (case -> body, as written).

package unnamed

import android.content.Context
import android.os.Handler
import android.view.View
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

/**
 * Picks a body by caseIndex. Each case casts its single argument to the type it expects.
 */
private fun LambdaDispatcher3.libraryCase(value: Any?): Any? = when (caseIndex) {
            0 -> {
                val base = value as ku8;
                return base.d(tzd.c);
            }

            1 -> {
                val state = value as s3b?;
                return !(state != null && state.a == 2);
            }

            2 -> {
                val source = value as h6c;
                return source.j;
            }

            3 -> {
                val receiver = value as j2d;
                // Cases 3, 4, 5, 12, 14, 15, 17, 18, 19 and 21 only cast the argument and return
                // Unit.
                return Unit;
            }

            4 -> {
                val receiver = value as j2d;
                return Unit;
            }

            5 -> {
                (value as u91);
                return Unit;
            }

            6 -> {
                val input = value as kw4;
                // Returns true whatever the input.
                val holderClass = pn.c1;
                return true;
            }

            7 -> return p47.x(value as b2d);
            8 -> {
                return value as lma;
            }

            9 -> {
                val scope = value as oia;
                val configurationLocal = go.a;
                // The first lookup's result is discarded. Only the second is cast to Context, and
                // its resources are returned.
                qxg.D(scope, configurationLocal)
                val contextLocal = go.b;
                val localResource: Context = qxg.D(scope, contextLocal) as Context;
                return localResource.resources;
            }

            10 -> {
                return p47.x(value as b2d);
            }

            11 -> {
                val receiver = value as j2d;
                val y = g2d.y;
                // Cases 11 and 13 both pass a g2d key and Unit to b and differ only in which key
                // they read.
                receiver.b(y, Unit);
                return Unit;
            }

            12 -> {
                (value as Long);
                return Unit;
            }

            13 -> {
                val receiver = value as j2d;
                val x = g2d.x;
                receiver.b(x, Unit);
                return Unit;
            }

            14 -> {
                (value as Long);
                return Unit;
            }

            15 -> {
                (value as ska);
                return Unit;
            }

            16 -> {
                val hostView = value as du;
                val handler: Handler = hostView.handler;
                val r = hostView.r;
                // Posting defers the runnable to the view's handler instead of running it inside
                // this call.
                handler.post(dn(4, r));
                return Unit;
            }

            17 -> {
                val receiver = value as j2d;
                return Unit;
            }

            18 -> {
                (value as ska);
                return Unit;
            }

            19 -> {
                val view = value as View;
                return Unit;
            }

            // True for any value that is not an nea.
            20 -> return !((value as sx) is nea)

            21 -> {
                val scope = value as ska;
                return Unit;
            }

            22 -> {
                return value as sa0;
            }

            28 -> {
                (value as kl0);
                // Case 28 passes the value to ny3.M. Every index not listed above calls e1
                // instead, so the value must still be a kl0.
                ny3.M(value as kl0);
                return Unit;
            }

            else -> {
                (value as kl0);
                (value as kl0).e1();
                return Unit;
            }
}
