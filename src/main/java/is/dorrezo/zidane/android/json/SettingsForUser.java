package is.dorrezo.zidane.android.json;

/**
 * The per-user part of SettingsGetResponse; nothing in the app reads from it yet.
 */
public class SettingsForUser {
}
