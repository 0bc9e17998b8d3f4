/*
 * Codes are kept per country plus phone until a matching submit removes them, so each code works
 * once and a new request replaces it; initSDK must run before getVerificationCode, which reads its
 * stored context, and handlers run at once on the caller's thread.
 */
package cn.smssdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the SMS verification service: getVerificationCode makes a four-digit code for the
 * phone and delivers it as the SMS would arrive, as a notification on this device;
 * submitVerificationCode tells the registered handlers whether the code matches.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static Context context;
    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    public static void initSDK(Context context, String appKey, String appSecret) {
        SMSSDK.context = context.getApplicationContext();
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(country + phone, code);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("sms", "短信", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(phone.hashCode(), new Notification.Builder(context, "sms")
                .setSmallIcon(android.R.drawable.sym_action_email)
                .setContentTitle(phone)
                .setContentText("您的验证码是：" + code)
                .build());
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code.equals(codes.get(country + phone))) {
            codes.remove(country + phone);
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : new ArrayList<>(handlers)) {
            handler.afterEvent(event, result, data);
        }
    }
}
