package barcode;

/** A point of interest in the image, such as a finder or alignment pattern centre. */
public class ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + this.x + ',' + this.y + ')';
    }
}
