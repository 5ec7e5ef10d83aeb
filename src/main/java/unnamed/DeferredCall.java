/*
 * Captures a ll2 receiver and four arguments at construction and, each time a() is invoked, passes
 * them unchanged to receiver.h in the stored order, then returns cy4.a; nothing runs until a() is
 * called.
 */
package unnamed;

public final class DeferredCall implements zb1 {
    public final ll2 receiver;
    public final zb1 callable;
    public final zl2 target;
    public final long argument;
    public final av1 direction;

    public DeferredCall( ll2 receiver, zb1 callable, zl2 target, long argument, av1 direction) {
        this.receiver = receiver;
        this.callable = callable;
        this.target = target;
        this.argument = argument;
        this.direction = direction;
    }

    @Override
    public final Object a() {
        this.receiver.h( this.callable, this.target, this.argument, this.direction );
        return cy4.a;
    }
}
