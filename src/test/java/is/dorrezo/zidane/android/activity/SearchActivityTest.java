/*
 * Tests SearchActivity both as a screen that MainActivity starts for a result and as the target of
 * ACTION_SEARCH intents, against the shared server. type() builds SearchActivity from the request
 * MainActivity recorded, and returnTo() delivers the finished search's result back. A test
 * therefore clicks in main, types, picks and returns, in that order. Requests to the server's
 * smartsearch path are counted to prove when nothing was sent. setUp calls Utils.setFirstTime and
 * setGPSAnswered on the application before any activity is built; tearDown clears any failure set
 * on smartsearch.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

/** Search from MainActivity's toolbar and drawer, and ACTION_SEARCH intents, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ForecastServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.start();
        app = RuntimeEnvironment.getApplication();
        Utils.setFirstTime(app);
        Utils.setGPSAnswered(app);
    }

    @After
    public void tearDown() {
        // Code 0 is what these tests pass to end a failure, so a test stopped midway leaves later
        // tests a working search.
        server.fail("smartsearch", 0);
    }

    /**
     * Reads the i-th laid-out child, which matches the adapter position only while the list is not
     * scrolled.
     */
    private static String row(RecyclerView results, int i) {
        return ((TextView) results.getChildAt(i).findViewById(R.id.textItemSearch)).getText().toString();
    }

    private static String frontRow(Activity main) {
        ListView list = main.findViewById(R.id.list);
        // Gives an empty string while the list has no rows, so waitFor conditions comparing it
        // never see null.
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.headerText)).getText().toString();
    }

    private long smartSearches() {
        // Counts every recorded request whose text contains the smartsearch path, from the start
        // of the run.
        return server.requests().stream().filter(r -> r.contains("/smartsearch/")).count();
    }

    /** Starts the SearchActivity that main asked for and types the text. */
    private SearchActivity type(MainActivity main, String text) {
        // peek leaves the request recorded, so returnTo can take it later with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.autoComplete)).setText(text);
        return search;
    }

    private static void returnTo(MainActivity main, SearchActivity search) {
        // The search must already have ended itself, by a row tap or by Enter.
        assertTrue(search.isFinishing());
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Passes on whatever code and intent the search set, without changing them.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void toolbarSearchShowsResultOnFrontScreenAndBackReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any search, Reykjavík heads the front list.
        Host.waitFor(() -> frontRow(main).equals("Reykjavík"));
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = type(main, "Akur");
        RecyclerView results = search.findViewById(R.id.search_recycler_view);
        Host.waitFor(() -> results.getChildCount() > 0);
        assertEquals("Akureyri", row(results, 0));
        // Tapping a result sets it as the activity's result and finishes the search.
        results.getChildAt(0).performClick();
        assertEquals("Akureyri", shadowOf(search).getResultIntent().getStringExtra(Keys.KEY_SEARCHFINISH));

        returnTo(main, search);
        TextView title = main.findViewById(R.id.toolbar_title);
        Host.waitFor(() -> frontRow(main).equals("Akureyri"));
        assertEquals(1, ((ListView) main.findViewById(R.id.list)).getCount());
        // While a search result is shown, the toolbar takes the search heading.
        assertEquals(main.getString(R.string.heading_search), title.getText().toString());

        // Back from a search result restores the front list and its heading.
        main.onBackPressed();
        Host.waitFor(() -> frontRow(main).equals("Reykjavík"));
        assertEquals(main.getString(R.string.heading_front), title.getText().toString());
    }

    @Test
    public void searchIntentIsSearchedAsTypedText() {
        Intent intent = new Intent(app, SearchActivity.class).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "Egil");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        RecyclerView results = controller.get().findViewById(R.id.search_recycler_view);
        Host.waitFor(() -> results.getChildCount() == 1 && row(results, 0).equals("Egilsstaðir"));

        // The same activity takes the new intent and searches again, into the same RecyclerView.
        controller.newIntent(new Intent(intent).putExtra(SearchManager.QUERY, "Vík"));
        Host.waitFor(() -> results.getChildCount() == 1 && row(results, 0).equals("Vík í Mýrdal"));
    }

    @Test
    public void nothingFoundFromTheDrawerAndEnter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> frontRow(main).equals("Reykjavík"));
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_leitaadstad));
        SearchActivity search = type(main, "Zzz");
        // An empty answer shows the no-results text.
        Host.waitFor(() -> search.findViewById(R.id.noAlertText).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_recycler_view)).getAdapter().getItemCount());

        EditText field = search.findViewById(R.id.autoComplete);
        // Enter returns the typed text even when nothing matched.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("Zzz", shadowOf(search).getResultIntent().getStringExtra(Keys.KEY_SEARCHFINISH));
        returnTo(main, search);
        // Main shows its no-result image and text, with an empty list.
        Host.waitFor(() -> main.findViewById(R.id.nosearchImage).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noAlertText).getVisibility());
        assertEquals(0, ((ListView) main.findViewById(R.id.list)).getCount());
    }

    @Test
    public void emptyFieldOfflineAndServerError() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        EditText field = search.findViewById(R.id.autoComplete);
        RecyclerView results = search.findViewById(R.id.search_recycler_view);
        field.setText("Ak");
        // "Ak" gives a single result row.
        Host.waitFor(() -> results.getChildCount() == 1);

        // An emptied field sends nothing and keeps the list
        long asked = smartSearches();
        // An emptied field sends no request and leaves the last results in place.
        field.setText("");
        Host.waitFor(() -> results.getChildCount() == 1);
        assertEquals(asked, smartSearches());

        // No network: the network alert, nothing sent
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the app sees itself offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        field.setText("Hö");
        // The network alert comes up at once from the text change, with no wait, and no request is
        // sent.
        assertEquals(app.getString(R.string.network_not_available),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(asked, smartSearches());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(cm).setActiveNetworkInfo(online);

        // A server error: the general warning, once
        server.fail("smartsearch", 500);
        field.setText("Hú");
        // The record holds dismissed dialogs too: the earlier network alert plus the new warning
        // make two.
        Host.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(app.getString(R.string.warning_general),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        server.fail("smartsearch", 0);
        // The recreated screen searches again and fills its list, and the record still holds two
        // dialogs, so the warning did not come back.
        controller.recreate();
        Host.waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.search_recycler_view)).getChildCount() == 1);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
