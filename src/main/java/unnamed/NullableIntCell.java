/*
 * Contract for a nullable Integer value and a separate nullable pending Integer, each with its own
 * getter and setter.
 */
package unnamed;

public interface NullableIntCell {
    void setValue(Integer value);

    Integer getValue();

    void setPending(Integer value);

    Integer getPending();
}
