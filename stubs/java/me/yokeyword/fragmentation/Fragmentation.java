/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.Fragmentation (the library is served by
 * no registry): the global setup the app installs once. The app asks for stack view mode NONE and
 * no debug output; this stand-in has neither a stack view nor debug output, so the settings are
 * taken and change nothing.
 */
package me.yokeyword.fragmentation;

public class Fragmentation {

    /** Stack view mode: no floating view of the fragment stack. */
    public static final int NONE = 0;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder stackViewMode(int mode) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public void install() {
        }
    }
}
