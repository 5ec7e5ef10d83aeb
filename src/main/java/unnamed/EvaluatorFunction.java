/*
 * A function value whose call result depends only on the variant byte: variant 0 and any unlisted
 * variant give undefined, 1 and 2 give the function itself, and 3 gives a new number zero.
 */
package unnamed;

import java.util.List;

public final class EvaluatorFunction extends FunctionBase {
    public final byte variant;

    public EvaluatorFunction(String str, byte b) {
        super(str);
        this.variant = b;
    }

    @Override
    public final InterpreterValue call(JsContext runtimeContext, List args) {
        // The result starts as this function, so variants 1 and 2 fall through and return it. The
        // context and the argument list are never read.
        InterpreterValue interpreterValue = this;
        byte b = this.variant;
        UndefinedValue undefined = InterpreterValue.UNDEFINED;
        switch (b) {
            case 0:
                return undefined;
            case 1:
            case 2:
                break;
            case 3:
                interpreterValue = new NumberValue(0.0d);
                break;
            default:
                return undefined;
        }
        return interpreterValue;
    }
}
