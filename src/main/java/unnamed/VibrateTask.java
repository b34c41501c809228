package unnamed;

import com.mivevex.valentine.ValentineScanner;

import java.util.TimerTask;

public class VibrateTask extends TimerTask
{
    final ValentineScanner scanner;
    
    public VibrateTask(final ValentineScanner scanner) {
        this.scanner = scanner;
    }
    
    @Override
    public void run() {
        // One 100 ms pulse per run. This needs the VIBRATE permission.
        this.scanner.vibrator.vibrate(100L);
    }
}
