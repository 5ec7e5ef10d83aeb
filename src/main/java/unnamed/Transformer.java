/*
 * Single-method contract that maps an rl4 and a pj4 to one result object.
 */
package unnamed;

public interface Transformer {
    Object transform(rl4 displayCads, pj4 content);
}
