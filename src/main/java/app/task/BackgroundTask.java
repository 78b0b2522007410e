package app.task;

/** Work for {@link BackgroundExecutor}: doInBackground off the main thread, then onPostExecute on it. */
public abstract class BackgroundTask {
    public abstract Object doInBackground();

    public abstract void onPostExecute(Object result);
}
