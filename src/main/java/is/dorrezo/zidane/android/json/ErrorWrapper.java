/*
 * An immutable pair of a Throwable and a shown flag, both set once in the constructor; the flag
 * tells readers whether the error has already been reported.
 */
package is.dorrezo.zidane.android.json;

/**
 * A request error for the screens, with whether it has already been shown.
 */
public class ErrorWrapper {

    private final boolean shown;
    private final Throwable throwable;

    public ErrorWrapper(boolean shown, Throwable throwable) {
        this.shown = shown;
        this.throwable = throwable;
    }

    public boolean isShown() {
        return shown;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
