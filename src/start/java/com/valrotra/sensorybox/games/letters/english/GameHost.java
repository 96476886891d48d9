package com.valrotra.sensorybox.games.letters.english;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrotra.sensorybox.core.CoreServiceStandIn;
import com.valrotra.sensoryboxservers.CoreServiceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

/**
 * The start: runs LearnEnglishLettersActivity under Robolectric (the host) as a device in the
 * room would, and keeps its command server on localhost:8885 answering until stopped. Run by the
 * README's start command (mvn test -Dtest=GameHost); surefire's test run leaves it out. The tests
 * use its device set-up and its request helper. Native graphics let it tell the images shown by
 * their colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHost {

    /** The placeholder expansion file the project ships, as the store would place it. */
    static final String EXPANSION_FILE = "main." + BuildConfig.VERSION_CODE + "." + BuildConfig.APPLICATION_ID + ".obb";

    private static ActivityController<LearnEnglishLettersActivity> running;

    /** Storage permission granted, Wi-Fi on the room network, core service and expansion file in place. */
    public static void prepareDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("SensoryBox");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app).setComponentNameAndServiceForBindService(CoreServiceWrapper.CORE_SERVICE, CoreServiceStandIn.register());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        File obbDir = app.getObbDir();
        obbDir.mkdirs();
        Files.copy(new File("src/main/expansion", EXPANSION_FILE).toPath(), new File(obbDir, EXPANSION_FILE).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /** Prepares the device, starts the game and waits until its sounds are loaded. */
    public static ActivityController<LearnEnglishLettersActivity> launch() throws Exception {
        close();
        prepareDevice();
        running = Robolectric.buildActivity(LearnEnglishLettersActivity.class).setup();
        ProgressBar loadingBar = running.get().findViewById(R.id.loadingProgressBar);
        long deadline = System.currentTimeMillis() + 20_000;
        while (loadingBar.getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline) {
            idle(5);
        }
        return running;
    }

    /** Pauses and destroys the game started by launch(), which stops its command server. */
    public static void close() {
        if (running != null) {
            running.pause().stop().destroy();
            running = null;
        }
    }

    /** Runs the main looper's due tasks for the given time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            long before = System.currentTimeMillis();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // the paused looper's clock follows real time, so delayed tasks run when due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - before));
        } while (System.currentTimeMillis() < end);
    }

    /** Sends "GET path HTTP/1.0" to the command server and returns the reply's status code. */
    public static String request(final String path) {
        final AtomicReference<String> reply = new AtomicReference<>();
        Thread client = new Thread(() -> {
            long deadline = System.currentTimeMillis() + 5_000;
            while (true) {
                try (Socket socket = new Socket("localhost", 8885)) {
                    OutputStream out = socket.getOutputStream();
                    out.write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    String statusLine = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    reply.set(statusLine == null ? "no reply" : statusLine.split(" ")[1]);
                    return;
                } catch (ConnectException e) {
                    if (System.currentTimeMillis() > deadline) {
                        reply.set("refused");
                        return;
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException ie) {
                        return;
                    }
                } catch (Exception e) {
                    reply.set(e.toString());
                    return;
                }
            }
        });
        client.start();
        while (client.isAlive()) {
            idle(5);
        }
        return reply.get();
    }

    /** One line of what the screen shows: each visible view with its text or the name of its image. */
    static String describeScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof ViewGroup) {
            StringBuilder children = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = describeScreen(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    children.append(children.length() == 0 ? "" : " | ").append(child);
                }
            }
            return children.toString();
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : name + " \"" + text + "\"";
        } else if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            return drawable == null ? "" : name + " [" + imageName(view, drawable) + "]";
        }
        return name;
    }

    private static String imageName(View view, Drawable drawable) {
        if (drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() <= 0) {
            return expansionImageNames().getOrDefault(((BitmapDrawable) drawable).getBitmap().getPixel(0, 0), "image");
        }
        int resId = shadowOf(drawable).getCreatedFromResId();
        return resId > 0 ? view.getResources().getResourceEntryName(resId) : drawable.getClass().getSimpleName();
    }

    private static Map<Integer, String> expansionImageNames;

    /** The expansion file's images by their colour (each placeholder is one solid colour). */
    private static Map<Integer, String> expansionImageNames() {
        if (expansionImageNames == null) {
            expansionImageNames = new HashMap<>();
            try (ZipFile zipFile = new ZipFile(new File("src/main/expansion", EXPANSION_FILE))) {
                for (ZipEntry entry : Collections.list(zipFile.entries())) {
                    try (InputStream in = zipFile.getInputStream(entry)) {
                        expansionImageNames.put(ImageIO.read(in).getRGB(0, 0), entry.getName());
                    }
                }
            } catch (IOException e) {
                System.out.println("GameHost: cannot read the expansion file: " + e);
            }
        }
        return expansionImageNames;
    }

    /** The start: runs the game until the process is stopped. */
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        LearnEnglishLettersActivity activity = launch().get();
        System.out.println("GameHost: the game is running; send commands to http://localhost:8885/EnglishLettersAPK/<Method>/<params>");
        View content = activity.findViewById(android.R.id.content);
        String shown = null;
        while (!Thread.currentThread().isInterrupted()) {
            if (activity.isDestroyed()) {
                System.out.println("GameHost: the game has finished");
                return;
            }
            String screen = describeScreen(content);
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.println("SCREEN: " + screen);
            }
            idle(50);
        }
    }
}
