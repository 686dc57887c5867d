// Stand-in for the in-house helper library's country grid binder (not served); not the real library. BRVAH binder.
package shared.app.core.adapter.binder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;

/** One country name per cell; a tap reports the country. */
public class CountryBinder extends QuickItemBinder<CountryVO> {
    public interface OnCountryClick {
        void onClick(CountryVO country);
    }

    private final OnCountryClick listener;

    public CountryBinder(OnCountryClick listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_country_binder;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CountryVO country) {
        holder.setText(R.id.tv_country_name, country.getName());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, CountryVO country, int position) {
        listener.onClick(country);
    }
}
