/*
 * Callback that takes a selected item's index and name; ListPickerDialogFragment holds one.
 */
package app.dialog;

public interface ItemSelectListener {
    void onItemSelected(int index, String name);
}
