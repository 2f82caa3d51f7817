package is.dorrezo.zidane.android.json;

import java.io.Serializable;

/**
 * A watch on a station, listed in DetailedVedurSpa and SettingsWatchesBody; nothing in the app
 * reads its contents yet. Serializable because DetailedVedurSpa is.
 */
public class WatchCondition implements Serializable {
}
