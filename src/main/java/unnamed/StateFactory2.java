/*
 * Builds RequestHolder descriptions of a state and resolves them into one of three holder kinds:
 * yx0 around a mutable StateHolder, sc0 around a ComposeFunction1, or rd4 around a fixed value.
 * resolveState reuses an existing holder while it still matches the request, and otherwise makes a
 * new one. getInitialState returns the StateHolderStore built from onLoad.
 */
package unnamed;

public abstract class StateFactory2
{
    public final StateHolderStore store;

    public StateFactory2(final ComposeFunction0 onLoad) {
        this.store = new StateHolderStore(onLoad);
    }

    public StateRef getInitialState() {
        return this.store;
    }


    /**
     * Null and non-null objects differ only in the third constructor argument: true for null,
     * false otherwise.
     */
    public RequestHolder createRequest(final Object obj) {
        if (obj == null) {
            return new RequestHolder(this, obj, true, null, null, true);
        }
        return new RequestHolder(this, obj, false, null, null, true);
    }

    public final StateRef resolveState(final RequestHolder requestHolder, final StateRef stateRef) {
        // Reuse rules: a yx0 is reused whenever the request's e is set, and its value is
        // overwritten with requestHolder.a(). An rd4 is reused only when e is clear, b is set or f
        // is non-null, and its stored value equals a() by Intrinsics.D. An sc0 is reused only when
        // its function is the very same instance as the request's d.
        final boolean b = stateRef instanceof yx0;
        StateRef resolved = null;
        if (b) {
            if (requestHolder.e) {
                final yx0 dynamicHolder = (yx0)stateRef;
                resolved = dynamicHolder;
                dynamicHolder.a.setValue(requestHolder.a());
            }
        }
        else if (stateRef instanceof rd4) {
            if ((requestHolder.b || requestHolder.f != null) && !requestHolder.e) {
                final Object a = requestHolder.a();
                final rd4 staticHolder = (rd4)stateRef;
                if (Intrinsics.D(a, staticHolder.a)) {
                    resolved = staticHolder;
                }
            }
        }
        else if (stateRef instanceof sc0) {
            final ComposeFunction1 d = requestHolder.d;
            final sc0 computedHolder = (sc0)stateRef;
            if (d == computedHolder.a) {
                resolved = computedHolder;
            }
        }
        // Creation order when nothing is reused: e set builds a yx0 from f with policy c, or
        // ComposeKeys.Q when c is null. Otherwise a non-null d builds an sc0, and failing both,
        // a() goes into an rd4.
        if (resolved == null) {
            if (requestHolder.e) {
                final Object f = requestHolder.f;
                final fb4 c = requestHolder.c;
                final fb4 policy = c == null ? ComposeKeys.Q : c;
                return new yx0(new StateHolder(f, policy));
            }
            final ComposeFunction1 d = requestHolder.d;
            if (d != null) {
                return new sc0(d);
            }
            return new rd4(requestHolder.a());
        }
        return resolved;
    }

    public final RequestHolder createRequestForFlow(final ComposeFunction1 composeFunction1) {
        return new RequestHolder(this, null, false, null, composeFunction1, false);
    }
}
