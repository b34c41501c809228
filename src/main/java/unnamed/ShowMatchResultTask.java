/*
 * Timer task, scheduled by ShowHeartbeatTask 12000 ms after the heartbeat page, that swaps the
 * result WebView to an animated match-rate page and then hides the analyzing view. Both steps are
 * posted to the UI thread in that order.
 */
package unnamed;

import com.mivevex.valentine.ValentineResult;

import java.util.TimerTask;

public class ShowMatchResultTask extends TimerTask
{
    final ValentineResult result;
    
    ShowMatchResultTask(final ValentineResult result) {
        this.result = result;
    }
    
    @Override
    public void run() {
        // The Timer runs this on its own thread, and the WebView and analyzing may only be used
        // on the UI thread.
        this.result.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every 500 ms the script widens the bar by 15 while its width is below
                // scorePercent plus 180, showing width minus 120 as the rate; with scorePercent 70
                // the limit is 250. It then grows the header font by 5 px every 50 ms up to 50,
                // calling animatedWebView.playResult on each step, nine times in all.
                result.webView.loadDataWithBaseURL("fake://why/o/why/is/this/needed", "<HTML><HEAD><script>var fontsize=5; var ID; function startAnimation(){ID = setInterval('progress();', 500);} function progress() {if (document.getElementById('bar').width <" + (result.scorePercent + 180) + ") { document.getElementById('bar').width += 15; document.getElementById('matchRate').innerHTML = '<b>Match Rate: </b>'+(document.getElementById('bar').width-120)+' %' } else { clearInterval(ID); document.getElementById('header').style.display = 'block'; document.getElementById('matchtype').style.display = 'block';  expandHeader(); } } function expandHeader(){document.getElementById('header').style.fontSize=fontsize+'px'; fontsize+=5; if (fontsize<50) setTimeout('expandHeader()',50); else document.getElementById('detail').style.display = 'block'; window.animatedWebView.playResult(document.getElementById('bar').width-120);} </script> </HEAD> <BODY onload='startAnimation()' bgcolor='" + result.accentColor + "'><center><div id='matchRate' style='color:white;'> </div><br></center><img style='background-color: white; border-radius: 15px; height:5%;' id='bar'/><div style='height:20%'></div><center><div style='color:white;display: none' id='matchtype'><b>Match Type:</b></div><div style='color:white;display: none' id='header'>" + result.matchType + "</div> <div style='color:white;display: none' id='detail'>" + result.matchDetail + "</div></center> </BODY></HTML>", "text/html", "utf-8", null);
            }
        });
        // Posted after the page load, so the analyzing view is hidden only once the new page has
        // been requested.
        this.result.runOnUiThread(new HideViewRunnable(this));
    }
}
