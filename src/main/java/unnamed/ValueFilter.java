/*
 * Predicate that decides whether a FilterCandidate matches.
 */
package unnamed;

public interface ValueFilter {
   boolean matches(FilterCandidate candidate);
}
