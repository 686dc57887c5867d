/*
 * Backs a RecyclerView of purchasable products. Each card is sized to a third of the screen and
 * shows a rounded price plus a text description of the product's features. Selection is held both
 * in each ProductVO's checked flag, which drives the card's selected state on bind, and in
 * selectedProduct. A tap clears every flag, marks the tapped product and rebinds all items.
 * Callers load data with setProducts and can preselect with select.
 */
package com.ixvalio.j342an.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.netManas.Linq;
import com.ixvalio.j342an.netManas.common.vo.ProductVO;

import java.text.DecimalFormat;
import java.util.List;

public class PayVipDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ProductVO selectedProduct;

    public final Context context;
    public List<ProductVO> products;
    public final int itemWidth;

    /**
     * Example: a 1080 px wide screen at density 3 gives 1080 / 3 - 78 = 282 px per card. The
     * division is integer, so any remainder is dropped.
     */
    public PayVipDialogAdapter(Context context) {
        this.context = context;
        // three cards share the screen width
        this.itemWidth = ScreenUtils.getScreenWidth() / 3 - SmartUtil.dp2px(26
        );
    }

    public final void uncheckAllItems() {
        // Does nothing while products is null. It only changes flags and triggers no view refresh.
        if (products != null) {
            for (ProductVO product : products) {
                product.setChecked(false);
            }
        }
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    public final String describeFeatures(ProductVO product) {
        // Each feature becomes one line, and the lines are joined with newlines. A limited amount
        // contributes its amount text. A limited expiry appends its length and unit text directly
        // after that, with no separator. A feature with neither limit shows a fixed label.
        String desc = Linq.of(product.getProductFeatures())
                .map(feature -> {
                    StringBuilder sb = new StringBuilder();
                    if(feature.isLimitAmount()){
                        sb.append(feature.getAmountDesc());
                    }
                    if(feature.isLimitExpireTime()){
                        sb.append(feature.getExpireLength() + feature.getExpireUnit().getDesc());
                    }
                    if(!feature.isLimitAmount() && !feature.isLimitExpireTime()){
                        sb.append("终身");
                    }

                    return sb.toString();
                })
                .join("\n");
        return desc;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public PayVipDialogAdapter select(final ProductVO product) {
        // Only sets this product's flag and remembers it. Other flags stay as they are and no
        // refresh is triggered, so calling it before setProducts lets the next bind show the
        // selection.
        this.selectedProduct = product;
        if (product != null) {
            product.setChecked(true);
        }
        return this;
    }

    public PayVipDialogAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outer edges get no margin and inner gaps are 4 dp on each side. For example, with three
        // items, position 1 gets 4 dp left and right, and a single item gets no side margins.
        if (position == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = SmartUtil.dp2px(4);
        }
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = SmartUtil.dp2px(4);
        }

        layoutParams.topMargin = SmartUtil.dp2px(1f);
        layoutParams.bottomMargin = SmartUtil.dp2px(1f);
        viewHolder.itemCard.setLayoutParams(layoutParams);

        ProductVO product = products.get(position);
        // The "0" pattern rounds to a whole number with half-even rounding, so 19.9 shows as 20
        // and 12.5 as 12.
        viewHolder.priceView.setText("" + new DecimalFormat("0").format(product.getPrice()));
        viewHolder.featuresView.setText(describeFeatures(product));
        viewHolder.productWrapper.setSelected(product.isChecked());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_vip, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CardView itemCard;

        public final ConstraintLayout productWrapper;

        public final TextView featuresView;
        public final TextView priceView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemCard = itemView.findViewById(R.id.itemCareView);

            productWrapper = itemView.findViewById(R.id.ll_product_wrapper);
            featuresView = itemView.findViewById(R.id.tv_product_features);
            priceView = itemView.findViewById(R.id.tv_current_price);

            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View view) {
            // A negative position means the holder is no longer tied to an adapter item, so the
            // tap is ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            uncheckAllItems();

            selectedProduct = products.get(getAdapterPosition());
            selectedProduct.setChecked(true);

            // Every item is rebound because the previously checked card must also lose its
            // selected state.
            notifyDataSetChanged();

        }
    }
}
