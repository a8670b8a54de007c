/*
 * Detects the soft keyboard appearing and disappearing by checking the root view's visible window
 * height on every global layout pass. The first reading becomes the baseline. Later drops or rises
 * of more than 200 pixels report keyBoardShow or keyBoardHide with the size of the change and move
 * the baseline. register creates an instance that stays reachable through the layout listener it
 * installs.
 */
package com.drarivio.pati.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

public class SoftKeyBoardListener {
   public int lastHeight = 0;
   private SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener;

   public SoftKeyBoardListener(final View rootView) {
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            SoftKeyBoardListener.this.checkKeyboardHeight(rootView);
         }
      });
   }

   // Compares the visible frame height with the last one; a change above 200px means the keyboard toggled
   private void checkKeyboardHeight(View view) {
      Rect visibleRect = new Rect();
      view.getWindowVisibleDisplayFrame(visibleRect);
      int height = visibleRect.height();
      StringBuilder message = new StringBuilder();
      message.append("");
      message.append(height);
      System.out.println(message.toString());
      // Holds lastHeight at first, and zero means no baseline yet. Example: a baseline of 1800 and
      // a reading of 1000 give 800, so keyBoardShow(800) is called. A later reading of 1800 gives
      // -800 here, so the rise branch computes 800 and calls keyBoardHide(800).
      int difference = this.lastHeight;
      if (difference == 0) {
         this.lastHeight = height;
      } else if (difference != height) {
         difference -= height;
         SoftKeyBoardListener.OnSoftKeyBoardChangeListener currentListener;
         if (difference > 200) {
            currentListener = this.listener;
            if (currentListener != null) {
               currentListener.keyBoardShow(difference);
            }

            this.lastHeight = height;
         } else {
            // Changes of 200 pixels or less in either direction are ignored and leave the baseline
            // unchanged.
            difference = height - this.lastHeight;
            if (difference > 200) {
               currentListener = this.listener;
               if (currentListener != null) {
                  currentListener.keyBoardHide(difference);
               }

               this.lastHeight = height;
            }
         }
      }

   }

   public static void register(View rootView, SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
      (new SoftKeyBoardListener(rootView)).setListener(onSoftKeyBoardChangeListener);
   }

   private void setListener(SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
      this.listener = onSoftKeyBoardChangeListener;
   }

   public interface OnSoftKeyBoardChangeListener {
      void keyBoardHide(int keyboardHeight);

      void keyBoardShow(int keyboardHeight);
   }
}
