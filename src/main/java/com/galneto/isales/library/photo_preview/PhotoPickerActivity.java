/*
 * Photo picker opened by PhotoPickerIntent: lets the user choose a picture with the system picker
 * and returns its file path in select_result.
 */
package com.galneto.isales.library.photo_preview;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class PhotoPickerActivity extends AppCompatActivity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launches the picker only on first creation; after a recreation the picker started
        // earlier still delivers its result, so launching again would open a second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or empty data no result is set, so the caller receives RESULT_CANCELED when
        // finish runs below.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<String> result = new ArrayList<>();
            // Paths passed in default_result are kept in front of the new one, so the result is
            // the earlier list plus at most one path.
            if (getIntent().getStringArrayListExtra("default_result") != null) {
                result.addAll(getIntent().getStringArrayListExtra("default_result"));
            }
            String path = getPath(data.getData());
            if (path != null) {
                result.add(path);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        }
        finish();
    }

    private String getPath(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor; a null cursor, an empty result or a missing DATA
        // column all give null, and the caller then adds no path.
        try (Cursor cursor = getContentResolver().query(uri, proj, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int index = cursor.getColumnIndex(proj[0]);
            return index < 0 ? null : cursor.getString(index);
        }
    }
}
