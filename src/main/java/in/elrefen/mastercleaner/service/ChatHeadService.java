package in.elrefen.mastercleaner.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cleaner.app.core.task.BoostTask;

import in.elrefen.mastercleaner.R;

import service.overlay.ChatHeadBoostListener;
import service.overlay.ChatHeadTouchListener;
import service.overlay.SnapLeftTimer;
import service.overlay.SnapRightTimer;

/**
 * The floating booster: a head over other apps that shows used RAM and boosts on a tap.
 */
public class ChatHeadService extends Service {

    public WindowManager windowManager;
    public Point screenSize = new Point();
    public View chatHeadView, usageLabelView, boostingView;
    public TextView usageText;
    public boolean showResultToast;
    public int initialX, initialY, initialTouchX, initialTouchY;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);

        chatHeadView = LayoutInflater.from(this).inflate(R.layout.chat_head, null);
        usageLabelView = chatHeadView.findViewById(R.id.tvUsageLabel);
        usageText = chatHeadView.findViewById(R.id.tvUsage);
        boostingView = chatHeadView.findViewById(R.id.tvBoosting);
        chatHeadView.setOnTouchListener(new ChatHeadTouchListener(this));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(chatHeadView, params);

        // The first boost gives the head its first usage figure; showResultToast keeps its toast back.
        new BoostTask(getApplicationContext(), true, new ChatHeadBoostListener(this, getApplicationContext())).execute();
    }

    @Override
    public void onDestroy() {
        windowManager.removeView(chatHeadView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int getStatusBarHeight() {
        return getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Slides the head from x to the nearer side edge; the timers' offset is its distance from it.
     */
    public void snapToEdge(int x) {
        if (x + chatHeadView.getWidth() / 2 <= screenSize.x / 2) {
            new SnapLeftTimer(this, 500, 5, x).start();
        } else {
            new SnapRightTimer(this, 500, 5, x + chatHeadView.getWidth() - screenSize.x).start();
        }
    }

    /**
     * A bounce that starts at offset and dies down to 0 over the 100 steps of a snap.
     */
    public static double bounceOffset(ChatHeadService service, long step, int offset) {
        return offset * Math.exp(-0.055 * step) * Math.cos(0.08 * step);
    }
}
