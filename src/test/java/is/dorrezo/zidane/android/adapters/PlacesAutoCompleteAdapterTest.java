/*
 * Tests that PlacesAutoCompleteAdapter gets place-name suggestions from the server's places
 * endpoint through its Filter and shows them as rows. The type helper attaches the adapter to a
 * focused AutoCompleteTextView and sets text, so filtering starts as it would from typed input.
 * Host.waitFor then polls for the result. The last test points the zidane.places system property
 * at a server that is already stopped, to check the failure path.
 */
package is.dorrezo.zidane.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.database.DataSetObserver;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;

@RunWith(RobolectricTestRunner.class)
public class PlacesAutoCompleteAdapterTest {

    /** Types into an autocomplete field that has the adapter, as a screen would use it. */
    private static void type(Activity activity, PlacesAutoCompleteAdapter adapter, String text) {
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        activity.setContentView(field);
        field.setAdapter(adapter);
        // Focus and an attached field make the text change behave like typed input, which hands
        // the text to the adapter's filter.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void filterFillsThePlaceNamesFromTheServer() {
        Host.start();
        Activity activity = Robolectric.setupActivity(Activity.class);
        PlacesAutoCompleteAdapter adapter = new PlacesAutoCompleteAdapter(activity, R.layout.searchcell);
        type(activity, adapter, "Vík");
        // Filtering runs off the main thread and publishes later, so the test polls until the
        // count is nonzero.
        Host.waitFor(() -> adapter.getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, null).findViewById(R.id.textItemSearch)).getText().toString());
        }
        // The expected order is not alphabetical, so the adapter keeps the order of the names it
        // receives. getItem returns the same strings the rows display.
        assertEquals(Arrays.asList("Vík í Mýrdal", "Reykjavík", "Grindavík", "Bolungarvík", "Dalvík", "Húsavík"), names);
        assertEquals("Grindavík", adapter.getItem(2));
    }

    @Test
    public void theListChangesOnlyWhenTheResultsArePublished() {
        Host.start();
        PlacesAutoCompleteAdapter adapter = new PlacesAutoCompleteAdapter(Robolectric.setupActivity(Activity.class), R.layout.searchcell);
        Filter filter = adapter.getFilter();
        // This host filters and publishes in one go; a device filters on a worker and publishes
        // later on the UI thread, which reads the list in between.
        Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", from(CharSequence.class, "Vík"));
        // After filtering alone the count is still 0. The fetched names only reach the list when
        // they are published.
        assertEquals(0, adapter.getCount());
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", from(CharSequence.class, "Vík"), from(results.getClass(), results));
        assertEquals(6, adapter.getCount());
    }

    @Test
    public void unreachableServerLeavesTheListEmpty() throws java.io.IOException {
        Host.start();
        // Saved so the finally block can restore it for later tests.
        String places = System.getProperty("zidane.places");
        ForecastServer gone = ForecastServer.start();
        System.setProperty("zidane.places", gone.placesBase());
        // Starting and then stopping a server gives a places base where nothing is listening, so
        // the request fails.
        gone.stop();
        try {
            // A one-element array lets the anonymous observer set a flag that the polling lambda
            // reads.
            boolean[] invalidated = {false};
            Activity activity = Robolectric.setupActivity(Activity.class);
            PlacesAutoCompleteAdapter adapter = new PlacesAutoCompleteAdapter(activity, R.layout.searchcell);
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onInvalidated() {
                    invalidated[0] = true;
                }
            });
            type(activity, adapter, "Rey");
            // With no results the adapter is expected to invalidate its data set. That callback is
            // the signal that filtering has finished.
            Host.waitFor(() -> invalidated[0]);
            assertEquals(0, adapter.getCount());
        } finally {
            System.setProperty("zidane.places", places);
        }
    }
}
