/*
 * Runs one of eight fixed sequences against an id1, chosen by the kind byte fixed at construction,
 * and returns cy4.a from every branch. Each sequence reads bits from its Number second argument
 * and asks composer.Q whether to go on. If it goes on, it builds a policy and an fm2 and passes
 * them to the composer in a set order: c0, then k or l0, then kg1.U writes keyed by vg1.w, vg1.v
 * and vg1.u, with hd3.r between them, and finally delegate. Otherwise it only calls composer.T.
 * The branches differ only in how the policy and modifier are built and how delegate is passed.
 */
package unnamed;

public final class ActionInvoker4 implements pc1 {
    /**
     * Selects the branch in f; being a byte, any value outside 0 to 6, negatives included, runs
     * the default branch.
     */
    public final byte kind;
    /**
     * Passed to hd3.q at the end of every branch except kind 2, which calls delegate.d itself and
     * then composer.q(true).
     */
    public final ma0 delegate;

    public ActionInvoker4(ma0 delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Both arguments are cast without checks, so p1 must be an id1 and p2 a Number or a
     * ClassCastException is thrown; a null p2 throws NullPointerException at intValue.
     */
    @Override
    public final Object f(Object p1, Object p2) {
        // These shared values are read into locals once before the switch, so every branch uses
        // the same cm2.a, cy4.a, sv1.g0 and delegate.
        byte kind = this.kind;
        cm2 companion = cm2.a;
        cy4 unit = cy4.a;
        qc0 effectKey = sv1.g0;
        ma0 delegate = this.delegate;
        switch (kind) {
            case 0: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                // Q gets bit 0 of changed and whether its low two bits differ from 2: changed = 2
                // gives (0, false), changed = 3 gives (1, true), and changed = 6 gives (0, false)
                // since 6 & 3 is 2.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Kind 0 starts from cm2.a, applies rv5.L with e6.b and then chains an mh1
                    // built from sy0.B.
                    fm2 modifier = rv5.L(companion, e6.b).d(new mh1(sy0.B));
                    bc2 policy = hx.c(sy0.p, false);
                    // Long.hashCode folds composer.T into an int by XOR of its upper and lower 32
                    // bits, so two different values of T can share a hash.
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, modifier);
                    // getClass on rb0.c throws NullPointerException if that field is null, before
                    // the composer is touched.
                    rb0.c.getClass();
                    // c0 runs before any of the kg1.U writes; composer.S decides whether effectKey
                    // goes to k or l0 is called instead.
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    // The policy, the map from composer.l() and the resolved modifier are written
                    // in this order, keyed by vg1.w, vg1.v and later vg1.u.
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    // hd3.r runs whenever S is set; otherwise it runs only when fq1.D rejects
                    // composer.L() paired with hash.
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    // hd3.q gets 0, delegate, the composer and true, last of all, after every
                    // write above.
                    hd3.q(0, delegate, composer, true);
                } else {
                    // When Q does not allow the work, T is the only call on the composer and
                    // nothing is built.
                    composer.T();
                }
                // unit is returned on both paths, so the result never shows which path ran.
                return unit;
            }
            case 1: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Kind 1 differs from kind 0 only in its starting value, an iw1 of 1.0f with
                    // false, and in using e6.c instead of e6.b.
                    iw1 textStyle = new iw1(1.0f, false);
                    fm2 modifier = rv5.L(textStyle, e6.c).d(new mh1(sy0.B));
                    bc2 policy = hx.c(sy0.p, false);
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, modifier);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    hd3.q(0, delegate, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Kind 2 builds its policy with q80.a from ww.s, sy0.B, the composer and 0,
                    // giving an r80 instead of the bc2 from hx.c used by the other kinds.
                    r80 policy = q80.a(
                        ww.s,
                        sy0.B,
                        composer,
                        0
                    );
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    // The modifier passed to dw4.T here is cm2.a itself, with nothing chained on
                    // it.
                    fm2 resolved = dw4.T(composer, companion);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    // Unlike the other kinds, delegate is called directly with s80.a, the composer
                    // and 6, and composer.q(true) follows in place of hd3.q.
                    delegate.d(s80.a, composer, 6);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Kind 3 passes an iw1 of 1.0f with true straight to dw4.T, without rv5.L or
                    // mh1.
                    iw1 textStyle = new iw1(1.0f, true);
                    bc2 policy = hx.c(sy0.p, false);
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, textStyle);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    hd3.q(0, delegate, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 4: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Kind 4 matches kinds 5, 6 and default except that hx.c gets sy0.v instead of
                    // sy0.p.
                    bc2 policy = hx.c(sy0.v, false);
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, companion);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    hd3.q(0, delegate, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Kinds 5 and 6 run exactly the same steps as the default branch: hx.c with
                    // sy0.p and false, and cm2.a unchanged as the modifier.
                    bc2 policy = hx.c(sy0.p, false);
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, companion);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    hd3.q(0, delegate, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 6: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    bc2 policy = hx.c(sy0.p, false);
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, companion);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    hd3.q(0, delegate, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Reached for every kind not in 0 to 6.
            default: {
                id1 composer = (id1) p1;
                int changed = ((Number) p2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    bc2 policy = hx.c(sy0.p, false);
                    int hash = Long.hashCode(composer.T);
                    h93 map = composer.l();
                    fm2 resolved = dw4.T(composer, companion);
                    rb0.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(effectKey);
                    } else {
                        composer.l0();
                    }
                    kg1.U(vg1.w, composer, policy);
                    kg1.U(vg1.v, composer, map);
                    qb0 identity = vg1.x;
                    if (composer.S || !fq1.D(composer.L(), hash)) {
                        hd3.r(hash, composer, hash, identity);
                    }
                    kg1.U(vg1.u, composer, resolved);
                    hd3.q(0, delegate, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
