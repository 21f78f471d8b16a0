/*
 * Builds an np0 from the factory using the request's params and keeps it in a, which e() returns.
 * It then chains zy0 and az0 steps onto the future from ho.c() on the r12 executor. Both steps
 * share one ro1 state object.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements gm1 {
    public final r12 b = r12.INSTANCE;
    public np0 a;

    public final g22 b(adrequest.SignalRequest request, em1 factory, np0 response) {
        mp0 builder = factory.f((dm1) request.params);
        builder.a(new km1());
        // Each call replaces a, so e() reflects the most recent request.
        ho0 ho = (this.a = (np0) builder.G()).F();
        ro1 state = new ro1();
        u12 source = u12.r(ho.c());
        zy0 step = new zy0(this, state, ho, 1);
        r12 executor = this.b;
        return z12.n(z12.o(source, step, executor), new az0(state, 1), executor);
    }

    @Override
    public final g22 a(adrequest.SignalRequest request, em1 factory) {
        // Passes null for response. b never reads that parameter.
        return b(request, factory, null);
    }

    @Override
    public final Object e() {
        return this.a;
    }
}
