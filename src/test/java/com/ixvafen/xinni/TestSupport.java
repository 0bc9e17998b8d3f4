package com.ixvafen.xinni;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.server.BackendServer;
import com.ixvafen.xinni.utils.UserUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the backend stand-in where the app's server_host setting points, with no records, and
 * waits for answers that arrive on the app's io threads.
 */
public class TestSupport {
    public static void startBackend() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_host));
        // Reset comes after start so that every test begins with no records, whatever an earlier
        // test left.
        BackendServer.reset();
    }

    /** Creates a user through the server's own Register function. */
    public static JsonObject registerUser(String phone, String password) {
        JsonObject p = new JsonObject();
        p.addProperty("username", phone);
        p.addProperty("password", password);
        BackendServer.call("Register", p);
        // Returns the stored record read back by phone, not the reply from the Register call.
        return BackendServer.store.userByPhone(phone);
    }

    /** Registers a user and keeps it as the logged-in user, as a login would. */
    public static JsonObject logIn(String phone) {
        // Every logged-in user gets the same fixed password.
        JsonObject user = registerUser(phone, "pw123456");
        // Stored through the app's own UserUtil, so screens find this user as the logged-in one.
        new UserUtil(RuntimeEnvironment.getApplication()).putUser(new Gson().fromJson(user, User.class));
        return user;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms sleep give about ten seconds of real time for answers from the io
        // threads to arrive.
        for (int i = 0; i < 500; i++) {
            // Idling in each round runs the callbacks those threads posted to the main looper
            // before the condition is checked.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws, so a caller never goes on past an unmet condition.
        fail("timed out");
    }

    /**
     * Clicks the view and runs the main looper, which also lets ButterKnife's click debouncing
     * accept the next click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Fills the text fields of an activity, by id. */
    public static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next activity that the given one started, waiting for it to be started. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the one found
        // for the caller.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the QR code that the image view shows. */
    public static String qrText(ImageView view) throws Exception {
        // Works only when the view holds a BitmapDrawable; any other drawable makes the cast fail.
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // decode throws NotFoundException when the picture holds no readable QR code, which fails
        // the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }
}
