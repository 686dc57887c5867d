/*
 * Shows scenic spots as rows with a title, a poster image and a VIP badge, and supports paging.
 * setItems replaces the rows and addItems appends a further page. RecyclerView then drives the
 * count, view creation and binding, and a row tap goes through dispatchClick to the listener. The
 * image prefix and both pay flags are read from CacheUtils once, in the constructor, and every
 * bind shares them.
 */
package com.ixvalio.j342an.ui342.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import shared.app.core.util.ImageLoader;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearTabAdapter extends RecyclerView.Adapter<SearTabAdapter.ItemHolder> {
    public interface ItemClickListener {
        void onItemClick(ScenicSpotVO item);
    }

    /**
     * May be null, and dispatchClick then drops the tap.
     */
    public final ItemClickListener listener;
    public final String imageUrlPrefix;
    public final boolean needPay;
    public final boolean mapVrEnabled;

    public List<ScenicSpotVO> items;

    /**
     * The fields are final, so a change in CacheUtils after construction shows only in a newly
     * built adapter.
     */
    public SearTabAdapter(ItemClickListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://images.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    private void dispatchClick(ScenicSpotVO item, View anchor) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Null or empty input returns without a redraw. A missing list is created first. setItems
     * stores the caller's list, so the append goes into that same list object, and that list must
     * accept additions.
     */
    public void addItems(List<ScenicSpotVO> moreItems) {
        if (moreItems == null || moreItems.isEmpty()) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sear_tab, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Replaces the rows with the caller's list and redraws all of them. Null gives a count of
     * zero, and a later addItems then starts a new list.
     */
    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        ItemHolder.getTitleView(holder).setText(item.getTitle());
        // The image URL is the prefix followed directly by the item's poster value, with no
        // separator added.
        ImageLoader.load(ItemHolder.getPosterView(holder).getContext(), imageUrlPrefix + item.getPoster(), ItemHolder.getPosterView(holder));
        // The badge is VISIBLE only when MAP_VR is unusable, payment is needed and the item is
        // VIP. Every other combination gives INVISIBLE, which keeps the badge's space in the
        // layout.
        ItemHolder.getVipFlagView(holder).setVisibility(!mapVrEnabled && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);
        // Holders are recycled, so the listener is reset on each bind. It captures this bind's
        // item, so a reused row reports the item it now shows.
        holder.itemView.setOnClickListener(view -> dispatchClick(item, view));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public ImageView vipFlagView;

        public ItemHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_name);
            this.posterView = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.vipFlagView = (ImageView) itemView.findViewById(R.id.ivVipFlag);
        }

        public static TextView getTitleView(ItemHolder holder) {
            return holder.titleView;
        }

        public static ImageView getPosterView(ItemHolder holder) {
            return holder.posterView;
        }

        public static ImageView getVipFlagView(ItemHolder holder) {
            return holder.vipFlagView;
        }
    }
}
