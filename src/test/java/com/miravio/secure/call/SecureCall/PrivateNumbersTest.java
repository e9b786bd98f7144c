/*
 * Walks the private numbers flow from MainActivity through Activity_filter and Private_Numbers. It
 * adds one number typed by hand and one picked from contacts, and refuses an empty and a repeated
 * number. It then deletes everything through a row's long press, the select-all and delete action
 * items, and a confirm dialog. Contacts answers the contact pick with one fixed contact. The
 * helpers open a new add screen from the filter screen's floating button, fill its two fields,
 * send a held touch to a row, and find a shown action bar item by id.
 */
package com.miravio.secure.call.SecureCall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivateNumbersTest {

    /** The device's contacts: one contact, "Bob", with one number. */
    public static class Contacts extends ContentProvider {
        /**
         * Queries under the Phone content URI get the number; any other URI, such as the picked
         * contact's, gets the contact row. Picking contact 7 returns Bob with has_phone_number 1,
         * and the phone query that follows returns 0300222.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                // data1 is the column ContactsContract names Phone.NUMBER.
                MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                phones.addRow(new Object[]{"0300222"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{"display_name", "_id", "has_phone_number"});
            contact.addRow(new Object[]{"Bob", "7", "1"});
            return contact;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void privateNumbersAreAddedListedAndDeleted() {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings.findViewById(R.id.filter).performClick();
        // The controller is kept so the filter screen can later be paused and resumed to reload
        // its list.
        ActivityController<Activity_filter> filterController =
                Robolectric.buildActivity(Activity_filter.class, shadowOf(settings).getNextStartedActivity()).setup();
        Activity_filter filter = filterController.get();
        // No numbers are saved yet, so the empty-list view shows.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.nocontact).getVisibility());

        // Typed: an empty number is refused, a new one is saved.
        Private_Numbers add = openAddScreen(filter);
        // Saving with both fields empty is refused with the number error, and the screen stays
        // open.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Please type Ph_number.", ((TextView) add.findViewById(R.id.error_msg)).getText().toString());
        assertFalse(add.isFinishing());
        type(add, "Ann", "0300111");
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(add.isFinishing());

        // The same number again shows its error and saves nothing.
        add = openAddScreen(filter);
        type(add, "Ann again", "0300111");
        add.findViewById(R.id.btnSave).performClick();
        // The check goes by number: a new name, Ann again, with Ann's 0300111 is refused.
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_msg).getVisibility());
        assertEquals("Contact already added", ((TextView) add.findViewById(R.id.error_msg)).getText().toString());
        assertFalse(add.isFinishing());

        // Picked from the contacts once the permission is there.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(filter.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        add = openAddScreen(filter);
        ((Spinner) add.findViewById(R.id.spinner)).setSelection(1);
        // Idling runs the spinner's selection, which starts an ACTION_PICK for a result.
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns contact 7's URI as the pick; the screen fills the number field from the Contacts
        // queries.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("0300222", ((EditText) add.findViewById(R.id.txtNunber)).getText().toString());
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(add.isFinishing());

        // Pausing and resuming reloads the list.
        filterController.pause().resume();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = filter.findViewById(R.id.recycler_view);
        // Two entries: Ann's typed number and Bob's picked one; the repeat was not saved.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, filter.findViewById(R.id.nocontact).getVisibility());

        // Long press, select all, delete, confirm.
        longPress(list, list.getChildAt(0));
        actionItem(filter, R.id.select_all).performClick();
        actionItem(filter, R.id.action_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // Reads the stored entries back from the database and expects none.
        assertEquals(0, new FilterDatabaseHelper(filter).getContactsAsJson().length());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.nocontact).getVisibility());
    }

    /**
     * Taps the floating button, checks that the started intent targets Private_Numbers, and builds
     * a fresh add screen from it.
     */
    static Private_Numbers openAddScreen(Activity_filter filter) {
        filter.findViewById(R.id.floatingActionButton).performClick();
        Intent intent = shadowOf(filter).getNextStartedActivity();
        assertEquals(Private_Numbers.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Private_Numbers.class, intent).setup().get();
    }

    static void type(Activity add, String name, String number) {
        ((EditText) add.findViewById(R.id.txtName)).setText(name);
        ((EditText) add.findViewById(R.id.txtNunber)).setText(number);
    }

    private static void longPress(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        // Touches the row's centre in list coordinates: a row at y 0 that is 200 high is touched
        // at y 100.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper 100 ms past the long press timeout lets a long press fire
        // before the up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up keeps the down's time as its down time, so it ends the same gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View actionItem(Activity activity, int id) {
        View found = find(activity.getWindow().getDecorView(), id);
        if (found == null) {
            // Fails with the missing id instead of returning null.
            throw new AssertionError("no action item " + id);
        }
        return found;
    }

    private static View find(View view, int id) {
        // Only a shown ActionMenuItemView whose item has the id matches; the tree is searched
        // depth-first and the first match wins.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
