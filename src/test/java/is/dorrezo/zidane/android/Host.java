/*
 * Gives every Robolectric test one shared ForecastServer, started on the first call to start() and
 * reused after that. The server's endpoint and places base are published as the system properties
 * zidane.endpoint and zidane.places, so start() must run before any activity is built. Each call
 * also registers Picasso's content provider and clears the app's static dialog flag. waitFor
 * drives the main looper until a test's condition holds or thirty seconds pass.
 */
package is.dorrezo.zidane.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.utils.Utils;

/**
 * The host's part under Robolectric: the stand-in forecast server on 127.0.0.1 with the app's
 * settings pointing at it, Picasso's provider, and a bounded wait on the main looper.
 */
public final class Host {

    /**
     * Shared by every test in the JVM; only start() touches it, under the class lock.
     */
    private static ForecastServer server;

    private Host() {
    }

    public static synchronized ForecastServer start() {
        try {
            // Only the first call starts a server; the properties it sets stay valid for all later
            // tests.
            if (server == null) {
                server = ForecastServer.start();
                System.setProperty("zidane.endpoint", server.endpoint());
                System.setProperty("zidane.places", server.placesBase());
            }
        } catch (java.io.IOException e) {
            // Wrapped unchecked so @Before methods calling start() need no throws clause.
            throw new IllegalStateException(e);
        }
        // Runs on every call, outside the null check, so each test's application gets the provider
        // and not only the first one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The app's one-dialog-at-a-time flag is static and outlives a test's dialogs.
        Utils.setDialogOpen(false);
        return server;
    }

    /** Runs the main looper until the condition holds, for thirty seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every main-looper task due now; background work posts its results there, so the
            // condition is checked only after such a drain.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after a failed check, so a condition that turns true on the
            // last drain still passes; fail throws and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 30 s");
            }
            try {
                // The short sleep lets background threads make progress between drains.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
