/*
 * Shows a searchable list of countries loaded through JsonHelper and returns the one the user
 * picks. A tap reaches countrySelected, which sends the CountryCodeHolder back with RESULT_OK
 * under "countryCodeHolder". The search view passes each query change to the adapter's filterList.
 * Back and the up arrow both return RESULT_CANCELED with an empty intent.
 */
package com.zentetix.qure.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.adapter.recycler.CountryCodeAdapter;
import com.zentetix.qure.adapter.recycler.CountryCodeHolder;
import com.zentetix.qure.helper.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NumberCountryCodeActivity extends BaseActivity {

    @BindView(R.id.country_code_list)
    RecyclerView countryList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holds the last holder passed to countrySelected; it is set just before the activity
     * finishes.
     */
    private CountryCodeHolder selectedCountry;
    private CountryCodeAdapter countryCodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_number_country_code);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.select_a_country_label);

        createCountryList();
    }

    /**
     * OnBoardingActivity reads this holder back with getSerializableExtra under the same
     * "countryCodeHolder" key.
     */
    public void countrySelected(CountryCodeHolder countryCode) {
        selectedCountry = countryCode;
        Intent data = new Intent();
        data.putExtra("countryCodeHolder", countryCode);
        setResult(RESULT_OK, data);
        finish();
    }

    private void createCountryList() {
        // The array goes to the adapter in the order JsonHelper returns it.
        CountryCodeHolder[] countryCodeList = JsonHelper.getCountryList(this);
        countryCodeAdapter = new CountryCodeAdapter(NumberCountryCodeActivity.this, countryCodeList);
        countryList.setLayoutManager(new LinearLayoutManager(this));
        countryList.setAdapter(countryCodeAdapter);
    }

    /**
     * Sorts the caller's array in place with a case-sensitive name compare, then adds a letter
     * divider before each new first letter.
     */
    public List<CountryCodeHolder> sortList(CountryCodeHolder[] list) {
        Arrays.sort(list, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));

        List<CountryCodeHolder> sectionedList = addAlphabetDividers(list);

        return sectionedList;
    }

    /**
     * A divider holder is added whenever the first character differs from the previous name's. The
     * first element always gets one because previousName starts empty. Each name must have at
     * least one character. For example, Albania, Algeria, Belgium gives [A, Albania, Algeria, B,
     * Belgium]. The input must be sorted, or a letter can get more than one divider.
     */
    public List<CountryCodeHolder> addAlphabetDividers(CountryCodeHolder[] array) {
        List<CountryCodeHolder> alphabetList = new ArrayList<>();

        String previousName = "";
        for (CountryCodeHolder countryCodeHolder : array) {
            if (previousName.equals("") || !(countryCodeHolder.getName().charAt(0) == previousName.charAt(0))) {
                alphabetList.add(new CountryCodeHolder(countryCodeHolder.getName().charAt(0)));
            }
            alphabetList.add(countryCodeHolder);
            previousName = countryCodeHolder.getName();
        }

        return alphabetList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Every text change goes to filterList. Returning false leaves the search view's default
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                countryCodeAdapter.filterList(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }
}
