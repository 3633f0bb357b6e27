package app.view;

/**
 * A view updated with an option value by EventTask.
 */
public interface ViewController {
    void update(int options);
}
