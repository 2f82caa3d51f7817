/*
 * Shows the about screen: it applies the saved locale, inflates a layout of headings and body
 * texts, gives the three headings the DIN_PRO_BOLD font and the three body texts DIN_COND_REGULAR,
 * and paints the scrolling background white each time the fragment resumes.
 */
package is.dorrezo.zidane.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Utils;

public class AboutAppFragment extends Fragment {

    /**
     * Set in onViewCreated and read in onResume, which the fragment lifecycle runs later, so it is
     * non-null by then.
     */
    private ScrollView mainBackground;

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

        // Inflated with a null parent, so the container supplies no layout params for the layout's
        // root; the locale is loaded first so the inflated strings use it.
        return inflater.inflate(R.layout.aboutappfragment, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        mainBackground = v.findViewById(R.id.mainBackground);

        TextView aboutHeadingText = v
                .findViewById(R.id.txtAboutHeading);
        aboutHeadingText.setTypeface(Utils.getFont(getActivity(),
                Utils.DIN_PRO_BOLD));

        TextView weatherHeadingText = v
                .findViewById(R.id.txtWeatherHeading);
        weatherHeadingText.setTypeface(Utils.getFont(getActivity(),
                Utils.DIN_PRO_BOLD));

        TextView aboutText = v.findViewById(R.id.txtAboutText);
        aboutText.setTypeface(Utils.getFont(getActivity(), Utils.DIN_COND_REGULAR));

        TextView weatherText = v.findViewById(R.id.txtWeatherText);
        weatherText.setTypeface(Utils.getFont(getActivity(), Utils.DIN_COND_REGULAR));

        TextView weatherHeadingText2 = v
                .findViewById(R.id.txtWeatherHeading2);
        weatherHeadingText2.setTypeface(Utils.getFont(getActivity(),
                Utils.DIN_PRO_BOLD));

        TextView weatherText2 = v.findViewById(R.id.txtWeatherText2);
        weatherText2.setTypeface(Utils.getFont(getActivity(), Utils.DIN_COND_REGULAR));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, resetting the background to white.
        mainBackground.setBackgroundColor(getResources().getColor(
                R.color.white));
    }

}
