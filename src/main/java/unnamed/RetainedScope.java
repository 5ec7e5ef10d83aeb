/*
 * Subtype of BaseScope that declares no members of its own.
 */
package unnamed;

public interface RetainedScope extends BaseScope
{
}
