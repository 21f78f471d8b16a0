package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under the name its decompiled callers use; a0.e_2.h applies the default mask. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return a0.e_2.h(scope, context, block, mask);
    }
}
