/*
 * Robolectric tests of ForegroundLinearLayoutCompat. One builds it from XML attributes and checks
 * the padded placement. The other sets a drawable in code and checks gravity normalisation, bounds
 * after a size change, draw order and state forwarding. drawn records paint order through
 * overridden draw methods.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLinearLayoutCompatTest {
    private final List<String> drawn = new ArrayList<>();

    /** The application's theme from the manifest. */
    private static Context appContext() {
        Context app = RuntimeEnvironment.getApplication();
        // The layout reads styled attributes, so it is built with the manifest theme applied
        // rather than the bare application context.
        return new ContextThemeWrapper(app, app.getApplicationInfo().theme);
    }

    private static void layOutAndDraw(View view, int width, int height) {
        // EXACTLY specs fix the size; layout then fires onSizeChanged and onLayout, and draw
        // consumes the dirty flag.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void xmlAttributesPlaceForegroundByGravityInsidePadding() {
        ForegroundLinearLayoutCompat layout = new ForegroundLinearLayoutCompat(appContext(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@drawable/abc_ic_ab_back_material")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(com.google.android.material.R.attr.foregroundInsidePadding, "false")
                .build());
        layout.setPadding(10, 20, 30, 40);
        layOutAndDraw(layout, 200, 100);

        Drawable foreground = layout.getForeground();
        int width = foreground.getIntrinsicWidth();
        int height = foreground.getIntrinsicHeight();
        // Padding 10,20,30,40 on 200x100 in the padded mode gives the box (10,20,170,60), and
        // bottom|right pins the intrinsic-size drawable to its right edge 170 and bottom edge 60.
        assertEquals(new Rect(170 - width, 60 - height, 170, 60), foreground.getBounds());
    }

    @Test
    public void foregroundFromCodeIsDrawnOverChildrenAndFollowsSizeAndState() {
        // With no attributes, the gravity is FILL and the mode is full bounds.
        ForegroundLinearLayoutCompat layout = new ForegroundLinearLayoutCompat(appContext());
        layout.addView(new View(layout.getContext()) {
            @Override
            public void draw(Canvas canvas) {
                drawn.add("child");
            }
        });
        Drawable foreground = new ColorDrawable(Color.GREEN) {
            @Override
            public int getIntrinsicWidth() {
                return 20;
            }

            @Override
            public int getIntrinsicHeight() {
                return 10;
            }

            // Stateful, so setPressed reaches setState.
            @Override
            public boolean isStateful() {
                return true;
            }

            @Override
            public void draw(Canvas canvas) {
                drawn.add("foreground");
            }
        };
        layout.setForeground(foreground);
        layout.setPadding(10, 10, 10, 10);

        layout.setForegroundGravity(Gravity.RIGHT);
        assertEquals(Gravity.RIGHT | Gravity.TOP, layout.getForegroundGravity());
        layOutAndDraw(layout, 200, 100);
        // Full-bounds mode ignores the padding of 10, so the box is (0,0,200,100) and RIGHT|TOP
        // places the 20x10 drawable at (180,0,200,10).
        assertEquals(new Rect(180, 0, 200, 10), foreground.getBounds());
        // The child draws first and the foreground last.
        assertEquals(List.of("child", "foreground"), drawn);

        layout.setForegroundGravity(Gravity.BOTTOM);
        assertEquals(Gravity.BOTTOM | Gravity.START, layout.getForegroundGravity());
        // A new size raises the dirty flag, so the bounds follow: the box is (0,0,300,50) and
        // bottom start gives (0,40,20,50).
        layOutAndDraw(layout, 300, 50);
        assertEquals(new Rect(0, 40, 20, 50), foreground.getBounds());

        // Pressing changes the drawable state, which drawableStateChanged forwards to the stateful
        // foreground.
        layout.setPressed(true);
        assertTrue(Arrays.stream(foreground.getState()).anyMatch(state -> state == android.R.attr.state_pressed));
    }
}
