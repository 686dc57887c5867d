/*
 * Shows a grid of scenic spots. Once setCountries has been called, it adds one full-width header
 * row after the spots, holding a nested four-column country list and a more button. Positions 0 to
 * n-1 map to scenicSpots and position n maps to the header, so getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder must all agree on that layout. Taps on spots, countries
 * and the more button all go to one SelectionListener. The fields are public and set from outside.
 * scenicSpots must be non-null before any count, bind or setCountries call.
 */
package com.ixvalio.j342an.ui342.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.app.core.util.ImageLoader;

import shared.app.core.adapter.binder.CountryBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.view.SpacesItemDecoration;

import java.util.List;

public class TwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View headerView;
    public List<ScenicSpotVO> scenicSpots;
    public List<CountryVO> countries;
    public String imageUrlPrefix;
    public boolean needPay;
    public boolean canUseMapVr;
    /**
     * May be null, and every dispatch checks it before calling.
     */
    public TwoAdapter.SelectionListener listener;
    /**
     * Replaced on each header bind, so it refers to the adapter of the most recently bound country
     * list.
     */
    public BaseBinderAdapter binderAdapter;

    public interface SelectionListener {
        void onScenicSpotPicked(ScenicSpotVO item);
        void onCountryPicked(CountryVO item);
    }

    /**
     * Wraps the adapter's single header view rather than an inflated list cell.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView cityList;
        public TextView moreButton;

        public CityViewHolder(View headerView) {
            super(headerView);
            this.cityList = (RecyclerView) headerView.findViewById(R.id.recyclerViewCitys);
            this.moreButton = (TextView) headerView.findViewById(R.id.tvMoreClicksIncludes);
        }
    }

    /**
     * One scenic spot cell. Taps are taken on containerLayout, not on the whole item view.
     */
    public class ScenicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RelativeLayout containerLayout;
        public ImageView vipFlagView;
        public ImageView posterView;

        public ScenicViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_name);
            this.containerLayout = (RelativeLayout) itemView.findViewById(R.id.roVw);
            this.vipFlagView = (ImageView) itemView.findViewById(R.id.ivVipFlag);
            this.posterView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }

        public static TextView getTitleView(ScenicViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getVipFlagView(ScenicViewHolder holder) {
            return holder.vipFlagView;
        }

        public static ImageView getPosterView(ScenicViewHolder holder) {
            return holder.posterView;
        }

        public static RelativeLayout getContainer(ScenicViewHolder holder) {
            return holder.containerLayout;
        }
    }

    /**
     * The more button's listener reads the adapter's listener through this at click time, so a
     * listener set after binding is still reached.
     */
    public static SelectionListener getListener(TwoAdapter adapter) {
        return adapter.listener;
    }

    private void onCountrySelected(CountryVO item) {
        if (listener != null) {
            listener.onCountryPicked(item);
        }
    }

    private void onScenicSelected(ScenicSpotVO item, View anchor) {
        if (listener != null) {
            listener.onScenicSpotPicked(item);
        }
    }

    /**
     * Inflates a fresh header on every call, with no parent. If a header already existed, the row
     * at scenicSpots.size() is rebound; otherwise one row is inserted there. For example, with 6
     * spots the header is position 6 and the count grows from 6 to 7.
     */
    public void setCountries(Context context, List<CountryVO> countries) {
        boolean hadHeader = headerView != null;
        this.headerView = LayoutInflater.from(context).inflate(R.layout.include_layouts, null);
        this.countries = countries;
        // The header row sits after the last scenic spot.
        if (hadHeader) this.notifyItemChanged(scenicSpots.size());
        else this.notifyItemInserted(scenicSpots.size());
    }

    @Override
    public int getItemCount() {
        // With a header, the count is the number of spots plus the one header row.
        if (headerView == null) return this.scenicSpots.size();
        return this.scenicSpots.size() + 1;
    }

    // View type 0 is the country header, shown after the last scenic spot
    @Override
    public int getItemViewType(int position) {
        // Type 1 is a scenic spot. For example, with 6 spots and a header, positions 0 to 5 give 1
        // and position 6 gives 0.
        if (headerView == null) return 1;
        if (position == scenicSpots.size()) return 0;
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The header takes every column so it fills a row, while each spot takes one column.
            // For example, with a span count of 3 the header gets 3. Other layout managers are
            // left unchanged.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = this.getItemViewType(position);
        if (itemType == 0) {
            CityViewHolder cityHolder = (CityViewHolder) holder;
            // A new layout manager and a new BaseBinderAdapter are built on every header bind, and
            // the nested list is switched to them. Country taps route through onCountrySelected.
            GridLayoutManager layoutManager = new GridLayoutManager(cityHolder.cityList.getContext(), 4);
            cityHolder.cityList.setLayoutManager(layoutManager);
            binderAdapter = new BaseBinderAdapter();
            CountryBinder countryBinder = new CountryBinder(TwoAdapter.this::onCountrySelected);
            binderAdapter.addItemBinder(CountryVO.class, countryBinder);
            // The spacing is added once, on the first bind.
            if (cityHolder.cityList.getItemDecorationCount() == 0) cityHolder.cityList.addItemDecoration(new SpacesItemDecoration(20));
            // setPadding takes raw pixels.
            cityHolder.cityList.setPadding(20, 0, 0, 0);
            cityHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null country stands for the more button, so any onCountryPicked
                    // implementation must accept null.
                    if (TwoAdapter.getListener(TwoAdapter.this) != null) {
                        TwoAdapter.getListener(TwoAdapter.this).onCountryPicked(null);
                    }
                }
            });
            cityHolder.cityList.setAdapter(binderAdapter);
            // With null or empty countries, the nested list is left with no items.
            if (countries != null && countries.size() > 0) {
                binderAdapter.setList(countries);
            }
        } else {
            ScenicViewHolder scenicHolder = (ScenicViewHolder) holder;
            // Here position is below scenicSpots.size(), because the header position takes the
            // other branch.
            ScenicSpotVO item = scenicSpots.get(position);
            ScenicViewHolder.getTitleView(scenicHolder).setText(item.getTitle());
            ScenicViewHolder.getVipFlagView(scenicHolder).setVisibility(!canUseMapVr && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);
            ImageLoader.load(ScenicViewHolder.getPosterView(scenicHolder).getContext(), imageUrlPrefix + item.getPoster(), ScenicViewHolder.getPosterView(scenicHolder));
            // The lambda captures this bind's item, so a recycled cell reports the spot it now
            // shows.
            ScenicViewHolder.getContainer(scenicHolder).setOnClickListener(view -> TwoAdapter.this.onScenicSelected(item, view));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder reuses the adapter's own headerView instead of inflating into parent.
        // Every other type inflates a new spot cell.
        if (headerView != null && viewType == 0) {
            return new CityViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internal_list_left, parent, false);
        return new ScenicViewHolder(view);
    }
}
