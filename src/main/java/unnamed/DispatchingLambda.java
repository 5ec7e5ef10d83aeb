/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The first constructor sets opType 0, and invoke then calls
 * ComposableLambdas.renderScope with a scope holder and a composable lambda. The second sets
 * opType 1 and routes to ComposeUtils.ColorSwatch with two strings. Both paths share the owner,
 * key and flags fields, and invoke casts source and target back to the types that the chosen
 * constructor stored.
 */
package unnamed;

// Restart callback that re-invokes one of two composables with the captured arguments.
public final class DispatchingLambda implements SuspendFunction2 {
    public final byte opType;
    public final ColorSpec owner;
    public final Object source;
    public final Object target;
    public final int key;
    public final byte flags;

    public DispatchingLambda(
            ColorSpec owner,
            ScopeHolder source,
            ComposableLambda target,
            int key,
            int flags
    ) {
        this.opType = 0;
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.key = key;
        // Only the low 8 bits of flags are kept; for example 0x1FF is stored as the byte -1 and is
        // passed on as -1.
        this.flags = (byte) flags;
    }

    public DispatchingLambda(
            String source,
            String target,
            ColorSpec owner,
            int key,
            int flags
    ) {
        this.opType = 1;
        this.source = source;
        this.target = target;
        this.owner = owner;
        this.key = key;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (opType) {
            case 0: {
                ScopeHolder scopeHolder = (ScopeHolder) source;
                ComposableLambda composableLambda = (ComposableLambda) target;
                Composer composerValue = (Composer) composer;
                // The key is ORed with 1 before normalizing, so the replayed call always sees the
                // low bit set.
                int normalizedChangedFlags = ByteUtils.updateChangedFlags(key | 1);
                ComposableLambdas.renderScope(owner, scopeHolder, composableLambda, composerValue, normalizedChangedFlags, flags);
                return Unit.INSTANCE;
            }
            // Any opType other than 0 lands here; only the second constructor sets it, to 1.
            default: {
                String label = (String) source;
                String value = (String) target;
                Composer composerValue = (Composer) composer;
                int normalizedChangedFlags = ByteUtils.updateChangedFlags(key | 1);
                ComposeUtils.ColorSwatch(label, value, owner, composerValue, normalizedChangedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
