/*
 * Three kinds of entry: a line, an extension or a station.
 */
package unnamed;

public enum LineType {
    LINE,
    EXTENSION,
    STATION;
}
