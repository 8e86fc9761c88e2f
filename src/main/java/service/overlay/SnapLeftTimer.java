/*
 * Animates the chat head toward the left edge. Each tick sets the window's x from
 * ChatHeadService.bounceOffset and the elapsed step count, and the finish pins x to 0. It reuses
 * the view's own layout params, so each update moves the overlay directly.
 */
package service.overlay;

import android.os.CountDownTimer;
import android.view.WindowManager;

import in.elrefen.mastercleaner.service.ChatHeadService;

public class SnapLeftTimer extends CountDownTimer {

    public final int offset;
    public final ChatHeadService service;
    public WindowManager.LayoutParams params;

    public SnapLeftTimer (ChatHeadService service, long time, long delay, int offset) {
        super(time, delay);
        this.service = service;
        this.offset = offset;
        this.params = (WindowManager.LayoutParams) service.chatHeadView.getLayoutParams();
    }

    @Override
    public void onFinish() {
        params.x = 0;
        service.windowManager.updateViewLayout(service.chatHeadView, params);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Steps are 5 ms units counted against a fixed 500 ms total; for example, 400 ms left
        // gives step 20.
        long count = (500 - millisUntilFinished) / 5;
        params.x = (int) ChatHeadService.bounceOffset(service, count, offset);
        service.windowManager.updateViewLayout(service.chatHeadView, params);
    }
}
