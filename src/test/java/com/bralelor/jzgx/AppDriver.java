package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bralelor.jzgx.net.RequestUtil;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.conn.params.ConnRoutePNames;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.ApiServer;

/**
 * Runs the app as Android does (the manifest's App, then its launcher activity) against the
 * stand-in API server of stubs/, and drives its screens: clicks, typing, idling the main looper
 * until replies are handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    protected static ApiServer server;

    /** The app's requests still on their way: its HTTP client runs them on this counting pool. */
    private static final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("jzgx.api", server.url());
            System.setProperty("jzgx.pictures", server.url());
            System.setProperty("jzgx.wechat", server.url());
            client().setThreadPool(
                    new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                        @Override
                        public void execute(Runnable command) {
                            requests.incrementAndGet();
                            super.execute(command);
                        }

                        @Override
                        protected void afterExecute(Runnable command, Throwable thrown) {
                            requests.decrementAndGet();
                        }
                    });
        }
        SaveManageHandle.saveUser(null);
    }

    /** No reply of this test may reach the next one. */
    @After
    public void finishRequests() throws Exception {
        offline(false);
        quiet();
    }

    private static AsyncHttpClient client() throws Exception {
        Field client = RequestUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        return (AsyncHttpClient) client.get(null);
    }

    /** The network goes down (its requests fail at once, through a proxy port nothing listens on) or comes back. */
    protected static void offline(boolean down) throws Exception {
        if (down) {
            int closed;
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            client().setMaxRetriesAndTimeout(0, 0);
            client().setProxy("127.0.0.1", closed);
        } else {
            client().getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
            client().setMaxRetriesAndTimeout(AsyncHttpClient.DEFAULT_MAX_RETRIES, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity from the manifest, lets the splash run, and returns it. */
    protected Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(cls, intent).setup().get();
        Intent splash = nextScreen(false);
        if (splash != null && splash.getComponent().getClassName().endsWith("LoadingAcrivity")) {
            Activity loading = next(Activity.class);
            idle(2900);
            assertEquals("splash closed early", false, loading.isFinishing());
            idle(200);
            assertEquals("splash still open after 3 s", true, loading.isFinishing());
        }
        return main;
    }

    private static int phones;

    /** A phone number no other test uses. */
    protected static String newTel() {
        return String.format("1380%07d", ++phones);
    }

    /** Registers a user through the server's API (password 123456) and returns its login reply. */
    protected static JsonObject register(String tel) throws Exception {
        api("/api/user/fasong", "tel", tel);
        api("/api/user/register", "tel", tel, "pass", "123456", "code", server.lastCode(tel),
                "address", "广东省深圳市南山区", "type", "1", "user_id", "");
        return api("/api/user/account_login", "tel", tel, "pass", "123456", "registerId", "");
    }

    /** Starts the app and logs in through its password screen; returns the MainActivity it opens. */
    protected Activity login(String tel) throws Exception {
        Activity main = launch();
        click(main, R.id.activity_main_my);
        return logIn(next(Activity.class), tel);
    }

    /** Logs in from the login screen through its password screen; returns the screen that opens. */
    protected Activity logIn(Activity login, String tel) {
        click(login, R.id.activity_login_pasLogin);
        Activity pass = next(Activity.class);
        type(pass, R.id.activity_login_pass_phone, tel);
        type(pass, R.id.activity_login_password, "123456");
        click(pass, R.id.activity_login_pass_btn);
        waitFor("login", () -> nextScreen(false) != null);
        return next(Activity.class);
    }

    /** Posts a sale through the server's API for the given login reply. */
    protected static JsonObject postSale(JsonObject user, String title, String price, String address) throws Exception {
        JsonObject data = user.getAsJsonObject("data");
        return api("/api/sale/good_sale", "user_id", data.get("user_id").getAsString(), "token", data.get("token").getAsString(),
                "title", title, "address", address, "price", price, "deadline", "4", "cate", "1", "connect", "13912345678",
                "number", "500", "real_num", "98%", "water_num", "12%", "jing", "113.9437", "wei", "22.5485");
    }

    /** Posts a buy request through the server's API for the given login reply. */
    protected static JsonObject postBuy(JsonObject user, String title, String startPrice, String endPrice, String address) throws Exception {
        JsonObject data = user.getAsJsonObject("data");
        return api("/api/buy/good_buy", "user_id", data.get("user_id").getAsString(), "token", data.get("token").getAsString(),
                "title", title, "des", title + "，量大从优", "address", address, "cate", "1", "number", "1000", "real_num", "98%",
                "water_num", "12%", "start_price", startPrice, "end_price", endPrice, "connect", "13912345678",
                "jing", "113.9437", "wei", "22.5485");
    }

    /** Opens the screen the app started last, checking its class. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextScreen(true);
        assertNotNull("no screen was started", intent);
        try {
            Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!cls.isAssignableFrom(started)) {
                fail("started " + started.getName() + ", expected " + cls.getName());
            }
            return cls.cast(Robolectric.buildActivity(started, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next started screen, passing over permission requests (no component); peeks unless told to take it. */
    protected static Intent nextScreen(boolean take) {
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            shadowOf(app()).getNextStartedActivity();
            intent = shadowOf(app()).peekNextStartedActivity();
        }
        return take ? shadowOf(app()).getNextStartedActivity() : intent;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper in small steps until the condition holds (replies come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Handles the replies to every request still on its way, until none is left and the main looper is idle. */
    protected static void quiet() {
        waitFor("replies", () -> requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until every request has its reply, leaving the replies unhandled on the main looper. */
    protected static void answered() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (requests.get() > 0) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for answers");
            }
            Thread.sleep(10);
        }
    }

    /** Waits for a showing dialog of that class (the newest one) and returns it. */
    protected static <T extends Dialog> T dialog(Class<T> cls) {
        Dialog[] found = new Dialog[1];
        waitFor(cls.getSimpleName(), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The screen goes to the back and comes to the front again, as when a screen it opened closes. */
    protected static void comesBack(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull("no such view", view);
        view.performClick();
        idle(50);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String expected) {
        waitFor("toast " + expected, () -> expected.equals(toast()));
    }

    /** The row view of a list that shows the given text, or null. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A TextView under the view that shows the given text, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until Glide has put the picture it loads into the view (not its placeholder or error drawable). */
    protected static void waitPicture(String what, ImageView view) {
        waitFor("picture of " + what, () -> view.getTag() instanceof Request && ((Request) view.getTag()).isComplete());
    }

    /** Posts a form to the stand-in server's API the way the app does, for state a test needs. */
    protected static JsonObject api(String path, String... keyValues) throws Exception {
        return apiWithPictures(path, null, 0, keyValues);
    }

    /** The same, multipart with that many small PNGs as name[0], name[1], ... when there are any. */
    protected static JsonObject apiWithPictures(String path, String name, int pictures, String... keyValues) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        boolean multipart = pictures > 0;
        for (int i = 0; i < keyValues.length; i += 2) {
            String field = multipart ? "--B\r\nContent-Disposition: form-data; name=\"" + keyValues[i] + "\"\r\n\r\n" + keyValues[i + 1] + "\r\n"
                    : (i == 0 ? "" : "&") + keyValues[i] + "=" + URLEncoder.encode(keyValues[i + 1], "UTF-8");
            body.write(field.getBytes("UTF-8"));
        }
        for (int i = 0; i < pictures; i++) {
            body.write(("--B\r\nContent-Disposition: form-data; name=\"" + name + "[" + i + "]\"; filename=\"p" + i + ".png\"\r\n\r\n").getBytes("UTF-8"));
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", body);
            body.write((i == pictures - 1 ? "\r\n--B--\r\n" : "\r\n").getBytes("UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=B" : "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toByteArray());
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
        }
        return JsonParser.parseString(reply.toString("UTF-8")).getAsJsonObject();
    }
}
