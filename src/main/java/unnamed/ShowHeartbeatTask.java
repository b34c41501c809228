package unnamed;

import com.mivevex.valentine.ValentineResult;

import java.util.TimerTask;

public class ShowHeartbeatTask extends TimerTask
{
    final ValentineResult result;
    
    public ShowHeartbeatTask(final ValentineResult result) {
        this.result = result;
    }
    
    @Override
    public void run() {
        ValentineResult.setupWebViewOf(result, this.result.webView);
        // The Timer runs this on its own thread, and the WebView may only be used on the UI thread.
        this.result.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                result.webView.loadDataWithBaseURL("fake://why/o/why/is/this/needed", "<html><body><div style='height:10%'></div><marquee direction='right' SCROLLAMOUNT='8'><img src='file:///android_asset/heartbeat.png'></marquee></body> </html>", "text/html", "utf-8", null);
            }
        });
        this.result.timer.schedule(new ShowMatchResultTask(this.result), 12000L);
    }
}
