/*
 * Contract for building an InterpolationStrategy from a ContextHolder.
 */
package unnamed;

public interface Factory {
	InterpolationStrategy create(ContextHolder contextHolder);
}
