/*
 * Holds one shared MultiRoleHolder built from SharedSpecs.base with 6 when the class initialises.
 */
package unnamed;

public final class ConstantsHolderAlt {
	public static final MultiRoleHolder spec;

	static {
		spec = new MultiRoleHolder(SharedSpecs.base, 6);
	}
}
