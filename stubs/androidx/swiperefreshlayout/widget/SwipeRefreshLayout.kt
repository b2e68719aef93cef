// Stands in for androidx.swiperefreshlayout's SwipeRefreshLayout: pulling the child down from its top starts a refresh.
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val triggerDistance = 64 * resources.displayMetrics.density
    private var listener: OnRefreshListener? = null
    private var downY = -1f
    /**
     * Here this is only a flag, so setting it shows or hides nothing, whereas the library's
     * setRefreshing toggles its progress spinner.
     */
    var isRefreshing = false

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = pulled(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        pulled(ev)
        return true
    }

    private fun pulled(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (downY >= 0 && !isRefreshing && isEnabled && ev.y - downY >= triggerDistance &&
                getChildAt(0)?.canScrollVertically(-1) != true
            ) {
                downY = -1f
                isRefreshing = true
                listener?.onRefresh()
                return true
            }
            else -> downY = -1f
        }
        return false
    }
}
