/*
 * Declares a no-argument source that returns a value from get.
 */
package app.util.functional;

public interface Supplier<R> {
    R get();
}
