package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.fragments.FrontFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void startsOnTheFrontScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals(activity.getString(R.string.heading_front), title.getText().toString());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(6, nav.getMenu().size());
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FrontFragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
