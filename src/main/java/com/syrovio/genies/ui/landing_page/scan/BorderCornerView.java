/*
 * Draws four white L-shaped corner brackets that frame an area inset by one ninth of the view's
 * width and height from each side. onDraw works out the inset rectangle from the view's layout
 * bounds, which are in the parent's coordinates. It builds a single path holding the four separate
 * corners, then shifts the canvas so that those coordinates fall inside the view.
 */
package com.syrovio.genies.ui.landing_page.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class BorderCornerView extends View {

    private Paint borderPaint = new Paint();

    public BorderCornerView(Context context) {
        super(context);
    }

    public BorderCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderCornerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        paint.setStrokeJoin(Paint.Join.MITER);

        Log.d("<<<","Height"+getHeight()+"width"+getWidth());
        // Each edge moves inward by a ninth of the size, using integer division; for example, left
        // 0 and right 900 give left 100 and right 800.
        int left=(getLeft()+(getRight() - getLeft())/9) ;
        int top=(getTop()+ (getBottom() - getTop())/9);
        int right=(getRight() - (getRight() - getLeft())/9);
        int bottom=(getBottom()- (getBottom() - getTop())/9);

        Path path=new Path();

        Log.d("<<<","left"+left+"Top"+top+"right"+right+"bottom"+bottom);
        // Each corner is two 120-pixel arms that meet at an inset corner; moveTo starts a new
        // subpath, so the four corners are not joined to each other.
        path.moveTo(left,top+120);
        path.lineTo(left,top);
        path.lineTo(left+120,top);

        path.moveTo(right-120,top);
        path.lineTo(right,top);
        path.lineTo(right,top+120);

        path.moveTo(left,bottom-120);
        path.lineTo(left,bottom);
        path.lineTo(left+120,bottom);

        path.moveTo(right-120,bottom);
        path.lineTo(right,bottom);
        path.lineTo(right,bottom-120);
        // The corners above are in the parent's coordinates; the canvas starts at this view's own corner.
        canvas.translate(-getLeft(), -getTop());
        canvas.drawPath(path, paint);
    }
}
