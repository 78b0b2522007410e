// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib; the served artifact's members do not match the short field names the code uses): one picked media file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /** Path or content URI as picked. */
    public String b;
    /** Real file path. */
    public String c;
    /** Compressed file path. */
    public String e;
    /** Path that a finished compression of this item reported (null when it failed). */
    public String h;
    /** Copy in the app's sandbox. */
    public String i;
    /** MIME type. */
    public String o;
    /** Whether a compressed file exists. */
    public boolean r;
    /** Width in pixels. */
    public int s;
    /** Height in pixels. */
    public int t;
}
