/*
 * Holds the arguments of one SizeModifiers.render call so that the call can be replayed later as a
 * two-argument function. invoke casts its first argument to Composer and null-checks the second as
 * an Integer without using its value. It then re-runs render with the stored fields and a flag
 * value derived from changed.
 */
package unnamed;

public final class ComposableUpdater implements SuspendFunction2 {
   public final ColorSpec styleSpec;
   public final NestedScrollDispatcher flowState;
   public final DrawableSizer modifier;
   public final Arrangement shape;
   public final int bandCount;
   public final ComposeKeys callbacks;
   public final ComposableLambda content;
   public final int changed;

   public ComposableUpdater(
      ColorSpec styleSpec,
      NestedScrollDispatcher flowState,
      DrawableSizer modifier,
      Arrangement shape,
      int bandCount,
      ComposeKeys callbacks,
      ComposableLambda content,
      int changed
   ) {
      this.styleSpec = styleSpec;
      this.flowState = flowState;
      this.modifier = modifier;
      this.shape = shape;
      this.bandCount = bandCount;
      this.callbacks = callbacks;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object updateFlag) {
      Composer currentComposer = (Composer) composer;
      ((Integer) updateFlag).getClass();
      // The lowest bit of changed is set before ByteUtils.updateFlags transforms it, so the flags
      // passed on always carry that bit whatever changed held.
      int flags = ByteUtils.updateFlags(this.changed | 1);
      SizeModifiers.render(this.styleSpec, this.flowState, this.modifier, this.shape, this.bandCount, this.callbacks, this.content, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
