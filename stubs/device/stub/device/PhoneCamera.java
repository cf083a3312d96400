/*
 * Stand-in for the phone's camera hardware (Robolectric's camera hands a picture of no bytes): a
 * picture taken is the phone's picture, a plain JPEG, handed to the callbacks as a camera does. Held
 * to a code, its preview frames show that code, to a scanner that asks for them.
 */
package stub.device;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    @RealObject
    private Camera mCamera;

    /** The camera whose preview runs, if any. */
    private static volatile PhoneCamera sPreviewing;
    /** Who asked for the next preview frame, and whether for that one only. */
    private volatile Camera.PreviewCallback mFrameCallback;
    private volatile boolean mOneShot;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, mCamera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(Phone.jpeg(), mCamera);
        }
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        sPreviewing = this;
    }

    @Implementation
    @Override
    protected void setPreviewCallback(Camera.PreviewCallback cb) {
        super.setPreviewCallback(cb);
        mOneShot = false;
        mFrameCallback = cb;
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        super.setOneShotPreviewCallback(cb);
        mOneShot = true;
        mFrameCallback = cb;
    }

    static boolean previewing() {
        PhoneCamera c = sPreviewing;
        return c != null && c.isPreviewing() && !c.isReleased();
    }

    /** The running preview's next frame, if one is asked for, shows the code: a QR code in its middle, NV21 as a camera gives it. */
    static boolean see(String code) {
        PhoneCamera c = sPreviewing;
        Camera.PreviewCallback cb = c == null || !previewing() ? null : c.mFrameCallback;
        if (cb == null) {
            return false;
        }
        if (c.mOneShot) {
            c.mFrameCallback = null;
        }
        Camera.Size size = c.mCamera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        BitMatrix qr;
        try {
            int side = Math.min(size.width, size.height) / 2;
            qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        cb.onPreviewFrame(frame, c.mCamera);
        return true;
    }
}
