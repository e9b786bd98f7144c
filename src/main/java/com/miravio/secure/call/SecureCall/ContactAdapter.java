/*
 * Binds each ContactItem to a contact_row, tints the row's background from selectionMode or from
 * membership in selectedContacts, and forwards row taps to one optional listener with the row's
 * current position. Both lists are public and kept by reference, so the owner edits them directly.
 * The adapter learns of those changes only through notify calls made from outside.
 */
package com.miravio.secure.call.SecureCall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;

import java.util.List;

/**
 * Rows of stored numbers for Activity_filter. A row shows as selected while it is in
 * selectedContacts, or for every row while selectionMode is set.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    public List<ContactItem> contacts;
    public List<ContactItem> selectedContacts;
    public boolean selectionMode;
    private OnItemClickListener onItemClickListener;

    public ContactAdapter(Context context, List<ContactItem> contacts, List<ContactItem> selectedContacts) {
        this.context = context;
        this.contacts = contacts;
        this.selectedContacts = selectedContacts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.contact_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ContactHolder holder, int position) {
        ContactItem item = contacts.get(position);
        holder.name.setText(item.name);
        holder.number.setText(item.phoneNumber);
        // contains relies on equals, which ContactItem doesn't override, so selection is by
        // identity: a row counts as selected only if that same instance is in selectedContacts.
        boolean selected = selectionMode || selectedContacts.contains(item);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.rowSelected : android.R.color.transparent));
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Reading the position at click time, not at bind time, keeps it correct after
                // insertions or removals that didn't rebind this row.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;

        ContactHolder(View view) {
            super(view);
            name = view.findViewById(R.id.contact_name);
            number = view.findViewById(R.id.contact_number);
        }
    }
}
