/*
 * Holds a key and a value string and keeps Object's identity equality.
 */
package unnamed;

public final class LabelPair {
    public final String key;
    public final String value;

    public LabelPair(String statename, String statevalue) {
        this.key = statename;
        this.value = statevalue;
    }
}
