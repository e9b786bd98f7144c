/*
 * Shows the stored contacts that are not whitelisted in a RecyclerView and lets the user delete
 * several at once. Contacts come from FilterDatabaseHelper as JSON through loadContacts. A long
 * press opens a toolbar action mode in which taps toggle rows and a select-all item marks every
 * row. The delete item opens a DialogHelper confirmation whose positive answer comes back through
 * onPositiveClick. The activity owns the contacts and selectedContacts lists and repoints the
 * adapter at them in updateView or refreshList whenever either list is replaced. Ending the action
 * mode reloads the list from the database and clears the selection.
 */
package com.miravio.secure.call.SecureCall;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miravio.secure.call.R;
import com.miravio.secure.call.ui.DialogHelper;
import com.miravio.secure.call.ui.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_filter extends AppCompatActivity implements ContactAdapter.OnItemClickListener, DialogHelper.DialogActionListener {

    DialogHelper contactDialogs;
    FilterDatabaseHelper database;
    Menu menu;
    private ContactAdapter adapter;
    private boolean selectionMode;
    private List<ContactItem> contacts;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Replaced by a new ArrayList when a selection starts, since the initial empty list is
     * immutable and cannot be added to.
     */
    private List<ContactItem> selectedContacts = Collections.emptyList();
    private Toolbar toolbar;
    /**
     * Tells toggleSelection to select every row instead of flipping one; a plain tap sets it back
     * to false.
     */
    boolean selectAll = false;

    /**
     * DialogHelper calls this with the id the dialog was opened with: 1 is the delete confirmation
     * shown from the action mode, and 2 only closes the action mode and redraws.
     */
    @Override
    public void onPositiveClick(int id) {
        if (id == 1) {

            if (selectedContacts.size() > 0) {
                AlertDialog.Builder alertDialogRemove = new AlertDialog.Builder(this);
                alertDialogRemove.setMessage("Deleting items");
                AlertDialog alert = alertDialogRemove.create();
                alertDialogRemove.setCancelable(false);
                alert.show();
                // Each selected item is the same object toggleSelection put into contacts, so
                // remove(Object) finds it; the matching row is then deleted from the database too.
                for (int i = 0; i < selectedContacts.size(); i++) {
                    contacts.remove(selectedContacts.get(i));
                    database.deleteContact(selectedContacts.get(i));
                }

                emptyView.setVisibility(contacts.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                // Finishing the mode runs onDestroyActionMode, which reloads the list from the
                // database and clears the selection.
                if (actionMode != null)
                    actionMode.finish();
                alert.cancel();

            }

        } else if (id == 2) {
            if (actionMode != null)
                actionMode.finish();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNeutralClick(int id) {

    }

    @Override
    public void onNegativeClick(int id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        database = new FilterDatabaseHelper(this);
        emptyView = findViewById(R.id.nocontact);
        contacts = loadContacts();
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new ContactAdapter(this, contacts, selectedContacts);
        contactDialogs = new DialogHelper(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyView.setVisibility(loadContacts().size() > 0 ? View.INVISIBLE : View.VISIBLE);
        // Selection is driven by these touch callbacks, because the adapter's own onItemClick in
        // this class does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.RecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside selection mode a plain tap does nothing; inside it, the tapped row is
                // flipped.
                if (selectionMode) {
                    adapter.selectionMode = false;
                    selectAll = false;
                    toggleSelection(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press starts the multi-select mode
                if (!selectionMode) {
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                    // A fresh mutable list for this selection; toggleSelection hands it to the
                    // adapter through updateView.
                    selectedContacts = new ArrayList<>();
                    selectAll = false;
                    adapter.selectionMode = false;
                    selectionMode = true;
                    if (actionMode == null) {
                        actionMode = toolbar.startActionMode(actionModeCallback);
                    }
                }
                // Runs on every long press, so the row that opened selection mode is selected at
                // once; later long presses toggle rows the same way taps do.
                toggleSelection(position);
            }

        }));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        FloatingActionButton floatingActionButton = findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(view -> onAddClick(view));

    }

    protected void onDestroy() {
        super.onDestroy();

    }


    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }
    /**
     * Non-null only while the multi-select action mode is showing; toggleSelection does nothing
     * while it is null.
     */
    ActionMode actionMode;


    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {


        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {

                case R.id.action_delete:
                    // onPositiveClick checks for id 1 before it deletes.
                    contactDialogs.showMessage("", "Delete Contact", "DELETE", "CANCEL", 1, false);

                    return true;
                case R.id.select_all:
                    // toggleSelection ignores the position when selectAll is set.
                    selectAll = true;
                    toggleSelection(0);

                    return true;
                default:
                    return false;
            }

        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_multi, menu);

            Activity_filter.this.menu = menu;

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends (a finish call, back, or the close button), so every way
            // out resets the same state.
            actionMode = null;
            selectionMode = false;
            selectedContacts = new ArrayList<>();
            // Reloading gives new item objects, replacing those on which toggleSelection set the
            // selected flag.
            contacts = loadContacts();
            updateView();
            selectAll = false;
        }
    };

    @Override
    protected void onResume() {
        // Reloads from the database before super.onResume each time the screen returns to the
        // front, so changes made on other screens appear.
        refreshList();
        super.onResume();

    }

    // Only the contacts that are not whitelisted belong on this list
    List<ContactItem> loadContacts() {
        // Each array element is read on its own, so a JSONException skips only that element and
        // the loop goes on.
        JSONArray jsonArray = database.getContactsAsJson();
        List<ContactItem> resultList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContactItem item = new ContactItem();
                jsonObject.getInt("id");
                item.phoneNumber = jsonObject.getString("Ph_number");
                item.name = jsonObject.getString("name");
                // parseBoolean is true only for "true" in any letter case; any other value counts
                // as not whitelisted and the row is kept.
                item.whitelisted = Boolean.parseBoolean(jsonObject.getString("isWhiteList"));
                if (!item.whitelisted)
                    resultList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return resultList;

    }


    private void onAddClick(View view) {

        Intent intent = new Intent(this, Private_Numbers.class);
        // False matches the non-whitelisted entries this list shows.
        intent.putExtra("WhiteList", false);
        startActivity(intent);

    }

    @Override
    public void onItemClick(final View view, final int position) {

    }

    /**
     * Flips one row, or, with selectAll set, selects every row, then refreshes the adapter and
     * shows the selection count as the action mode title. Example: taps on three different rows
     * give the title "3"; deselecting the last selected row clears the title and finishes the
     * mode.
     */
    public void toggleSelection(int position) {
        AlertDialog alert = null;
        AlertDialog.Builder alertDialogRemove = new AlertDialog.Builder(this);
        if (actionMode != null) {
            if (!selectAll) {
                selectAll = false;
                if (contacts.get(position).selected) {
                    contacts.get(position).selected = false;
                    ContactItem item = contacts.get(position);
                    item.selected = false;
                    // Removing and re-adding the same item at the same index leaves the row order
                    // unchanged.
                    contacts.remove(position);
                    contacts.add(position, item);
                    selectedContacts.remove(contacts.get(position));
                } else {
                    contacts.get(position).selected = true;
                    ContactItem item = contacts.get(position);
                    item.selected = true;
                    contacts.remove(position);
                    contacts.add(position, item);
                    selectedContacts.add(contacts.get(position));
                }
                if (selectedContacts.size() > 0)
                    actionMode.setTitle(selectedContacts.size() + "");
                else {
                    actionMode.setTitle("");
                    // An empty selection ends the action mode, which resets all selection state.
                    actionMode.finish();
                }
            } else {
                // Select all: reload the contacts and mark every one as selected
                alertDialogRemove.setMessage("Loading...");
                alert = alertDialogRemove.create();
                alertDialogRemove.setCancelable(false);
                alert.show();
                // Both lists are rebuilt from fresh database rows. Each row is marked selected and
                // shared by both lists, so a later delete finds it in contacts.
                selectedContacts = new ArrayList<>();
                contacts = new ArrayList<>();
                for (ContactItem item : loadContacts()) {
                    item.selected = true;
                    contacts.add(item);
                    selectedContacts.add(item);
                }
                // The title is the row count from another database read; with 5 stored
                // non-whitelisted rows it shows "5".
                actionMode.setTitle(loadContacts().size() + "");

            }
            updateView();
            try {


                alert.cancel();
            } catch (Exception e) {
            }

        }

    }

    /**
     * Unlike updateView, this reads the list from the database first. The adapter fields are
     * reassigned because the activity replaces its lists with new objects instead of changing the
     * old ones.
     */
    void refreshList() {
        adapter.selectedContacts = selectedContacts;
        contacts = loadContacts();
        adapter.contacts = contacts;
        emptyView.setVisibility(contacts.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Repoints the adapter at the current lists without touching the database, and shows the empty
     * text when there are no rows.
     */
    public void updateView() {
        adapter.selectedContacts = selectedContacts;
        adapter.contacts = contacts;
        emptyView.setVisibility(contacts.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
