/*
 * Two kinds of transit item: Station with ordinal 0 and Line with ordinal 1.
 */
package unnamed;

public enum TransitType {

    Station,
    Line

}
