/*
 * Stand-in for the phone (what Android does around the app): runs the app's activities under Robolectric
 * the way Android would start and stack them, and lets a user's actions reach them: tap, type, pick a
 * row, back, wait. Used by the Device program and by the tests. Like a phone it is online, has the app
 * installed for its uid, shared storage, a GPS, a camera that makes a picture, a gallery, a keyboard
 * with an action key.
 */
package stub.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galneto.isales.pickerlibrary.lib.WheelView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
    /** A request for a result that went to another app (the camera, the gallery), still unanswered. */
    private int mAwaitingCode;
    private Intent mAwaitingIntent;
    private Activity mAwaitingFrom;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named by the manifest's MAIN/LAUNCHER filter. */
    public Phone start() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        return start(main);
    }

    public Phone start(Intent intent) {
        if (mGallery.getContext() == null) {   // switched on once: a restart finds the phone on
            powerOn();
        }
        busySince = System.nanoTime();
        try {
            launch(intent, -1);
            settleNow();
        } finally {
            busySince = 0;
        }
        return this;
    }

    /** The app closed as a user swipes it away (every screen finished, its stored data kept) and opened again from its icon. */
    public Phone restart() {
        while (!stack.isEmpty()) {
            Screen s = stack.remove(stack.size() - 1);
            s.controller.get().finish();
            s.controller.pause().stop().destroy();
        }
        forResult.clear();
        mAwaitingIntent = null;
        return start();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper for about ms of app time, letting HTTP replies arrive meanwhile. */
    public void waitFor(long ms) {
        for (long t = 0; t < ms; t += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            if (t % 50 != 40) {
                runDue();
                continue;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            frame();
            settle();
        }
    }

    /** The part of a drawn frame that moves scroll animations on (a drawer sliding open, a fling). */
    private void frame() {
        for (View w : windows()) {
            computeScroll(w);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Runs the tasks due now, a bounded number: a task that posts itself again at once (a scroller's
     * frame checker) gets its next turn after the clock moves on, as it would on a phone.
     */
    private void runDue() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /**
     * Lets time move on while a task keeps posting itself (a scroll animation), so that what the
     * test framework runs to idle next (a screen's start-up) finds the animation over, as on a phone.
     */
    private void drain() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && !looper.isIdle(); i++) {
            runDue();
            if (!looper.isIdle()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            }
        }
    }

    /** When the test framework runs the looper to idle itself, real time moving on is what ends a self-posting animation. */
    private static volatile long busySince;

    static {
        Thread clock = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                long since = busySince;
                if (since != 0 && System.nanoTime() - since > 2_000_000_000L) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                }
            }
        }, "phone clock");
        clock.setDaemon(true);
        clock.start();
    }

    /** Runs what is due on the main looper, then opens started activities and closes finished ones. */
    public void settle() {
        busySince = System.nanoTime();
        try {
            settleNow();
        } finally {
            busySince = 0;
        }
    }

    private void settleNow() {
        for (int round = 0; round < 20; round++) {
            runDue();
            if (!openStarted() && !closeFinished()) {
                return;
            }
        }
    }

    private boolean openStarted() {
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(top).getNextStartedActivityForResult()) != null) {
                forResult.add(r);
            }
        }
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            startServices();
            return false;
        }
        int requestCode = -1;
        for (ShadowActivity.IntentForResult r : forResult) {
            if (r.intent == next || r.intent.filterEquals(next)) {
                requestCode = r.requestCode;
                forResult.remove(r);
                break;
            }
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            allow(next, requestCode);
        } else {
            launch(next, requestCode);
        }
        return true;
    }

    /** The system's permission prompt, answered the way a user who taps "allow" would. */
    private void allow(Intent request, int requestCode) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app()).grantPermissions(names);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        top().onRequestPermissionsResult(requestCode, names, results);
    }

    private void startServices() {
        Intent service;
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            ComponentName c = service.getComponent();
            if (c == null || !c.getPackageName().equals(app().getPackageName())) {
                continue;
            }
            try {
                Class<? extends android.app.Service> cls = Class.forName(c.getClassName()).asSubclass(android.app.Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            } catch (Exception | LinkageError e) {
                System.out.println("service " + c.getShortClassName() + " failed: " + e);
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null && info.activityInfo.packageName.equals(app().getPackageName())) {
                c = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (c == null || !c.getPackageName().equals(app().getPackageName())) {
            System.out.println("leaves the app: " + intent);
            if (requestCode >= 0) {
                mAwaitingCode = requestCode;
                mAwaitingIntent = intent;
                mAwaitingFrom = top();
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + c.getClassName(), e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).controller.pause().stop().destroy();
            }
        }
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        intent.setComponent(c);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Screen(controller, requestCode));
        drain();
        controller.create().start().postCreate(null).resume().postResume();
        drain();
        controller.visible();
        drain();
        controller.windowFocusChanged(true);
        showSurfaces(controller.get().getWindow().getDecorView());
    }

    /**
     * A surface view on screen gets its surface, and tells its holder's callbacks (a camera preview opens then);
     * a texture view gets its surface texture, and tells its listener (a scanner's camera preview starts then).
     */
    private static void showSurfaces(View v) {
        if (v instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
                c.surfaceCreated(holder);
                c.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
            }
        }
        if (v instanceof TextureView && ((TextureView) v).getSurfaceTextureListener() != null && !((TextureView) v).isAvailable()) {
            android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(false);
            ((TextureView) v).setSurfaceTexture(texture);
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(texture, v.getWidth(), v.getHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            showSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            Activity a = s.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!a.isDestroyed()) {
                s.controller.pause().stop().destroy();
            }
            if (i > 0 && s.requestCode >= 0) {
                ShadowActivity child = shadowOf(a);
                shadowOf(stack.get(i - 1).controller.get()).callOnActivityResult(s.requestCode, child.getResultCode(), child.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Screen back = stack.get(stack.size() - 1);
                if (!back.controller.get().isFinishing()) {
                    back.controller.restart().resume();
                }
            }
            changed = true;
        }
        return changed;
    }

    /**
     * The windows on screen, topmost last: the top activity's decor view, then the dialogs and popups
     * shown over it. The windows of the activities below it (stopped, so hidden) and of closed ones are left out.
     */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            for (View v : (List<View>) f.get(global)) {
                Activity owner = owner(v);
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow() && (owner == null || owner == top)) {
                    out.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (top != null) {
            out.remove(top.getWindow().getDecorView());
            out.add(0, top.getWindow().getDecorView());
        }
        return out;
    }

    /** The activity a window belongs to: its context's, or (an activity's decor) that of the content inside it. */
    private static Activity owner(View v) {
        for (Context c = v.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
        }
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? owner(((ViewGroup) v).getChildAt(0)) : null;
    }

    /**
     * What a phone has before the app starts: a validated internet connection, the app installed for its uid, shared
     * storage, a back camera, a speaker that plays the app's sounds.
     */
    private void powerOn() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
        shadowOf(app().getPackageManager()).setPackagesForUid(app().getApplicationInfo().uid, app().getPackageName());
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
        mGallery.attachInfo(app(), null);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mGallery);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    /** The phone's gallery as MediaStore answers for it: the pictures the phone made, content://media/external/images/media/<n>, all of them for the collection's uri. */
    private static class Gallery extends android.content.ContentProvider {
        final List<File> mPictures = new ArrayList<>();

        Uri add(File f) {
            mPictures.add(f);
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(mPictures.size()));
        }

        private File file(Uri uri) {
            int n = Integer.parseInt(uri.getLastPathSegment());
            return mPictures.get(n - 1);
        }

        /** A uri naming a picture (ending in its number), or the collection of them all (content://media/external/file). */
        private static boolean onePicture(Uri uri) {
            return String.valueOf(uri.getLastPathSegment()).matches("\\d+");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection == null ? new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA} : projection;
            android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
            for (int n = 1; n <= mPictures.size(); n++) {
                if (onePicture(uri) && !uri.getLastPathSegment().equals(String.valueOf(n))) {
                    continue;
                }
                File f = mPictures.get(n - 1);
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case MediaStore.Images.Media._ID: row[i] = n; break;
                        case MediaStore.Images.Media.DATA: row[i] = f.getPath(); break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[i] = f.getName(); break;
                        case MediaStore.Images.Media.MIME_TYPE: row[i] = "image/jpeg"; break;
                        case MediaStore.Images.Media.SIZE: row[i] = f.length(); break;
                        default: row[i] = null;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /** A picture the app saves to the gallery: a new file, written through the answered uri. */
        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            File dir = getContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            return add(new File(dir, "saved_" + (mPictures.size() + 1) + ".jpg"));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Gallery mGallery = new Gallery();

    public int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    /**
     * The visible view with this id name, in the topmost window that has one; failing that, the one a
     * user finds by scrolling a list down to it.
     */
    public View find(String idName) {
        int id = id(idName);
        View shown = topmost(x -> x.getId() == id);
        if (shown != null) {
            return shown;
        }
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            for (View list : lists(w.get(i), new ArrayList<>())) {
                for (int row = 0; row < rowCount(list); row++) {
                    View v = findShown(showRow(list, row), id);
                    if (v != null) {
                        return v;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no visible view " + idName);
    }

    private static List<View> lists(View v, List<View> out) {
        if (!v.isShown() || offPage(v)) {
            return out;
        }
        if (v instanceof AdapterView || v instanceof RecyclerView) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static int rowCount(View list) {
        if (list instanceof AdapterView) {
            return ((AdapterView<?>) list).getCount();
        }
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /**
     * The list scrolled, as a finger would, until the row (its position, headers counted) shows; answers the row's view.
     * A row below the shown ones is reached by dragging the list up, so a paged list asks for its next page at its end
     * and the row comes once the reply has arrived.
     */
    private View showRow(View list, int row) {
        for (int drags = 0; drags < 200 && shownRow(list, row) == null && row > lastShown(list)
                && (list.canScrollVertically(1) || list.canScrollVertically(-1)); drags++) {
            int count = rowCount(list);
            boolean more = list.canScrollVertically(1);
            dragUp(list);
            for (int t = 0; !more && t < 3000 && rowCount(list) == count; t += 100) {
                waitFor(100);
            }
            if (!more && rowCount(list) == count) {
                break;
            }
        }
        View shown = shownRow(list, row);
        if (shown != null) {
            return shown;
        }
        if (list instanceof AdapterView) {
            ((AdapterView<?>) list).setSelection(row);
        } else {
            ((RecyclerView) list).scrollToPosition(row);
        }
        waitFor(60);
        shown = shownRow(list, row);
        if (shown == null) {
            throw new IllegalArgumentException("no row " + row);
        }
        return shown;
    }

    /** The row's view if the list shows it now. */
    private static View shownRow(View list, int row) {
        if (list instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) list;
            return row < l.getFirstVisiblePosition() || row > l.getLastVisiblePosition() ? null : l.getChildAt(row - l.getFirstVisiblePosition());
        }
        RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(row);
        return h == null ? null : h.itemView;
    }

    /** The position of the lowest row the list shows. */
    private static int lastShown(View list) {
        if (list instanceof AdapterView) {
            return ((AdapterView<?>) list).getLastVisiblePosition();
        }
        int last = -1;
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            last = Math.max(last, ((RecyclerView) list).getChildAdapterPosition(((RecyclerView) list).getChildAt(i)));
        }
        return last;
    }

    /** A finger on the list drags its rows up by half its height, slowly, and lifts (no fling). */
    private void dragUp(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 3 / 4f;
        float to = list.getHeight() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, to, 0));
        waitFor(60);
    }

    /** The row's view in the list with this id name, the list scrolled so that it shows. */
    public View row(String listIdName, int row) {
        View list = find(listIdName);
        if (!(list instanceof AdapterView) && !(list instanceof RecyclerView)) {
            throw new IllegalArgumentException(listIdName + " is not a list");
        }
        return showRow(list, row);
    }

    /** Scrolls the scroll views and lists that hold the view until it shows, as a user does before touching it. */
    private void reveal(View v) {
        int[] before = new int[2];
        v.getLocationOnScreen(before);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] after = new int[2];
        v.getLocationOnScreen(after);
        if (before[0] != after[0] || before[1] != after[1]) {
            waitFor(60);
        }
    }

    private static View findShown(View v, int id) {
        return shown(v, x -> x.getId() == id);
    }

    /** The first shown view under v (v included) that matches, leaving out a pager's off-screen pages. */
    private static View shown(View v, Predicate<View> match) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view that matches, in the topmost window that has one. */
    private View topmost(Predicate<View> match) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = shown(w.get(i), match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public View findText(String text) {
        View v = topmost(x -> x instanceof TextView && text.equals(String.valueOf(((TextView) x).getText())));
        if (v == null) {
            throw new IllegalArgumentException("no visible text " + text);
        }
        return v;
    }

    public void tap(String idName) {
        click(find(idName));
    }

    public void tapText(String text) {
        click(findText(text));
    }

    /** Clicks the view, or the nearest clickable view that holds it (a tab, a menu item, a row). */
    private void click(View v) {
        reveal(v);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (target.getParent() instanceof AdapterView && !target.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int pos = list.getPositionForView(target);
            list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
        } else if ((target.isClickable() ? target : v).isEnabled()) {
            (target.isClickable() ? target : v).performClick();
        } else {
            System.out.println("not enabled: " + safeName(v.getId()));
        }
        settle();
    }

    /** Types into the field with this id name or, for a field without one, this hint. */
    public void type(String idNameOrHint, String text) {
        TextView v = field(idNameOrHint);
        reveal(v);
        v.setText(text);
        settle();
    }

    private TextView field(String idNameOrHint) {
        if (app().getResources().getIdentifier(idNameOrHint, "id", app().getPackageName()) != 0) {
            return (TextView) find(idNameOrHint);
        }
        View v = topmost(x -> x instanceof EditText && ((EditText) x).getHint() != null && idNameOrHint.equals(((EditText) x).getHint().toString()));
        if (v == null) {
            throw new IllegalArgumentException("no visible field " + idNameOrHint);
        }
        return (TextView) v;
    }

    public void item(String listIdName, int row) {
        View child = row(listIdName, row);
        View v = find(listIdName);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(child, row, list.getItemIdAtPosition(row));
        } else {
            child.performClick();
        }
        settle();
    }

    /** A swipe across a pager: left shows the next page, right the previous one. */
    public void swipe(String pagerIdName, boolean left) {
        ViewPager pager = pagerIn(find(pagerIdName));
        pager.setCurrentItem(pager.getCurrentItem() + (left ? 1 : -1), false);
        settle();
    }

    private static ViewPager pagerIn(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** The back key: it closes an open popup first, then a dialog, then the screen. */
    public void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        for (View w : windows()) {
            touchMode(w);
        }
        List<View> shown = windows();
        PopupWindow popup = shown.isEmpty() ? null : popup(shown.get(shown.size() - 1));
        if (popup != null) {
            popup.dismiss();
            settle();
            return;
        }
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null && d.isShowing() && windows().contains(d.getWindow().getDecorView())) {
                d.dispatchKeyEvent(key);
            } else if (top() != null) {
                top().dispatchKeyEvent(key);
            }
        }
        settle();
    }

    /** The popup window this window view shows, if it is a popup's. */
    private static PopupWindow popup(View window) {
        for (Class<?> c = window.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == PopupWindow.class) {
                    try {
                        f.setAccessible(true);
                        return (PopupWindow) f.get(window);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    /** The user's taps have put the window in touch mode, where a view focusable by keys alone (a tab strip) holds no focus. */
    private static void touchMode(View window) {
        try {
            java.lang.reflect.Method m = window.getViewRootImpl().getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
            m.setAccessible(true);
            m.invoke(window.getViewRootImpl(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the phone at a place, as its GPS fix would. */
    public void gps(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        settle();
    }

    /** A picture as the phone's camera makes one: a plain JPEG. */
    static byte[] jpeg() {
        Bitmap b = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff8899aa);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private int mPictures;

    /** The phone's picture saved as a file, as the camera or the gallery keeps it. */
    public File picture() {
        File dir = app().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = app().getCacheDir();
        }
        dir.mkdirs();
        File f = new File(dir, "IMG_" + (++mPictures) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(jpeg());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return f;
    }

    /**
     * Takes a picture for what asks for one: the app's own camera screen (its shutter pressed, the
     * phone's camera giving the picture), the picture library's screen (the picture chosen), or a
     * request that went to the camera or gallery app (answered with the picture).
     */
    public String photo() {
        Activity top = top();
        if (top != null && top.getClass().getName().startsWith("com.luck.picture.lib")) {
            File f = picture();
            LocalMedia media = LocalMedia.generateLocalMedia(f.getPath(), "image/jpeg");
            media.setCompressPath(f.getPath());
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(media);
            mAwaitingIntent = null;
            top.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(list));
            top.finish();
            settle();
            return "picked " + f.getName() + " in the picture library";
        }
        Intent request = mAwaitingIntent;
        boolean picture = request != null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())
                || String.valueOf(request.getType()).startsWith("image/") || String.valueOf(request.getData()).contains("/images/"));
        if (picture && mAwaitingFrom == top) {
            mAwaitingIntent = null;
            Intent data = new Intent();
            File f = picture();
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
                Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (out == null) {
                    data.putExtra("data", Bitmap.createScaledBitmap(BitmapFactory.decodeFile(f.getPath()), 160, 120, true));
                } else {
                    try (java.io.OutputStream o = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                            : app().getContentResolver().openOutputStream(out)) {
                        o.write(jpeg());
                    } catch (IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
            } else {
                data.setData(mGallery.add(f));
            }
            shadowOf(top).callOnActivityResult(mAwaitingCode, Activity.RESULT_OK, data);
            settle();
            return "answered " + request.getAction() + " with " + f.getName();
        }
        if (top != null) {
            int shutter = app().getResources().getIdentifier("btnTakePic", "id", app().getPackageName());
            for (View w : windows()) {
                View v = findShown(w, shutter);
                // the camera opens on a thread of its own: pressed before it is ready, the shutter does nothing, and the user presses again
                for (int press = 1; v != null && press <= 10; press++) {
                    waitFor(300);
                    click(v);
                    waitFor(300);
                    if (top() != top || top.isFinishing()) {
                        return "pressed the shutter" + (press > 1 ? " " + press + " times" : "") + "; the camera gave its picture";
                    }
                }
                if (v != null) {
                    return "pressed the shutter 10 times; the camera gave no picture";
                }
            }
        }
        return "no camera or gallery open";
    }

    /**
     * The phone's camera held to a customer's payment code: the open scanner's camera sees the code (as a QR
     * code) in the preview frames it asks for, until the scanner has read it and closed.
     */
    public String scan(String code) {
        Activity scanner = top();
        for (int t = 0; t < 3000 && !PhoneCamera.previewing(); t += 100) {
            waitFor(100);
        }
        for (int t = 0; t < 5000 && PhoneCamera.previewing() && top() == scanner && !scanner.isFinishing(); t += 100) {
            PhoneCamera.see(code);
            waitFor(100);
        }
        settle();
        if (scanner != null && (top() != scanner || scanner.isFinishing())) {
            return "the scanner read " + code;
        }
        return PhoneCamera.previewing() ? "the scanner did not read " + code : "no scanner open";
    }

    /** Presses the keyboard's action key (search, done, go...) while this field has the focus. */
    public void key(String idNameOrHint) {
        TextView v = field(idNameOrHint);
        v.requestFocus();
        int action = v.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        v.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** The wheels of the topmost window that has any, left to right. */
    private List<WheelView> wheels() {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            List<WheelView> out = new ArrayList<>();
            wheels(w.get(i), out);
            if (!out.isEmpty()) {
                return out;
            }
        }
        throw new IllegalArgumentException("no wheel picker open");
    }

    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.isShown()) {
            out.add((WheelView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Drags the wheel with a finger until the row is in its middle. */
    private void turn(WheelView wheel, int row) {
        int count = wheel.getAdapter() == null ? 0 : wheel.getAdapter().getItemsCount();
        if (row < 0 || row >= count) {
            throw new IllegalArgumentException("no row " + row + " in a wheel of " + count);
        }
        float h;
        try {
            java.lang.reflect.Method m = WheelView.class.getDeclaredMethod("getItemHeight");
            m.setAccessible(true);
            h = ((Number) m.invoke(wheel)).floatValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int steps = row - wheel.getCurrentItem();
        if (steps == 0) {
            return;
        }
        float y = wheel.getHeight() / 2f;
        float to = y - steps * h;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, to, 0));
        settle();
    }

    /** Turns the open picker's wheels, left to right, to these rows (counted from 0). */
    public void pick(int... rows) {
        List<WheelView> w = wheels();
        for (int i = 0; i < rows.length && i < w.size(); i++) {
            turn(w.get(i), rows[i]);
        }
    }

    /** Turns the open date picker's wheels (年 月 日 时 分, or a day wheel) to "yyyy-MM-dd", "HH:mm" or "yyyy-MM-dd HH:mm". */
    public void pickDate(String date) {
        java.util.regex.Matcher day = java.util.regex.Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})").matcher(date);
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("(\\d{2}):(\\d{2})").matcher(date);
        String[] d = new String[5];
        if (day.find()) {
            d[0] = day.group(1);
            d[1] = day.group(2);
            d[2] = day.group(3);
        }
        if (time.find()) {
            d[3] = time.group(1);
            d[4] = time.group(2);
        }
        for (WheelView w : wheels()) {
            String label;
            try {
                java.lang.reflect.Field f = WheelView.class.getDeclaredField("mLabel");
                f.setAccessible(true);
                label = String.valueOf(f.get(w));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            int part = java.util.Arrays.asList("年", "月", "日", "时", "分").indexOf(label);
            String want = part < 0 ? (d[0] == null ? null : d[0] + d[1] + d[2]) : d[part];
            if (want == null) {
                continue;
            }
            for (int row = 0; row < w.getAdapter().getItemsCount(); row++) {
                String item = String.valueOf(w.getAdapter().getItem(row));
                if (part < 0 ? item.replaceAll("\\D", "").startsWith(want) : item.equals(want)) {
                    turn(w, row);
                    break;
                }
            }
        }
    }

    /** Taps the view with this id name inside a row of the list. */
    public void tapIn(String listIdName, int row, String idName) {
        View v = findShown(row(listIdName, row), id(idName));
        if (v == null) {
            throw new IllegalArgumentException("no visible view " + idName + " in row " + row);
        }
        click(v);
    }

    /** Swipes a swipe-to-delete row to the left as far as it goes and lets go, showing the buttons under it. */
    public void swipeRow(String listIdName, int row) {
        View r = row(listIdName, row);
        android.widget.HorizontalScrollView slide = slider(r);
        if (slide == null) {
            throw new IllegalArgumentException("row " + row + " does not slide");
        }
        slide.scrollTo(10000, 0);
        long t = android.os.SystemClock.uptimeMillis();
        slide.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    private static android.widget.HorizontalScrollView slider(View v) {
        if (v instanceof android.widget.HorizontalScrollView) {
            return (android.widget.HorizontalScrollView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.HorizontalScrollView found = slider(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pulls the list down from its top until the refresh starts, as a finger does. */
    public void refresh(String idName) {
        View v = find(idName);
        View layout = v;
        while (layout != null && !pulls(layout)) {
            layout = layout.getParent() instanceof View ? (View) layout.getParent() : null;
        }
        if (layout == null) {
            layout = refresher(v);
        }
        if (layout == null) {
            throw new IllegalArgumentException(idName + " does not refresh");
        }
        if (layout instanceof SwipeRefreshLayout) {
            // the pull's spinner animation is not drawn here: the widget starts refreshing and tells its listener, as at the pull's end
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) layout;
            swipe.setRefreshing(true);
            try {
                java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
                f.setAccessible(true);
                SwipeRefreshLayout.OnRefreshListener l = (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
                if (l != null) {
                    l.onRefresh();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            for (View list : lists(layout, new ArrayList<>())) {
                if (list instanceof AdapterView) {
                    ((AdapterView<?>) list).setSelection(0);
                } else {
                    ((RecyclerView) list).scrollToPosition(0);
                }
            }
            shown(layout, x -> {   // a ScrollView (any view scrolled down) back at its top too
                if (x.getScrollY() > 0) {
                    x.scrollTo(x.getScrollX(), 0);
                }
                return false;
            });
            waitFor(60);
            long t = android.os.SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f;
            float y = 10;
            float reach = app().getResources().getDisplayMetrics().heightPixels - 20;   // the finger goes down the whole screen
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                y = 10 + i * reach / 10f;
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
    }

    private static boolean pulls(View v) {
        return v instanceof SwipeRefreshLayout || v instanceof BGARefreshLayout || v instanceof PtrFrameLayout;
    }

    private static View refresher(View v) {
        if (pulls(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = refresher(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void shot(String file) throws IOException {
        View root = windows().get(windows().size() - 1);
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What a user sees: the foreground activity, then each window's visible views with id, type and text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("activity: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        for (View w : windows()) {
            sb.append(top != null && w == top.getWindow().getDecorView() ? "[activity window]" : "[dialog/popup window]").append('\n');
            describe(w, 1, sb);
        }
        if (ShadowToast.getLatestToast() != null) {
            sb.append("latest toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private void describe(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? safeName(v.getId()) : "";
        String text = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = String.valueOf(t.getText());
            if (text.isEmpty() && t.getHint() != null) {
                text = "(hint) " + t.getHint();
            }
        } else if (v instanceof WebView) {
            text = page((WebView) v);
        }
        String state = "";
        if (v instanceof CompoundButton) {
            state = ((CompoundButton) v).isChecked() ? " [checked]" : " [not checked]";
        } else if (v instanceof WheelView && ((WheelView) v).getAdapter() != null) {
            WheelView wheel = (WheelView) v;
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < wheel.getAdapter().getItemsCount() && i < 60; i++) {
                rows.append(i == 0 ? "" : ", ").append(i).append(':').append(wheel.getAdapter().getItem(i));
            }
            state = " [row " + wheel.getCurrentItem() + " of " + rows + (wheel.getAdapter().getItemsCount() > 60 ? ", ..." : "") + "]";
        } else if (v instanceof AdapterView || v instanceof RecyclerView) {
            int first = -1;
            int last = -1;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                int pos = v instanceof AdapterView ? ((AdapterView<?>) v).getPositionForView(c) : ((RecyclerView) v).getChildAdapterPosition(c);
                if (pos >= 0) {
                    first = first < 0 ? pos : Math.min(first, pos);
                    last = Math.max(last, pos);
                }
            }
            state = rowCount(v) == 0 ? " [no rows]" : " [rows " + first + "-" + last + " of " + rowCount(v) + " shown"
                    + (rowCount(v) > last + 1 || first > 0 ? "; the rest scroll into view" : "") + "]";
        } else if (v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView) {
            state = " [scrolls; all inside is listed]";
        }
        if (!id.isEmpty() || !text.isEmpty() || !state.isEmpty()) {
            sb.append("  ".repeat(depth)).append(id.isEmpty() ? "-" : id).append(' ')
                    .append(v.getClass().getSimpleName()).append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append(state).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** The page a web view loaded: the text of the data it was given (tags left out), or its URL. */
    private static String page(WebView w) {
        ShadowWebView web = shadowOf(w);
        String data = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (data != null) {
            return Html.fromHtml(data.replaceAll("(?is)<(script|style)\\b.*?</\\1>", ""), Html.FROM_HTML_MODE_COMPACT).toString().replaceAll("\\s+", " ").trim();
        }
        return web.getLastLoadedUrl() == null ? "" : "(url) " + web.getLastLoadedUrl();
    }

    /** A pager's page beside the one it shows (laid out, but off screen). */
    private static boolean offPage(View v) {
        return v.getParent() instanceof ViewPager && v.getLeft() != ((ViewPager) v.getParent()).getScrollX()
                && !((ViewPager.LayoutParams) v.getLayoutParams()).isDecor;
    }

    private String safeName(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
