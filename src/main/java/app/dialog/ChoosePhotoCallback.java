/*
 * Declares the two actions the photo dialog reports once it has dismissed itself.
 */
package app.dialog;

public interface ChoosePhotoCallback {
    public abstract void onChoosePhoto();

    public abstract void onTakePhoto();
}
