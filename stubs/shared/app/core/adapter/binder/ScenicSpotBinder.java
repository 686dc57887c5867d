// Stand-in for the in-house helper library's scenic-spot page binder (not served); not the real library. BRVAH binder.
package shared.app.core.adapter.binder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.ScenicSpotVOListAdapterBean;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;

import java.util.ArrayList;

import shared.app.core.util.ImageLoader;

/**
 * Shows a bean row as a grid of spots (rows of adapter_sear_all). The row's spots go into
 * {@link #adapter}; later pages are appended there by the caller. 720yun lists (listType 3) use
 * two columns, the others three.
 */
public class ScenicSpotBinder extends QuickItemBinder<ScenicSpotVOListAdapterBean> {
    public interface OnSpotClick {
        void onClick(ScenicSpotVO spot);
    }

    public final BaseQuickAdapter<ScenicSpotVO, BaseViewHolder> adapter;
    private final int spanCount;
    private ScenicSpotVOListAdapterBean bound;

    public ScenicSpotBinder(OnSpotClick listener, int listType) {
        spanCount = listType == 3 ? 2 : 3;
        String imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://images.example/static/mapvr/");
        boolean showVip = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
        adapter = new BaseQuickAdapter<ScenicSpotVO, BaseViewHolder>(R.layout.adapter_sear_all, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ScenicSpotVO spot) {
                holder.setText(R.id.tv_name, spot.getTitle());
                ImageLoader.load(getContext(), imagePrefix + spot.getPoster(), holder.getView(R.id.iv_icon));
                holder.getView(R.id.ivVipFlag).setVisibility(showVip && spot.isVip() ? View.VISIBLE : View.INVISIBLE);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> listener.onClick(adapter.getItem(position)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scenic_binder;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ScenicSpotVOListAdapterBean bean) {
        RecyclerView list = holder.getView(R.id.rv_scenic_binder);
        if (list.getAdapter() != adapter) {
            list.setLayoutManager(new GridLayoutManager(list.getContext(), spanCount));
            list.setAdapter(adapter);
        }
        // A rebind of the same row keeps the pages appended since.
        if (bean != bound) {
            bound = bean;
            adapter.setList(bean.getList());
        }
    }
}
