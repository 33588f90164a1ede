/*
 * Shows the device's build properties as text. onCreateView inflates the layout and reads each
 * value from the static Build fields. It then looks up a pair of TextViews per property and stores
 * the value view of each pair in a field. Last, it appends each value to the text that view
 * already holds from the layout, so the layout text acts as a prefix. Each call inflates a fresh
 * layout, so the append starts from the layout's default text and does not stack up across view
 * recreations.
 */
package com.fendetro.srinu.rootcheckerpro;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DeviceInfoFragment extends Fragment {
    /**
     * Value views that receive the build strings; they are only assigned in onCreateView and must
     * be set before the setText calls that follow.
     */
    private TextView cpuAbi2View,serialView,fingerprintView,hostView,incrementalView,codenameView,userView,releaseView,modelView,typeView,displayView,buildIdView
            ,productView,sdkIntView,cpuAbiView,boardView,brandView,bootloaderView,hardwareView,tagsView,manufacturerView,timeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself;
        // container is passed only so the root's layout params resolve.
        View v = inflater.inflate(R.layout.fragment_dev_info,container,false);

        // Every Build value is read once per view creation; Build fields are static, so the values
        // do not change while the app runs.
        String codename =  Build.VERSION.CODENAME;  String incremental = Build.VERSION.INCREMENTAL; String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;         String manufacturer = Build.MANUFACTURER;      String model = Build.MODEL;
        String fingerprint = Build.FINGERPRINT;     String hardware = Build.HARDWARE;              String brand = Build.BRAND;
        String serial = Build.SERIAL;               String board = Build.BOARD;                    String bootloader = Build.BOOTLOADER;
        String cpuabi1 = Build.CPU_ABI;             String cpuabi2 = Build.CPU_ABI2;               String display = Build.DISPLAY;
        String host = Build.HOST;                   String id = Build.ID;                          String product = Build.PRODUCT;
        // Build.TIME is a long of milliseconds since the epoch and is shown as that raw number,
        // not as a formatted date.
        String tags = Build.TAGS;                   long time = Build.TIME;                               String type = Build.TYPE;
        String user = Build.USER;

        // Value view ids mostly repeat the label id's digits (tv10 pairs with tv1010), but
        // bootloader and user break that pattern (tv111/tv1111, tv222/tv2222), so edit the ids
        // pair by pair.
        TextView cn = v.findViewById(R.id.tv1);                     codenameView = v.findViewById(R.id.tv11);
        TextView in = v.findViewById(R.id.tv2);                     incrementalView = v.findViewById(R.id.tv22);
        TextView re = v.findViewById(R.id.tv3);                     releaseView = v.findViewById(R.id.tv33);
        TextView si = v.findViewById(R.id.tv4);                     sdkIntView = v.findViewById(R.id.tv44);
        TextView ma = v.findViewById(R.id.tv5);                 manufacturerView = v.findViewById(R.id.tv55);
        TextView mo = v.findViewById(R.id.tv6);                     modelView = v.findViewById(R.id.tv66);
        TextView fi = v.findViewById(R.id.tv7);                 fingerprintView = v.findViewById(R.id.tv77);
        TextView ha = v.findViewById(R.id.tv8);                     hardwareView = v.findViewById(R.id.tv88);
        TextView br = v.findViewById(R.id.tv9);                     brandView = v.findViewById(R.id.tv99);
        TextView bo = v.findViewById(R.id.tv10);                    boardView = v.findViewById(R.id.tv1010);
        TextView bl = v.findViewById(R.id.tv111);              bootloaderView = v.findViewById(R.id.tv1111);
        TextView se = v.findViewById(R.id.tv12);                  serialView = v.findViewById(R.id.tv1212);
        TextView ca = v.findViewById(R.id.tv13);                  cpuAbiView = v.findViewById(R.id.tv1313);
        TextView c2 = v.findViewById(R.id.tv14);                 cpuAbi2View = v.findViewById(R.id.tv1414);
        TextView di = v.findViewById(R.id.tv15);                 displayView = v.findViewById(R.id.tv1515);
        TextView ho = v.findViewById(R.id.tv16);                      hostView = v.findViewById(R.id.tv1616);
        TextView bi = v.findViewById(R.id.tv17);                   buildIdView = v.findViewById(R.id.tv1717);
        TextView pr = v.findViewById(R.id.tv18);                   productView = v.findViewById(R.id.tv1818);
        TextView ta = v.findViewById(R.id.tv19);                      tagsView = v.findViewById(R.id.tv1919);
        TextView ti = v.findViewById(R.id.tv20);                      timeView = v.findViewById(R.id.tv2020);
        TextView ty = v.findViewById(R.id.tv21);                      typeView = v.findViewById(R.id.tv2121);
        TextView us = v.findViewById(R.id.tv222);                     userView = v.findViewById(R.id.tv2222);



        // append each build value to the
        //  view objects' existing texts
        codenameView.setText(codenameView.getText()+codename);
        // Joining a CharSequence with a String compiles as string concatenation, so the result is
        // the view's current text followed by the value; a null value would appear as the word
        // null.
        incrementalView.setText(incrementalView.getText() + incremental);
        releaseView.setText(releaseView.getText()+release);
        // sdkInt is an int, so the leading empty string is needed to force string concatenation;
        // without it CharSequence + int would not compile. A view holding "SDK " on API 30 ends up
        // showing "SDK 30".
        sdkIntView.setText("" + sdkIntView.getText() + sdkInt);
        manufacturerView.setText(manufacturerView.getText()+ manufacturer);
        modelView.setText(modelView.getText() +model);
        fingerprintView.setText(fingerprintView.getText()+ fingerprint);
        hardwareView.setText(hardwareView.getText()+hardware);
        brandView.setText(brandView.getText() +brand);
        boardView.setText(boardView.getText()+board);
        bootloaderView.setText(bootloaderView.getText()+bootloader);
        serialView.setText(serialView.getText()+ serial);
        cpuAbiView.setText(cpuAbiView.getText()+cpuabi1);
        cpuAbi2View.setText(cpuAbi2View.getText()+cpuabi2);
        displayView.setText(displayView.getText() + display);
        hostView.setText(hostView.getText() +host);
        buildIdView.setText(buildIdView.getText() + id);
        productView.setText(productView.getText() + product);
        tagsView.setText(tagsView.getText() + tags);
        // As with the SDK level, the empty-string prefix makes the long timestamp join as text.
        timeView.setText("" + timeView.getText() + time);
        typeView.setText(typeView.getText() + type);
        userView.setText(userView.getText() +user);
        // The inflated root is returned so the fragment displays the filled views.
        return v;
    }
}
