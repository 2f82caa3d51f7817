/*
 * Three kinds of watch, serializable so they can travel inside the objects that hold them.
 */
package is.dorrezo.zidane.android.json;

import java.io.Serializable;

public enum EnumWatchType implements Serializable {
    TEMPERATURE,
    WIND,
    RAIN
}
