/*
 * Lists purchasable products as cards, each sized from a third of the screen width, showing a
 * whole-number price and a feature summary. Selection is held in two places. The ProductVO checked
 * flag drives each card's selected look, and selectedProduct is what callers read back. A tap
 * clears every flag, checks the tapped product, stores it and redraws the list. setProductList and
 * setSelectedProduct return the adapter so calls can be chained.
 */
package com.landeria.ditu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import com.landeria.ditu.R;
import com.landeria.ditu.net.Linq;
import com.landeria.ditu.net.common.vo.ProductVO;

import java.text.DecimalFormat;
import java.util.List;

public class PayVipDialogAdapter363 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProductVO> productList;
    public ProductVO selectedProduct;
    public final Context context;
    public final int itemWidth;

    public PayVipDialogAdapter363(Context context) {
        this.context = context;
        // Computed once per adapter. With ScreenUtils.getScreenWidth() at 1080 and SmartUtil.dp2px(26.0F) at 78, each card is 1080
        // / 3 - 78 = 282 wide.
        this.itemWidth = (ScreenUtils.getScreenWidth() / 3) - SmartUtil.dp2px(26.0F);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no cards before setProductList is called.
        return productList == null ? 0 : productList.size();
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    public PayVipDialogAdapter363 setSelectedProduct(ProductVO product) {
        this.selectedProduct = product;
        if (product != null) {
            // Only marks the given product. Other products keep their checked flags until
            // uncheckAll runs on the next tap.
            product.setChecked(true);
        }
        return this;
    }

    public PayVipDialogAdapter363 setProductList(List<ProductVO> productList) {
        this.productList = productList;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The first and last cards get no outer margin. With three cards the side margins read 0,4
        // | 4,4 | 4,0 dp, leaving 8 dp between neighbours.
        if (position == 0) lp.leftMargin = 0; else lp.leftMargin = SmartUtil.dp2px(4.0F);
        if (position == getItemCount() - 1) lp.rightMargin = 0; else lp.rightMargin = SmartUtil.dp2px(4.0F);
        lp.topMargin = SmartUtil.dp2px(1.0F);
        lp.bottomMargin = SmartUtil.dp2px(1.0F);
        viewHolder.cardView.setLayoutParams(lp);

        ProductVO product = productList.get(position);
        // The pattern "0" drops the fraction using half-even rounding, so 19.9 shows as 20 and
        // 28.5 shows as 28.
        viewHolder.priceView.setText(new DecimalFormat("0").format(product.getPrice()));
        viewHolder.iconView.setSelected(product.isChecked());
        viewHolder.titleView.setText(describeFeatures(product));
        viewHolder.container.setSelected(product.isChecked());
    }

    public final String describeFeatures(ProductVO product) {
        // Gives one line per feature, joined with newlines. A feature limited by amount shows its
        // amount text. One with an expiry shows its length followed by the unit's description.
        // Both texts are concatenated when both limits apply, and a feature with neither limit
        // shows 终身.
        return Linq.of(product.getProductFeatures()).map(f -> {
            StringBuilder sb = new StringBuilder();
            if (f.isLimitAmount()) {
                sb.append(f.getAmountDesc());
            }
            if (f.isLimitExpireTime()) {
                sb.append(f.getExpireLength() + f.getExpireUnit().getDesc());
            }
            if (!f.isLimitAmount() && !f.isLimitExpireTime()) return "终身";
            return sb.toString();
        }).join("\n");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_pay_product_item363, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CardView cardView;
        public final ConstraintLayout container;
        public final TextView priceView;
        public final ImageView iconView;
        public final TextView titleView;
        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.mCard);
            container = itemView.findViewById(R.id.layout_product);
            iconView = itemView.findViewById(R.id.mSelect);
            titleView = itemView.findViewById(R.id.tvTitle);
            priceView = itemView.findViewById(R.id.tvPrice);
            // Attaches the holder as click handler only when the inflated item has none, so a
            // listener already set on the item is kept.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A holder whose item was removed or is not yet laid out reports a negative position,
            // so the click is ignored instead of indexing the list.
            if (getAdapterPosition() < 0) return;
            uncheckAll();
            selectedProduct = productList.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            // Redraws every card so the previously selected one also loses its selected look.
            notifyDataSetChanged();
        }
    }

    /**
     * Skips a null list, so a tap before setProductList has nothing to clear.
     */
    public final void uncheckAll() {
        if (productList != null) {
            for (ProductVO p : productList) {
                p.setChecked(false);
            }
        }
    }
}
