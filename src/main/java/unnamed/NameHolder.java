/*
 * Holds one name string, set once in the constructor.
 */
package unnamed;

public final class NameHolder {

    public final String name;

    public NameHolder(String str) {
        this.name = str;
    }
}
