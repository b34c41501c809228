package unnamed;

class HideViewRunnable implements Runnable
{
    final ShowMatchResultTask task;
    
    HideViewRunnable(final ShowMatchResultTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        // 8 is View.GONE, which hides the view and frees its layout space.
        this.task.result.analyzing.setVisibility(8);
    }
}
