package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines' CoroutineScope(context) under the name its decompiled callers use. */
public final class CoroutineScopes {
    private CoroutineScopes() {}

    public static CoroutineScope fromContext(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
