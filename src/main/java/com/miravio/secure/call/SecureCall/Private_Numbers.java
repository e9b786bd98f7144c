/*
 * Adds a phone number and name to FilterDatabaseHelper, as a whitelist entry or a private entry,
 * based on the "WhiteList" intent extra read in onCreate. A spinner fills the form either from a
 * picked device contact, returned through onActivityResult with request code 7, or clears it. Save
 * shows error_msg for an empty or already stored number; otherwise it inserts the entry and shows
 * an interstitial. Cancel and back only show an interstitial through PrivateNumbersAdCallback. The
 * view fields are filled by ButterKnife.bind in onCreate, so no field view may be touched before
 * that call.
 */
package com.miravio.secure.call.SecureCall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.lw.internalmarkiting.ads.InterstitialHelper;

import java.util.List;

public class Private_Numbers extends AppCompatActivity {
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Rebuilt from the form on every Save, but inserted only when the number is neither empty nor
     * already stored.
     */
    private ContactItem currentNumber;
    FilterDatabaseHelper numberStore;
    @BindView(R.id.error_msg)
    TextView error_msg;
    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtNunber)
    EditText txtNumber;
    /**
     * Stays false unless the launching intent carries WhiteList=true; it sets the whitelist flag
     * of the saved ContactItem, the toolbar title and one of the duplicate messages.
     */
    boolean whiteList = false;
    /**
     * A single shared instance, so that Save can remove it before adding it again and the field
     * never holds more than one copy.
     */
    private final TextWatcher errorHidingWatcher = new ErrorHidingWatcher();

    class ErrorHidingWatcher implements TextWatcher {
        ErrorHidingWatcher() {
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * count is the number of characters this edit inserted, so a pure deletion shows the error
         * and any insertion hides it: typing "5" gives count 1 and hides it, while a backspace
         * gives count 0 and shows it.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 0) {
                Private_Numbers.this.error_msg.setVisibility(View.VISIBLE);
            } else {
                Private_Numbers.this.error_msg.setVisibility(View.INVISIBLE);
            }
        }
    }

    class ContactSourceListener implements AdapterView.OnItemSelectedListener {
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

        ContactSourceListener() {
        }

        /**
         * The spinner works as an action menu: position 1 opens the contact picker, any other
         * position clears both fields, and the selection is then reset to 0.
         */
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            final Spinner spinner = (Spinner) adapterView;
            // Item 1 picks the number from the device contacts
            if (position == 1) {
                Intent intent;
                // From API 23 on, READ_CONTACTS is a runtime permission. If it is missing,
                // TedPermission asks for it and the picker starts only from onPermissionGranted,
                // while a denial does nothing. Below 23 the picker starts at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkSelfPermission = Private_Numbers.this.checkSelfPermission(Manifest.permission.READ_CONTACTS);
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                        TedPermission.Builder permissionBuilder = TedPermission.create();
                        permissionBuilder.setPermissionListener(new PermissionListener() {
                            public void onPermissionGranted() {
                                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Request code 7 must match the check in onActivityResult, or the
                                // picked contact is ignored.
                                Private_Numbers.this.startActivityForResult(intent, 7);
                            }

                            public void onPermissionDenied(List<String> list) {
                            }
                        });
                        permissionBuilder.setPermissions(Manifest.permission.READ_CONTACTS);
                        permissionBuilder.check();
                    } else {
                        intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Private_Numbers.this.startActivityForResult(intent, 7);
                    }
                } else {
                    intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Private_Numbers.this.startActivityForResult(intent, 7);
                }
            } else {
                Private_Numbers.this.txtNumber.setText("");
                Private_Numbers.this.txtName.setText("");
            }
            // Moving back to item 0 lets the user pick the same action again, because choosing the
            // item already shown would not fire a new selection.
            spinner.setSelection(0);
        }
    }

    /**
     * Installed as the focus listener only after the first Save; gaining focus hides an error that
     * is showing.
     */
    private void hideErrorOnFocus(View view, boolean hasFocus) {
        if (hasFocus && this.error_msg.getVisibility() == View.VISIBLE) {
            this.error_msg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only shows an interstitial, handing this activity to PrivateNumbersAdCallback; nothing else
     * runs here.
     */
    public void Cancel(View view) {
        InterstitialHelper.showAd(new PrivateNumbersAdCallback(this));
    }

    public void Save(View view) {
        String number = this.txtNumber.getText().toString();
        // The stored number is trimmed and has every space removed, so " 555 0100 " becomes
        // "5550100"; the name is stored exactly as typed. The checks below use the raw field text.
        this.currentNumber = new ContactItem(number.replace(" ", "").trim(), 0, this.txtName.getText().toString(), this.whiteList);
        // This branch is taken when the number is empty or already stored. The two cases cannot
        // overlap, because a duplicate needs a non-empty number, so only one message is set.
        if (this.numberStore.containsNumber(this.txtNumber.getText().toString()) || this.txtNumber.getText().toString().length() <= 0) {
            if (this.numberStore.containsNumber(this.txtNumber.getText().toString()) && this.txtNumber.getText().toString().length() > 0) {
                this.error_msg.setVisibility(View.VISIBLE);
                // An existing whitelisted entry always gets the whitelist message; otherwise the
                // wording follows the current mode.
                if (this.numberStore.isWhitelisted(this.txtNumber.getText().toString())) {
                    this.error_msg.setText("Contact already added as a isWhiteList contact");
                } else if (this.whiteList) {
                    this.error_msg.setText("Contact already added as a private contact");
                } else {
                    this.error_msg.setText("Contact already added");
                }
                // mutate() gives this field its own drawable state, so the error tint does not
                // spread to other views that share the background.
                this.txtNumber.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
            } else if (this.txtNumber.getText().toString().length() <= 0) {
                this.error_msg.setVisibility(View.VISIBLE);
                this.error_msg.setText("Please type Ph_number.");
                this.txtNumber.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            // On success the entry is inserted before the ad is shown.
            this.numberStore.insertContact(this.currentNumber);
            InterstitialHelper.showAd(new PrivateNumbersAdCallback(this));
        }
        // The typing and focus listeners are attached only after the first Save, so live error
        // feedback starts after the first attempt. Removing the watcher first keeps only one copy
        // attached.
        this.txtNumber.removeTextChangedListener(this.errorHidingWatcher);
        this.txtNumber.addTextChangedListener(this.errorHidingWatcher);
        this.txtNumber.setOnFocusChangeListener((focusedView, hasFocus) -> hideErrorOnFocus(focusedView, hasFocus));
    }

    /**
     * Fills the form from the picked contact, but only for request 7 with RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 7 && resultCode == RESULT_OK) {
            Uri contactUri = intent.getData();
            Cursor contact = getContentResolver().query(contactUri, null, null, null, null);
            // The picked contact's row gives the display name and the _id used to look up its
            // phone rows. has_phone_number is read as a string and parsed, and only the value 1
            // leads to the phone query.
            if (contact.moveToFirst()) {
                String name = contact.getString(contact.getColumnIndex("display_name"));
                String contactId = contact.getString(contact.getColumnIndex("_id"));
                if (Integer.valueOf(contact.getString(contact.getColumnIndex("has_phone_number"))).intValue() == 1) {
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    // Each phone row overwrites both fields, so the last row returned wins: a
                    // contact with a mobile and a work number ends with whichever one the query
                    // returns last.
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
                        this.txtName.setText(name);
                        this.txtName.setSelection(this.txtName.length());
                        this.txtNumber.setText(phoneNumber);
                        this.txtNumber.setSelection(this.txtNumber.length());
                    }
                    phones.close();
                }
            }
            // The contact cursor is closed whether or not a row was found.
            contact.close();
        }
    }

    public void onBackPressed() {
        // super is not called, so the default back handling does not run here; the activity is
        // handed to the ad callback instead.
        InterstitialHelper.showAd(new PrivateNumbersAdCallback(this));
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLockerUtils.getSecurePrefs(this);
        setContentView(R.layout.private_numbers_add);
        ButterKnife.bind(this);
        this.numberStore = new FilterDatabaseHelper(this);
        // Each button gets half the display width in pixels, so the two buttons fill one row side
        // by side.
        int width = getWindowManager().getDefaultDisplay().getWidth() / 2;
        this.btnCancel.setWidth(width);
        this.btnSave.setWidth(width);
        Bundle extras = getIntent().getExtras();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.tittle_message);
        // Without extras, whiteList stays false and the screen runs in private-number mode.
        if (extras != null) {
            this.whiteList = extras.getBoolean("WhiteList");
        }
        if (this.whiteList) {
            textView.setText("Add Whitelist Number");
        } else {
            textView.setText("Add Private Number");
        }
        Spinner spinner = findViewById(R.id.spinner);
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.planets_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinner.setAdapter(adapter);
        // The listener is attached after the adapter, so it handles the spinner's own selections
        // from then on.
        spinner.setOnItemSelectedListener(new ContactSourceListener());
    }
}
