/*
 * Shows one image full screen: onCreate applies the locale, then prepareViews inflates the layout,
 * loads the image from the URL in the launching intent's "imgSparit" extra, and makes the back
 * button close the activity.
 */
package is.dorrezo.zidane.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Utils;

public class FullScreenSparit extends Activity {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.loadLocale(this);
		prepareViews();
	}

	@SuppressWarnings("deprecation")
	private void prepareViews() {
		setContentView(R.layout.fullscreensparit);
		ImageView img = findViewById(R.id.fullscreenImage);
		Bundle extras = getIntent().getExtras();
		// Without extras no load starts and the image view keeps its layout default.
		if (extras != null) {
			UrlImageViewHelper.setUrlDrawable(img, (String) extras.get("imgSparit"), R.drawable.trans);
		}

        ImageButton btnBack = findViewById(R.id.btn_menuback);
        btnBack.setOnClickListener(v -> finish());
	}

}
