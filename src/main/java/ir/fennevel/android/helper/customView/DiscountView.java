/*
 * Draws a diagonal corner ribbon across the top-left of a LinearLayout and writes a short rotated
 * label on it. The constructor sets default colours, lets XML attributes replace them in setAttr,
 * then builds two Paints from those colours in initPaints. onDraw fills a band path with the
 * background paint and draws the text turned -45 degrees, and setText changes the label and
 * requests a redraw. The paints copy the colours once, so later assignments to the public colour
 * fields do not change what is drawn.
 */
package ir.fennevel.android.helper.customView;

import app.res.IntResources;
import app.res.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DiscountView extends LinearLayout {
    private Paint backgroundPaint;
    /**
     * Read only when the paints are built in the constructor; onDraw does not see later writes.
     */
    public int backgroundColor;
    private String text;
    private Paint textPaint;
    public int textColor;

    public DiscountView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.backgroundColor = Color.parseColor("#3F51B5");
        this.textColor = Color.parseColor("#ffffff");
        // The label shown until setText is called; no attribute sets it.
        this.text = "25%";
        // A LinearLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
        // setAttr must run before initPaints, since the paints copy the colours it picks.
        setAttr(attributeSet);
        initPaints();
    }

    private void initPaints() {
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        // 10sp, scaled by display density and font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getResources().getDisplayMetrics());
        this.textPaint = new Paint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(textSize);
        // Resources.getFont exists from API 26; older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= 26) {
            this.textPaint.setTypeface(getContext().getResources().getFont(IntResources.default_int));
        }
    }

    private void setAttr(AttributeSet attributeSet) {
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.secondAttrSet, 0, 0);
        String backgroundValue = attributes.getString(StyleableAttrs.pendingIndex);
        String textValue = attributes.getString(StyleableAttrs.defaultFlag);
        // Both strings are read before recycle, because the TypedArray must not be used after it.
        attributes.recycle();
        // A missing attribute keeps the default colour, and a string Color.parseColor cannot parse
        // makes it throw IllegalArgumentException out of the constructor.
        if (backgroundValue == null) {
            this.backgroundColor = Color.parseColor("#3F51B5");
        } else {
            this.backgroundColor = Color.parseColor(backgroundValue);
        }
        if (textValue == null) {
            this.textColor = Color.parseColor("#ffffff");
        } else {
            this.textColor = Color.parseColor(textValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: width 160 gives width=20 and bandEnd=45, filling the band between
        // (20,0)-(0,20) and (0,45)-(45,0).
        float width = (float) (getWidth() / 8);
        Path path = new Path();
        path.moveTo(width, 0.0f);
        path.lineTo(0.0f, width);
        float bandEnd = width + width + (width / 4.0f);
        path.lineTo(0.0f, bandEnd);
        path.lineTo(bandEnd, 0.0f);
        canvas.save();
        canvas.drawPath(path, this.backgroundPaint);
        canvas.restore();
        canvas.save();
        // With width=20 this is about 18.57, and the text is rotated -45° about that point.
        float textCenter = width - (width / 14.0f);
        canvas.rotate(-45.0f, textCenter, textCenter);
        canvas.drawText(this.text, textCenter, textCenter, this.textPaint);
        canvas.restore();
    }

    /**
     * postInvalidate schedules a redraw and may be called from threads other than the UI thread.
     */
    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }
}
