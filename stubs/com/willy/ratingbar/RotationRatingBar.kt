// Stand-in for willy's ScaleRatingBar library (com.willy.ratingbar), which no registry serves: the rating bar view, showing its rating as stars.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

class RotationRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs)
