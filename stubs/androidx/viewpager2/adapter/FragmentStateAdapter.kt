// Stands in for androidx.viewpager2.adapter.FragmentStateAdapter: each page holds the fragment createFragment makes for its position.
package androidx.viewpager2.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

abstract class FragmentStateAdapter private constructor(private val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<FragmentViewHolder>() {

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)
    constructor(fragmentActivity: FragmentActivity) : this(fragmentActivity.supportFragmentManager)

    abstract fun createFragment(position: Int): Fragment

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FragmentViewHolder(FrameLayout(parent.context).apply { id = View.generateViewId() })

    final override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
        holder.fragment = createFragment(position)
        fragmentManager.beginTransaction().add(holder.itemView.id, holder.fragment, "f$position").commitNowAllowingStateLoss()
    }

    override fun onViewRecycled(holder: FragmentViewHolder) {
        val fragment = holder.fragment ?: return
        holder.fragment = null
        // The fragment is removed without saving its state, whereas the library keeps saved state
        // per item and restores it when the page comes back.
        if (!fragmentManager.isDestroyed) fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
}

class FragmentViewHolder internal constructor(container: FrameLayout) : RecyclerView.ViewHolder(container) {
    internal var fragment: Fragment? = null
}
