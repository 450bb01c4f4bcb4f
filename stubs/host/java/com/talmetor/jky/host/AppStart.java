// Stand-in for the Android host (launcher, touch screen, back key, permission dialog, display, GPS, WeChat installed, Bluetooth LE, the push service's broadcasts): starts the app under Robolectric and obeys typed commands; not a test (./start runs it, mvn test does not).
package com.talmetor.jky.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talmetor.jky.http.interceptor.ServerUrlInterceptor;
import com.talmetor.jky.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README, "Start the app"): the API stand-in server on a port of this machine, jky.server.url
 * pointing at it, the launcher activity of the manifest started as Android starts it, then one command a line
 * from standard input or from the file named by -Djky.start.commands. Time passes only while a command runs:
 * each lets 0.3 s pass, wait and idle more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class, BackKeyActivity.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One activity of the task, bottom first. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean resumed;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** The system's permission dialog (PackageManager.ACTION_REQUEST_PERMISSIONS) and its extra. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private final List<Entry> stack = new ArrayList<>();
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private Application app;
    private int toastsSeen;
    private Bitmap frame;
    /** The device's position (location), reported by its GPS every second. */
    private Location fix;
    private long nextFix;
    private TrainingCar car;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerUrlInterceptor.PROPERTY_SERVER_URL, server.url());
        say("API stand-in server on " + server.url() + " (jky.server.url)");
        app = RuntimeEnvironment.getApplication();
        DeviceMediaStore.install();
        Gallery.seed(app, 3);
        // WeChat is installed, as on most phones in China
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Bluetooth LE, and a training car in range
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        car = new TrainingCar(app, "00:15:83:10:21:01", "教练车 粤A1021学");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("launching " + launcher.getComponent().getClassName());
        launch(launcher, -1);
        pass(300);
        brief();

        String file = System.getProperty("jky.start.commands");
        BufferedReader in = new BufferedReader(new InputStreamReader(
                file == null ? System.in : new FileInputStream(file), StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (IllegalArgumentException e) {
                say(e.getMessage());
            } catch (Throwable e) {
                crash(e);
            }
            if (!line.equals("screen")) {
                brief();
            }
        }
        server.stop();
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        String arg = words.length > 1 ? words[1] : null;
        if (verb.equals("click")) {
            tap(find(required(arg, "click <id name>[#n] | click \"text\"") + (words.length > 2 ? " " + words[2] : "")));
            pass(300);
        } else if (verb.equals("type")) {
            View view = find(required(arg, "type <id name> <text>"));
            if (!(view instanceof TextView)) {
                throw new IllegalArgumentException(arg + " takes no text");
            }
            view.requestFocus();
            ((TextView) view).setText(words.length > 2 ? words[2] : "");
            if (view instanceof EditText) {
                ((EditText) view).setSelection(((EditText) view).length());
            }
            pass(300);
        } else if (verb.equals("back") || verb.equals("enter")) {
            List<View> windows = windows();
            if (windows.isEmpty()) {
                throw new IllegalArgumentException("no window shows");
            }
            // the top window hands the key to its focused view (enter: the field typed into last)
            View root = windows.get(windows.size() - 1);
            int key = verb.equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_ENTER;
            long now = SystemClock.uptimeMillis();
            root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, 0));
            root.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, key, 0));
            pass(300);
        } else if (verb.equals("swipe")) {
            swipe(required(arg, "swipe left|right|up|down"));
            pass(600);
        } else if (verb.equals("tap")) {
            if (words.length < 3) {
                throw new IllegalArgumentException("usage: tap <x> <y>");
            }
            tap(Float.parseFloat(arg), Float.parseFloat(words[2]));
            pass(300);
        } else if (verb.equals("start")) {
            launch(intent(required(arg, "start <activity or fragment class name> [key=value ...]"),
                    words.length > 2 ? words[2] : ""), -1);
            pass(300);
        } else if (verb.equals("broadcast")) {
            // as the push service sends it: to the app's package, the package's name its category
            Intent intent = new Intent(required(arg, "broadcast <action> [key=value ...]")).setPackage(app.getPackageName())
                    .addCategory(app.getPackageName());
            app.sendBroadcast(extras(intent, words.length > 2 ? words[2] : ""));
            pass(300);
        } else if (verb.equals("screen")) {
            screen();
        } else if (verb.equals("png")) {
            png(required(arg, "png <file>"));
        } else if (verb.equals("wait")) {
            pass(Long.parseLong(required(arg, "wait <ms>")));
        } else if (verb.equals("idle")) {
            idle();
        } else if (verb.equals("grant")) {
            grant();
            pass(300);
        } else if (verb.equals("location")) {
            if (words.length < 3) {
                throw new IllegalArgumentException("usage: location <latitude> <longitude>");
            }
            // A device's fixes change from one to the next; this one repeats the same point every
            // second with 5 m accuracy, 50 m altitude and 8 satellites, and no speed or bearing.
            fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(arg));
            fix.setLongitude(Double.parseDouble(words[2]));
            fix.setAccuracy(5);
            // a GPS fix carries its altitude and the number of satellites it used
            fix.setAltitude(50);
            Bundle satellites = new Bundle();
            satellites.putInt("satellites", 8);
            fix.setExtras(satellites);
            nextFix = 0;
            pass(300);
        } else {
            throw new IllegalArgumentException("commands: click, type, enter, back, swipe, tap, start, broadcast, screen, png, wait, idle, grant, location, quit");
        }
    }

    private static String required(String arg, String usage) {
        if (arg == null) {
            throw new IllegalArgumentException("usage: " + usage);
        }
        return arg;
    }

    // ---- time ----

    /** Lets ms pass: the main looper's clock and the app's own threads (requests, timers) alike. */
    private void pass(long ms) {
        // Counts wall-clock time, while each step moves the app's uptime by 10 ms and also sleeps
        // 10 ms plus its work, so the app's clock falls behind the real one; on a device the two
        // run together.
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the main looper has had nothing to do for 0.5 s (at most 10 s). */
    private void idle() {
        long quiet = 0;
        // Ends after 500 ms of uptime with nothing due within the next 10 ms, or after 10 s of
        // uptime at most.
        for (long t = 0; t < 10000 && quiet < 500; t += 10) {
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            boolean due = !next.isZero() && next.toMillis() <= SystemClock.uptimeMillis() + 10;
            step();
            quiet = due ? 0 : quiet + 10;
        }
    }

    private void step() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } catch (Throwable e) {
            crash(e);
        }
        sync();
        car.step();
        if (fix != null && SystemClock.uptimeMillis() >= nextFix) {
            // the GPS reports the position once a second, to whoever listens (the AMap client, the map's own layer)
            nextFix = SystemClock.uptimeMillis() + 1000;
            Location now = new Location(fix);
            now.setTime(ShadowSystem.currentTimeMillis()); // the device's clock
            now.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(now);
        }
        // Frames are drawn about once every 50 ms of uptime, every fifth step, whereas a device's
        // display redraws invalidated views at its own refresh rate.
        if (SystemClock.uptimeMillis() / 10 % 5 == 0) {
            frame();
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Draws the screen as the display would every frame: scrolls and animations move on only when drawn. */
    private void frame() {
        android.util.DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        if (frame == null || frame.getWidth() != metrics.widthPixels || frame.getHeight() != metrics.heightPixels) {
            frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        try {
            for (View root : windows()) {
                root.draw(new Canvas(frame));
            }
        } catch (Throwable e) {
            crash(e);
        }
    }

    // ---- activities ----

    /** Starts what the app asked to start, in the order it asked (the last one on top), and closes what it finished. */
    private void sync() {
        for (int guard = 0; guard < 50; guard++) {
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                started.add(0, next); // Robolectric hands them back newest first
            }
            for (ShadowActivity.IntentForResult one : started) {
                launch(one.intent, one.requestCode);
            }
            if (started.isEmpty() && !closeFinished()) {
                return;
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        // No permission dialog shows, and the request waits until the grant command; unlike
        // Android, where the user may also deny, there is no way to refuse here.
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            say("the app asks for " + String.join(", ", intent.getStringArrayExtra(EXTRA_PERMISSION_NAMES))
                    + " (grant allows)");
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        // An intent for another app is not opened: only a Gallery reply to an activity started for
        // a result comes back, and anything else is printed, where Android would start the other
        // app or throw ActivityNotFoundException if none resolves.
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            answer(intent, requestCode);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say(component.getClassName() + " is not in the build");
            return;
        }
        int flags = intent.getFlags();
        // All activities share one stack: FLAG_ACTIVITY_NEW_TASK alone changes nothing here, while
        // Android may put the activity in another task by its affinity.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) {
                e.activity().finish();
            }
        } else {
            // the live instance of the class (topmost), and whether it is the top one
            int at = -1;
            boolean onTop = true;
            for (int i = stack.size() - 1; i >= 0 && at < 0; i--) {
                if (!stack.get(i).activity().isFinishing()) {
                    if (stack.get(i).activity().getClass() == type) {
                        at = i;
                    } else {
                        onTop = false;
                    }
                }
            }
            int mode = launchMode(component);
            boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            // singleInstance is handled like singleTask, closing whatever stands above the
            // instance in this one stack; Android keeps a singleInstance activity alone in its own
            // task.
            if (at >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || singleTop && (clearTop || onTop))) {
                newIntent(at, intent);
                return;
            }
            if (at >= 0 && clearTop) {
                for (int j = at; j < stack.size(); j++) {
                    stack.get(j).activity().finish();
                }
            }
        }
        Entry below = top();
        Entry entry = null;
        try {
            if (below != null && below.resumed) {
                below.controller.pause();
                below.resumed = false;
            }
            entry = new Entry(Robolectric.buildActivity(type, intent), requestCode);
            shadowOf(entry.activity()).setIsTaskRoot(stack.isEmpty());
            stack.add(entry);
            entry.controller.create();
            if (!entry.activity().isFinishing()) {
                entry.controller.start().postCreate(null).resume().visible().topActivityResumed(true);
                entry.resumed = true;
            }
            if (below != null && !below.stopped && !entry.activity().isFinishing()) {
                below.controller.stop();
                below.stopped = true;
            }
        } catch (Throwable e) {
            crash(e);
            if (entry != null) {
                stack.remove(entry);
            }
        }
    }

    /** An intent for another app: the device's camera, gallery or crop app answers it if it is theirs, as Android hands back their result. */
    private void answer(Intent intent, int requestCode) {
        Entry top = top();
        try {
            Intent reply = requestCode >= 0 && top != null ? Gallery.answer(app, intent) : null;
            if (reply == null) {
                say("no activity of the app takes " + intent + " (another app would open it)");
                return;
            }
            say("the device's " + intent.getAction() + " app answers");
            if (top.resumed) {
                top.controller.pause();
                top.resumed = false;
            }
            result(top.activity(), requestCode, Activity.RESULT_OK, reply);
            resumeTop();
        } catch (Throwable e) {
            crash(e);
        }
    }

    private static void result(Activity to, int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "dispatchActivityResult",
                ClassParameter.from(String.class, null), ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "host"));
    }

    /** The manifest's android:launchMode of an activity (standard if unknown). */
    private int launchMode(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * Hands an intent to the existing instance at that place (singleTask, singleTop, CLEAR_TOP with SINGLE_TOP), as
     * Android does: the activities above it close, it comes to the top and gets onNewIntent, then onResume.
     */
    private void newIntent(int at, Intent intent) {
        Entry entry = stack.get(at);
        List<Entry> above = new ArrayList<>(stack.subList(at + 1, stack.size()));
        try {
            Entry top = top();
            if (top.resumed) {
                top.controller.pause();
                top.resumed = false;
            }
            stack.subList(at + 1, stack.size()).clear();
            if (entry.stopped) {
                entry.controller.restart();
                entry.stopped = false;
            }
            entry.controller.newIntent(intent);
            entry.controller.resume().topActivityResumed(true);
            entry.resumed = true;
            for (int i = above.size() - 1; i >= 0; i--) {
                Entry gone = above.get(i);
                gone.activity().finish();
                if (!gone.stopped) {
                    gone.controller.stop();
                }
                gone.controller.destroy();
            }
        } catch (Throwable e) {
            crash(e);
        }
    }

    /** Closes the first finishing activity (top first); true if there was one. */
    private boolean closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            try {
                if (entry.resumed) {
                    entry.controller.pause();
                }
                // A result goes back only when the closing activity was on top, and only to the
                // one directly below it; Android sends it to the activity that started it for that
                // result, wherever that activity stands.
                if (wasTop && i > 0 && entry.requestCode >= 0) {
                    ShadowActivity child = shadowOf(entry.activity());
                    result(stack.get(i - 1).activity(), entry.requestCode, child.getResultCode(), child.getResultIntent());
                }
                if (wasTop) {
                    resumeTop();
                }
                if (!entry.stopped) {
                    entry.controller.stop();
                }
                entry.controller.destroy();
            } catch (Throwable e) {
                crash(e);
            }
            if (stack.isEmpty()) {
                say("the app has no activity left (start <activity> opens one)");
            }
            return true;
        }
        return false;
    }

    private void resumeTop() {
        Entry top = top();
        if (top == null || top.resumed || top.activity().isFinishing()) {
            return;
        }
        if (top.stopped) {
            top.controller.restart(); // onRestart and onStart
            top.stopped = false;
        }
        top.controller.resume().topActivityResumed(true);
        top.resumed = true;
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** An intent for an activity of the manifest: full or short class name, extras key=value (key:int=5 ...). */
    private Intent intent(String name, String extras) throws Exception {
        ActivityInfo match = null;
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                match = info;
            }
        }
        String fragment = match == null ? fragment(name) : null;
        if (match == null && fragment == null) {
            throw new IllegalArgumentException("no activity " + name + " in the manifest, nor fragment of the app");
        }
        Intent intent = new Intent().setClassName(app.getPackageName(), match != null ? match.name : FragmentHost.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (fragment != null) {
            intent.putExtra(FragmentHost.FRAGMENT, fragment);
        }
        return extras(intent, extras);
    }

    /** A support fragment of the app by class name, full or short (under com.talmetor.jky); null if none. */
    private static String fragment(String name) throws Exception {
        String found = null;
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("com/talmetor/jky"))) {
            if (!url.getProtocol().equals("file")) {
                continue;
            }
            Path root = Paths.get(url.toURI()).getParent().getParent().getParent();
            try (Stream<Path> files = Files.walk(Paths.get(url.toURI()))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String type = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    if (file.toString().endsWith(".class") && (type.equals(name) || type.endsWith("." + name))
                            && android.support.v4.app.Fragment.class.isAssignableFrom(
                                    Class.forName(type, false, AppStart.class.getClassLoader()))) {
                        found = type;
                    }
                }
            }
        }
        return found;
    }

    /** The extras key=value (key:int=5 ...) put in the intent. */
    private static Intent extras(Intent intent, String extras) {
        // values with spaces are quoted: key="a b"
        for (String extra : extras.trim().isEmpty() ? new String[0] : extras.trim().split("\\s+(?=([^\"]*\"[^\"]*\")*[^\"]*$)")) {
            int eq = extra.indexOf('=');
            if (eq < 1) {
                throw new IllegalArgumentException("extra " + extra + ": key=value");
            }
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1).replaceAll("^\"(.*)\"$", "$1");
            String kind = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            if (kind.equals("int")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (kind.equals("long")) {
                intent.putExtra(key, Long.parseLong(value));
            } else if (kind.equals("boolean")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (kind.equals("double")) {
                intent.putExtra(key, Double.parseDouble(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    // ---- the user's hand ----

    private void grant() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).activity();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                // Every permission of the newest unanswered request, topmost activity first, is
                // granted at once, and one request is answered per command; Android's dialog lets
                // the user allow or deny each one.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                say("allowed " + String.join(", ", request.requestedPermissions));
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                return;
            }
        }
        say("no permission request is waiting");
    }

    /** A tap: a clickable view is clicked, any other gets a touch at its centre (list items). */
    private void tap(View view) {
        if (!view.isEnabled()) {
            say("the view is disabled");
            return;
        }
        if (view.isClickable()) {
            // performClick skips the touch events, so OnTouchListeners and the pressed state never
            // run for clickable views, unlike with a real finger.
            view.performClick();
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger tap at screen coordinates (those of png), given to the top window as Android would. */
    private void tap(float x, float y) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalArgumentException("no window shows");
        }
        View root = windows.get(windows.size() - 1);
        Rect frame = frame(root);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - frame.left, y - frame.top, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - frame.left, y - frame.top, 0));
    }

    private void swipe(String direction) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalArgumentException("no window shows");
        }
        View root = windows.get(windows.size() - 1);
        float w = root.getWidth();
        float h = root.getHeight();
        float dx = direction.equals("left") ? -0.6f * w : direction.equals("right") ? 0.6f * w : 0;
        float dy = direction.equals("up") ? -0.5f * h : direction.equals("down") ? 0.5f * h : 0;
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("usage: swipe left|right|up|down");
        }
        float x = w / 2 - dx / 2;
        float y = h / 2 - dy / 2;
        long down = SystemClock.uptimeMillis();
        // All the events go in at once, stamped 20 ms apart while the clock stands still, where a
        // finger's moves arrive over 220 ms of real time.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A shown view by id name (name#2: the second one shown) or by its text ("text"). */
    private View find(String what) {
        String name = what;
        int nth = 1;
        boolean byText = what.length() > 1 && what.startsWith("\"") && what.endsWith("\"");
        if (byText) {
            name = what.substring(1, what.length() - 1);
        } else if (what.contains("#")) {
            name = what.substring(0, what.indexOf('#'));
            nth = Integer.parseInt(what.substring(what.indexOf('#') + 1));
        }
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && found.size() < nth; i--) {
            collect(windows.get(i), name, byText, found);
            if ((params(windows.get(i)).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                break; // a modal window (a dialog) takes every touch
            }
        }
        if (found.size() < nth) {
            throw new IllegalArgumentException("no shown view " + what);
        }
        return found.get(nth - 1);
    }

    private void collect(View view, String name, boolean byText, List<View> found) {
        if (!shown(view)) {
            return;
        }
        if (byText ? view instanceof TextView && name.equals(String.valueOf(((TextView) view).getText()))
                : name.equals(idName(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), name, byText, found);
            }
        }
    }

    // ---- the screen ----

    /** The windows of the top activity (its own, its dialogs and pop-ups), bottom first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Entry top = top();
        if (top == null || top.activity().getWindow() == null) {
            return windows;
        }
        View decor = top.activity().getWindow().peekDecorView();
        // A device also shows the system's windows and, behind a translucent activity, the
        // activity below; here only windows tied to the top activity count.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        int index = views.indexOf(decor);
        if (index < 0) {
            return windows;
        }
        Object token = params.get(index).token;
        for (int i = 0; i < views.size(); i++) {
            Object owner = params.get(i).token;
            View view = views.get(i);
            if (view.getVisibility() == View.VISIBLE && (i == index || (owner != null
                    && (owner == token || owner == decor.getWindowToken())))) {
                windows.add(view);
            }
        }
        return windows;
    }

    private static WindowManager.LayoutParams params(View root) {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        return params.get(views.indexOf(root));
    }

    /** Where a window stands on the screen. */
    private Rect frame(View root) {
        android.util.DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = params(root);
        Rect frame = new Rect();
        int gravity = params.gravity == 0 ? Gravity.TOP | Gravity.LEFT : params.gravity;
        Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, metrics.widthPixels, metrics.heightPixels),
                params.x, params.y, frame);
        return frame;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** What a window is: the activity, a dialog (its class) or a pop-up. */
    private String windowName(View root) {
        Entry top = top();
        if (top != null && root == top.activity().getWindow().peekDecorView()) {
            return top.activity().getClass().getSimpleName();
        }
        Object window = ReflectionHelpers.hasField(root.getClass(), "mWindow") ? ReflectionHelpers.getField(root, "mWindow") : null;
        Object callback = window instanceof android.view.Window ? ((android.view.Window) window).getCallback() : null;
        return callback != null ? "dialog " + callback.getClass().getSimpleName() : "pop-up";
    }

    private List<String> fragments() {
        List<String> names = new ArrayList<>();
        Entry top = top();
        if (top != null && top.activity() instanceof FragmentActivity) {
            addFragments(((FragmentActivity) top.activity()).getSupportFragmentManager().getFragments(), names);
        }
        return names;
    }

    private static void addFragments(List<android.support.v4.app.Fragment> fragments, List<String> names) {
        for (android.support.v4.app.Fragment f : fragments) {
            if (f != null && f.isVisible() && f.getUserVisibleHint()) {
                names.add(f.getClass().getSimpleName());
                addFragments(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** The texts and the tappable ids of one window, in screen order. */
    private static void texts(View view, List<String> texts, List<String> taps) {
        if (!shown(view)) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "EditText" : view instanceof CompoundButton
                    ? (((CompoundButton) view).isChecked() ? "checked" : "unchecked") : view.isClickable() ? "Button" : "";
            String shown = String.valueOf(text.getText());
            if (view instanceof EditText && shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty() || id != null) {
                texts.add((id == null ? "-" : id) + (kind.isEmpty() ? "" : " [" + kind + "]") + ": " + shown.replace('\n', ' '));
            }
        } else if (id != null && view.isClickable()) {
            taps.add(id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts, taps);
            }
        }
    }

    private String head() {
        Entry top = top();
        if (top == null) {
            return "== (no activity)";
        }
        StringBuilder head = new StringBuilder("== ").append(top.activity().getClass().getName());
        List<String> fragments = fragments();
        if (!fragments.isEmpty()) {
            head.append("  fragments: ").append(String.join(", ", fragments));
        }
        List<View> windows = windows();
        for (int i = 1; i < windows.size(); i++) {
            head.append("  + ").append(windowName(windows.get(i)));
        }
        return head.toString();
    }

    /** After each command: the screen in two lines, and the toasts shown since. */
    private void brief() {
        System.out.println(head());
        List<String> texts = new ArrayList<>();
        List<View> windows = windows();
        if (!windows.isEmpty()) {
            texts(windows.get(windows.size() - 1), texts, new ArrayList<String>());
        }
        String line = String.join(" | ", texts);
        if (!line.isEmpty()) {
            System.out.println("   " + (line.length() > 300 ? line.substring(0, 300) + " ..." : line));
        }
        toasts();
    }

    private void screen() {
        System.out.println(head());
        for (View root : windows()) {
            List<String> texts = new ArrayList<>();
            List<String> taps = new ArrayList<>();
            texts(root, texts, taps);
            System.out.println(" window " + windowName(root) + ":");
            for (String text : texts) {
                System.out.println("   " + text);
            }
            if (!taps.isEmpty()) {
                System.out.println("   tappable: " + String.join(", ", taps));
            }
        }
    }

    private void toasts() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            if (text == null && toast.getView() != null) {
                List<String> texts = new ArrayList<>();
                texts(toast.getView(), texts, new ArrayList<String>());
                text = String.join(" ", texts);
            }
            System.out.println("   toast: " + text);
        }
    }

    /** Draws the windows of the screen, dialogs over their dimmed activity, into a PNG. */
    private void png(String path) throws Exception {
        android.util.DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // The image holds only the app's windows on black, without the status and navigation bars
        // that a device screenshot shows.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : windows()) {
            WindowManager.LayoutParams params = params(root);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = frame(root);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(System.getProperty("jky.start.cwd", "."), path);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("wrote " + file.getCanonicalPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    static void say(String text) {
        System.out.println("host: " + text);
    }

    private static void crash(Throwable e) {
        System.out.println("host: the app threw:");
        e.printStackTrace(System.out);
    }
}
