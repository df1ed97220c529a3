/*
 * Lets Launcher run as a plain program: main drives Launcher's own start test through
 * RobolectricTestRunner and turns the run's outcome into an exit code. The test builds the
 * activity, settles the app twice, prints the visible view tree, and then tries to draw the window
 * into a PNG.
 */
package com.torriro.workshop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torriro.workshop.view.activity.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend stand-in, creates the app as Android does (MyApplication, then
 * the launcher activity), lets it settle, prints what the screen shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) throws Exception {
        // There is no JUnit console runner here, so the notifier's listener is the only place
        // where failures are seen and their traces printed.
        RunNotifier notifier = new RunNotifier();
        final boolean[] failed = {false};
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failed[0] = true;
                System.err.println(failure.getTrace());
            }
        });
        new RobolectricTestRunner(Launcher.class).run(notifier);
        // Exits with 1 if any test failed and 0 otherwise, so a script can check the result.
        System.exit(failed[0] ? 1 : 0);
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHarness.backend().baseUrl());
        HomeMainActivity activity = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        AppHarness.settle();
        // settle ends with one more idle of the main looper, and that idle can start new requests
        // it never waits for, so a second settle collects them.
        AppHarness.settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root, "");
        try {
            // createBitmap rejects a zero width or height, so a window that was never laid out
            // still gets a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/screen.png");
        } catch (Throwable e) {
            System.out.println("no drawing here: " + e);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only ids above 0x7f000000 are looked up: ids in that range belong to the app's own
        // resource package, while framework and generated ids would make getResourceEntryName
        // throw.
        String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
