/*
 * Screen that loads countries through a presenter and returns the one the user taps to the
 * activity that started it. onCreate builds the presenter with a repository and executors taken
 * from Koin, wires the adapter with this activity as its choice listener, and then asks the
 * presenter to load. The presenter calls back through the view methods to toggle the progress bar
 * and deliver the list. A tap ends the screen with RESULT_OK and the country's id and name as
 * extras.
 */
package com.solviria.eventsthatflow.ui.component.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.di.AppExecutors;
import com.solviria.eventsthatflow.domain.model.Country;
import com.solviria.eventsthatflow.domain.repository.CountryRepository;
import com.solviria.eventsthatflow.ui.main.AdminActivity;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.utils.L;
import com.solviria.eventsthatflow.utils.SeminarUtils;

import java.util.ArrayList;
import java.util.List;

import static org.koin.java.KoinJavaComponent.get;

public class CountryChoiceActivity extends AdminActivity implements CountryChoiceView, CountriesAdapter.OnCountryChoiceListener {

    /**
     * Keys under which the caller reads the chosen country from the returned intent.
     */
    public static final String EXTRA_COUNTRY_ID = "com.solviria.eventsthatflow.COUNTRY_ID";
    public static final String EXTRA_COUNTRY_NAME = "com.solviria.eventsthatflow.COUNTRY_NAME";

    private ImageView mBackground;
    private RecyclerView mRecyclerView;
    private AppProgressBar mProgress;
    private CountriesAdapter mAdapter;
    CountryChoicePresenter mCountryChoicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_country_choice);
        mCountryChoicePresenter = new CountryChoicePresenter(this, get(CountryRepository.class), get(AppExecutors.class));
        assignViews();

        // The background image is optional; with an empty or null path, Glide is not called and
        // the view keeps whatever its layout sets.
        String backgroundPath = SeminarUtils.INSTANCE.getBackgroundPath();
        if (!TextUtils.isEmpty(backgroundPath))
            Glide.with(this).load(backgroundPath).into(mBackground);

        mAdapter = new CountriesAdapter();
        mAdapter.setOnCountryChoiceListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Loads on every creation, as the list is not kept across a configuration change.
        mCountryChoicePresenter.loadCountries();
    }

    private void assignViews() {
        mBackground = findViewById(R.id.background);
        mRecyclerView = findViewById(R.id.recycler);
        mProgress = findViewById(R.id.progress);
    }

    @Override
    protected void onDestroy() {
        mCountryChoicePresenter.onDestroy();
        super.onDestroy();
        // Swaps in an empty list so the adapter drops the countries it held and its rows are
        // redrawn empty.
        mAdapter.setList(new ArrayList<Country>());
        mCountryChoicePresenter.onDestroy();
    }

    /**
     * Ends this screen with the chosen country, so the caller receives RESULT_OK together with
     * both extras.
     */
    private void sendResult(Country country) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_COUNTRY_ID, country.getId());
        intent.putExtra(EXTRA_COUNTRY_NAME, country.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setCountryList(List<Country> countryList) {
        // Logs the count of countries received before handing them to the adapter, which redraws
        // every row.
        L.d(countryList.size() + "");
        mAdapter.setList(countryList);
    }

    @Override
    public void onCountryChoice(Country country) {
        sendResult(country);
    }
}
