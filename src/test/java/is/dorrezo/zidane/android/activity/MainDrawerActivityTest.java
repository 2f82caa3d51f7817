/*
 * Drives MainDrawerActivity's sliding menu and its buttons for map, alerts, forecast front screen
 * and place search; setUp builds a fresh activity on the shared server before each test. The first
 * test checks the menu toggle, the button colour, the titles set by the map and alert screens, and
 * that the second back press moves the task to the back. The second test hands search results to
 * the activity as a SearchActivity result. It follows them through the front list, the alert list
 * and the map, and checks what the search and map screens do after recreate.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.google.android.gms.maps.MapView;

import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.fragments.FrontFragment;
import is.dorrezo.zidane.android.json.StationsJSON;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerActivityTest {

    /**
     * Kept so tests can recreate the activity; activity must then be reassigned, because get()
     * returns the new instance.
     */
    private ActivityController<MainDrawerActivity> controller;
    private MainDrawerActivity activity;

    @Before
    public void setUp() {
        Host.start();
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Idles after the click so posted fragment transactions and handlers have run before the test
     * asserts.
     */
    private void click(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looked up on every call because screen switches and recreate replace the list; it is null
     * while no front screen is shown.
     */
    private ListView frontList() {
        return activity.findViewById(R.id.list);
    }

    @Test
    public void menuButtonsSwitchScreensAndBackClosesTheMenuFirst() {
        // The same call toggles the menu open and closed again.
        activity.onClickMenu(null);
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        activity.onClickMenu(null);
        assertFalse(activity.getSlidingMenu().isMenuShowing());

        click(R.id.btnKort);
        assertEquals(activity.getColor(R.color.orangeselected), ((ColorDrawable) activity.findViewById(R.id.btnKort).getBackground()).getColor());
        Host.waitFor(() -> activity.findViewById(R.id.map) != null && ((ViewGroup) activity.findViewById(R.id.map)).getChildCount() > 0);
        // The map screen's title ends in a time as hh:mm.
        assertTrue(activity.getTitle().toString().matches(".* \\d\\d:\\d\\d"));
        click(R.id.btnVidvaranir);
        // The alert screen's title becomes the first of Utils.getAlertTimes.
        Host.waitFor(() -> Utils.getAlertTimes(activity)[0].equals(activity.getTitle().toString()));

        click(R.id.btnVedurSpa);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.front) instanceof FrontFragment);
        Host.waitFor(() -> frontList() != null && frontList().getCount() > 0);
        // The first back press does not send the task back; only the second one does.
        activity.onBackPressed();
        assertFalse(activity.getSlidingMenu().isMenuShowing());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void searchResultReachesTheFrontScreen() {
        // answered before, so the map asks no permission whose pending request would take the result
        Utils.setGPSAnswered(activity);
        // Before any search, the front list holds more than one station.
        Host.waitFor(() -> frontList().getCount() > 1);
        assertTrue(((ExpandableListView) activity.findViewById(R.id.expandabler)).getCount() > 0);
        search("Akureyri");
        // The search answer has no text alerts: those of the location go.
        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.expandabler)).getCount());
        // The map screen is opened after the search, so it receives the search answer first.
        click(R.id.btnKort);
        MapView map = activity.findViewById(R.id.map);
        // The shared view model first hands the map the front screen's answer; the map's own
        // draws all twelve stations.
        Host.waitFor(() -> map.getChildCount() >= 48);
        // Made again by the system (rotation): the kept map screen destroys its old map view
        controller.recreate();
        activity = controller.get();
        // The test still holds the old map view, which is emptied when the activity is recreated.
        assertEquals(0, map.getChildCount());
        search("Selfoss");
        // and a search screen searches again.
        controller.recreate();
        activity = controller.get();
        // The recreated search screen runs the Selfoss search again and shows only that station.
        Host.waitFor(() -> frontList() != null && frontList().getCount() == 1
                && "Selfoss".equals(((StationsJSON) frontList().getItemAtPosition(0)).getName()));
    }

    /**
     * Clicks the search button, takes the recorded request, checks that it targets SearchActivity,
     * and returns RESULT_OK with the name under KEY_SEARCHFINISH. It then waits until the front
     * list holds exactly that one station.
     */
    private void search(String name) {
        click(R.id.btnLeitaAdStad);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        // receiveResult matches the request intent to send the result to the fragment or activity
        // that asked.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(Keys.KEY_SEARCHFINISH, name));
        Host.waitFor(() -> frontList() != null && frontList().getCount() == 1
                && name.equals(((StationsJSON) frontList().getItemAtPosition(0)).getName()));
    }
}
