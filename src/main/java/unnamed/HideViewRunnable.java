package unnamed;

import android.view.View;

class HideViewRunnable implements Runnable
{
    final ShowMatchResultTask task;
    
    HideViewRunnable(final ShowMatchResultTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        // GONE hides the view and frees its layout space.
        this.task.result.analyzing.setVisibility(View.GONE);
    }
}
