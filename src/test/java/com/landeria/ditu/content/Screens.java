package com.landeria.ditu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.InterfaceManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The content tests' way to start screens (destroyed after each test, so none stays on EventBus) and to reach data. */
final class Screens {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** The screen the given one asked for, checked to be of the given type, started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, nextIntent(from, type));
    }

    static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity again after a configuration change, from its saved state. */
    static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.recreate();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started here");
    }

    static void destroyAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** The configs a logged-out start fetches (pay mode on, the image prefix). */
    static void configs() {
        InterfaceManager.LoginInterface.loadConfigs();
        StubBackend.await(() -> !CacheUtils.getConfig("wxappId", "").isEmpty());
    }

    /** Adds count spots "title 0".. on the stub server, copies of the first spot with the tag, changed by the given pairs. */
    static void addSpots(String title, int count, String tag, Object... changes) {
        try {
            Field data = StubBackend.server().getClass().getDeclaredField("data");
            data.setAccessible(true);
            JsonArray spots = ((JsonObject) data.get(StubBackend.server())).getAsJsonArray("spots");
            JsonObject model = null;
            for (int i = 0; model == null; i++) {
                JsonObject spot = spots.get(i).getAsJsonObject();
                model = tag.equals(spot.get("tags").getAsString()) ? spot : null;
            }
            for (int i = 0; i < count; i++) {
                JsonObject spot = model.deepCopy();
                spot.addProperty("title", title + " " + i);
                for (int k = 0; k < changes.length; k += 2) {
                    spot.add((String) changes[k], new Gson().toJsonTree(changes[k + 1]));
                }
                spots.add(spot);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out and gives its row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Ui.wait(Duration.ofMillis(50));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the shown text under root where a user would: on the view around it that takes the tap. */
    static void tapText(View root, String text) {
        Ui.wait(Duration.ofMillis(50));
        View view = Ui.text(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Ui.tap(view);
    }

    /** Taps the text in the dialog on top. */
    static void press(String text) {
        Ui.tap(Ui.text(Ui.dialog().getWindow().getDecorView(), text));
    }

    /** Whether the dialog on top shows the text. */
    static boolean dialogShows(String text) {
        return Ui.dialog() != null && Ui.text(Ui.dialog().getWindow().getDecorView(), text) != null;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** What a user does for the next page: scrolls the list to its end and pulls on. */
    static void scrollToEnd(View refreshLayout, RecyclerView list) {
        Ui.wait(Duration.ofMillis(50));
        list.scrollBy(0, 1_000_000);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1], 0));
        }
    }
}
