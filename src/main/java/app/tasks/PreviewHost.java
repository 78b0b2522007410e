package app.tasks;

/** Told about a preview's open and close animations: the preview it belongs to. */
public class PreviewHost {
    public final LoadMoreDialog dialog;

    public PreviewHost(LoadMoreDialog dialog) {
        this.dialog = dialog;
    }
}
