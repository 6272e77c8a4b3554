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

/**
 * Corner ribbon with rotated text. Colors are copied into the paints once, at construction.
 */
public class DiscountView extends LinearLayout {
    private Paint backgroundPaint;
    public int backgroundColor;
    private String text;
    private Paint textPaint;
    public int textColor;

    public DiscountView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.backgroundColor = Color.parseColor("#3F51B5");
        this.textColor = Color.parseColor("#ffffff");
        this.text = "25%";
        // A LinearLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
        // Must precede initPaints, which reads the colors set here.
        setAttr(attributeSet);
        initPaints();
    }

    private void initPaints() {
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        // Unit 2 is sp, so this is 10sp scaled by display density and font scale.
        float applyDimension = TypedValue.applyDimension(2, 10.0f, getResources().getDisplayMetrics());
        this.textPaint = new Paint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(applyDimension);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(applyDimension);
        // getFont needs API 26. Older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= 26) {
            this.textPaint.setTypeface(getContext().getResources().getFont(IntResources.default_int));
        }
    }

    private void setAttr(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.secondAttrSet, 0, 0);
        String string = obtainStyledAttributes.getString(StyleableAttrs.pendingIndex);
        String string2 = obtainStyledAttributes.getString(StyleableAttrs.defaultFlag);
        obtainStyledAttributes.recycle();
        // Color.parseColor throws on an unparseable value, failing construction.
        if (string == null) {
            this.backgroundColor = Color.parseColor("#3F51B5");
        } else {
            this.backgroundColor = Color.parseColor(string);
        }
        if (string2 == null) {
            this.textColor = Color.parseColor("#ffffff");
        } else {
            this.textColor = Color.parseColor(string2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: width 160 gives w=20 and f=45, filling the band between (20,0)-(0,20)
        // and (0,45)-(45,0).
        float width = (float) (getWidth() / 8);
        Path path = new Path();
        path.moveTo(width, 0.0f);
        path.lineTo(0.0f, width);
        float f = width + width + (width / 4.0f);
        path.lineTo(0.0f, f);
        path.lineTo(f, 0.0f);
        canvas.save();
        canvas.drawPath(path, this.backgroundPaint);
        canvas.restore();
        canvas.save();
        // With w=20 this is about 18.57, and the text is rotated -45° about that point.
        float f2 = width - (width / 14.0f);
        canvas.rotate(-45.0f, f2, f2);
        canvas.drawText(this.text, f2, f2, this.textPaint);
        canvas.restore();
    }

    public void setText(String str) {
        // postInvalidate allows calls from any thread.
        this.text = str;
        postInvalidate();
    }
}
