// Stands in for the androidx.databinding runtime: mappers, DataBindingUtil and BaseObservable.
package androidx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface DataBindingComponent

abstract class DataBinderMapper {
    abstract fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?
    abstract fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding?
    abstract fun getLayoutId(tag: String?): Int
    abstract fun convertBrIdToString(localId: Int): String?
    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}

/** The app's mapper (com.bravevan.myapplication.DataBinderMapperImpl, found by name) and the mappers it depends on. */
class DataBinderMapperImpl : DataBinderMapper() {
    private val mappers = ArrayList<DataBinderMapper>()

    init {
        add(Class.forName("com.bravevan.myapplication.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper)
    }

    private fun add(mapper: DataBinderMapper) {
        if (mappers.any { it.javaClass == mapper.javaClass }) return
        mappers += mapper
        mapper.collectDependencies().forEach(::add)
    }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int) =
        mappers.firstNotNullOfOrNull { it.getDataBinder(bindingComponent, view, layoutId) }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int) =
        mappers.firstNotNullOfOrNull { it.getDataBinder(bindingComponent, views, layoutId) }

    override fun getLayoutId(tag: String?) = mappers.map { it.getLayoutId(tag) }.firstOrNull { it != 0 } ?: 0

    override fun convertBrIdToString(localId: Int) = mappers.firstNotNullOfOrNull { it.convertBrIdToString(localId) }
}

object DataBindingUtil {
    private val mapper = DataBinderMapperImpl()

    /**
     * Always null here; DataBindingUtil's setDefaultComponent, which changes it there, is not
     * offered.
     */
    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = null

    @JvmStatic
    @JvmOverloads
    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean,
        bindingComponent: DataBindingComponent? = null
    ): T? {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        // Only the last added child is bound, so a merge layout that adds several views binds one,
        // where DataBindingUtil binds them together.
        return bind(bindingComponent, if (parent != null && attachToParent) parent.getChildAt(parent.childCount - 1) else view, layoutId)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> bind(bindingComponent: DataBindingComponent?, root: View, layoutId: Int): T? =
        mapper.getDataBinder(bindingComponent, root, layoutId) as T?
}

/** Nothing in the app observes a binding's properties, so a change has no one to tell. */
open class BaseObservable {
    open fun notifyPropertyChanged(fieldId: Int) {}
}
