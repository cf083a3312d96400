/*
 * Lets a user pick a phone contact and returns the contact's display name and a digits-only phone
 * number. selectFromAddressBook asks for contacts permission and launches the system picker. The
 * activity's result is then fed to handleActivityResult, which reads the picked contact's id and
 * posts a delayed message to this handler. handleMessage then scans the contacts table for that id
 * and reports to the stored listener, with contactId and listener carrying state between the two
 * steps.
 */
package com.galneto.isales.ui.view.isales.customer;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galneto.isales.library.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * @description 处理选择联系人
 */
public class MailListHandler extends Handler {

    private FragmentActivity activity;
    private OnHandleResultListener listener;
    private String contractName;
    private String phoneNumber;

    private String contactId;


    /**
     * Uses the default Handler constructor, so it must be created on a thread with a Looper, and
     * handleMessage runs on that thread.
     */
    public MailListHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The listener is stored in a field because the result is delivered later from handleMessage,
     * not from this call.
     */
    public void handleActivityResult(final Intent data, final OnHandleResultListener listener) {
        this.listener = listener;
        // Any failure, such as null intent data or a null cursor, is caught and only printed, so
        // the listener is never called.
        try {
            Uri contactData = data.getData();
            Cursor cursor = activity.getContentResolver().query(contactData, null, null,
                    null, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                this.contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // The lookup is deferred by 100 ms through the message queue; handleMessage
                // ignores the message's what value.
                sendEmptyMessageDelayed(100, 100);
            } else {
                // The message depends on API level: from Android M on, the user is told to enter
                // the contact by hand; below it, to enable the permission in the system settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ToastUtils.showToast(activity, "此机型获取联系人失败，请手动输入");
                } else {
                    ToastUtils.showToast(activity, "获取联系人失败，请尝试在手机应用权限管理中打开权限");
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        handleContract();
    }

    private void handleContract() {
        Cursor cursor = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                null);
        cursor.getCount();
        StringBuffer sb = new StringBuffer();
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Contacts are matched by comparing each _ID string with the id saved by
            // handleActivityResult, scanning the whole table.
            if (id.equals(contactId)) {
                contractName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                sb.append("name:" + contractName + "\n");

                //look up phone number
                int contactHasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (contactHasPhone > 0) {
                    Cursor phones = activity.getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                                    null, null);
                    // The loop keeps overwriting phoneNumber and stops at the first empty number
                    // or after the last row, so a contact with numbers A then B reports B.
                    if (phones.moveToFirst()) {
                        while (true) {
                            phoneNumber = phones.getString(phones.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));

                            if (TextUtils.isEmpty(phoneNumber)) {
                                break;
                            }

                            if (!phones.moveToNext()) {
                                break;
                            }
                        }
                    }
                    phones.close();
                    cursor.close();

                    // Every non-digit character is stripped; for example, "+1 (555) 123-4567"
                    // becomes "15551234567".
                    phoneNumber = phoneNumber.replaceAll("\\D", "");
                    if (listener != null) {
                        listener.onHandleResult(contractName, phoneNumber);
                    }
                    // Returning here ends the scan after the first matching contact that has a
                    // phone.
                    return;
                }

                // A matched contact with no phone is only logged; the listener is not called and
                // the scan continues.
                Log.e("MailListHandler","获取全部联系人为空");
            }
        }
        cursor.close();

    }

    /**
     * key becomes the request code, so the activity can route the picker's result back to
     * handleActivityResult.
     */
    public void selectFromAddressBook(final int key) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_PICK);
                                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                                activity.startActivityForResult(intent, key);
                            } catch (Exception e) {
                                // If the first picker intent throws, the legacy people URI is
                                // tried before the method gives up with a toast.
                                try {
                                    Uri uri = Uri.parse("content://contacts/people");
                                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                                    activity.startActivityForResult(intent, key);
                                } catch (Exception e1) {
                                    ToastUtils.showToast(activity, "此机型不支持，请手动输入");
                                }
                            }
                        } else {
                            ToastUtils.showToast(activity, "访问通讯录权限被拒绝");
                        }
                    }
                });

    }

    public interface OnHandleResultListener {
        void onHandleResult(String name, String phone);
    }
}
