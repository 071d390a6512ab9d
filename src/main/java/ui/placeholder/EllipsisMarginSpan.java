/*
 * Supplies a leading-margin span that reserves no margin width and is used only for its drawing
 * hook. When the paragraph's last line is ellipsized, it shifts the canvas right by the measured
 * ellipsis offset, so drawing that follows on that canvas lands shifted.
 */
package ui.placeholder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import ellipsis.EllipsisMetrics;
import style.SpanConfig;
import style.SpanDefaults;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
   @Override
   public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
      if (layout != null && p != null) {
         int line = layout.getLineForOffset(start);
         // Only the layout's final line is considered, and earlier lines and lines without
         // ellipsis leave the canvas untouched.
         if (line == layout.getLineCount() - 1) {
            SpanConfig config = SpanDefaults.config;
            if (layout.getEllipsisCount(line) > 0) {
               float ellipsisWidth = EllipsisMetrics.getEllipsisWidth(layout, line, p);
               float shift = EllipsisMetrics.getEllipsisLeft(layout, line, p) + ellipsisWidth;
               // Shift the ellipsized last line by its measured ellipsis padding.
               if (shift != 0.0F) {
                  c.translate(shift, 0.0F);
               }
            }
         }
      }
   }

   @Override
   public int getLeadingMargin(boolean first) {
      return 0;
   }
}
