/*
 * Transform that hands back the element it receives, unchanged.
 */
package unnamed;

public final class IdentityTransform implements Transform {
	@Override
	public Element transform(Element node) {
		return node;
	}
}
