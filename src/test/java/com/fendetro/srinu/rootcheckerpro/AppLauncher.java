/*
 * Starts MainActivity under Robolectric and waits for the root tab's background check. It then
 * prints the title and, for each tab, its text views as label: value pairs. MainActivityTest uses
 * waitForRootCheck too.
 */
package com.fendetro.srinu.rootcheckerpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here: README's `mvn -q test-compile exec:exec` runs this
 * through JUnitCore in the caller's own environment, and it prints what both tabs show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabPagerAdapter adapter = (TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        // Without this wait, the root tab could still be empty when it is printed.
        waitForRootCheck(adapter.getItem(0).getView());
        System.out.println(activity.getTitle());
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("\n[" + adapter.getPageTitle(i) + "]");
            List<TextView> views = new ArrayList<>();
            collect(adapter.getItem(i).getView(), views);
            // Views are paired in tree order, label then value, and an odd last view is left out;
            // for example, five views print two lines.
            for (int j = 0; j + 1 < views.size(); j += 2) {
                System.out.println(views.get(j).getText() + ": " + views.get(j + 1).getText().toString().trim());
            }
        }
    }

    /** Runs the main looper until the background root check has filled the root tab, ten seconds at most. */
    public static void waitForRootCheck(View rootPage) throws InterruptedException {
        TextView status = rootPage.findViewById(R.id.tv4);
        long end = System.currentTimeMillis() + 10_000;
        // An empty status means the background result has not been posted yet. After ten seconds
        // the loop ends without failing, so the callers' asserts report the empty text.
        while (status.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Idling the main looper runs whatever the background work posted to it, such as the
            // text update.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void collect(View view, List<TextView> views) {
        // Depth-first in child order; any TextView subclass counts and is not searched further.
        if (view instanceof TextView) {
            views.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
