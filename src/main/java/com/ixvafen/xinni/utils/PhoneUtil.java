package com.ixvafen.xinni.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ixvafen.xinni.beans.Contacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the phone's contacts.
 */
public class PhoneUtil {
    private final Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * Every contact with a phone number: its name and its numbers, spaces and dashes taken out.
     * Without the contacts permission, or without contacts, the list is empty.
     */
    public ArrayList<Contacts> testReadAllContacts() {
        // The query returns one row per number. Rows are grouped by contact id and kept in cursor
        // order.
        Map<Long, Contacts> byId = new LinkedHashMap<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, null)) {
            // query may return null, and try-with-resources skips closing a null cursor.
            while (cursor != null && cursor.moveToNext()) {
                Contacts contact = byId.get(cursor.getLong(0));
                if (contact == null) {
                    contact = new Contacts();
                    // The name comes from the contact's first row.
                    contact.name = cursor.getString(1);
                    byId.put(cursor.getLong(0), contact);
                }
                // For example, "138-0013 8000" becomes "13800138000".
                contact.phones.add(cursor.getString(2).replaceAll("[\\s-]", ""));
            }
        } catch (SecurityException e) {
            ToolsUtils.print("PhoneUtil", "没有读取通讯录的权限");
        }
        return new ArrayList<>(byId.values());
    }
}
