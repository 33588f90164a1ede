package com.fendetro.srinu.rootcheckerpro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h;
import androidx.fragment.app.l;

import java.util.ArrayList;

/**
 * fragments and titles are parallel lists, so index N is one page and its tab title.
 */
public class TabPagerAdapter  extends l {
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(h fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Always adds to both lists together to keep their indexes aligned.
     */
    public void addFragment(Fragment f, String title){
        fragments.add(f);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
