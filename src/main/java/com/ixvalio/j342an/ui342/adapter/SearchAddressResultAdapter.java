/*
 * Shows PoiModel search results in a RecyclerView using the platform's two-line list item, with
 * the name in text1 and the address in text2. setData swaps in a new list and rebinds every row.
 * The international flag is only read at bind time, so set it before setData for it to affect the
 * rows drawn.
 */
package com.ixvalio.j342an.ui342.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvalio.j342an.bean.PoiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: one row per PoiModel with its name and address; a tap reports the PoiModel.
 */
public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.Holder> {
    public interface OnPoiClick {
        void onClick(PoiModel poi);
    }

    private final OnPoiClick listener;
    private List<PoiModel> items = new ArrayList<>();
    private boolean international;

    public SearchAddressResultAdapter(OnPoiClick listener) {
        this.listener = listener;
    }

    /** International results are marked in the row text. */
    public void setInternational(boolean international) {
        this.international = international;
    }

    /**
     * The list is held by reference, not copied, and must not be null, because getItemCount calls
     * size on it.
     */
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PoiModel poi = items.get(position);
        // The prefix appears only while international is true, e.g. "[国外] " followed by the name.
        holder.name.setText(international ? "[国外] " + poi.getName() : poi.getName());
        holder.address.setText(poi.getAddress());
        // The listener captures this row's PoiModel, so a recycled holder reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(v -> listener.onClick(poi));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            address = itemView.findViewById(android.R.id.text2);
        }
    }
}
