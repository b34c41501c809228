/*
 * Thread that cancels the scanner's timers: stopTimer only when it is not null, and scanTimer
 * without a check, so scanTimer must exist first.
 */
package unnamed;

import com.mivevex.valentine.ValentineScanner;

public class ScannerStopThread extends Thread
{
    final ValentineScanner scanner;
    
    public ScannerStopThread(final ValentineScanner scanner) {
        this.scanner = scanner;
    }
    
    @Override
    public void run() {
        if (this.scanner.stopTimer != null) {
            this.scanner.stopTimer.cancel();
        }
        this.scanner.scanTimer.cancel();
    }
}
