package app.ui.task;

/**
 * Owner of a task layout that can be put back to a given position; ResetRunnable calls it with 0.
 */
public interface TaskController {

    void resetLayout(int position);
}
