/*
 * Pairs a NamedSource with a tag copied from its label and an optional extra payload, and exposes
 * all three through the TaggedBase getters.
 */
package unnamed;

public final class TaggedResource extends TaggedBase {
    public final NamedSource source;
    public final String tag;
    public final Object extra;

    public TaggedResource(NamedSource source, ResourceData data, int i) {
        super();
        String label = source.label;
        // When the 4 bit of i is set, the data argument is dropped: i = 4 leaves extra null, while
        // i = 0 keeps data.
        data = (i & 4) != 0 ? null : data;
        // The label is null-checked before any field is assigned.
        label.getClass();
        this.source = source;
        this.tag = label;
        this.extra = data;
    }

    @Override // unnamed.TaggedBase
    public final NamedSource getSource() {
        return this.source;
    }

    @Override // unnamed.TaggedBase
    public final Object getExtra() {
        return this.extra;
    }

    @Override // unnamed.TaggedBase
    public final String getTag() {
        return this.tag;
    }
}
