/*
 * Interface for any object that can supply a JobContext through getSource; it declares nothing
 * else.
 */
package unnamed;

public interface SourceOwner
{

    JobContext getSource();
}
