/*
 * Timer task that ends a scan: it sets scanDone before calling openResult, then stops the scan
 * through the static ValentineScanner.stopScan helper.
 */
package unnamed;

import com.mivevex.valentine.ValentineScanner;

import java.util.TimerTask;

public class ScanFinishTask extends TimerTask
{
    final ValentineScanner scanner;
    
    public ScanFinishTask(final ValentineScanner scanner) {
        this.scanner = scanner;
    }
    
    @Override
    public void run() {
        this.scanner.scanDone = true;
        this.scanner.openResult();
        ValentineScanner.stopScan(this.scanner);
    }
}
