/*
 * Hands a match rate string to the UI thread through runOnUiThread, where PlayResultRunnable
 * applies it, so callers may be on any thread.
 */
package unnamed;

import com.mivevex.valentine.ValentineResult;

public class ResultBridge
{
    final ValentineResult result;
    
    public ResultBridge(final ValentineResult result) {
        this.result = result;
    }
    
    public void playResult(final String matchRate) {
        this.result.runOnUiThread(new PlayResultRunnable(this, matchRate));
    }
}
