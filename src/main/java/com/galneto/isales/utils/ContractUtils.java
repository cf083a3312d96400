/*
 * Reads the display name and one phone number for a contact picked through a content URI and
 * returns them as a two-element array. It returns null when the first query yields no cursor.
 */
package com.galneto.isales.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContractUtils {

    public static String[] getPhoneContacts(Uri uri, Context context) {
        String[] contact = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row is read: the name comes from it, and its _ID is then used as the
            // filter for the phone data query.
            cursor.moveToFirst();
            // 取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                // A failure while reading the number is swallowed. contact[1] then stays null
                // while contact[0] keeps the name, and both cursors are still closed afterwards.
                try {
                    //一个手机号码
                    contact[1] = phone.getString(phone.getColumnIndex("data1"));
                } catch (Exception e) {

                }
                phone.close();
            }
            cursor.close();
            return contact;
        } else {
            return null;
        }

    }
}
