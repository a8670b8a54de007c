/*
 * Draws a circular progress indicator: a background ring, an optional solid disc, an optional
 * percentage label, and a progress arc or pie wedge whose sweep is progress out of max times 360
 * degrees. Colors, sizes, max, style and start angle come from XML attributes with defaults and
 * can be changed later by setters. setProgress is the only setter that requests a redraw; the
 * others take effect at the next draw.
 */
package com.drarivio.pati.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.drarivio.pati.R;

public class CircleProgressBar extends View {
   /**
    * With style STYLE_STROKE the progress is an open arc and the label may show; with STYLE_FILL
    * it is a wedge from the center and the label never shows. Any other style value draws no
    * progress.
    */
   public static final int STYLE_FILL = 1;
   public static final int STYLE_STROKE = 0;
   private int circleColor;
   private int circleProgressColor;
   private int fillColor;
   private int max;
   private Paint paint;
   private int progress;
   private float roundWidth;
   private boolean showText;
   private int startAngle;
   private int style;
   private int textColor;
   private float textSize;

   public CircleProgressBar(Context context) {
      this(context, (AttributeSet)null);
   }

   public CircleProgressBar(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.paint = new Paint();
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.F, 0, 0);
      this.circleColor = typedArray.getColor(2, -16777216);
      this.circleProgressColor = typedArray.getColor(3, -16711936);
      this.textColor = typedArray.getColor(7, -16711936);
      this.textSize = typedArray.getDimension(9, 15.0F);
      this.roundWidth = typedArray.getDimension(4, 5.0F);
      this.max = typedArray.getInteger(1, 100);
      this.showText = typedArray.getBoolean(8, false);
      this.style = typedArray.getInt(6, 0);
      this.startAngle = typedArray.getInt(5, -90);
      this.fillColor = typedArray.getColor(0, 0);
      typedArray.recycle();
   }

   public int getCircleColor() {
      return this.circleColor;
   }

   public int getCircleProgressColor() {
      return this.circleProgressColor;
   }

   public synchronized int getMax() {
      return this.max;
   }

   public synchronized int getProgress() {
      return this.progress;
   }

   public float getRoundWidth() {
      return this.roundWidth;
   }

   public int getTextColor() {
      return this.textColor;
   }

   public float getTextSize() {
      return this.textSize;
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Only the width is used, for both x and y, so the circle is laid out for a square view.
      // Subtracting half the stroke keeps the ring inside the bounds: width 200 and roundWidth 10
      // give center 100 and radius 95, so the stroke spans 90 to 100 from the center.
      int center = this.getWidth() / 2;
      float centerF = (float)center;
      int radius = (int)(centerF - this.roundWidth / 2.0F);
      this.paint.setColor(this.circleColor);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(this.roundWidth);
      this.paint.setAntiAlias(true);
      float radiusF = (float)radius;
      canvas.drawCircle(centerF, centerF, radiusF, this.paint);
      // A fillColor of 0 means no disc; any other value paints a disc of the same radius over the
      // ring, covering the inner half of its stroke.
      if (this.fillColor != 0) {
         this.paint.setAntiAlias(true);
         this.paint.setColor(this.fillColor);
         this.paint.setStyle(Paint.Style.FILL);
         canvas.drawCircle(centerF, centerF, radiusF, this.paint);
      }

      this.paint.setStrokeWidth(0.0F);
      this.paint.setColor(this.textColor);
      this.paint.setTextSize(this.textSize);
      this.paint.setTypeface(Typeface.DEFAULT_BOLD);
      // Float division, then truncation: progress 33 of max 200 gives 16.5, shown as 16%. A result
      // of zero hides the label.
      int percent = (int)((float)this.progress / (float)this.max * 100.0F);
      float textWidth = this.paint.measureText(percent + "%");
      if (this.showText && percent != 0 && this.style == 0) {
         StringBuilder text = new StringBuilder();
         text.append(percent);
         text.append("%");
         // Adding half the text size to the baseline roughly centers the digits vertically.
         canvas.drawText(text.toString(), centerF - textWidth / 2.0F, centerF + this.textSize / 2.0F, this.paint);
      }

      this.paint.setStrokeWidth(this.roundWidth);
      this.paint.setColor(this.circleProgressColor);
      int left = center - radius;
      float leftF = (float)left;
      float rightF = (float)(center + radius);
      RectF oval = new RectF(leftF, leftF, rightF, rightF);
      // The sweep uses integer arithmetic: progress 33 of max 200 sweeps 33*360/200 = 59 degrees
      // from startAngle. The default of -90 starts at the top, since Canvas angles begin at three
      // o'clock and run clockwise.
      int currentStyle = this.style;
      if (currentStyle != 0) {
         if (currentStyle == 1) {
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (this.progress != 0) {
               canvas.drawArc(oval, (float)this.startAngle, (float)(this.max == 0 ? 0 : this.progress * 360 / this.max), true, this.paint);
            }
         }
      } else {
         this.paint.setStyle(Paint.Style.STROKE);
         canvas.drawArc(oval, (float)this.startAngle, (float)(this.max == 0 ? 0 : this.progress * 360 / this.max), false, this.paint);
      }

   }

   public void setCircleColor(int circleColor) {
      this.circleColor = circleColor;
   }

   public void setCircleProgressColor(int circleProgressColor) {
      this.circleProgressColor = circleProgressColor;
   }

   /**
    * Zero is accepted, and onDraw then sweeps nothing; progress that is already set is not
    * re-clamped, and no redraw is requested.
    */
   public synchronized void setMax(int max) {
      if (max >= 0) {
         this.max = max;
      } else {
         throw new IllegalArgumentException("max not less than 0");
      }
   }

   public synchronized void setProgress(int progress) {
      if (progress >= 0) {
         int currentMax = this.max;
         // Values above max are clamped to max; postInvalidate schedules a redraw and may be
         // called from any thread.
         if (progress > currentMax) {
            progress = currentMax;
         }

         this.progress = progress;
         this.postInvalidate();
      } else {
         throw new IllegalArgumentException("progress not less than 0");
      }
   }

   public void setRoundWidth(float roundWidth) {
      this.roundWidth = roundWidth;
   }

   public void setTextColor(int textColor) {
      this.textColor = textColor;
   }

   public void setTextSize(float textSize) {
      this.textSize = textSize;
   }
}
