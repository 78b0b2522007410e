/*
 * Receives the outcome of a repository task: an entity, null, a list or Boolean.TRUE.
 */
package app.config;

public interface ResultCallback {
    void onResult(Object obj);
}
