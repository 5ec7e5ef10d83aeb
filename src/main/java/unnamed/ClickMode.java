/*
 * Three plain modes, None, Selection and Cursor, with no extra state.
 */
package unnamed;

public enum ClickMode {
    None,
    Selection,
    Cursor;

    ClickMode() {
    }
}
