/*
 * A ViewPager that takes every touch sequence for itself and keeps its ancestors from intercepting
 * while a finger is down or moving. A press and release that barely moves is reported as a single
 * tap through an optional listener, and that release is not passed on to paging.
 */
package com.drarivio.pati.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {
   public PointF downPoint;
   public ChildViewPager.OnSingleTouchListener touchListener;

   public ChildViewPager(Context context) {
      super(context);
      this.downPoint = new PointF();
   }

   public ChildViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.downPoint = new PointF();
   }

   public PointF currentPoint = new PointF();

   public void dispatchSingleTouch() {
      if (this.touchListener != null) {
         this.touchListener.onSingleTouch();
      }

   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Returning true sends every event to this view's onTouchEvent, so child views inside the
      // pages never get touches.
      return true;
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      this.currentPoint.x = ev.getX();
      this.currentPoint.y = ev.getY();
      // Action 0 is ACTION_DOWN: the press point is saved for the tap test, and ancestors are told
      // not to intercept.
      if (ev.getAction() == 0) {
         this.downPoint.x = ev.getX();
         this.downPoint.y = ev.getY();
         this.getParent().requestDisallowInterceptTouchEvent(true);
      }

      // Action 2 is ACTION_MOVE; the request is repeated on every move so a parent cannot take
      // over partway through a drag.
      if (ev.getAction() == 2) {
         this.getParent().requestDisallowInterceptTouchEvent(true);
      }

      // A release within the touch slop of the press position counts as a single tap
      if (ev.getAction() == 1
         && Math.abs(this.downPoint.x - this.currentPoint.x) <= ViewConfiguration.get(this.getContext()).getScaledTouchSlop()
         && Math.abs(this.downPoint.y - this.currentPoint.y) <= ViewConfiguration.get(this.getContext()).getScaledTouchSlop()) {
         // Example: with a slop of 24 px, a down at (100, 50) and an up at (110, 60) move 10 px on
         // each axis, so the tap fires and the up never reaches ViewPager.
         this.dispatchSingleTouch();
         return true;
      } else {
         return super.onTouchEvent(ev);
      }
   }

   public void setOnSingleTouchListener(ChildViewPager.OnSingleTouchListener onSingleTouchListener) {
      this.touchListener = onSingleTouchListener;
   }

   public interface OnSingleTouchListener {
      void onSingleTouch();
   }
}
