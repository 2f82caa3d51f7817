/*
 * Lets the user search for locations: each edit of the text field, when the network is up and the
 * text is not empty, asks SearchViewModel for smart-search results with the app id, locale and
 * version. An observer refills a list shared with SmartSearchAdapter and shows the empty-result
 * text when nothing came back. Pressing enter returns the typed text, and tapping a result returns
 * its name, both under Keys.KEY_SEARCHFINISH with RESULT_OK, then the activity finishes. An
 * ACTION_SEARCH intent fills the field, which runs the same watcher path.
 */
package is.dorrezo.zidane.android.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.adapters.SmartSearchAdapter;
import is.dorrezo.zidane.android.databinding.SearchBinding;
import is.dorrezo.zidane.android.json.Locations;
import is.dorrezo.zidane.android.json.SearchItem;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.SearchItemSelectedInterface;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.SearchViewModel;

import java.util.ArrayList;

/**
 * Leit að staðsetningum
 */
public class SearchActivity extends AppCompatActivity implements SearchItemSelectedInterface {
    private static final String TAG = "SearchActivity";

    private Context context = this;

    private SmartSearchAdapter listAdapter;
    /**
     * The adapter holds this same list instance, so the observer clears and refills it in place
     * and then calls notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing stale data.
     */
    private ArrayList<Locations> searchesList;
    SearchItem searchItems;
    private SearchBinding binding;

    ViewModelProvider.Factory viewModelFactory;
    SearchViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        searchesList = new ArrayList<>();

        Utils.loadLocale(this);

        // The factory builds SearchViewModel through its no-argument constructor, and
        // ViewModelProviders keeps that instance for this activity across configuration changes.
        viewModelFactory = new ViewModelProvider.NewInstanceFactory(); // til að undirbúa
        // Senda viewModelFactory þannig að ViewModel fáist
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);

        binding.noAlertText.setTypeface(Utils.getFont(this, "fonts/DINCOnd/DINPro-Bold.otf"));

        binding.autoComplete.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.autoComplete.getWindowToken(), 0);

                    Intent returnIntent = new Intent();
                    // The text is returned as typed, even when it is empty, because this path has
                    // no emptiness check.
                    returnIntent.putExtra(Keys.KEY_SEARCHFINISH, binding.autoComplete.getText().toString());

                    setResult(RESULT_OK, returnIntent);
                    finish();
                    return true;
                }
                return false;
            }
        });


        binding.autoComplete.addTextChangedListener(new TextWatcher() {


            // Runs after every edit, including the programmatic setText in doSearch, so each
            // keystroke can start a request.
            @Override
            public void afterTextChanged(Editable s) {

                // Athuga hvort netið sé ekki örugglega uppi
                if (!Utils.isNetworkAvailable()) {
                    Utils.showAlert(
                            SearchActivity.this,
                            getResources().getString(R.string.warning_general_title),
                            getResources().getString(R.string.network_not_available)); // Birta villu

                    return; // Skila engu hérna
                }

                // An emptied field sends nothing and leaves the previous results on screen, since
                // the list is not cleared here.
                if (binding.autoComplete.getText().toString().isEmpty()) {
                    return;
                }

                viewModel.smartSearch(
                        binding.autoComplete.getText().toString(),
                        Utils.getAppId(SearchActivity.this),
                        Utils.getLocale(SearchActivity.this),
                        Utils.getVersion(SearchActivity.this)
                );
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The adapter must exist before the observer is registered, because observe can deliver a
        // stored value at once and the observer calls listAdapter. handleIntent comes last because
        // setText fires the watcher, which needs viewModel.
        initRecyclerView();
        initViewModel();
        handleIntent(getIntent());
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.searchRecyclerView.setLayoutManager(mLayoutManager);
        listAdapter = new SmartSearchAdapter(searchesList, this);
        listAdapter.setSearchItemSelectedInterface(this);
        binding.searchRecyclerView.setAdapter(listAdapter);
    }

    private void initViewModel() {
        // A null response ends with an empty list and visible no-result text; a response with
        // three locations gives three rows and hides the text.
        viewModel.getSmartSearchResponse().observe(this, response -> {
            searchesList.clear();
            if (response != null) {
                searchesList.addAll(response.getLocations());
            }
            if (searchesList.isEmpty()) {
                binding.noAlertText.setVisibility(View.VISIBLE);
            } else {
                binding.noAlertText.setVisibility(View.GONE);
            }
            listAdapter.notifyDataSetChanged();
        });

        // The isShown flag, set through errorShown, stops the alert from reappearing when the
        // LiveData redelivers its last error to a new observer, for example after rotation.
        viewModel.getError().observe(this, error -> {
            if (error != null && !error.isShown()) {
                // The message is logged only when both the throwable and its message exist, while
                // the alert always shows the generic warning text.
                if (error.getThrowable() != null && error.getThrowable().getMessage() != null)
                    Log.d(TAG, error.getThrowable().getMessage());

                Utils.showAlert(
                        this,
                        getResources().getString(R.string.warning_general_title),
                        getResources().getString(R.string.warning_general)
                );

                viewModel.errorShown();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause.
        VedurApplication.activityResumed();
    }

    private void handleIntent(Intent intent) {
        // Only search intents carry a query, so a plain launch leaves the field empty.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            doSearch(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so that later getIntent calls do not return the one that first
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        VedurApplication.activityPaused();
    }

    private void doSearch(String query) {
        // Setting the text triggers afterTextChanged, so the query passes the same network and
        // empty checks before the ViewModel call.
        binding.autoComplete.setText(query);
    }

    /**
     * Called by the adapter through SearchItemSelectedInterface; it returns the tapped item's
     * name, not the typed text.
     */
    @Override
    public void onItemClicked(String name) {
        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.autoComplete.getWindowToken(), 0);

        Intent returnIntent = new Intent();
        returnIntent.putExtra(Keys.KEY_SEARCHFINISH, name);

        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
