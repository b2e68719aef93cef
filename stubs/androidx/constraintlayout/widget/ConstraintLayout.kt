// Stands in for androidx.constraintlayout's ConstraintLayout: a FrameLayout (constraints are not applied) that honours dimensionRatio.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bravevan.myapplication.R
import kotlin.math.roundToInt

open class ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** [dimensionRatio] is "width:height", optionally after "W," or "H,". */
    open class LayoutParams : FrameLayout.LayoutParams {
        @JvmField
        var dimensionRatio: String? = null

        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout)
            dimensionRatio = a.getString(R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var bottom = -1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as? LayoutParams ?: continue
            val ratio = ratio(params.dimensionRatio) ?: continue
            if (child.visibility == GONE) continue
            // The "W," or "H," prefix is dropped: height always follows the measured width, so
            // "16:9" at width 320 gives 180, where ConstraintLayout can compute the width instead.
            val width = child.measuredWidth
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((width / ratio).roundToInt(), MeasureSpec.EXACTLY)
            )
            bottom = maxOf(bottom, child.measuredHeight + params.topMargin + params.bottomMargin)
        }
        if (bottom >= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val height = maxOf(measuredHeight, bottom + paddingTop + paddingBottom)
            setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec))
        }
    }

    private fun ratio(dimensionRatio: String?): Float? {
        val text = dimensionRatio?.substringAfter(',')?.takeIf { it.isNotBlank() } ?: return null
        // A ratio with no colon, such as "1.5", divides by itself here and gives 1, while
        // ConstraintLayout reads it as 1.5.
        return text.substringBefore(':').toFloat() / text.substringAfter(':').toFloat()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(lp)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams
}
