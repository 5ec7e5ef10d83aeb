/*
 * Holds one shared MultiRoleHolder built from SharedSpecs.base with 20 when the class initialises.
 */
package unnamed;

public final class ConstantsHolder {
	public static final MultiRoleHolder spec;

	static {
		spec = new MultiRoleHolder(SharedSpecs.base, 20);
	}
}
