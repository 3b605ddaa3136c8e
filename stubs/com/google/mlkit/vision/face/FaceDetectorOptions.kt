// Stand-in for FaceDetectorOptions of ML Kit face detection (not served by the registries).
package com.google.mlkit.vision.face

/**
 * Holds three modes only; ML Kit's builder also sets landmarks, minimum face size and tracking.
 */
class FaceDetectorOptions private constructor(
    val performanceMode: Int,
    val contourMode: Int,
    val classificationMode: Int
) {
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var contourMode = CONTOUR_MODE_NONE
        private var classificationMode = CLASSIFICATION_MODE_NONE

        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }
        fun setContourMode(mode: Int) = apply { contourMode = mode }
        fun setClassificationMode(mode: Int) = apply { classificationMode = mode }
        fun build() = FaceDetectorOptions(performanceMode, contourMode, classificationMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
        const val CLASSIFICATION_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
    }
}
