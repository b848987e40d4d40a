/*
 * Lists address search results as rows of name and detail address, and reports the row the user
 * picks to a listener. setAddresses replaces the list reference and redraws every row. There is no
 * append. The detail line is hidden for entries without an address.
 */
package com.landeria.ditu.UI363.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.ditu.R;
import com.landeria.ditu.bean.PoiModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressAdapter363 extends RecyclerView.Adapter<SearchAddressAdapter363.AddressViewHolder> {
    public final AddressSelectListener listener;
    /**
     * Null until setAddresses runs. getItemCount counts null as zero rows.
     */
    public List<PoiModel> addresses;
    
    public interface AddressSelectListener {
        void onAddressSelected(PoiModel address);
    }

    public SearchAddressAdapter363(AddressSelectListener listener) {
        this.listener = listener;
    }

    public void setAddresses(List<PoiModel> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    // 不做任何处理，仅返回自身以便链式调用
    public SearchAddressAdapter363 setSelectable(boolean selectable) {
        return this;
    }

    @NonNull
    @NotNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address, parent, false);
        return new AddressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AddressViewHolder holder, int position) {
        PoiModel addressItem = addresses.get(position);

        // 绑定标题（地址名称）
        holder.nameView.setText(addressItem.getName());

        // 绑定描述（详细地址）
        holder.addressView.setVisibility(TextUtils.isEmpty(addressItem.getAddress()) ? View.GONE : View.VISIBLE);
        // Visibility is set on every bind because holders are reused. A row reused for an entry
        // without a detail address must hide the line, and GONE removes its space so the name
        // stands alone.
        holder.addressView.setText(addressItem.getAddress());

        // 设置点击事件
        holder.clickTarget.setOnClickListener(v -> {
            // The lambda captures this row's PoiModel, so a recycled row reports the entry it now
            // shows. A null listener ignores taps.
            if (listener != null) {
                listener.onAddressSelected(addressItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;
        /**
         * Taps are taken by this inner view found by ID, not by the whole item view.
         */
        public View clickTarget;

        public AddressViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.title_text);
            addressView = itemView.findViewById(R.id.tv_address);
            clickTarget = itemView.findViewById(R.id.click_target);
        }
    }
}
