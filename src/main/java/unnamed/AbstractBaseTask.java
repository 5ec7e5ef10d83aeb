/*
 * Declares an abstract subtype of Renderer that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseTask extends Renderer {
}
