/*
 * Acts as the Dart side of the "is.dorrezo/methods" channel, on the engine that MainActivity
 * leaves in FlutterEngineCache under "flutter_engine". It checks three calls: "locale" returns the
 * app's locale, "showMenu" opens the start drawer without replying, and "setAppBarTitle" sets the
 * toolbar title. After the activity is recreated, the old engine no longer answers and the newly
 * cached one does.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    /** Plays the Dart side: sends a call on the app's channel and keeps what comes back. */
    private static List<Object> call(FlutterEngine engine, String method, Object arguments) {
        // Only replies given during send are in the list when it is returned, so an empty list
        // means no synchronous reply.
        List<Object> answers = new ArrayList<>();
        engine.getDartExecutor().getBinaryMessenger().send("is.dorrezo/methods", new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) { answers.add(result); }
            // Errors and missing methods are stored as strings, so an equality assertion on the
            // list shows which kind of reply came.
            public void error(String code, String message, Object details) { answers.add("error " + message); }
            public void notImplemented() { answers.add("not implemented"); }
        });
        return answers;
    }

    @Test
    public void dartSideAsksLocaleOpensMenuAndSetsTitle() {
        Host.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // setup() must already have cached the engine under this key, or this is null and the next
        // line throws.
        FlutterEngine engine = FlutterEngineCache.getInstance().get("flutter_engine");
        assertTrue(engine.getDartExecutor().isExecutingDart());

        assertEquals(Collections.singletonList(Utils.getLocale(activity)), call(engine, "locale", null));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // showMenu gives no reply at all, so the list stays empty.
        assertEquals(0, call(engine, "showMenu", null).size());
        // Advances the clock a second so delayed tasks of the drawer's opening run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // no frames are drawn here: one step ends the slide
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        call(engine, "setAppBarTitle", Collections.singletonMap("title", "Veður"));
        assertEquals("Veður", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        // Made again: the old engine, which holds the old activity, is destroyed.
        controller.recreate();
        // The old engine's handler is gone, so the call comes back as not implemented.
        assertEquals(Collections.singletonList("not implemented"), call(engine, "locale", null));
        // The engine now in the cache is a different one and answers the same call.
        assertEquals(1, call(FlutterEngineCache.getInstance().get("flutter_engine"), "locale", null).size());
    }
}
