/*
 * Lists three discriminator modes, with no behaviour attached to the constants.
 */
package unnamed;

public enum ClassDiscriminatorMode {

    NONE,

    ALL_JSON_OBJECTS,

    POLYMORPHIC,
}
