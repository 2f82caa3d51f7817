/*
 * Gson model of one text block, read only through its getters. It can be serialized because every
 * field is a String or an int.
 */
package is.dorrezo.zidane.android.json;

import java.io.Serializable;

/**
 * A text forecast or text alert. validFrom reads "date | time"; audio is the URL of a spoken
 * version or null; alertType 0 is a red alert, anything else yellow. Serializable because
 * DetailedVedurSpa holds it.
 */
public class TextForeCasts implements Serializable {

    private String title;
    private String content;
    private String validFrom;
    private String validTo;
    private String audio;
    /**
     * An int, so a reply without alertType reads as 0 and counts as a red alert.
     */
    private int alertType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getAudio() {
        return audio;
    }

    public int getAlertType() {
        return alertType;
    }
}
