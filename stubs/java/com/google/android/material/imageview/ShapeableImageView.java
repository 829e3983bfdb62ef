// Stand-in for Material's ShapeableImageView: an ImageView that draws a stroke of the set color round its edge (app:strokeWidth wide).
package com.google.android.material.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeableImageView extends ImageView {
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList strokeColor;

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"strokeWidth".equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            stroke.setStrokeWidth(res != 0 ? getResources().getDimension(res) : parseDimension(attrs.getAttributeValue(i)));
        }
    }

    private float parseDimension(String v) {
        try {
            float dp = Float.parseFloat(v.replaceAll("[a-z]+$", ""));
            return v.endsWith("px") ? dp : dp * getResources().getDisplayMetrics().density;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeColorResource(int colorRes) {
        setStrokeColor(getContext().getColorStateList(colorRes));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = stroke.getStrokeWidth();
        if (strokeColor == null || w <= 0) return;
        stroke.setColor(strokeColor.getColorForState(getDrawableState(), strokeColor.getDefaultColor()));
        // The stroke is always a square-cornered rectangle inset by half its width, and the image
        // is not clipped; Material's view follows its shape appearance, such as rounded corners,
        // and clips the image to it.
        canvas.drawRect(w / 2, w / 2, getWidth() - w / 2, getHeight() - w / 2, stroke);
    }
}
