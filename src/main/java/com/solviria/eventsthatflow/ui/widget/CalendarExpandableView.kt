/*
 * Draws a schedule block whose height and position the user changes by dragging a square handle at
 * the top or at the bottom. Each move step changes the body's height and the block's position, may
 * scroll the ScrollView two levels up when the block nears its edges, and swaps the full time
 * labels for one compact label when space runs out. Each move step that is handled then calls the
 * DragEventListener. parentHeight is read only after the first layout pass and sets the limit for
 * the bottom drag. The code needs this view's grandparent to be a ScrollView and the inflated
 * root's parent to be a ConstraintLayout.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R

class CalendarExpandableView @JvmOverloads constructor(
   context : Context,
   attr: AttributeSet? = null,
   defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr){

   /**
    * Called after each handled ACTION_MOVE step, including steps that a bounds check rejects, so
    * the host can react while the drag is under way.
    */
   interface DragEventListener{
      fun onDragEventOccurred()
   }

   //references

   val dragViewTop : View
   private val dragViewBottom : View
   private val dragSquareViewTop : View
   val dragSquareViewBottom : View
   private val rootView : FrameLayout
   val bodyView : View
   val timePeriodView : TextView
   val timeAmountView : TextView
   val timeWhenCollapsed : TextView
   private val backgroundWhenCollapsed : View

   //Listeners and data
   private var listener: DragEventListener? = null
   /**
    * Bottom edge of the ConstraintLayout that holds the inflated root. It stays 0 until the
    * runnable posted in init runs, and the bottom handle checks against it.
    */
   private var parentHeight = 0
   //END

   //Gets called when this CalendarExpandableView is created
   init {
      LayoutInflater.from(context).inflate(R.layout.layout_calendar_expandable_view, this)

      dragViewTop = findViewById(R.id.v_top_resize)
      dragViewBottom = findViewById(R.id.v_bottom_resize)
      dragSquareViewTop = findViewById(R.id.v_top_draggable_resize)
      dragSquareViewBottom = findViewById(R.id.v_bottom_draggable_resize)
      rootView = findViewById(R.id.expandable_view)
      bodyView = findViewById(R.id.schedule_body)
      timePeriodView = findViewById(R.id.time_period)
      timeAmountView = findViewById(R.id.time_amount)
      timeWhenCollapsed = findViewById(R.id.tv_time_when_collapsed)
      backgroundWhenCollapsed = findViewById(R.id.v_background_when_collapsed)

      this.layoutTransition = LayoutTransition()

      // post runs after the first layout, so the parent's bottom is measured by then and is not
      // still 0.
      rootView.post {
         parentHeight = (rootView.parent as ConstraintLayout).bottom
      }

      setupListeners()
   }



   private fun setupListeners(){
      // event.y is relative to the handle, so during a move it is the finger's offset from the
      // handle: positive means down, negative means up.
      dragSquareViewTop.setOnTouchListener { _, event ->
         parent.parent.requestDisallowInterceptTouchEvent(true)
         val eventAction = event?.action
         val eventY = event?.y?.toInt()

         // Only real vertical moves resize the block. DOWN, UP and zero-offset moves fall through
         // to the final true.
         if(eventAction == MotionEvent.ACTION_MOVE && eventY != null && eventY != 0) {


            // The body is already at its minimum height, and moving the top edge down would shrink
            // it further.
            if (bodyView.height <= bodyView.minimumHeight && eventY > 0) {
               listener?.onDragEventOccurred()
               return@setOnTouchListener true
            }

            //Don't go off the screen
            if(dragViewTop.y + this.y + eventY < 0f){
               listener?.onDragEventOccurred()
               return@setOnTouchListener true
            }

            if(rootView.y + bodyView.y + eventY > 0f){
               //parentHeight is only set in the posted runnable, so it can still be 0 on the first drag;
               //the parent's bottom is read here but not stored
               if(parentHeight == 0){
                  (rootView.parent as ConstraintLayout).bottom
               }

               // Moving the top edge down shrinks the body by the same amount. For example, height
               // 300 and eventY 20 give 280, and the view moves 20 down so the bottom edge stays
               // put.
               bodyView.layoutParams.height = bodyView.layoutParams.height - eventY
               // Above the minimum height the block is moved through y. At the minimum it is moved
               // through translationY instead.
               if(bodyView.height != bodyView.minimumHeight)
                  rootView.y = rootView.y +  eventY
               else
                  rootView.translationY = rootView.translationY +  eventY

               scrollRootWhenDraggingView(eventY, true)
               // Changing layoutParams.height has no effect until a new layout is requested.
               bodyView.requestLayout()
               rootView.requestLayout()
               hideTextViewsWhenNeeded()

               listener?.onDragEventOccurred()
               return@setOnTouchListener true
            }
         }
         // The handler returns true for every action, so the handle keeps getting the move events
         // of this gesture.
         true
      }

      // The bottom handle only changes the body's height. The block's position stays the same.
      dragSquareViewBottom.setOnTouchListener { _, event ->
         parent.parent.requestDisallowInterceptTouchEvent(true)
         val eventAction = event?.action
         val eventY = event?.y?.toInt()

         if(eventAction == MotionEvent.ACTION_MOVE && eventY != null && eventY != 0) {

            // Don't go past the parent's bottom or while the top edge is above the screen
            if(this.bottom + dragViewTop.y + this.y + eventY  - dragViewBottom.height * 1.4 >= parentHeight ||
               dragViewTop.y + this.y < 0){
               listener?.onDragEventOccurred()
               return@setOnTouchListener true
            }

            // Stops the body shrinking below its minimum height. Downward moves are still allowed.
            if (eventY < 0 && bodyView.layoutParams.height <= bodyView.minimumHeight) {
               listener?.onDragEventOccurred()
               return@setOnTouchListener true
            }

            // Clamps at the minimum height. For example, height 60, minimum 50 and eventY -30 give
            // 50, not 30.
            bodyView.layoutParams.height = maxOf(bodyView.layoutParams.height + eventY, bodyView.minimumHeight)
            scrollRootWhenDraggingView(eventY, false)

            bodyView.requestLayout()
            hideTextViewsWhenNeeded()
            listener?.onDragEventOccurred()
            return@setOnTouchListener true
         }
         true
      }
   }

   fun setDragEventListener(listener: DragEventListener){
      this.listener = listener
   }


   /**
    * Compares the stacked label heights plus the bottom handle with the body height. Hiding uses >
    * and showing uses <, so at exact equality the current visibility stays. For example, with
    * period 40, amount 30 and handle 20, the amount label hides below 90 and the period label
    * hides below 60.
    */
   fun hideTextViewsWhenNeeded(){
      //If time period, time amount and view drag bottom at the same time are taking up more space than the visible space in this view
      //Hide time amount text view
      if(timePeriodView.height + timeAmountView.height + dragViewBottom.height > bodyView.height){
        timeAmountView.visibility = GONE
      }

      //If time period and view drag bottom at the same time are taking up more space than the visible space in this view
      //Hide time period text view
      if(timePeriodView.height + dragViewBottom.height > bodyView.height){
         timePeriodView.visibility = GONE
         timeWhenCollapsed.visibility = VISIBLE
         backgroundWhenCollapsed.visibility = VISIBLE
         if(bodyView.height <= bodyView.minimumHeight) {
            // Keeps the text before the first "-" and appends the no_end_time string, so "9:00 -
            // 10:00" becomes "9:00 - " followed by that string.
            val newTxt =
               timePeriodView.text.split("-").first() +
                      "- ${context.getString(R.string.no_end_time)}"
            timeWhenCollapsed.text = newTxt
         }
         else
            timeWhenCollapsed.text = timePeriodView.text
      }

      if(timePeriodView.height + timeAmountView.height + dragViewBottom.height < bodyView.height){
         timeAmountView.visibility = VISIBLE
      }

      if(timePeriodView.height + dragViewBottom.height < bodyView.height){
         timePeriodView.visibility = VISIBLE
         timeWhenCollapsed.visibility = INVISIBLE
         backgroundWhenCollapsed.visibility = INVISIBLE
         // The collapsed label's text is also set here, where the label is made invisible.
         if(bodyView.height <= bodyView.minimumHeight)
         {
            val newTxt =
               timePeriodView.text.split("-").first() +
                       "- ${context.getString(R.string.no_end_time)}"
            timeWhenCollapsed.text = newTxt
         }

         else
              timeWhenCollapsed.text = timePeriodView.text
      }
   }

   /**
    * Expects each of the three views to have a non-null background drawable for setTint.
    */
   fun setColors(color: Int){
      timeWhenCollapsed.setTextColor(color)
      bodyView.background.setTint(color)
      dragViewTop.background.setTint(color)
      dragViewBottom.background.setTint(color)
   }

   /**
    * The scroll zone is 5% of the ScrollView's hit-rect bottom. For example, a bottom of 1000
    * gives 50 at the top and 950 at the bottom. The top handle scrolls to this view's y, and the
    * bottom handle scrolls by y from the current scrollY.
    */
   private fun scrollRootWhenDraggingView(y: Int, movingTopSquare : Boolean){
      val scrollBounds = Rect()

      // A local that shadows the rootView field, used here for the grandparent ScrollView.
      val rootView = this.parent.parent as ScrollView
      rootView.getHitRect(scrollBounds)
      val offset = scrollBounds.bottom * 0.05
      val bottomOffset = scrollBounds.bottom - offset


      val rootViewLocation = IntArray(2)
      rootView.getLocationInWindow(rootViewLocation)
      val rootViewY = rootViewLocation[1]

      val myViewLocation = IntArray(2)
      this.getLocationInWindow(myViewLocation)
      // Window coordinates of both views give this view's top relative to the ScrollView.
      val myViewY = myViewLocation[1] - rootViewY
      // Holds the bottom edge of this view relative to the ScrollView, not a height.
      val myViewHeight = myViewY + this.height

      // Scrolling runs only when the edge being dragged moves toward the nearby scroll boundary.
      if(myViewY < offset && movingTopSquare && y < 0){

         rootView.smoothScrollTo(0, this.y.toInt())
      }

      if(myViewHeight > bottomOffset && movingTopSquare && y > 0){
         rootView.smoothScrollTo(0, this.y.toInt())
      }

      if(myViewY < offset && !movingTopSquare && y < 0){

         rootView.smoothScrollTo(0, rootView.scrollY + y)
      }

      if(myViewHeight > bottomOffset && !movingTopSquare && y > 0){
         rootView.smoothScrollTo(0, rootView.scrollY + y)
      }

      // Notifies the listener on every call, whether or not a scroll was started.
      listener?.onDragEventOccurred()
   }
}
