/*
 * Drives the floating chat head from raw touch events. Dragging moves its window, a hold of 600 ms
 * arms a dismiss mode, and a quick tap starts a boost. On release the head is clamped vertically
 * and its x goes to the service to snap to an edge. The start positions of the finger and the
 * window live in the service, so DOWN, MOVE and UP share them. A delayed runnable on the handler
 * sets longPressed, which MOVE reads to decide whether the bottom-centre dismiss zone is active.
 */
package service.overlay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cleaner.app.core.task.BoostTask;

import in.elrefen.mastercleaner.service.ChatHeadService;

public class ChatHeadTouchListener implements View.OnTouchListener {

    public final ChatHeadService service;

    /**
     * pressTime is taken on DOWN and tapTime on UP; the gap between them decides whether a still
     * release counts as a tap.
     */
    public long pressTime, tapTime;
    /**
     * longPressed is set only by the delayed runnable and is cleared on UP; overDismiss records
     * whether the finger was last seen in the dismiss zone during a long-press drag.
     */
    public boolean longPressed, overDismiss;

    public Handler handler;
    public Runnable longPressRunnable;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This is the params object held by the view, so editing it and then calling
        // updateViewLayout moves the overlay window.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) service.chatHeadView.getLayoutParams();

        // Raw coordinates are relative to the screen, so the offsets stay correct while the window
        // itself moves under the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                // If UP arrives within 600 ms this runnable is removed first, so longPressed stays
                // false for short presses.
                handler.postDelayed(longPressRunnable, 600);

                service.initialTouchX = x;
                service.initialTouchY = y;
                service.initialX = p.x;
                service.initialY = p.y;

                break;
            case MotionEvent.ACTION_MOVE:
                // The new position is the window's start position plus the finger's travel since
                // DOWN; for example, a start of 100 with the touch going from 300 to 340 gives
                // 140.
                int offsetX = x - service.initialTouchX;
                int offsetY = y - service.initialTouchY;
                int viewX = service.initialX + offsetX;
                int viewY = service.initialY + offsetY;
                if (longPressed) {
                    int screenCentreX = service.screenSize.x / 2;
                    int screenHeight =  service.screenSize.y;
                    // The dismiss zone is a strip 1.5 head widths tall along the bottom, reaching
                    // that same size to either side of the screen centre. For example, a 100-pixel
                    // head on a 1080x1920 screen gives x from 390 to 690 and y of 1770 or more.
                    int size = (int) (service.chatHeadView.getWidth() * 1.5);
                    int removeY = screenHeight - size;
                    if ((x >= screenCentreX - size && x <= screenCentreX + size) && y >= removeY) {
                        // While the finger is in the zone the head is not moved, so it stays where
                        // the finger entered the zone.
                        overDismiss = true;
                    } else {
                        overDismiss = false;
                        // move ChatHead by finger
                        p.x = viewX;
                        p.y = viewY;
                    }
                } else {
                    p.x = viewX;
                    p.y = viewY;
                }
                // Runs on every MOVE, even when the params were left unchanged.
                service.windowManager.updateViewLayout(service.chatHeadView, p);
                break;
            case MotionEvent.ACTION_UP:
                longPressed = false;
                // Cancels any pending long-press, so the next DOWN starts a fresh 600 ms wait.
                handler.removeCallbacks(longPressRunnable);

                if (overDismiss) {
                    // Releasing inside the dismiss zone stops the service and skips both the tap
                    // and the snap handling.
                    service.stopService(new Intent(service, ChatHeadService.class));
                    overDismiss = false;
                    break;
                }

                offsetX = x - service.initialTouchX;
                offsetY = y - service.initialTouchY;
                // A release within 5 pixels of the press point on both axes, and less than 300 ms
                // after it, counts as a tap; a slower still release only snaps.
                if (Math.abs(offsetX) < 5 && Math.abs(offsetY) < 5) {
                    tapTime = System.currentTimeMillis();
                    if (tapTime - pressTime < 300) {
                        // Hides the usage display and shows the boosting view;
                        // ChatHeadBoostListener reverses this when the boost finishes.
                        service.usageLabelView.setVisibility(View.GONE);
                        service.usageText.setVisibility(View.GONE);
                        service.boostingView.setVisibility(View.VISIBLE);

                        // Start boost now
                        Context context = service.getApplicationContext();
                        BoostTask boostTask = new BoostTask(
                                context, true,
                                new ChatHeadBoostListener(service, context));
                        boostTask.execute();
                    }
                }

                viewX = service.initialX + offsetX;
                viewY = service.initialY + offsetY;

                int statusBarHeight = service.getStatusBarHeight();
                // Clamps the final y so the whole head plus the status bar fits on screen; for
                // example, a screen height of 1920, a head of 100 and a status bar of 60 limit y
                // to 1760.
                if (viewY < 0) {
                    //If the view is above the top edge it is placed at the top
                    viewY = 0;
                } else if (viewY + service.chatHeadView.getHeight() + statusBarHeight > service.screenSize.y) {
                    //If the view is below display then it should be shown at the most bottom
                    viewY = service.screenSize.y - (service.chatHeadView.getHeight() + statusBarHeight);
                }

                // Only y is written here; x is passed to snapToEdge instead.
                p.y = viewY;
                overDismiss = false;
                service.snapToEdge(viewX);

                break;
        }
        return true;
    }

    public ChatHeadTouchListener(ChatHeadService thisService) {
        this.service = thisService;

        pressTime = 0;
        tapTime = 0;
        longPressed = false;
        overDismiss = false;

        // The Handler binds to the looper of the thread that creates this listener, so the
        // long-press runnable runs on that thread.
        handler = new Handler();
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                longPressed = true;
            }
        };
    }
}
