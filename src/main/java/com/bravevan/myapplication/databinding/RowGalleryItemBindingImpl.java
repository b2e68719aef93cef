/*
 * Binds a list of story items to a row with up to three image slots and a count label. setItems or
 * invalidateAll sets dirty bits and requests a rebind. executeBindings later snapshots and clears
 * those bits, derives layout choices from the list size, reads resize URLs only for slots that
 * will show, and pushes the results into the views through the ExtentionAdaptersKt adapters. The
 * dirty flags are shared between the setters and executeBindings under the binding's own lock. The
 * first image is always visible, the second appears from two items and the third from three.
 */
package com.bravevan.myapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowGalleryItemBindingImpl extends RowGalleryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public RowGalleryItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's five views (root, three images, label) into an array by binding index;
        // there are no included layouts and no id-located extra views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable local fields, matching onFieldChange always returning false;
        // bindings[1] to [3] become the first, second and third image views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the tags used to locate each bound view, so no binding markers remain on them
        // after mapping.
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.imageViewThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stores only bit 0x2 (full refresh); executeBindings tests 0x1 and 0x2 together
                // through the 0x3 mask, so either one recomputes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set, that is after a setter or
            // invalidateAll and before executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 (items) is accepted; a non-List value fails the cast with
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setItems((java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem> Items) {
        // Stores the list reference as is; changes made later inside the same list are not
        // observed, so the views refresh only when setItems or invalidateAll runs again.
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5, then requests a rebind that leads to executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so a setter that runs during this bind
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem> items = mItems;

        int itemsSize = 0;
        java.lang.String itemsSizeString = null;
        boolean itemsSizeInt1 = false;
        boolean itemsSizeAtLeast1 = false;
        boolean itemsSizeAtLeast3 = false;
        boolean itemsSizeInt2 = false;
        boolean itemsSizeAtLeast2 = false;
        java.lang.String imageViewFirstAspectRatio = null;
        float imageViewSecondPaddingBottom = 0;
        int imageViewSecondVisibility = 0;
        java.lang.String imageViewSecondAspectRatio = null;
        int imageViewThirdVisibility = 0;
        com.bravevan.data.restructure.ui.stories.StoryItem itemsGetA = null;
        com.bravevan.model.StoryAdditionalProperties itemsGetAAdditionalProperties = null;
        java.lang.String itemsGetAAdditionalPropertiesResizeUrl = null;
        com.bravevan.data.restructure.ui.stories.StoryItem itemsGetB = null;
        com.bravevan.model.StoryAdditionalProperties itemsGetBAdditionalProperties = null;
        java.lang.String itemsGetBAdditionalPropertiesResizeUrl = null;
        com.bravevan.data.restructure.ui.stories.StoryItem itemsGetC = null;
        com.bravevan.model.StoryAdditionalProperties itemsGetCAdditionalProperties = null;
        java.lang.String itemsGetCAdditionalPropertiesResizeUrl = null;

        // Either the item bit 0x1 or the full-refresh bit 0x2 triggers the size checks; a null
        // list counts as size 0, so no element is fetched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (items != null) {
                    // read items.size()
                    itemsSize = items.size();
                }
                // Example: with two items the label gets "2", itemsSizeInt2 and itemsSizeAtLeast2
                // are true, and the other checks are false.
                itemsSizeString = java.lang.String.valueOf(itemsSize);
                itemsSizeInt1 = itemsSize == 1;
                itemsSizeAtLeast1 = itemsSize >= 1;
                itemsSizeAtLeast3 = itemsSize >= 3;
                itemsSizeInt2 = itemsSize == 2;
                itemsSizeAtLeast2 = itemsSize >= 2;

            // the higher dirty bits record which branch each size check took;
            // the item lookups below only run for the image slots that are shown
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsSizeInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsSizeAtLeast1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsSizeAtLeast3) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsSizeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsSizeAtLeast2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // Worked sizes: zero items leave only the first image, at 3:4 with no URL. One
                // item gives the first image 16:9 and hides the others. Two items show two images
                // at 3:4 with no bottom padding. Three or more give the first 3:4, the second
                // 20:13 with 2.5 padding, and show the third.
                if(itemsSizeInt1) {
                    imageViewFirstAspectRatio = "16:9";
                }
                else {
                    imageViewFirstAspectRatio = "3:4";
                }
                if(itemsSizeAtLeast3) {
                    imageViewSecondPaddingBottom = 2.5f;
                }
                else {
                    imageViewSecondPaddingBottom = 0.0f;
                }
                if(itemsSizeAtLeast2) {
                    imageViewSecondVisibility = android.view.View.VISIBLE;
                }
                else {
                    imageViewSecondVisibility = android.view.View.GONE;
                }
                if(itemsSizeInt2) {
                    imageViewSecondAspectRatio = "3:4";
                }
                else {
                    imageViewSecondAspectRatio = "20:13";
                }
                if(itemsSizeAtLeast3) {
                    imageViewThirdVisibility = android.view.View.VISIBLE;
                }
                else {
                    imageViewThirdVisibility = android.view.View.GONE;
                }
        }
        // Bit 0x200 is set only when the list has at least one item, so get(0) stays in range; a
        // null element or null properties leaves the URL null.
        if ((dirtyFlags & 0x200L) != 0) {

                if (items != null) {
                    // read items.get(0)
                    itemsGetA = items.get(0);
                }


                if (itemsGetA != null) {
                    // read items.get(0).getAdditionalProperties()
                    itemsGetAAdditionalProperties = itemsGetA.getAdditionalProperties();
                }


                if (itemsGetAAdditionalProperties != null) {
                    // read items.get(0).getAdditionalProperties().getResizeUrl()
                    itemsGetAAdditionalPropertiesResizeUrl = itemsGetAAdditionalProperties.getResizeUrl();
                }
        }
        // Bit 0x8000 comes from itemsSizeAtLeast2 and guards get(1) in the same way.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (items != null) {
                    // read items.get(1)
                    itemsGetB = items.get(1);
                }


                if (itemsGetB != null) {
                    // read items.get(1).getAdditionalProperties()
                    itemsGetBAdditionalProperties = itemsGetB.getAdditionalProperties();
                }


                if (itemsGetBAdditionalProperties != null) {
                    // read items.get(1).getAdditionalProperties().getResizeUrl()
                    itemsGetBAdditionalPropertiesResizeUrl = itemsGetBAdditionalProperties.getResizeUrl();
                }
        }
        // Bit 0x8 comes from itemsSizeAtLeast3 and guards get(2).
        if ((dirtyFlags & 0x8L) != 0) {

                if (items != null) {
                    // read items.get(2)
                    itemsGetC = items.get(2);
                }


                if (itemsGetC != null) {
                    // read items.get(2).getAdditionalProperties()
                    itemsGetCAdditionalProperties = itemsGetC.getAdditionalProperties();
                }


                if (itemsGetCAdditionalProperties != null) {
                    // read items.get(2).getAdditionalProperties().getResizeUrl()
                    itemsGetCAdditionalPropertiesResizeUrl = itemsGetCAdditionalProperties.getResizeUrl();
                }
        }


        // Forces a null URL for each slot beyond the list size, so the imageUrl calls below get
        // null for any slot without an item.
        if ((dirtyFlags & 0x3L) != 0) {

            if(!itemsSizeAtLeast1) {
                    itemsGetAAdditionalPropertiesResizeUrl = null;
            }
            if(!itemsSizeAtLeast3) {
                    itemsGetCAdditionalPropertiesResizeUrl = null;
            }
            if(!itemsSizeAtLeast2) {
                    itemsGetBAdditionalPropertiesResizeUrl = null;
            }
        }
        // Pushes all derived values to the views in one pass; the first image's visibility is
        // never changed here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.bravevan.myapplication.utils.ExtentionAdaptersKt.imageUrl(this.imageViewFirst, itemsGetAAdditionalPropertiesResizeUrl);
            com.bravevan.myapplication.utils.ExtentionAdaptersKt.aspectRatio(this.imageViewFirst, imageViewFirstAspectRatio);
            com.bravevan.myapplication.utils.ExtentionAdaptersKt.paddingBottom(this.imageViewSecond, imageViewSecondPaddingBottom);
            this.imageViewSecond.setVisibility(imageViewSecondVisibility);
            com.bravevan.myapplication.utils.ExtentionAdaptersKt.imageUrl(this.imageViewSecond, itemsGetBAdditionalPropertiesResizeUrl);
            com.bravevan.myapplication.utils.ExtentionAdaptersKt.aspectRatio(this.imageViewSecond, imageViewSecondAspectRatio);
            this.imageViewThird.setVisibility(imageViewThirdVisibility);
            com.bravevan.myapplication.utils.ExtentionAdaptersKt.imageUrl(this.imageViewThird, itemsGetCAdditionalPropertiesResizeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemsSizeString);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2. After that,
     * only bits 0x1 and 0x2 are ever stored, and the higher bits exist only in executeBindings'
     * local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
