/*
 * Opens the about screen the way the drawer does, by passing its menu item to
 * MainActivity.onNavigationItemSelected. It then checks that AboutAppFragment fills the content
 * frame, sets the toolbar title, and shows its heading and body text in the expected fonts on a
 * white background. setUp starts the server through Host before any activity loads.
 */
package is.dorrezo.zidane.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class AboutAppFragmentTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void showsTheAboutTextsInTheirFontsOnWhite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The item is taken from the drawer's own menu, so it is the same MenuItem a tap would
        // deliver.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_umappid));
        // The fragment transaction is applied asynchronously, so the test polls until the
        // fragment's heading view is in the hierarchy.
        Host.waitFor(() -> activity.findViewById(R.id.txtAboutHeading) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutAppFragment);
        assertEquals(activity.getString(R.string.heading_about), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        TextView heading = activity.findViewById(R.id.txtAboutHeading);
        TextView text = activity.findViewById(R.id.txtAboutText);
        assertEquals(activity.getString(R.string.about_heading), heading.getText().toString());
        // isShown is true only when the view and all of its ancestors are visible and attached.
        // length() > 0 checks that the body text was filled in.
        assertTrue(text.isShown() && text.length() > 0);
        // Checked first, so the typeface comparisons below cannot pass just because both sides are
        // null.
        assertNotNull(Utils.getFont(activity, Utils.DIN_PRO_BOLD));
        assertEquals(Utils.getFont(activity, Utils.DIN_PRO_BOLD), heading.getTypeface());
        assertEquals(Utils.getFont(activity, Utils.DIN_COND_REGULAR), text.getTypeface());
        assertEquals(Utils.getFont(activity, Utils.DIN_PRO_BOLD), ((TextView) activity.findViewById(R.id.txtWeatherHeading2)).getTypeface());
        // The background is expected to be a plain ColorDrawable; any other drawable type would
        // throw ClassCastException here.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.mainBackground).getBackground()).getColor());
    }
}
