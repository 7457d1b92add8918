/*
 * Runs as a task that calls resetLayout(0) on the TaskController passed in.
 */
package app.ui.task;

final class ResetRunnable implements Runnable {
    private final TaskController owner;

    ResetRunnable(TaskController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.resetLayout(0);
    }
}
