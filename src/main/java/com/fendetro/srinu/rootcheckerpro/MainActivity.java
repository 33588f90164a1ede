/*
 * Sets up the launcher screen: a pager holding two fragment pages, with a tab strip that follows
 * the pager.
 */
package com.fendetro.srinu.rootcheckerpro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The launcher: two tabs over a pager, root status first, then device information.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Add order is page order, so position 0 is the root tab; the tests and the launcher read
        // it by that index.
        adapter.addFragment(new RootInfoFragment(), "Root Info");
        adapter.addFragment(new DeviceInfoFragment(), "Device Info");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
    }
}
