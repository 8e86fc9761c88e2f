/*
 * Mirrors the left snap for the right edge. Each tick sets x to the screen width plus the bounce
 * offset minus the head width, so an offset of zero puts the head flush with the right edge. The
 * finish places it at exactly that position.
 */
package service.overlay;

import android.os.CountDownTimer;
import android.view.WindowManager;

import in.elrefen.mastercleaner.service.ChatHeadService;

public class SnapRightTimer extends CountDownTimer {

    public final int offset;
    public final ChatHeadService service;
    public WindowManager.LayoutParams params;

    public SnapRightTimer(ChatHeadService service, long time, long delay, int offset) {
        super(time, delay);
        this.service = service;
        this.offset = offset;
        this.params = (WindowManager.LayoutParams) service.chatHeadView.getLayoutParams();
    }

    @Override
    public void onFinish() {
        // The final x keeps the whole head on screen; a 1080-wide screen and a 100-wide head give
        // 980.
        params.x = service.screenSize.x - service.chatHeadView.getWidth();
        service.windowManager.updateViewLayout(service.chatHeadView, params);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Uses the same 5 ms steps against a 500 ms total; for example, 250 ms left gives step 50.
        long timeElapsed = (500 - millisUntilFinished) / 5;
        params.x = service.screenSize.x + (int) ChatHeadService.bounceOffset(service, timeElapsed, offset) - service.chatHeadView.getWidth();
        service.windowManager.updateViewLayout(service.chatHeadView, params);
    }
}
