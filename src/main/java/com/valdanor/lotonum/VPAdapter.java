/*
 * Turns a list of ViewPagerItem values into pager pages. onCreateViewHolder inflates one binding
 * per holder, onBindViewHolder copies the item at a position into that holder's image and two
 * texts, and getItemCount reports the list size. The list is kept by reference, so the order of
 * its elements is the order of the pages.
 */
package com.valdanor.lotonum;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdanor.lotonum.databinding.ViewpagerItemBinding;

import java.util.ArrayList;

/**
 * Shows the subscription pages in Assinatura's ViewPager2, one viewpager_item each.
 */
public class VPAdapter extends RecyclerView.Adapter<VPAdapter.ViewHolder> {

    private final ArrayList<ViewPagerItem> viewPagerItemArrayList;

    public VPAdapter(ArrayList<ViewPagerItem> viewPagerItemArrayList) {
        this.viewPagerItemArrayList = viewPagerItemArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToParent is required because RecyclerView adds the item view
        // itself, and a view that already has a parent cannot be added again.
        return new ViewHolder(ViewpagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewPagerItem item = viewPagerItemArrayList.get(position);
        holder.binding.ivimage.setImageResource(item.imageID);
        holder.binding.tvHeading.setText(item.heading);
        holder.binding.tvDesc.setText(item.description);
    }

    @Override
    public int getItemCount() {
        return viewPagerItemArrayList.size();
    }

    /**
     * Keeps the binding so that each bind reuses views that were looked up once.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewpagerItemBinding binding;

        ViewHolder(ViewpagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
