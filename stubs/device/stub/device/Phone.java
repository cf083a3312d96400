/*
 * Stand-in for the phone (the host's part and no more): runs the app's activities under Robolectric
 * the way Android would start and stack them, and lets a user's actions reach them: tap, type, pick a
 * row, back, wait. Used by the Device program and by the tests.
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
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named by the manifest's MAIN/LAUNCHER filter. */
    public Phone start() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        return start(main);
    }

    public Phone start(Intent intent) {
        busySince = System.nanoTime();
        try {
            launch(intent, -1);
            settleNow();
        } finally {
            busySince = 0;
        }
        return this;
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
     * shown over it. The windows of the activities below it (stopped, so hidden) are left out.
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
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow() && (top == null || owner == null || owner == top)) {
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

    /** The phone on a validated internet connection, as the screens that check for one expect. */
    public void online() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    public int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    /** The visible view with this id name, in the topmost window that has one. */
    public View find(String idName) {
        int id = id(idName);
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = findShown(w.get(i), id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no visible view " + idName);
    }

    private View findShown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findShown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public View findText(String text) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = findText(w.get(i), text);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no visible text " + text);
    }

    private View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String idName) {
        click(find(idName));
    }

    public void tapText(String text) {
        click(findText(text));
    }

    /** Clicks the view, or the nearest clickable view that holds it (a tab, a menu item, a row). */
    private void click(View v) {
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

    public void type(String idName, String text) {
        View v = find(idName);
        ((EditText) v).setText(text);
        settle();
    }

    public void item(String listIdName, int row) {
        View v = find(listIdName);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View child = list.getChildAt(row - list.getFirstVisiblePosition());
            list.performItemClick(child, row, list.getItemIdAtPosition(row));
        } else if (v instanceof RecyclerView) {
            RecyclerView.ViewHolder h = ((RecyclerView) v).findViewHolderForAdapterPosition(row);
            if (h == null) {
                throw new IllegalArgumentException("no row " + row);
            }
            h.itemView.performClick();
        } else {
            throw new IllegalArgumentException(listIdName + " is not a list");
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

    public void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        for (View w : windows()) {
            touchMode(w);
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
        return sb.toString();
    }

    private void describe(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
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
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append("  ".repeat(depth)).append(id.isEmpty() ? "-" : id).append(' ')
                    .append(v.getClass().getSimpleName()).append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    private String safeName(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
