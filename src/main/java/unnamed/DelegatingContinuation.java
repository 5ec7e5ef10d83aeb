/*
 * Wraps a continuation with a replacement coroutine context. resumeWith forwards to the delegate
 * unchanged, getContext returns the stored context, and getCallerFrame exposes the delegate when
 * it is itself a frame.
 */
package unnamed;

public final class DelegatingContinuation implements ContinuationHandle, CoroutineFrame {
   public final ContinuationHandle delegate;
   public final CoroutineContextHolder context;

   public DelegatingContinuation(ContinuationHandle delegate, CoroutineContextHolder context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final CoroutineFrame getCallerFrame() {
      // Returns null when the delegate is not a CoroutineFrame, so callers then see no caller
      // frame.
      Object frame = this.delegate instanceof CoroutineFrame ? this.delegate : null;
      CoroutineFrame callerFrame = (CoroutineFrame)frame;
      return callerFrame;
   }

   @Override
   public final CoroutineContextHolder getContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }
}
