/*
 * Placement callback with two modes sharing one SeekController. Mode 0 places the controller's
 * seekPosition at secondPosition, and any other mode places playPosition at firstPosition, each
 * through the listener's aligner with left-to-right direction.
 */
package unnamed;

public final class ResultWriter extends LambdaBase implements ActionCallback {
	public final byte mode;
	public final SeekController owner;

	public ResultWriter(SeekController owner, byte mode) {
		super(1);
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (mode) {
		case 0: {
			PlacementReceiver receiver = (PlacementReceiver) obj;
			Placeable placeable = owner.seekPosition;
			// Fails with NullPointerException if the placeable has not been assigned yet.
			placeable.getClass();
			long offset = owner.secondPosition;
			Aligner aligner = owner.listener.aligner;
			int width = placeable.o;
			// size is packed as (width << 32) | height
			PlacementReceiver.place(receiver, placeable,
					aligner.align(placeable.p & 0xffffffffL | (long) width << 32, offset, LayoutDirection.Ltr));
			return Unit.a;
		}
		default: {
			PlacementReceiver receiver2 = (PlacementReceiver) obj;
			Placeable placeable2 = owner.playPosition;
			placeable2.getClass();
			long offset2 = owner.firstPosition;
			Aligner aligner2 = owner.listener.aligner;
			int width2 = placeable2.o;
			PlacementReceiver.place(receiver2, placeable2,
					aligner2.align(placeable2.p & 0xffffffffL | (long) width2 << 32, offset2, LayoutDirection.Ltr));
			return Unit.a;
		}
		}
	}
}
