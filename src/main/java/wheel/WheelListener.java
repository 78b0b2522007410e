/*
 * Callbacks for a WheelView: item selection and item scrolling by position, plus the start and end
 * of a scroll.
 */
package wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelListener {
   void onItemSelected(WheelView wheelView, int position);

   void onScrollFinished();

   void onScrollStarted();

   void onItemScrolled(WheelView wheelView, int position);
}
