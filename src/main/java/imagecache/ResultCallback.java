/*
 * Callback contract with one method that receives a single result as a plain Object.
 */
package imagecache;

public interface ResultCallback {
    void onResult(Object result);
}
