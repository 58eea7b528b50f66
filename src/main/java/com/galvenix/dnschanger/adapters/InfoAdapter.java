/*
 * Shows OptionItem entries as two-label rows and forwards row taps to an overridable onItemClick
 * hook. Each bind reads the caller's list directly and fills both labels; the adapter keeps no
 * other view state.
 */
package com.galvenix.dnschanger.adapters;

import app.databinding.TwoLabelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.models.OptionItem;

import java.util.ArrayList;

/**
 * Shows OptionItem rows. The list is held by reference, so later changes by the caller appear on
 * later binds.
 */
public class InfoAdapter extends RecyclerView.Adapter {

    private final ArrayList<OptionItem> items;

    public InfoAdapter(ArrayList<OptionItem> items) {
        this.items = items;
    }

    public OptionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        OptionItem info = items.get(position);
        // The title goes into secondText and the description into firstText, so the layout's
        // second label carries the title.
        infoViewHolder.binding.secondText.setText(info.getTitle());
        infoViewHolder.binding.firstText.setText(info.getDescription());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        TwoLabelBinding binding = TwoLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InfoViewHolder(binding);
    }

    public void onItemClick(int position, View v) {
        // Override to handle item actions
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TwoLabelBinding binding;

        public InfoViewHolder(TwoLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the root view gets a listener, so a tap anywhere on the row reaches
            // onItemClick.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from getLayoutPosition() at click time, not from bind time.
            InfoAdapter.this.onItemClick(getLayoutPosition(), v);
        }
    }
}
