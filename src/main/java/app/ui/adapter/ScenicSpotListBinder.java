/*
 * Binds a ScenicSpotVOListAdapterBean as one row that holds a nested two-column RecyclerView of
 * its spots, each drawn by ScenicSpotItemBinder. The click listener and spanCount given to this
 * binder are passed on to the item binder that every bind creates.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.ScenicSpotVOListAdapterBean;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;

import org.jetbrains.annotations.NotNull;

public class ScenicSpotListBinder extends BaseItemBinder<ScenicSpotVOListAdapterBean, BaseViewHolder> {

    public ScenicSpotItemBinder.OnScenicSpotClickListener listener;
    public int spanCount;

    /**
     * This holds only the adapter from the most recent convert call; each bind replaces it.
     */
    public BaseBinderAdapter adapter;

    public ScenicSpotListBinder(ScenicSpotItemBinder.OnScenicSpotClickListener listener, int spanCount) {
        this.listener = listener;
        this.spanCount = spanCount;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ScenicSpotVOListAdapterBean scenicSpotVOListAdapterBean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_spots);
        // A fresh adapter and item binder are built on every bind. Each ScenicSpotItemBinder
        // therefore reads CacheUtils again at that moment.
        adapter = new BaseBinderAdapter();
        adapter.addItemBinder(ScenicSpotVO.class, new ScenicSpotItemBinder(listener, spanCount));
        adapter.setList(scenicSpotVOListAdapterBean.list);

        // The column count is fixed at 2 here; the spanCount field only goes to the item binder.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the XML root are not applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_spot_list, null);
        return new BaseViewHolder(view);
    }
}
