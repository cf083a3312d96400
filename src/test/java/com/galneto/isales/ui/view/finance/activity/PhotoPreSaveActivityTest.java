/*
 * Places PNG images in the stub server's file store, links them to a stored car source, then
 * navigates as the manager to that source's photo preview and taps save. Robolectric's shadow
 * content resolver records the gallery insert, and an output stream registered for the first
 * inserted image URI captures the bytes the app writes. The tests can therefore check both that an
 * insert happened and which image was written.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car source's photos, opened from its details in the preview that saves one to the gallery. */
public class PhotoPreSaveActivityTest extends MissionTestCase {

    @Test
    public void shownPhotoIsSavedToTheGallery() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40×30 ARGB bitmap compressed losslessly at quality 100 gives valid PNG bytes for
        // both photos; this test checks only that some image was written.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject source = server.store.find("vehicleSources", "vs1");
        // Each photo field holds a full URL built from the server address and the id putFile
        // returns, so the app downloads the image from the stub server.
        source.addProperty("vehicleImage1", server.url() + "/files/" + server.store.putFile("front.png", png.toByteArray()));
        source.addProperty("vehicleImage2", server.url() + "/files/" + server.store.putFile("side.png", png.toByteArray()));
        home(MANAGER);
        phone.tap("ibMainPlus");
        phone.tapText("车源共享");
        phone.waitFor(1000);
        phone.tapText("大众 朗逸 2023款 1.5L 自动舒适版");
        phone.waitFor(1000);
        phone.tap("btnModelImage");
        phone.waitFor(1000);
        assertEquals(PhotoPreSaveActivity.class, phone.top().getClass());
        // The first pager page must already hold a drawable, which means the download finished
        // before save is tapped.
        assertNotNull(((ImageView) ((android.view.ViewGroup) phone.find("vp_photos")).getChildAt(0)).getDrawable());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(phone.app().getContentResolver());
        // The inserted row is expected to get id 1, so the stream is registered for that appended
        // URI before saving, and the bytes the app writes land in saved.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        phone.tapText("保存");
        assertEquals("保存图片成功！", ShadowToast.getTextOfLatestToast());
        // The first recorded insert must target the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertTrue(saved.size() > 0);
    }

    /** The user swipes to the second photo and saves; the gallery gets that photo, not the first. */
    @Test
    public void swipedPhotoIsSavedToTheGallery() {
        JsonObject source = server.store.find("vehicleSources", "vs1");
        source.addProperty("vehicleImage1", server.url() + "/files/" + server.store.putFile("front.png", png(Color.RED)));
        source.addProperty("vehicleImage2", server.url() + "/files/" + server.store.putFile("side.png", png(Color.BLUE)));
        home(MANAGER);
        phone.tap("ibMainPlus");
        phone.tapText("车源共享");
        phone.waitFor(1000);
        phone.tapText("大众 朗逸 2023款 1.5L 自动舒适版");
        phone.waitFor(1000);
        phone.tap("btnModelImage");
        phone.waitFor(1000);
        // Swiping moves the pager to the second page; the wait lets its image load.
        phone.swipe("vp_photos", true);
        phone.waitFor(1000);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(phone.app().getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        phone.tapText("保存");
        assertEquals("保存图片成功！", ShadowToast.getTextOfLatestToast());
        // Decoding the written bytes and sampling the pixel at (5, 5) tells the photos apart: the
        // first is solid red and the second solid blue, so high blue with low red shows the swiped
        // photo was saved. The loose thresholds accept a slightly altered colour.
        Bitmap bitmap = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        int pixel = bitmap.getPixel(5, 5);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    /**
     * Builds a 40×30 bitmap filled with one colour and returns its PNG bytes; with a single
     * colour, any sampled pixel identifies the image.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
