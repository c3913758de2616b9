/*
 * Lets the user pick a region from a Places autocomplete widget and splits the chosen address into
 * a street line and a postcode. It then opens ConfirmAddressActivity with an UpdatePatientRequest
 * built from them. The phone and Label extras read in onCreate travel into that request and
 * intent. This screen finishes right after starting the next one.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class SearchPostCodeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String phone;
    private String label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_post_code);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupAutocompleteFragment();
        // Phone stays null when the extra is absent, and that null goes into the patient request
        // as is.
        if(getIntent().hasExtra("phone")){
            phone = getIntent().getStringExtra("phone");
        }
        // The intent must carry Label, since onPlaceSelected calls equals on it.
        label = getIntent().getExtras().getString("Label");
    }

    private UpdatePatientRequest createUpdatePatientRequestObject(String streetOne, String postCode, String phoneNumber) {

        UpdatePatientRequest updatePatientRequest = new UpdatePatientRequest();

        Patient patient = new Patient();

        Address address = new Address();
        // The address label is always Home here; the Label extra travels separately on the intent.
        address.setLabel("Home");
        address.setLine1(streetOne);
        address.setPostCode(postCode);
        patient.setDefaultAddress(address);

        patient.setPhone(phoneNumber);
        updatePatientRequest.setPatient(patient);

        return updatePatientRequest;
    }

    private void setupAutocompleteFragment() {

        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        // Only these fields are requested, so the selected Place carries an id, name, address and
        // address components.
        List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);
        autocompleteFragment.setPlaceFields(fieldList);
        autocompleteFragment.setTypeFilter(TypeFilter.REGIONS);
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                String[] addressComponents = place.getAddress().split(",");

                String streetOne = addressComponents[0];

                String postCode;
                // With several parts the postcode comes from the next-to-last one, skipping the
                // last; a single part is used whole.
                if (addressComponents.length > 1)
                    postCode = addressComponents[addressComponents.length - 2];
                else
                    postCode = addressComponents[addressComponents.length - 1];


                // Capitalised words are stripped so only the code remains. For parts "Line, Town
                // AB1 2CD, Country", the part " Town AB1 2CD" is chosen, Town is removed, and
                // trimming leaves AB1 2CD. AB1 survives because a digit follows its capitals.
                String alphabetsRegex = "[A-Z]+[a-z]+(-?[a-z]*)*";
                postCode = postCode.replaceAll(alphabetsRegex, "");
                postCode = postCode.trim();
                UpdatePatientRequest updatePatientRequest = createUpdatePatientRequestObject(streetOne, postCode, phone);

                Intent intent = ConfirmAddressActivity.newIntent(SearchPostCodeActivity.this, Parcels.wrap(updatePatientRequest));
                // An empty label is not forwarded.
                if(!label.equals("")){
                    intent.putExtra("Label" ,label);
                }
                intent.putExtra("fromAddresses",true);
                // Id is passed on as a long, -1 when the caller gave none.
                intent.putExtra("Id", getIntent().getLongExtra("Id", -1L));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,9983);
                finish();
            }

            @Override
            public void onError(Status status) {
            }
        });
    }


    /**
     * Only the up arrow has an action, mapped to back; true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
