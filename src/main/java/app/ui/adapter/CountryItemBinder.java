/*
 * Shows each CountryVO as a single text row in a BaseBinderAdapter list and passes taps on a row
 * to the listener given at construction. The adapter calls onCreateViewHolder to inflate a row,
 * convert to fill and style it, and onClick when the row is tapped.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landeria.ditu.R;
import com.landeria.ditu.net.common.vo.CountryVO;

import org.jetbrains.annotations.NotNull;

public class CountryItemBinder extends BaseItemBinder<CountryVO, BaseViewHolder> {

    public OnCountryClickListener listener;

    public CountryItemBinder(OnCountryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CountryVO country) {
        TextView textView = helper.getView(R.id.tv_nick_name);
        textView.setText(country.getName());
        // Both the background and the text colour are set on every bind, checked or not, because
        // rows are reused and would otherwise keep the style of a previously bound country. A
        // checked country gets bg_country_checked with white text, and an unchecked one gets
        // bg_country with blue text.
        textView.setBackgroundResource(country.isCheck()?R.drawable.bg_country_checked:R.drawable.bg_country);
        textView.setTextColor(Color.parseColor(country.isCheck()?"#ffffff":"#0237AF"));

    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, CountryVO country, int position) {
        super.onClick(helper, view, country, position);
        // The listener is called without a null check, so the constructor must be given a non-null
        // listener.
        listener.onCountryClick(country);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout attributes on the XML root are not applied
        // to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, null);
        return new BaseViewHolder(view);
    }

    public interface OnCountryClickListener{
        void onCountryClick(CountryVO countryVO);
    }
}
