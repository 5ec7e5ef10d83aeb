/*
 * Saves the request, event type, refresh flag, result and label of a suspended
 * SampleRepository.fetch call; resuming stores the result and calls fetch again with this object.
 */
package unnamed;

public final class ResumableSuspendState extends Continuation2 {
    public SampleRequest request;
    public EventType eventType;
    public boolean refresh;
    public Object state;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Flags the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return SampleRepository.fetch(null, false, null, this);
    }

    public ResumableSuspendState(Continuation continuation) {
        super(continuation);
    }
}
