/*
 * Stacks several ReplacementSpans over one text range. The reported width is the widest child's
 * size. Drawing runs every child in list order, so later spans paint over earlier ones.
 * Paint-state updates go to the base class and then to each child.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import java.util.Arrays;
import java.util.List;

public final class CompositeSpan extends ReplacementSpan {
    public float width;
    public final List<ReplacementSpan> spans;

    public CompositeSpan(ReplacementSpan... spans) {
        this.spans = Arrays.asList(spans);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        this.width = 0f;
        for (ReplacementSpan replacementSpan : this.spans) {
            // For example, children sizing 40 and 52 give 52, and an empty list gives 0. Every
            // child receives the same fontMetricsInt, so the last child to write a field sets it.
            this.width = Math.max(this.width, replacementSpan.getSize(paint, charSequence, i, i2, fontMetricsInt));
        }
        return (int) this.width;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        for (ReplacementSpan replacementSpan : this.spans) {
            replacementSpan.draw(canvas, charSequence, i, i2, f, i3, i4, i5, paint);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        for (ReplacementSpan replacementSpan : this.spans) {
            replacementSpan.updateDrawState(textPaint);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        super.updateMeasureState(textPaint);
        for (ReplacementSpan replacementSpan : this.spans) {
            replacementSpan.updateMeasureState(textPaint);
        }
    }
}
