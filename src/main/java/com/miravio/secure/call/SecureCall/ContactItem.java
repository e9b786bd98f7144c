package com.miravio.secure.call.SecureCall;

/**
 * One stored number of the filter list: the number, its row id, the contact name and whether it
 * is whitelisted. "selected" marks it in Activity_filter's multi-select mode.
 */
public class ContactItem {
    public String phoneNumber;
    public int id;
    public String name;
    public boolean whitelisted;
    public boolean selected;

    public ContactItem() {
    }

    public ContactItem(String phoneNumber, int id, String name, boolean whitelisted) {
        this.phoneNumber = phoneNumber;
        this.id = id;
        this.name = name;
        this.whitelisted = whitelisted;
    }
}
