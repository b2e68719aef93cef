/*
 * Fills three text views of the story title row from a StoryItem's basic headline, updated date
 * and author details. setItem stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits and, if either was
 * set, reads the item's fields null-safely and pushes them to the views. The included premium
 * layout and the label view are mapped but never given data here.
 */
package com.bravevan.myapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravevan.myapplication.R;

public class RowTitleItemBindingImpl extends RowTitleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to binding indexes 4 (include)
     * and 5 (label).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.text_view_label, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowTitleItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views: the root at 0, the three bound text views at 1 to 3, and the two
        // id-located views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is wrapped in its own PremiumLayoutBinding when present, and null is passed
        // otherwise; index 5 becomes textViewLabel.
        super(bindingComponent, root, 0
            , bindings[4] != null ? com.bravevan.myapplication.databinding.PremiumLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three data-bound text views have their tags cleared; the
        // id-located views are left as they are.
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh, which executeBindings treats the same as a
                // changed item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 (item) is accepted; other ids return false, and a value of another
        // type fails the cast.
        if (4 == variableId) {
            setItem((com.bravevan.data.restructure.ui.stories.StoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bravevan.data.restructure.ui.stories.StoryItem Item) {
        // Stores the reference only; later changes inside the same StoryItem are not observed,
        // since onFieldChange handles nothing.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setItem that runs during binding keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravevan.data.restructure.ui.stories.StoryItem item = mItem;
        java.lang.String itemheadlinesBasic = null;
        com.bravevan.model.StoryHeadline itemHeadlines = null;
        java.lang.String itemUpdatedDate = null;
        java.lang.String itemDetailsAuthors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the headline, date and authors null, so all three text views
                // get null text.
                if (item != null) {
                    // read item.headlines
                    itemHeadlines = item.getHeadlines();
                    // read item.updatedDate
                    itemUpdatedDate = item.getUpdatedDate();
                    // read item.detailsAuthors
                    itemDetailsAuthors = item.getDetailsAuthors();
                }


                // A missing headlines object likewise gives a null headline text.
                if (itemHeadlines != null) {
                    // read item.headlines.basic
                    itemheadlinesBasic = itemHeadlines.getBasic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // textView3 shows the basic headline, textView4 the updated date and textView5 the
            // author details.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, itemheadlinesBasic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, itemUpdatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, itemDetailsAuthors);
        }
    }
    /**
     * invalidateAll in the constructor replaces this start value with 0x2, and only bits 0x1 and
     * 0x2 are stored after that.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
