/*
 * Touch listener that passes every touch event on its view, including moves and releases, to
 * ValentineScanner.isBusyOf and returns true, so the view consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.mivevex.valentine.ValentineScanner;

public class ScanResetTouchListener implements View.OnTouchListener
{
    final ValentineScanner scanner;
    
    public ScanResetTouchListener(final ValentineScanner scanner) {
        this.scanner = scanner;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        ValentineScanner.isBusyOf(this.scanner);
        return true;
    }
}
