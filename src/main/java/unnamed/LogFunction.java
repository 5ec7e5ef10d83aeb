/*
 * Script-callable "log" function that evaluates its arguments in the given context and writes one
 * record to the logger's sink. With exactly one argument, that value becomes the message at sink
 * level 3. Otherwise the first argument picks the level, the second is the message, and up to
 * three more become string arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends FunctionBase {
    public final Logger2 logger;
    public final boolean verbose;
    public final boolean debug;

    public LogFunction(final Logger2 logger, final boolean verbose, final boolean debug) {
        super("log");
        this.logger = logger;
        this.verbose = verbose;
        this.debug = debug;
    }

    @Override
    public final InterpreterValue call(final JsContext context, final List list) {
        Utils.checkArgs(1, "log", list);
        final Logger2 s = this.logger;
        if (list.size() == 1) {
            final String h = ((ActionInvoker3) context.evaluator).evaluate(context, (InterpreterValue) list.get(0)).stringValue();
            final List empty = Collections.EMPTY_LIST;
            ((Flow) s.sink).log(3, h, empty, this.verbose, this.debug);
            return InterpreterValue.UNDEFINED;
        }
        // The script level is mapped to a sink level: 2→4, 3→1, 5→5, 6→2, and any other value→3.
        // For example, a script level of 3 is logged at level 1, and a script level of 7 at level
        // 3.
        final int g = Utils.toInt(((ActionInvoker3) context.evaluator).evaluate(context, (InterpreterValue) list.get(0)).numberValue());
        int n;
        if (g != 2) {
            if (g != 3) {
                if (g != 5) {
                    if (g != 6) {
                        n = 3;
                    }
                    else {
                        n = 2;
                    }
                }
                else {
                    n = 5;
                }
            }
            else {
                n = 1;
            }
        }
        else {
            n = 4;
        }
        final String h2 = ((ActionInvoker3) context.evaluator).evaluate(context, (InterpreterValue) list.get(1)).stringValue();
        if (list.size() == 2) {
            final List empty2 = Collections.EMPTY_LIST;
            ((Flow) s.sink).log(n, h2, empty2, this.verbose, this.debug);
            return InterpreterValue.UNDEFINED;
        }
        final ArrayList<String> list2 = new ArrayList<String>();
        // Only indices 2 to 4 are evaluated, so at most three extra arguments reach the sink and
        // any argument after the fifth is ignored.
        for (int i = 2; i < Math.min(list.size(), 5); ++i) {
            list2.add(((ActionInvoker3) context.evaluator).evaluate(context, (InterpreterValue) list.get(i)).stringValue());
        }
        ((Flow) s.sink).log(n, h2, list2, this.verbose, this.debug);
        return InterpreterValue.UNDEFINED;
    }
}
