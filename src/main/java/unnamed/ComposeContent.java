/*
 * Carries three untyped slots and a byte tag; f casts the slots according to the tag and drives
 * the id1 given as node through one of three fixed call sequences. Tag 0 reads all slots as ma0
 * and builds three nested levels, tag 1 builds one hx.a call around a cached bq0, and every other
 * tag, including the 2 from the three-argument constructor, builds one level around content.d. In
 * every case the low bits of param choose between that sequence and a lone c.T() call, and cy4.a
 * is returned either way.
 */
package unnamed;

public final class ComposeContent implements pc1 {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * holder goes to second and span to first, against the parameter order, which is the layout
     * the default case casts back from.
     */
    public ComposeContent( final yt4 holder, final ma0 span, final us4 cell ) {
        type = 2;
        second = holder;
        first = span;
        third = cell;
    }

    /**
     * No checks are made here; tag 0 needs three ma0 values, tag 1 a cd4, ss2 and x54, and any
     * other tag a ma0, yt4 and us4, given as first, second, third.
     */
    public ComposeContent( final Object node, final Object param, final Object owner, final byte type )
    {
        this.type = type;
        first = node;
        second = param;
        third = owner;
    }


    @Override
    public final Object f( final Object node, final Object param ) {
        byte type = this.type;
        fm2 modifier = cm2.a;
        qc0 factory = sv1.g0;
        cy4 unit = cy4.a;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch ( type ) {
            case 0: {
                id1 c = (id1) node;
                int i = ((Number) param).intValue();
                // Only the low two bits of param matter: i = 0 gives (0, true), i = 1 and i = 3
                // give (1, true), and i = 2 gives (0, false).
                if ( c.Q( i & 1, (i & 3) != 2) ) {
                    sy0 arrangement = ww.v;
                    ma0 header = (ma0) first;
                    ma0 leading = (ma0) second;
                    ma0 trailing = (ma0) third;
                    r80 columnPolicy = q80.a(arrangement, sy0.B, c, 6);
                    int hashCode = Long.hashCode(c.T);
                    h93 locals = c.l();
                    fm2 columnModifier = dw4.T(c, modifier);
                    // First of three c.c0() calls in this case; the c.q(true) after header.d pairs
                    // with the second, and the final two pair with the third and then this one, so
                    // the counts must stay equal when a level is added or removed.
                    c.c0();
                    if (c.S) {
                        c.k(factory);
                    } else {
                        c.l0();
                    }
                    pa0 setPolicy = vg1.w;
                    kg1.U(setPolicy, c, columnPolicy);
                    pa0 setLocals = vg1.v;
                    kg1.U(setLocals, c, locals);
                    qb0 setHash = vg1.x;
                    // The hash read from c.T before c.c0() is written through hd3.r only when c.S
                    // holds or fq1.D(c.L(), hashCode) is false; the same test repeats at each
                    // level.
                    if (c.S || !fq1.D(c.L(), hashCode)) {
                        hd3.r(hashCode, c, hashCode, setHash);
                    }
                    pa0 setModifier = vg1.u;
                    kg1.U(setModifier, c, columnModifier);
                    s80 boxScope = s80.a;
                    fm2 boxModifier = boxScope.a(modifier, false);
                    uv boxAlignment = sy0.p;
                    bc2 boxPolicy = hx.c(boxAlignment, false);
                    int boxHash = Long.hashCode(c.T);
                    h93 boxLocals = c.l();
                    fm2 resolvedBoxModifier = dw4.T(c, boxModifier);
                    c.c0();
                    if (c.S) {
                        c.k(factory);
                    } else {
                        c.l0();
                    }
                    kg1.U(setPolicy, c, boxPolicy);
                    kg1.U(setLocals, c, boxLocals);
                    if (c.S || !fq1.D(c.L(), boxHash)) {
                        hd3.r(boxHash, c, boxHash, setHash);
                    }
                    kg1.U(setModifier, c, resolvedBoxModifier);
                    header.d(boxScope, c, 6);
                    c.q(true);
                    sv innerAlignment = sy0.D;
                    mh1 alignModifier = new mh1(innerAlignment);
                    modifier.d(alignModifier);
                    fm2 innerModifier = rv5.L(alignModifier, bm0.a);
                    bc2 innerPolicy = hx.c(boxAlignment, false);
                    int innerHash = Long.hashCode(c.T);
                    h93 innerLocals = c.l();
                    fm2 resolvedInnerModifier = dw4.T(c, innerModifier);
                    c.c0();
                    if (c.S) {
                        c.k(factory);
                    } else {
                        c.l0();
                    }
                    kg1.U(setPolicy, c, innerPolicy);
                    kg1.U(setLocals, c, innerLocals);
                    if (c.S || !fq1.D(c.L(), innerHash)) {
                        hd3.r(innerHash, c, innerHash, setHash);
                    }
                    kg1.U(setModifier, c, resolvedInnerModifier);
                    // leading and trailing are not called here; they go into a c6 tagged 3, which
                    // ko1.a0 wraps under a fixed integer key before tl1.a receives it with 384.
                    tl1.a(j80.d(d9.j, c), qw4.a(d9.k, c), ko1.a0(-1103927529, new c6(leading, trailing, (byte) 3), c), c,
                            384);
                    c.q(true);
                    c.q(true);
                } else {
                    c.T();
                }
                return unit;
            }
            case 1: {
                id1 c = (id1) node;
                int i = ((Number) param).intValue();
                // The cast happens before the c.Q check, so a wrong slot type throws even when the
                // branch is skipped.
                cd4 indicatorState = (cd4) first;
                if ( c.Q( i & 1, ( i & 3 ) != 2) ) {
                    fm2 zIndex = rv5.H( modifier, "indicator" );
                    // A new bq0 is built and stored through c.i0 only when c.f(indicatorState) is
                    // true or c.L() returns the xb0.a marker; otherwise the stored one is reused.
                    boolean composableChanged = c.f( indicatorState );
                    Object f = c.L();
                    if (composableChanged || f == xb0.a) {
                        f = new bq0(indicatorState, (byte) 3);
                        c.i0(f);
                    }

                    hx.a( zh0.n( mo0.G( zIndex, (bc1) f ), ((ss2) second).c, (x54) third ),
                        c, 0 );
                } else {
                    c.T();
                }

                return unit;
            }
            default: {
                id1 c = (id1) node;
                int i = ((Number) param).intValue();
                if (c.Q( i & 1, (i & 3) != 2)) {
                    yt4 now = (yt4) second;
                    // now is wrapped in an lq0 tagged 2 and then in a wb0, and that wb0, not
                    // cm2.a, is what dw4.T resolves for this level.
                    lq0 lqLambda = new lq0(now, (byte) 2);
                    wb0 wrapped = new wb0(lqLambda);
                    ma0 content = (ma0) first;
                    us4 cell = (us4) third;

                    bc2 genericTraversal = hx.c(sy0.p, false);
                    int composerHash = Long.hashCode(c.T);
                    h93 localX = c.l();
                    fm2 fm = dw4.T(c, wrapped);
                    c.c0();
                    if (c.S) {
                        c.k(factory);
                    } else {
                        c.l0();
                    }

                    kg1.U(vg1.w, c, genericTraversal);
                    kg1.U(vg1.v, c, localX);
                    qb0 keyHash = vg1.x;
                    if (c.S || !fq1.D(c.L(), composerHash)) {
                        hd3.r(composerHash, c, composerHash, keyHash);
                    }

                    kg1.U(vg1.u, c, fm);
                    content.d(cell, c, 6);
                    c.q(true);
                } else {
                    c.T();
                }
                return unit;
            }
        }
    }
}
