package is.dorrezo.zidane.android.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.fragments.FrontFragment;
import is.dorrezo.zidane.android.utils.Utils;

/**
 * Aðalvirkni okkar, þessi inniheldur leiðsögukerfi okkar (menu/valmynd) sem við notum og rúmar brot okkar.
 */
public class MainDrawerActivity extends SlidingFragmentActivity {

    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.loadLocale(this); // Hlaða tungumáli.

        GoogleMapOptions options = new GoogleMapOptions();
        SupportMapFragment.newInstance(options.zOrderOnTop(true));

        setBehindContentView(R.layout.backdrawer); // Setur backdrawer, fylgir

        setContentView(R.layout.frontdrawer); // Setur þetta sést að framan

        DisplayMetrics metrics = new DisplayMetrics(); // Reiknar hlutfallið fyrir bredd skjás
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The menu's visible width is taken from the screen width: on a screen 1080 px wide, 1080
        // * 0.2 = 216 px of the front content stays visible.
        getSlidingMenu().setBehindOffset((int) (metrics.widthPixels * 0.2));

        getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        getSlidingMenu().setTouchModeBehind(SlidingMenu.TOUCHMODE_MARGIN);

        getSlidingMenu().setShadowWidthRes(R.dimen.shadow_width);
        getSlidingMenu().setShadowDrawable(R.drawable.skuggi);
        getSlidingMenu().setBehindOffsetRes(R.dimen.slidingmenu_offset);
        getSlidingMenu().setFadeDegree(0.35f);
        // Set last in onCreate. showFragment and sendSearch use it, so they must not be called
        // before onCreate has finished.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * Birtir brot í framanfrá
     *
     * @param frag    Brotið
     * @param showmap Merkja brotið með "map" eða ekki
     */
    public void showFragment(Fragment frag, boolean showmap) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (showmap) {
            // The "map" tag lets this fragment be looked up by tag later. The other branch adds no
            // tag.
            ft.replace(R.id.front, frag, "map");
        } else {
            ft.replace(R.id.front, frag);
        }

        // Does not throw if it runs after the state is saved. The change can then be lost when the
        // activity is restored.
        ft.commitAllowingStateLoss(); // Setur fragmentið
        getSlidingMenu().showMenu(); // Birtir hliðarvalmynd, aukaatriði.
    }

    /**
     * Skiptir á milli valmyndar og efnis.
     *
     * @param v the {@link View}
     */
    public void onClickMenu(View v) {
        if (getSlidingMenu().isMenuShowing()) {
            getSlidingMenu().showContent();
        } else {
            getSlidingMenu().showMenu();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSlidingMenu().isMenuShowing()) {
            getSlidingMenu().showContent();
        } else {
            // Back never finishes this activity. It sends the whole task to the background.
            moveTaskToBack(true);
        }
    }

    /**
     * Sendir leitina áfram að brotinu til að byrja leitina
     *
     * @param sendSearch leitarstrengurinn
     */
    public void sendSearch(String sendSearch) {
        // A fragment must already be in R.id.front. frag is used without a null check.
        Fragment frag = fragmentManager.findFragmentById(R.id.front);
        Fragment nyttfragment = null;
        // Exact class match: a subclass of FrontFragment is replaced, not reused.
        if (frag.getClass() != FrontFragment.class) {
            nyttfragment = new FrontFragment(sendSearch); // Ef ekki verið hleðsla nýjum fragment og senda þennan search streng.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.front, nyttfragment);
            ft.commitAllowingStateLoss();
        } else {
            ((FrontFragment) frag).sendSearchCall(sendSearch);
        }
        getSlidingMenu().showMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause.
        VedurApplication.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        VedurApplication.activityPaused();
    }

}
