/*
 * Abstract base for a pool of ads indexed by position, keeping each item in a SparseArray and its
 * view in itemViews. Subclasses create or load a view in getAdView.
 */
package ads;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

public abstract class AdViewPool<T extends CachedAd> {
    public int rangeStart;
    public int rangeEnd;

    public final SparseArray<T> items;
    public final HashMap<T, View> itemViews;

    public boolean active;
    public Context context;
    public AdViewPool.PoolCallback itemChangedCallback;

    public AdViewPool(Context context) {
        this.context = context;
        this.items = new SparseArray<>();
        this.itemViews = new HashMap<>();
    }

    /**
     * Only an off-to-on switch triggers loading: each item keyed inside rangeStart..rangeEnd
     * inclusive that is neither loaded nor loading gets getAdView. With range 2..4 and keys 1, 3
     * and 5, only key 3 is checked.
     */
    public void setLoadingEnabled(boolean active) {
        if (active && !this.active) {
            this.active = active;

            for (int i = 0; i < this.items.size(); ++i) {
                int index = this.items.keyAt(i);
                if (index >= this.rangeStart && index <= this.rangeEnd) {
                    T item = this.items.get(index);
                    if (!item.isLoaded() && !item.isLoading()) {
                        this.getAdView(index);
                    }
                }
            }
        } else {
            this.active = active;
        }

    }

    public abstract View getAdView(int index);

    public interface PoolCallback {
        void onItemChanged(int index);
    }
}
