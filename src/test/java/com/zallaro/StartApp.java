/*
 * Seeds the shared TaxiServer, starts MainActivity, and then reads its window twice: once as text
 * printed to standard output and once as pixels saved to a PNG. StandIn.empty() has to run before
 * the activity is built, so the proxy and trust properties are already set when the app makes its
 * first request.
 */
package com.zallaro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.FileReader;

/**
 * The start (not part of the test run): the host's part under Robolectric. Brings up the taxi
 * server's stand-in with stubs/seed.json, launches the launcher activity, prints the texts on its
 * screen and saves it as target/start.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.empty().load(new FileReader("stubs/seed.json"));
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // decor view is laid out and has a real size.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // createBitmap throws if the width or height is zero, so this needs the layout done by
        // setup(). NATIVE graphics mode lets draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * Walks the view tree depth first and prints in child order. TextView subclasses such as
     * Button and EditText count as text. An empty field prints its hint in brackets, so a hint
     * "Mobile" prints "[Mobile]" and a missing hint prints "[null]". Other leaf views print
     * nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
