/*
 * Turns swipe gestures on RecyclerView rows into delete requests through ItemTouchHelper. The
 * constructor maps SwipeDirection to ItemTouchHelper flags and disables dragging. On each frame of
 * a swipe, onChildDraw paints a red strip and a white icon on the revealed side and then lets
 * super move the row. onSwiped hands the adapter position to the caller once a row is released
 * past getSwipeThreshold. Drawing and committing both use 20% of the row width, so the red area
 * appears at the same point where letting go would delete.
 */
package com.velsator.dms.view.demand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.velsator.core.R

import kotlin.math.abs

/**
 * Swipe Gesture Callback for RecyclerView items.
 *
 * Draws a red background with a white delete icon while an item is swiped in an allowed
 * direction, and reports the adapter position once the swipe is committed.
 *
 * @param context        Used to load the delete icon drawable.
 * @param swipeDirection Directions in which items may be swiped.
 * @param onSwiped       Called with the adapter position when a swipe is committed.
 */
class SwipeToDeleteCallback(
    private val context: Context,
    private val swipeDirection: SwipeDirection,
    private val onSwiped: (position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    0, // No drag & drop
    when (swipeDirection) {
        /**
         * Only the flags given here can start a swipe, so a LEFT callback never receives a
         * rightward swipe.
         */
        SwipeDirection.LEFT  -> ItemTouchHelper.LEFT
        SwipeDirection.RIGHT -> ItemTouchHelper.RIGHT
        /**
         * BOTH combines the two bit flags, allowing a swipe either way.
         */
        SwipeDirection.BOTH  -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    }
) {
    enum class SwipeDirection { LEFT, RIGHT, BOTH }
    // --- Drawable + canvas helpers ---
    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.delete_24px)?.let {
        // The drawable is wrapped before tinting so that setTint changes this copy to white; if
        // the resource fails to load, deleteIcon stays null and no icon is drawn.
        DrawableCompat.wrap(it).also { d -> DrawableCompat.setTint(d, Color.WHITE) }
    }
    // Both sizes fall back to 0 when there is no icon; drawDeleteIcon returns before using them in
    // that case.
    private val intrinsicWidth  = deleteIcon?.intrinsicWidth  ?: 0
    private val intrinsicHeight = deleteIcon?.intrinsicHeight ?: 0
    // One ColorDrawable is reused for every frame and only has its bounds reset, which avoids
    // allocating during drawing.
    private val background   = ColorDrawable()
    private val backgroundColor = Color.RED
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // ──────────────────────────────────────────────────
    // 1) Called by ItemTouchHelper when a swipe completes
    // ──────────────────────────────────────────────────
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder has lost its adapter
        // position by the time the swipe completes.
        onSwiped.invoke(viewHolder.adapterPosition)
    }

    // ──────────────────────────────────────────────────
    // 2) Move not supported — return false
    // ──────────────────────────────────────────────────
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    // ──────────────────────────────────────────────────
    // 3) Draw RED background + delete icon while mid-swipe
    // ──────────────────────────────────────────────────
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val top = itemView.top
        val bottom = itemView.bottom

        // The sign of dX gives the swipe side (positive means right), and the direction check
        // keeps the red strip off a side the callback does not allow; at dX == 0 nothing extra is
        // drawn.
        if (dX > 0 && (swipeDirection == SwipeDirection.RIGHT || swipeDirection == SwipeDirection.BOTH)) {
            // Right swipe → red background with delete icon
            drawSwipeBackground(canvas, itemView, dX, top, bottom, isRightSwipe = true)
            drawDeleteIcon(canvas, itemView, dX, isRightSwipe = true)
        } else if (dX < 0 && (swipeDirection == SwipeDirection.LEFT || swipeDirection == SwipeDirection.BOTH)) {
            // Left swipe → red background with delete icon
            drawSwipeBackground(canvas, itemView, dX, top, bottom, isRightSwipe = false)
            drawDeleteIcon(canvas, itemView, dX, isRightSwipe = false)
        }

        // super applies the dX/dY translation to the row, so the row slides away and uncovers the
        // strip painted above it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    // Draws the red background behind the card
    private fun drawSwipeBackground(
        canvas: Canvas, itemView: View, dX: Float,
        top: Int, bottom: Int, isRightSwipe: Boolean
    ) {
        // With a row 1000 px wide, dX = -150 gives 0.15 and nothing is drawn, while dX = -300
        // gives 0.3 and the strip is painted.
        val swipeFraction = abs(dX) / itemView.width
        if (swipeFraction < 0.2f) return // Don't draw until past threshold

        background.color = backgroundColor
        if (isRightSwipe) {
            // A right swipe uncovers the left edge, so the strip runs from the row's left edge to
            // left + dX.
            background.setBounds(itemView.left, top, itemView.left + dX.toInt(), bottom)
        } else {
            // dX is negative here, so right + dX lies left of right and the strip covers exactly
            // the uncovered part at the right edge.
            background.setBounds(itemView.right + dX.toInt(), top, itemView.right, bottom)
        }
        background.draw(canvas)
    }

    // Draws the white delete icon on top of the red background
    private fun drawDeleteIcon(
        canvas: Canvas, itemView: View, dX: Float, isRightSwipe: Boolean
    ) {
        val swipeFraction = abs(dX) / itemView.width
        if (swipeFraction < 0.2f) return // Don't draw until past threshold

        val icon = deleteIcon ?: return
        // The same margin centers the icon vertically and insets it from the row edge; for a row
        // 120 px tall and an icon 24 px tall, the margin is 48, so the icon sits 48 px in from the
        // edge.
        val margin = (itemView.height - intrinsicHeight) / 2
        val iconTop    = itemView.top + margin
        val iconBottom = iconTop + intrinsicHeight

        if (isRightSwipe) {
            icon.setBounds(
                itemView.left + margin,
                iconTop,
                itemView.left + margin + intrinsicWidth,
                iconBottom
            )
        } else {
            // On a left swipe the icon is anchored to the row's right edge, inside the uncovered
            // strip.
            icon.setBounds(
                itemView.right - margin - intrinsicWidth,
                iconTop,
                itemView.right - margin,
                iconBottom
            )
        }
        icon.draw(canvas)
    }

    // ──────────────────────────────────────────────────
    // 4) A swipe is committed once past 20% of the item width
    // ──────────────────────────────────────────────────
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.2f
}
