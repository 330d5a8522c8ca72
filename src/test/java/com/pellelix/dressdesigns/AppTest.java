package com.pellelix.dressdesigns;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.bumptech.glide.Glide;
import com.pellelix.dressdesigns.data.sources.db.AppDatabase;
import com.pellelix.dressdesigns.data.sources.db.model.Favourite;
import com.pellelix.dressdesigns.ui.main.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the app's tests: runs the stand-in API server (stubs/server) on the port of the app's
 * api_base_url setting, launches MainActivity as the manifest declares it, and waits for results
 * by idling the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected static final Path FEEDS = Paths.get("stubs/server/feeds.json");

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void serveFeeds() throws Exception {
        serve(FEEDS);
    }

    /**
     * Resumes a held server. Closes the activity, which clears its Glide requests and detaches its
     * views, before Glide's executors shut down; a view left attached could start a load on them in
     * the next test.
     */
    @After
    public void closeApp() throws Exception {
        if (System.getProperty("dd.server.pid") != null) holdServer(false);
        if (controller != null) controller.close();
        Glide.tearDown();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Launches the app and waits for the first cards of the Home feed. */
    protected RecyclerView launchHome() {
        launch();
        RecyclerView home = activity.findViewById(R.id.rvHome);
        waitFor(() -> home.getChildCount() > 0);
        return home;
    }

    /** Idles the main looper until the condition holds, failing after 20 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 20 s");
            sleep(20);
        }
    }

    /** Idles the main looper for the given time, for checks that nothing more arrives. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            sleep(20);
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Pulls the list down: shows the spinner and calls the listener the screen set on it. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T fragment(String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The favourite row with the id, read from the app's database file. */
    protected Favourite stored(int id) {
        AppDatabase db = Room.databaseBuilder(activity, AppDatabase.class, "dress_designs.db").allowMainThreadQueries().build();
        try {
            return db.favouriteDao().loadById(id);
        } finally {
            db.close();
        }
    }

    /** The text of the TextView with the id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under the root, in tree order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** A copy of feeds.json changed by the edit, for the server to answer from. */
    protected static Path feedsWith(String name, Consumer<JSONObject> edit) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(FEEDS), StandardCharsets.UTF_8));
        edit.accept(data);
        Path dir = Files.createDirectories(Paths.get("target/test-data"));
        Files.copy(FEEDS.resolveSibling("placeholder.png"), dir.resolve("placeholder.png"), StandardCopyOption.REPLACE_EXISTING);
        return Files.write(dir.resolve(name + ".json"), data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the server on the given data file, restarting it when it runs on another. The process
     * is kept in system properties, which outlive Robolectric's class loaders, and ends with the JVM.
     */
    protected static void serve(Path data) throws Exception {
        String file = data.toAbsolutePath().toString();
        if (file.equals(System.getProperty("dd.server.data")) && portOpen()) return;
        stopServer();
        Process process = new ProcessBuilder("java", "stubs/server/ApiServer.java", String.valueOf(port()), file)
                .redirectErrorStream(true).redirectOutput(Paths.get("target/api-server.log").toFile()).start();
        System.setProperty("dd.server.pid", String.valueOf(process.pid()));
        System.setProperty("dd.server.data", file);
        if (System.getProperty("dd.server.hook") == null) {
            System.setProperty("dd.server.hook", "1");
            Runtime.getRuntime().addShutdownHook(new Thread(AppTest::stopServer));
        }
        long end = System.currentTimeMillis() + 30_000;
        while (!portOpen()) {
            if (!process.isAlive() || System.currentTimeMillis() > end) fail("the stand-in server did not start");
            sleep(100);
        }
    }

    /** Pauses or resumes the server's process; while it is paused, requests wait for their replies. */
    protected static void holdServer(boolean hold) throws Exception {
        String signal = hold ? "STOP " : "CONT ";
        new ProcessBuilder("sh", "-c", "kill -" + signal + System.getProperty("dd.server.pid")).start().waitFor();
    }

    protected static void stopServer() {
        String pid = System.getProperty("dd.server.pid");
        System.clearProperty("dd.server.pid");
        System.clearProperty("dd.server.data");
        if (pid != null) {
            ProcessHandle.of(Long.parseLong(pid)).ifPresent(p -> {
                p.destroy();
                p.onExit().join();
            });
        }
    }

    private static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    private static boolean portOpen() {
        try (Socket ignored = new Socket("localhost", port())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
