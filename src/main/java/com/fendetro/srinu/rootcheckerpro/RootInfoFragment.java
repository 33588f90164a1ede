/*
 * Shows the device model and whether su and busybox are present. onCreateView sets the model text
 * at once and then starts an AsyncTask. On a worker thread the task sets up RootChecks and makes a
 * first root query. Its onPostExecute then runs on the main thread and writes the status text and
 * colors into views kept in fields.
 */
package com.fendetro.srinu.rootcheckerpro;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.root.RootChecks;

public class RootInfoFragment extends Fragment{
    TextView modelView,rootStatusView,busyboxStatusView;
    /**
     * Captured when the fragment is constructed, not when its view is created.
     */
    String model = Build.MODEL;
    private void checkRootAccess(){
       new AsyncTask<Void,Void,Void>(){
           @Override
           protected Void doInBackground(Void... voids) {
               // Any exception here is only printed; onPostExecute still runs and queries again.
               try {
                   RootChecks.initRootTools();
                   RootChecks.isRootAvailable();
               }catch (Exception e){e.printStackTrace();}
               return null;
           }

           @Override
           protected void onPostExecute(Void aVoid) {
               super.onPostExecute(aVoid);
               // Root, busybox and path checks are all repeated here on the main thread, since the
               // background call's result is discarded; the found paths are shown as the list's
               // string form.
               if (RootChecks.isRootAvailable()){
                   rootStatusView.setText("ROOT ACCESS FOUND\npath: "+RootChecks.findPaths("su")+"\n\n");
                   rootStatusView.setTextColor(Color.parseColor("#026868"));
               }else {
                   rootStatusView.setText("ROOT NOT FOUND     \n\n\n");
                   rootStatusView.setTextColor(Color.RED);
               }

               if (RootChecks.isBusyboxAvailable()){
                   busyboxStatusView.setText("BUSYBOX FOUND\npath: "+RootChecks.findPaths("busybox"));
                   busyboxStatusView.setTextColor(Color.parseColor("#026868"));
               }else{
                   busyboxStatusView.setText("BUSYBOX NOT FOUND");
                   busyboxStatusView.setTextColor(Color.RED);
               }
           }
       }.execute();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_root_info, container,false);
        TextView modelLabel = v.findViewById(R.id.tv1);
        modelView = v.findViewById(R.id.tv2);
        TextView rootLabel=v.findViewById(R.id.tv3);
        rootStatusView = v.findViewById(R.id.tv4);
        TextView busyboxLabel = v.findViewById(R.id.tv5);
        busyboxStatusView = v.findViewById(R.id.tv6);
        modelView.setText(model +"\n\n");


        // Started only after rootStatusView and busyboxStatusView are assigned, because
        // onPostExecute writes to them.
        checkRootAccess();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

    }
}
