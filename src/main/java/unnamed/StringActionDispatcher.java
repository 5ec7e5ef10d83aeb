/*
 * Turns a string callback into a coroutine launch. invoke casts its argument to a String, rejects
 * null, and launches a StringAction in the stored scope with the stored target. The type byte
 * picks the StringAction variant: 0 through 5 pass through unchanged and any other value becomes
 * 6. Every branch does the same null check and passes the same other launch arguments.
 */
package unnamed;

public final class StringActionDispatcher implements ActionCallback {
    public final byte type;
    public final SourceOwner scope;
    public final ShareHolder target;

    public StringActionDispatcher(SourceOwner sourceOwner, ShareHolder shareHolder, byte type) {
        this.type = type;
        this.scope = sourceOwner;
        this.target = shareHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        ShareHolder target = this.target;
        SourceOwner scope = this.scope;
        // A non-String argument fails here with ClassCastException.
        String url = (String) obj;
        switch (b) {
            case 0:
                // getClass throws NullPointerException for a null string before anything is
                // launched.
                url.getClass();
                // Two nulls and 3 go to CoroutineLaunch.launch, and the StringAction's third
                // argument is null. invoke returns Unit without using any result from launch.
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 0), 3);
                return unit;
            case 1:
                url.getClass();
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 1), 3);
                return unit;
            case 2:
                url.getClass();
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 2), 3);
                return unit;
            case 3:
                url.getClass();
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 3), 3);
                return unit;
            case 4:
                url.getClass();
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 4), 3);
                return unit;
            case 5:
                url.getClass();
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 5), 3);
                return unit;
            default:
                // Bytes outside 0 to 5, including negative ones, end up as variant 6.
                url.getClass();
                CoroutineLaunch.launch(scope, null, null, new StringAction(target, url, null, (byte) 6), 3);
                return unit;
        }
    }
}
