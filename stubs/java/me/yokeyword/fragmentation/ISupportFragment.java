/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.ISupportFragment (the library is served
 * by no registry): the type of a screen handed to start, loadRootFragment and the other stack
 * calls. SupportFragment is the one implementation.
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
