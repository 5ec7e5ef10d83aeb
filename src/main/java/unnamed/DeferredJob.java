/*
 * Ties a coroutine's lifecycle to one channel. Sending, receiving and iteration go straight to the
 * channel. Normal completion closes the channel with no cause, and cancellation cancels it. A
 * close handler is installed through compare-and-swap on the channel's close-handler slot, and
 * that slot can hold only one handler over its life.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

/** Coroutine that forwards the channel operations to its backing channel. */
public final class DeferredJob extends BaseCoroutine implements ChannelOps, ProducerScope {
    public final ChannelImpl channel;

    public DeferredJob(CoroutineContext context, ChannelImpl channel) {
        super(context, true);
        this.channel = channel;
    }

    @Override
    public final Object send(Continuation continuation, Object element) {
        return channel.send(continuation, element);
    }

    @Override
    public final Object trySend(Object element) {
        return channel.trySend(element);
    }

    @Override
    public final void cancel(CancellationException e) {
        // A repeated cancel does nothing; a null cause becomes a JobCancelledException built from
        // this coroutine's cancellation message.
        if (isCancelled()) {
            return;
        }
        cancelInternal(e == null ? new JobCancelledException(cancellationMessage(), null, this) : e);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // When closeOrCancel returns false and no one handled the cause, the cause goes to the
        // context's exception handling, so the failure is still reported.
        if (!channel.closeOrCancel(cause, false) && !handled) {
            NodeChainUtils.handleException(context, cause);
        }
    }

    @Override
    public final Object receive(Continuation continuation) {
        return channel.receive(continuation);
    }

    @Override
    public final void onCompleted(Object value) {
        // A null cause closes the channel normally rather than failing it.
        channel.closeOrCancel(null, false);
    }

    @Override
    public final ChannelIterator iterator() {
        ChannelImpl channel = this.channel;
        return new ChannelIterator(channel);
    }

    /**
     * The first loop tries to swap null for the handler and retries only while the slot still
     * reads null. If the slot holds the closed marker, it is swapped for the invoked marker and
     * the handler runs at once with the close cause; losing that swap re-reads the slot. Any other
     * content ends in an illegal-state error.
     */
    public final void invokeOnClose(CloseHandler handler) {
        ChannelImpl channel = this.channel;
        long offset = ChannelImpl.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Install the handler if none is registered yet
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(channel, ChannelImpl.CLOSE_HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(channel, offset) == null);
        Object current;
        // Already closed: mark the handler as invoked and run it right away
        while (true) {
            current = UnsafeAccess.UNSAFE.getObjectVolatile(channel, offset);
            Symbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            Unsafe unsafe1;
            do {
                unsafe1 = UnsafeAccess.UNSAFE;
                if (unsafe1.compareAndSwapObject(channel, ChannelImpl.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    handler.apply(channel.getCloseCause());
                    return;
                }
            } while (unsafe1.getObjectVolatile(channel, offset) == closed);
        }
        // The invoked marker means an earlier handler already ran after close.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            Errors.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        // Otherwise the slot holds a live handler, which is named in the error.
        Errors.illegalStateWith(current, "Another handler is already registered: ");
    }

    @Override
    public final Object tryReceive() {
        return channel.tryReceive();
    }

    @Override
    public final void cancelInternal(CancellationException e) {
        // The channel is cancelled before the coroutine, so receivers see the cancellation cause.
        channel.closeOrCancel(e, true);
        cancelCoroutine(e);
    }
}
