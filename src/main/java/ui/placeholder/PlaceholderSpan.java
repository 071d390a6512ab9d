/*
 * Provides a replacement span that draws nothing. When measured, it records the paint's font
 * metrics, sets its width and ascent to zero and reports them back to the text layout. getSize
 * must run before getAscent or getWidth, which throw IllegalStateException until getSize has set
 * the laidOut flag.
 */
package ui.placeholder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import L2.i_2;

public final class PlaceholderSpan extends ReplacementSpan {
   public Paint.FontMetricsInt fontMetrics;
   public int width;
   public int ascent;
   public boolean laidOut;

   public final Paint.FontMetricsInt getFontMetrics() {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      if (metrics == null) {
         i_2.j("fontMetrics");
      }

      return metrics;
   }

   public final int getAscent() {
      if (!this.laidOut) {
         throw new IllegalStateException("PlaceholderSpan is not laid out yet.".toString());
      } else {
         return this.ascent;
      }
   }

   public final int getWidth() {
      if (!this.laidOut) {
         throw new IllegalStateException("PlaceholderSpan is not laid out yet.".toString());
      } else {
         return this.width;
      }
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
      this.laidOut = true;
      paint.getTextSize();
      this.fontMetrics = paint.getFontMetricsInt();
      float widthFactor;
      float heightFactor;
      int desiredWidth;
      // Font ascent is negative and descent positive, so a descent not above the ascent means a
      // non-positive line height and is rejected.
      if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
         throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.".toString());
      } else {
         widthFactor = 0.0F;
         heightFactor = 0.0F;
         desiredWidth = (int)widthFactor;
         this.width = desiredWidth;
         desiredWidth = (int)heightFactor;
         this.ascent = desiredWidth;
         if (fontMetrics != null) {
            fontMetrics.ascent = this.getFontMetrics().ascent;
            fontMetrics.descent = this.getFontMetrics().descent;
            fontMetrics.leading = this.getFontMetrics().leading;
            // The reported ascent is capped at -this.ascent, which is 0 here. With a paint ascent
            // of -20, -20 > 0 is false, so -20 stays and top becomes min(top, -20).
            if (fontMetrics.ascent > -this.getAscent()) {
               fontMetrics.ascent = -this.getAscent();
            }

            fontMetrics.top = Math.min(this.getFontMetrics().top, fontMetrics.ascent);
            fontMetrics.bottom = Math.max(this.getFontMetrics().bottom, fontMetrics.descent);
         }

         // Returning zero makes the span take no horizontal space in the line.
         return this.getWidth();
      }
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
   }
}
