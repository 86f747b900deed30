/*
 * Background task that loads links into the exit activity, builds a random ordering of its
 * appList, and reports the result through the activity's handler. doInBackground runs on a worker
 * thread and writes the activity's shuffledList and takenIndices fields directly. It sends message
 * 0 on success, or 99 if any exception is thrown. Afterwards onPostExecute calls showFixedLink on
 * the main thread.
 */
package com.selvolio.chocolate;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class ShuffleAppsTask extends AsyncTask {
    
    final ExitActivity activity;
    
    ShuffleAppsTask(ExitActivity activity) {
        this.activity = activity;
    }
    
    protected Void shuffleApps(Void[] params) {
        try {
            activity.loadStaticLinks();
            
            // With an empty appList, shuffledList and takenIndices keep their earlier contents, and message
            // 0 is still sent.
            if(activity.appList.size() > 0) {
                Random random = new Random();
                // Copy appList into shuffledList in random order, using takenIndices to track the indices already taken
                for(activity.shuffledList = new ArrayList(activity.appList.size()), activity.takenIndices = new ArrayList(activity.appList.size()); activity.shuffledList.size() < activity.appList.size();) {
                    // For three apps, draws of 2, 2, 0, 1 produce takenIndices [2, 0, 1]; the
                    // repeated 2 is thrown away, so the loop may draw more times than there are
                    // apps.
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
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
        }
        // Returns null even after a failure, so onPostExecute, and with it showFixedLink, runs
        // whether message 0 or 99 was sent.
        return null;
    }
    
    protected void onShuffled(Void result) {
        super.onPostExecute(result);
        // Runs on the main thread after doInBackground has finished, so the shuffled list is
        // already complete.
        activity.showFixedLink();
    }
    
    @Override
    protected Object doInBackground(Object[] obj) {
        return shuffleApps((Void[])obj);
    }
    
    @Override
    protected void onPostExecute(Object obj) {
        onShuffled((Void)obj);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
