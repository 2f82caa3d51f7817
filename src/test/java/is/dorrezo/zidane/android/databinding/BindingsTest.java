/*
 * Loads every view-binding class named by a source file in the main databinding folder and calls
 * its static inflate(LayoutInflater). Each binding's required views are thereby checked against
 * the layout it inflates, using an AppCompat activity's inflater.
 */
package is.dorrezo.zidane.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        // The path is relative to the working directory, so the test must run from the module
        // folder. listFiles returns null when the folder is absent, and the next line then throws
        // NullPointerException.
        File[] sources = new File("src/main/java/is/dorrezo/zidane/android/databinding").listFiles();
        // The fixed count means adding or removing a binding fails this test until the number is
        // updated.
        assertEquals(49, sources.length);
        for (File source : sources) {
            // The class name is this test's package plus the file name without .java, because the
            // test shares its package with the bindings.
            String name = getClass().getPackage().getName() + "." + source.getName().replace(".java", "");
            // bind() throws "Missing required view with ID" when a bound view is absent or of another type.
            ViewBinding binding = (ViewBinding) Class.forName(name)
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class name is the failure message, so a null root identifies which binding
            // failed.
            assertNotNull(name, binding.getRoot());
        }
    }
}
