package com.tz.heysavemoney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tz.heysavemoney.app.MeHelper;
import com.tz.heysavemoney.server.StubServer;
import com.tz.heysavemoney.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for the backend's answers, reading what a screen shows. */
public final class Support {
    private Support() {
    }

    /** The backend stand-in, running and reseeded; the app's cached user forgotten. */
    public static StubServer server() {
        StubServer server = StubServer.start();
        server.reset();
        MeHelper.updateMe();
        return server;
    }

    /** Caches a user as MainActivity does after getUserInfo: the bean's JSON under "sp_me", MeHelper reloaded. */
    public static void cacheUser(String userJson) {
        SPUtils.getInstance().put("sp_me", "{\"code\":200,\"data\":" + userJson + "}");
        MeHelper.updateMe();
    }

    /** The server's live list of that name (periods, categories, recharges ...), for a test to change. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> serverList(StubServer server, String name) {
        try {
            Field list = StubServer.class.getDeclaredField(name);
            list.setAccessible(true);
            return (List<JsonObject>) list.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the io threads answer, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The texts of the shown TextViews under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
