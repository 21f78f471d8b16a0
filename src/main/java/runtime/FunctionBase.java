package runtime;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name its decompiled callers use. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
