/*
 * Lets the user name an address, then hands the typed label to SearchPostCodeActivity and closes
 * itself. When an existing address arrives as a Parcels-wrapped "Address" extra, it supplies the
 * starting label and the id sent onward.
 */
package com.zentetix.qure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Address;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.parceler.Parcels;

public class NameAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.label_text)
    TextInputEditText labelText;
    @BindView(R.id.address_name)
    TextInputLayout addressName;
    @BindView(R.id.fab_name)
    FloatingActionButton fabName;
    @BindView(R.id.cl_name)
    CoordinatorLayout clName;

    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_address);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the extra, address stays null and the field starts empty.
        if (getIntent().hasExtra("Address")) {
            address = Parcels.unwrap(getIntent().getExtras().getParcelable("Address"));

            // A label equal to the default "line1, postcode" form, e.g. "1 High St, AB1 2CD", is
            // not prefilled; only a label that differs from it shows up for editing.
            if (!address.getLabel().equals(address.getLine1() + ", " + address.getPostCode())) {
                addressName.getEditText().setText(address.getLabel());
            }
        }

    }


    @OnClick(R.id.fab_name)
    public void onViewClicked() {
        Intent intent = new Intent(this, SearchPostCodeActivity.class);
        intent.putExtra("fromAddresses", true);
        // The label is sent as typed, possibly empty; Id goes along only when an existing address
        // was passed in.
        intent.putExtra("Label", addressName.getEditText().getText().toString());
        if(address != null)
            intent.putExtra("Id", address.getId());
        // Starts the search screen and then finishes this one, so this screen does not stay on the
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
