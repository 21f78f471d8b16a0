/*
 * Declares a two-argument function whose single method returns the result.
 */
package app.util.functional;

public interface BiFunction<P1, P2, R> {
    R apply2(P1 p1, P2 p2);
}
