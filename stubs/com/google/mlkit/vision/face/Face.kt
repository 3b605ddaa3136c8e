// Stand-in for Face of ML Kit face detection (not served by the registries): one found face.
package com.google.mlkit.vision.face

import android.graphics.Rect

/**
 * The eye-open probabilities are null: the stand-in's detector does not classify eyes.
 */
class Face(
    val boundingBox: Rect,
    val leftEyeOpenProbability: Float? = null,
    val rightEyeOpenProbability: Float? = null
)
