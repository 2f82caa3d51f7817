/*
 * Five named colors, with no fields or methods beyond those every enum has.
 */
package is.dorrezo.zidane.android.utils;

public enum ColorEnum {
    RED,
    YELLOW,
    GREEN,
    ORANGE,
    WHITE
}
