package kotlinx.coroutines;

/** Dispatchers under the short name its decompiled callers use; b is the IO dispatcher. */
public final class k0_2 {
    private k0_2() {}

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
