/*
 * Exposes three actions on one PositionedNode through a no-argument callback, picked by kind. Kind
 * 0 calls update, kind 1 wraps the node's stored offset, and any other kind converts the origin
 * into root coordinates.
 */
package unnamed;

public final class PackedLongProvider implements Callback {
   public final byte kind;
   public final PositionedNode holder;

   public PackedLongProvider(PositionedNode animatable, byte kind) {
      this.kind = kind;
      this.holder = animatable;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      PositionedNode holder = this.holder;
      switch (kind) {
         case 0:
            holder.update();
            return Unit.INSTANCE;

         case 1: {
            // The offset is already packed into one long and is wrapped unchanged.
            long packed = holder.offset;
            return new Offset(packed);
         }

         default: {
            Coordinates coordinates = (Coordinates) holder.coordinates.getValue();
            // without coordinates the packed value holds two NaN components
            long transformed = coordinates != null ? coordinates.toRoot(0L) : 9205357640488583168L;
            return new Offset(transformed);
         }
      }
   }
}
