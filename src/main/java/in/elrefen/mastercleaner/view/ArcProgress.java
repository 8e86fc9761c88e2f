/*
 * Redraws in full after each setProgress. onDraw sizes the stroke and the text from the view
 * width, then paints a 270-degree track, the progress sweep over it and the percentage.
 */
package in.elrefen.mastercleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge: a grey track arc, the progress arc over it and "N%" in the middle.
 */
public class ArcProgress extends View {

    public int progress;
    /**
     * Created once and reset on each onDraw, so drawing allocates no new Paint or RectF.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        // The oval is inset by a whole stroke so the thick arc stays inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // Angles run clockwise from 3 o'clock, so a 270-degree track starting at 135 leaves its
        // gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(46, 125, 50));
        // For example, progress 75 sweeps 202.5 degrees.
        canvas.drawArc(oval, 135, 270 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getWidth() / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // The baseline sits a quarter of the text size below the centre, so height 400 with text
        // size 80 gives 220.
        canvas.drawText(progress + "%", getWidth() / 2f, (getHeight() + paint.getTextSize() / 2) / 2, paint);
    }
}
