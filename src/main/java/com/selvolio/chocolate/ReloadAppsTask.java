package com.selvolio.chocolate;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class ReloadAppsTask extends AsyncTask {
    
    final ExitActivity activity;
    
    ReloadAppsTask(ExitActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Same shuffle as ShuffleAppsTask, but the list comes from loadExitLinks.
     */
    protected Void reloadApps(Void[] params) {
        try {
            activity.loadExitLinks();
            
            // An empty appList leaves shuffledList and takenIndices unchanged; message 0 still goes out.
            if(activity.appList.size() > 0) {
                Random random = new Random();
                // Copy appList into shuffledList in random order, using takenIndices to track the indices already taken
                for(activity.shuffledList = new ArrayList(activity.appList.size()), activity.takenIndices = new ArrayList(activity.appList.size()); activity.shuffledList.size() < activity.appList.size();) {
                    // Repeated indices are skipped, so shuffledList ends up as a permutation of
                    // appList.
                    int i = random.nextInt(activity.appList.size());
                    if(activity.takenIndices.contains(Integer.valueOf(i)))
                        continue;
                    activity.takenIndices.add(Integer.valueOf(i));
                    activity.shuffledList.add(activity.appList.get(i));
                }
                
            }
            activity.handler.sendMessage(activity.handler.obtainMessage(0));
        }
        catch(Exception exc) {
            // Message 99 stands for any failure in loading or shuffling.
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
        }
        return null;
    }
    
    /**
     * Unlike ShuffleAppsTask, nothing follows completion; the handler message is the only signal.
     */
    protected void onReloaded(Void result) {
        super.onPostExecute(result);
    }
    
    @Override
    protected Object doInBackground(Object[] obj) {
        return reloadApps((Void[])obj);
    }
    
    @Override
    protected void onPostExecute(Object obj) {
        onReloaded((Void)obj);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
