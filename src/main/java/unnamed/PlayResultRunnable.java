/*
 * Runs on the UI thread to finish the result screen: sets the mood text for the match rate, plays
 * the result sound only when the activity's resultEnabled is set, cancels the result timer and
 * records analysisDone.
 */
package unnamed;

import com.mivevex.valentine.ValentineResult;

class PlayResultRunnable implements Runnable
{
    final ResultBridge bridge;
    final String matchRate;
    
    PlayResultRunnable(final ResultBridge bridge, final String matchRate) {
        this.bridge = bridge;
        this.matchRate = matchRate;
    }
    
    @Override
    public void run() {
        ValentineResult.setMoodText(this.bridge.result.activity, this.matchRate);
        if (this.bridge.result.activity.resultEnabled) {
            SoundPlayer.playSound(this.bridge.result.activity);
        }
        this.bridge.result.timer.cancel();
        this.bridge.result.activity.analysisDone = true;
        this.bridge.result.resultEnabled = false;
    }
}
