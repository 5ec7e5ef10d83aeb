/*
 * Turns raw touch events into gestures using one ScaleGestureDetector and two GestureDetectors,
 * all sharing one GestureCallbacks. A state machine guards which GestureState may follow which.
 * resetGesture ends a gesture by returning intercept control to the parent view and settling and
 * resetting the tracked view. getAxisDistance measures movement from startPoint.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHelper {
   public final ScaleGestureDetector scaleDetector;
   public final GestureDetector tapDetector;
   public final GestureDetector doubleTapDetector;
   public GestureState gestureState;
   public final int touchSlop;
   public boolean flinging;
   public final int doubleTapTimeout;
   public boolean scaling;
   public final PointF startPoint;
   public GestureTracker scrollState;
   public GestureListener listener;
   public boolean dragging;
   public ViewParent parent;

   public TouchGestureHelper(Context context) {
      context.getClass();
      doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
      touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      GestureCallbacks callbacks = new GestureCallbacks(this);
      scaleDetector = new ScaleGestureDetector(context, callbacks);
      GestureDetector detector = new GestureDetector(context, callbacks);
      // The tap detector gets no double-tap listener, so its single-tap callbacks need not wait
      // for a second tap. The second detector has an empty listener and only delivers double-tap
      // events to the callbacks.
      detector.setOnDoubleTapListener(null);
      tapDetector = detector;
      GestureDetector doubleTap = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
      doubleTap.setOnDoubleTapListener(callbacks);
      doubleTapDetector = doubleTap;
      startPoint = new PointF();
   }

   public final void setGestureState(GestureState newState) {
      GestureState state = gestureState;
      if (state != newState) {
         // From null or TOUCH any state is accepted. From FIRST_TAP every state but TOUCH is
         // accepted. From DOUBLE_TAP only DRAG, DRAG_X, DRAG_Y or ZOOM is accepted. From any other
         // state, only ordinals 8 and 9 are accepted, unless the current state is LONG_PRESS,
         // which accepts any. A refused change is dropped silently.
         if (state != null && state != GestureState.TOUCH) {
            if (state == GestureState.FIRST_TAP) {
               if (newState == GestureState.TOUCH) {
                  return;
               }
            } else if (state == GestureState.DOUBLE_TAP) {
               if (newState != GestureState.DRAG && newState != GestureState.DRAG_X && newState != GestureState.DRAG_Y && newState != GestureState.ZOOM) {
                  return;
               }
            } else {
               int ordinal = newState.ordinal();
               if (ordinal != 8 && ordinal != 9 && state != GestureState.LONG_PRESS) {
                  return;
               }
            }
         }

         gestureState = newState;
      }
   }

   public final void resetGesture() {
      ViewParent viewParent = parent;
      if (viewParent != null) {
         // Lets the parent intercept touches again once the gesture ends.
         viewParent.requestDisallowInterceptTouchEvent(false);
      }

      dragging = false;
      GestureTracker tracker = scrollState;
      if (tracker != null) {
         GestureState state = gestureState;
         EditableView view = tracker.view;
         // The tracked view is settled when the ending state is a settle state. Its mode becomes 2
         // after a drag state and 0 otherwise, and then the offsets, the sample list and the idle
         // flag are reset before refresh.
         if (Collections2.contains((Iterable) EditableView.SETTLE_STATES, state)) {
            view.settle();
         }

         byte mode;
         if (Collections2.contains((Iterable) EditableView.DRAG_STATES, state)) {
            mode = 2;
         } else {
            mode = 0;
         }

         view.setMode(mode);
         tracker.offsetX = 0.0F;
         tracker.offsetY = 0.0F;
         tracker.idle = true;
         tracker.samples.clear();
         view.refresh();
      }

   }

   public final float getAxisDistance(MotionEvent event, int axis) {
      PointF point = startPoint;
      // Axis -1 gives the straight-line distance, 0 the x distance and 1 the y distance. From
      // start (0,0) to (3,4) these are 5, 3 and 4. Other axes are reported through argumentError.
      switch (axis) {
         case -1:
            float dx = event.getX() - point.x;
            float dy = event.getY() - point.y;
            return (float) Math.sqrt(dy * dy + dx * dx);
         case 0:
            return Math.abs(event.getX() - point.x);
         case 1:
            return Math.abs(event.getY() - point.y);
         default:
            Logger2.argumentError(Formatter2.concat(axis, "Wrong axis value "));
            return 0.0F;
      }
   }
}
