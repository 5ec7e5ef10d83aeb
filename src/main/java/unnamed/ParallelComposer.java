/*
 * Decides during composition whether text layout work for an annotated text goes to an executor
 * supplied through a composition local, and submits it if so. Each path opens and closes a group
 * under its own key, so the composer can tell the two cases apart.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ParallelComposer {
    public static Boolean parallelCache;
    public static final ComposeLocalValue executorKey;

    static {
        DefaultProvider provider = new DefaultProvider((byte) 25);
        executorKey = new ComposeLocalValue(provider, (byte) 1);
    }

    public static final void runParallel(final AnnotatedText text, final TextAppearance style, final FontLoader fontLoader, final List items, final boolean enabled, final Composer composer) {
        final Executor executor = (Executor) composer.read(executorKey);
        // Work is offloaded only when an executor is present and the text length qualifies.
        // Otherwise only an empty group is recorded.
        if (executor != null && isParallelWorthwhile(text.text.length())) {
            composer.startGroup(315439796);
            try {
                executor.execute(new Runnable2(style, (LayoutDirection) composer.read(Dimens.layoutDirection), items, text, (Density) composer.read(Dimens.density), fontLoader, enabled));
            }
            catch (RejectedExecutionException ex) {
                // rejected work is simply skipped
            }
            // The group is closed even when the executor rejects the task, so groups stay
            // balanced.
            composer.endGroup(false);
        }
        else {
            composer.startGroup(317137883);
            composer.endGroup(false);
        }
    }

    public static final boolean isParallelWorthwhile(final int n) {
        // Returns true only for lengths 8 through 999 on devices with at least 4 processors. The
        // processor check runs once and is cached in parallelCache. For example, length 500 on 8
        // cores gives true, while length 1000 or length 7 gives false.
        if (n >= 8 && n < 1000 && (boolean) (ParallelComposer.parallelCache != null ? ParallelComposer.parallelCache : (ParallelComposer.parallelCache = (Runtime.getRuntime().availableProcessors() >= 4)))) {
            return true;
        }
        return false;
    }
}
