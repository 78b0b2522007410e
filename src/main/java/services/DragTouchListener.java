package services;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.selviro.ai.service.CallTransFloatWindowService;

/** Moves the float window with the finger dragging its top bar. */
public final class DragTouchListener implements View.OnTouchListener {
    public final CallTransFloatWindowService service;
    public final WindowManager.LayoutParams params;
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;

    public DragTouchListener(CallTransFloatWindowService service, WindowManager.LayoutParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = params.x;
                startY = params.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                params.x = startX + (int) (event.getRawX() - downRawX);
                params.y = startY + (int) (event.getRawY() - downRawY);
                if (service.rootView != null && service.rootView.isAttachedToWindow()) {
                    service.windowManager.updateViewLayout(service.rootView, params);
                }
                return true;
            default:
                return false;
        }
    }
}
