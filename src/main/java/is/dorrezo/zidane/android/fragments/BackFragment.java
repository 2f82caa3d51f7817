/*
 * Provides the menu of navigation buttons for MainDrawerActivity. A click on most buttons goes
 * through setSelected, which moves the orangeselected background and white text from the
 * previously selected button to the clicked one and then asks the activity to show the screen for
 * the button's key. The search button instead opens SearchActivity for a result, and
 * onActivityResult forwards the returned text to the activity. The host must be a
 * MainDrawerActivity, since every screen change casts to it.
 */
package is.dorrezo.zidane.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import io.flutter.embedding.android.FlutterFragment;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainDrawerActivity;
import is.dorrezo.zidane.android.activity.SearchActivity;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

public class BackFragment extends ListFragment {

    /**
     * Request code shared by startActivityForResult and onActivityResult to recognise search
     * results.
     */
    private final int RESULT = 1;

    private Button btnVedurSpa;

    /**
     * The button drawn as selected; it starts as the forecast button, so that screen counts as
     * selected before any click.
     */
    Button currentSetButton;

    /**
     * Made once per menu fragment and reused on every map selection, unlike the other screens,
     * which are built anew on each selection.
     */
    private MapMainFragment mapFrag;

    public BackFragment() {
        mapFrag = new MapMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Change language
        Utils.loadLocale(getActivity());

        View v = inflater.inflate(R.layout.mainback, null);

        btnVedurSpa = v.findViewById(R.id.btnVedurSpa);
        btnVedurSpa.setTypeface(Utils.getFont(getActivity()
                .getApplicationContext(), Utils.DIN_COND_BOLD));
        btnVedurSpa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(v, 1);
            }
        });

        currentSetButton = btnVedurSpa;

        Button btnKort = v.findViewById(R.id.btnKort);
        btnKort.setTypeface(Utils.getFont(getActivity()
                .getApplicationContext(), Utils.DIN_COND_BOLD));
        btnKort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(v, 2);
            }
        });

        Button btnVidvaranir = v.findViewById(R.id.btnVidvaranir);
        btnVidvaranir.setTypeface(Utils.getFont(getActivity()
                .getApplicationContext(), Utils.DIN_COND_BOLD));
        btnVidvaranir.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(v, 3);
            }
        });

        Button btnLeitaAd = v.findViewById(R.id.btnLeitaAdStad);
        btnLeitaAd.setTypeface(Utils.getFont(getActivity()
                .getApplicationContext(), Utils.DIN_COND_BOLD));
        // Not routed through setSelected, so the highlight stays on the previous button while
        // searching.
        btnLeitaAd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity()
                        .getApplicationContext(), SearchActivity.class);
                // Started from this fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(myIntent, RESULT);
            }
        });

        Button btnStillingar = v.findViewById(R.id.btnStillingar);
        btnStillingar.setTypeface(Utils.getFont(getActivity()
                .getApplicationContext(), Utils.DIN_COND_BOLD));
        btnStillingar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(v, 6);
            }
        });

        Button btnUmAppid = v.findViewById(R.id.btnUmAppid);
        btnUmAppid.setTypeface(Utils.getFont(getActivity()
                .getApplicationContext(), Utils.DIN_COND_BOLD));
        btnUmAppid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(v, 7);
            }
        });

        return v;
    }

    /**
     * Expects v to be one of the menu buttons, since it is cast to Button; key picks the screen: 1
     * forecast, 2 map, 3 warnings, 5 Flutter screen, 6 settings, 7 about, and any other key only
     * changes the highlight.
     */
    public void setSelected(View v, int key) {

        Button currentOrangeButton = (Button) v;

        // Clicking the already selected button returns at once, so the current screen is not
        // rebuilt.
        if (currentSetButton != currentOrangeButton) {
            currentOrangeButton.setBackgroundColor(getResources().getColor(
                    R.color.orangeselected));
            currentOrangeButton.setTextColor(getResources().getColor(
                    R.color.white));
            currentSetButton
                    .setTextColor(getResources().getColor(R.color.drawerbackgroundblue));
            currentSetButton.setBackgroundColor(getResources().getColor(
                    R.color.white));
            currentSetButton = currentOrangeButton;

        } else {
            return;
        }

        if (key == 1) {

            Fragment frontFrag = new FrontFragment();
            ((MainDrawerActivity) getActivity()).showFragment(frontFrag, false);

        } else if (key == 2) {

            ((MainDrawerActivity) getActivity()).showFragment(mapFrag, true);

        } else if (key == 3) {

            Fragment warningsfragment = new WarningsFragment();
            ((MainDrawerActivity) getActivity()).showFragment(warningsfragment, false);

        } else if (key == 5) {

            // Uses the Flutter engine cached under the id flutter_engine, which must already be in
            // the engine cache when this fragment is attached.
            Fragment chatFrag = FlutterFragment.withCachedEngine("flutter_engine").build();
            ((MainDrawerActivity) getActivity()).showFragment(chatFrag, false);

        } else if (key == 6) {

            Fragment settingsfragment = new SettingsFragment();
            ((MainDrawerActivity) getActivity()).showFragment(settingsfragment, false);

        } else if (key == 7) {

            Fragment aboutappfragment = new AboutAppFragment();
            ((MainDrawerActivity) getActivity()).showFragment(aboutappfragment, false);

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches are ignored.
        if (requestCode == RESULT && resultCode == Activity.RESULT_OK) {
            try {
                // Any exception here, such as a null data intent or a host that is not a
                // MainDrawerActivity, is caught and the result dropped.
                String message = data.getStringExtra(Keys.KEY_SEARCHFINISH);
                ((MainDrawerActivity) getActivity()).sendSearch(message);
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only repaints the forecast button's background; its text colour and currentSetButton stay as
     * they are. Needs onCreateView to have run, since btnVedurSpa is set there.
     */
    public void setOrangeButton() {
        btnVedurSpa.setBackgroundColor(getResources().getColor(
                R.color.orangeselected));
    }

}
