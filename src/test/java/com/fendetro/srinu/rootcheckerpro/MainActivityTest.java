/*
 * Robolectric tests of MainActivity: the title and the two tabs, the root tab with binaries found
 * and missing, and the device tab showing Build values. The root cases control su and busybox
 * through TestBin's PATH directory, and they wait for the background check before reading views.
 */
package com.fendetro.srinu.rootcheckerpro;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.root.shell.TestBin;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void emptyPath() {
        TestBin.clear();
    }

    /**
     * Returns the fragment's view at a pager position: 0 is the root tab and 1 the device tab.
     */
    private static View page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int color(View page, int id) {
        return ((TextView) page.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void startsWithTwoTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);

        assertEquals("Root status", activity.getTitle().toString());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Root Info", tabs.getTabAt(0).getText().toString());
        assertEquals("Device Info", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void rootTabShowsFoundPaths() throws Exception {
        String su = TestBin.install("su", TestBin.ROOT_SU);
        String busybox = TestBin.install("busybox", "exit 0");
        // Scripts are installed before the activity starts, so the check triggered by its startup
        // finds them.
        View root = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        AppLauncher.waitForRootCheck(root);

        assertEquals(Build.MODEL + "\n\n", text(root, R.id.tv2));
        // The expected text puts the single found path in brackets and ends with two newlines;
        // found is shown in #026868.
        assertEquals("ROOT ACCESS FOUND\npath: [" + su + "]\n\n", text(root, R.id.tv4));
        assertEquals(Color.parseColor("#026868"), color(root, R.id.tv4));
        assertEquals("BUSYBOX FOUND\npath: [" + busybox + "]", text(root, R.id.tv6));
        assertEquals(Color.parseColor("#026868"), color(root, R.id.tv6));
    }

    @Test
    public void rootTabShowsNotFound() throws Exception {
        View root = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        AppLauncher.waitForRootCheck(root);

        // With the PATH directory empty and nothing in the usual places, both lines report not
        // found in red.
        assertEquals("ROOT NOT FOUND     \n\n\n", text(root, R.id.tv4));
        assertEquals(Color.RED, color(root, R.id.tv4));
        assertEquals("BUSYBOX NOT FOUND", text(root, R.id.tv6));
        assertEquals(Color.RED, color(root, R.id.tv6));
    }

    @Test
    public void deviceTabAppendsBuildValues() {
        // Build values are set before the activity is built, so the device tab sees them.
        ShadowBuild.setModel("Model X");
        ShadowBuild.setManufacturer("Maker Y");
        ShadowBuild.setFingerprint("fp/1");
        ShadowBuild.setVersionRelease("15.1");
        View device = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);

        // tv6 holds the label and the others hold values; TIME and SDK_INT are not overridden, so
        // their expected values are read from Build itself.
        assertEquals("MODEL", text(device, R.id.tv6));
        assertEquals("Model X", text(device, R.id.tv66));
        assertEquals("Maker Y", text(device, R.id.tv55));
        assertEquals("fp/1", text(device, R.id.tv77));
        assertEquals("15.1", text(device, R.id.tv33));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(device, R.id.tv44));
        assertEquals(String.valueOf(Build.TIME), text(device, R.id.tv2020));
    }
}
