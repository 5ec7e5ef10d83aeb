/*
 * Predicate that applies `extractor` to the input and tests whether the result equals `expected`,
 * using `Intrinsics.areEqual`.
 */
package unnamed;

public final class ValueMatchPredicate implements ValueTest {
   public final Object expected;
   public final DispatchFunction2 extractor;

   public ValueMatchPredicate(Object expected, DispatchFunction2 extractor) {
      this.expected = expected;
      this.extractor = extractor;
   }

   @Override
   public final boolean test(Object input) {
      return Intrinsics.areEqual(this.extractor.invoke(input), this.expected);
   }
}
