/*
 * Mouse buttons declared left, middle, right, so their ordinals run 0 to 2.
 */
package unnamed;

public enum MouseButton {
    Left,
    Middle,
    Right;
}
