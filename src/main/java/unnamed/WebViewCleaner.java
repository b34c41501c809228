/*
 * Resets a WebView by clearing its history, animation, form data and cache, disk files included,
 * then turns JavaScript on so scripts in the next page run.
 */
package unnamed;

import android.webkit.WebView;

import com.mivevex.valentine.ValentineResult;

public class WebViewCleaner implements Runnable
{
    final ValentineResult result;
    final WebView webView;
    
    public WebViewCleaner(final ValentineResult result, final WebView webView) {
        this.result = result;
        this.webView = webView;
    }
    
    @Override
    public void run() {
        this.webView.clearHistory();
        this.webView.clearAnimation();
        this.webView.clearFormData();
        this.webView.clearCache(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
    }
}
