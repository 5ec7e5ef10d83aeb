/*
 * Describes an integer field of a format pattern whose digit rules come from a SpacingKind. The
 * constructor derives minDigits and paddingCount from it, and validateMinDigits checks minDigits.
 * buildParser turns these settings into a tree of three alternatives over the shared default
 * PatternSpec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntegerPatternTerm implements PatternTerm {
    public final PatternSpec spec;
    public final Integer minDigits;
    public final Integer paddingCount;
    public final SpacingKind signOption;

    public IntegerPatternTerm(SpacingKind signOption) {
        PatternSpec spec = PatternSpecs.defaultSpec;
        // ZERO gives 4 minimum digits and anything else gives 1; only SPACE gets a padding count
        // of 4. So ZERO yields (4, null), SPACE yields (1, 4) and others yield (1, null).
        Integer minDigits = Integer.valueOf(signOption != SpacingKind.ZERO ? 1 : 4);
        Integer paddingCount = signOption != SpacingKind.SPACE ? null : 4;
        spec.getClass();
        this.spec = spec;
        this.minDigits = minDigits;
        this.paddingCount = paddingCount;
        this.signOption = signOption;
    }

    @Override
    public final ValidationResult validateMinDigits() {

        int intValue = this.minDigits.intValue();
        ValidationResult result = new ValidationResult();
        // The accepted range is 0 through 9; since the constructor only yields 1 or 4, both checks
        // pass for any instance.
        if (intValue >= 0) {
            if (intValue <= 9) {
                return this.paddingCount != null ? new ValidationResult() : result;
            }
            CoroutineErrors.fail(StringBuilders.buildMessage(intValue, "The minimum number of digits (", ") exceeds the length of an Int"));

            return null;
        }
        CoroutineErrors.fail(StringBuilders.buildMessage(intValue, "The minimum number of digits (", ") is negative"));

        return null;
    }

    @Override
    public final ParserNode buildParser() {
        List listOf;
        ParserNode[] parserNodeArr = new ParserNode[1];

        PatternSpec patternSpec = this.spec;
        NamedSource source = patternSpec.getSource();
        String name = patternSpec.getName();
        Integer num = this.minDigits;
        Integer num2 = this.paddingCount;
        source.getClass();
        name.getClass();
        // The first alternative is a spaced range with no upper bound, flagged true.
        parserNodeArr[0] = LayoutUtils.buildSpacedRange(num, null, num2, source, name, true);

        ArrayList list = Clickable.toMutableList(parserNodeArr);

        // The second is the same range capped at 4, flagged false.
        list.add(LayoutUtils.buildSpacedRange(num, 4, num2, source, name, false));

        // The third is a literal "+" followed by a RangeTerm built with 5 and no upper bound.
        listOf = Clickable.listOf(new LiteralTerm("+"), new SequenceTerm(Clickable.singletonList(new RangeTerm(5, null, source, name, false))));
        list.add(new ParserNode(listOf, NodeKind.ALL));
        // All three alternatives join under one ALL node, in that order.
        return new ParserNode(NodeKind.ALL, list);
    }

    @Override
    public final PatternSpec getSpec() {
        return this.spec;
    }

    @Override
    public final boolean equals(Object obj) {
        // Comparing only signOption is enough, because minDigits and paddingCount are derived from
        // it and spec is always the default.
        return (obj instanceof IntegerPatternTerm) && this.signOption == ((IntegerPatternTerm) obj).signOption;
    }

    @Override
    public final int hashCode() {
        return this.signOption.hashCode() * 31 + 1237;
    }
}
