/*
 * Takes one photo with the system camera and returns it as a File under "path" (RESULT_OK);
 * a cancelled or unsaved shot returns RESULT_CANCELED.
 */
package com.galneto.isales.ui.view.isales.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.utils.ImageUtils;

import java.io.File;

/**
 * 拍照
 */
public class UseCameraActivity extends AppCompatActivity {

    /**
     * Lets onActivityResult tell the camera's reply apart from any other result.
     */
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the activity was recreated with the camera request already out,
        // so launching again would open a second camera.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                // No result is set before finish(), so the caller gets RESULT_CANCELED.
                ToastUtils.showToast(this, "未找到可用的相机");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without an output URI, the camera app returns only a small Bitmap under "data".
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The file name is the current time in milliseconds plus ".jpg".
            String path = ImageUtils.saveFile(bitmap, System.currentTimeMillis() + ".jpg");
            if (path != null) {
                Intent intent = new Intent();
                // File is Serializable, so the caller reads it back with
                // getSerializableExtra("path").
                intent.putExtra("path", new File(path));
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }
}
