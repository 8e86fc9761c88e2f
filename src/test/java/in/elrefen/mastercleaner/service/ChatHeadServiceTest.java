/*
 * Starts ChatHeadService on the FreeingActivityManager device with half of RAM free and drives the
 * head with touch events. The tests cover dragging and snapping to edges, a still tap that boosts
 * and shows a toast, and a long press released at the bottom centre that stops the service.
 */
package in.elrefen.mastercleaner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;

import cleaner.app.core.util.DeviceUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import in.elrefen.mastercleaner.FreeingActivityManager;
import in.elrefen.mastercleaner.R;

@RunWith(RobolectricTestRunner.class)
public class ChatHeadServiceTest {

    public ChatHeadService service;
    public WindowManager.LayoutParams params;

    @Before
    public void startHead() {
        // Makes each AsyncTask's doInBackground run at once on the calling thread; onPostExecute
        // still goes through the main looper, hence the idle calls.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FreeingActivityManager.setUp(DeviceUtils.getTotalRam(), DeviceUtils.getTotalRam() / 2);
        service = Robolectric.buildService(ChatHeadService.class).create().get();
        // Delivers the startup boost's result, after which the usage text reads 49.
        shadowOf(Looper.getMainLooper()).idle();
        params = (WindowManager.LayoutParams) service.chatHeadView.getLayoutParams();
    }

    public void touch(int action, int x, int y) {
        service.chatHeadView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void dragMovesTheHeadAndReleaseSnapsItToTheNearerEdge() {
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        // The head starts at 0,0, so a move of 100,5000 from the down point puts it exactly there.
        touch(MotionEvent.ACTION_MOVE, 100, 5000);
        assertEquals(100, params.x);
        assertEquals(5000, params.y);
        touch(MotionEvent.ACTION_UP, 100, 5000);
        // 600 ms outlasts the 500 ms snap. x 100 lies left of centre, so it snaps to 0, and y 5000
        // is pulled back to screenSize.y minus the head height and the status bar height.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0, params.x);
        assertEquals(service.screenSize.y - service.chatHeadView.getHeight() - service.getStatusBarHeight(), params.y);

        touch(MotionEvent.ACTION_DOWN, 0, 0);
        // A release with no move still places the head: y lands at -10 and is clamped to 0, and x
        // near the right edge snaps to screenSize.x minus the head width.
        touch(MotionEvent.ACTION_UP, service.screenSize.x - 100, -params.y - 10);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(service.screenSize.x - service.chatHeadView.getWidth(), params.x);
        assertEquals(0, params.y);
    }

    @Test
    public void stillTapBoostsAndToastsTheFreedMemory() {
        assertNull(ShadowToast.getLatestToast());
        // The startup boost kills only com.example.game, so used memory falls 1 MB below half,
        // which shows as 49.
        assertEquals("49", service.usageText.getText().toString());

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // A drift of 2 and 3 pixels still counts as a tap.
        touch(MotionEvent.ACTION_UP, 12, 13);
        shadowOf(Looper.getMainLooper()).idle();
        // One ordinary app killed frees 1 << 20 bytes, shown as 1.0 MB.
        assertEquals("1.0 MB freed", ShadowToast.getTextOfLatestToast());

        // With no ordinary package left, nothing is killed, so freed is 0, the success flag is
        // false and the plain boosted message shows.
        shadowOf(service.getPackageManager()).deletePackage("com.example.game");
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(service.getString(R.string.device_has_been_boosted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressReleasedOverTheBottomCentreStopsTheService() {
        int x = service.screenSize.x / 2;
        int y = service.screenSize.y - 1;
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        // Holding for 600 ms before moving makes the press a long press.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals(ChatHeadService.class.getName(), shadowOf(service).getNextStoppedService().getComponent().getClassName());
    }
}
