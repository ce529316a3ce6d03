/*
 * Routes PagerAdapter's instantiate and destroy calls to a holder-based API. Each page is a
 * ViewHolder whose itemView is added to and removed from the container. Destroyed holders wait in
 * a queue and are reused before onCreateViewHolder is called. Subclasses must therefore fully
 * rebind a reused holder in onBindViewHolder. The view type passed is always 0.
 */
package com.dortalin.photoviewer.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Queue;

/** A PagerAdapter that creates pages through view holders and reuses the holders of removed pages. */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.ViewHolder> extends PagerAdapter {
  /**
   * Holders detached by destroyItem wait here in FIFO order; the queue is empty until the first
   * page is destroyed.
   */
  private final Queue<VH> recycled = new ArrayDeque<>();

  public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindViewHolder(VH holder, int position);

  public abstract int getItemCount();

  @Override
  public int getCount() {
    return getItemCount();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    VH holder = recycled.poll();
    if (holder == null) {
      holder = onCreateViewHolder(container, 0);
    }
    onBindViewHolder(holder, position);
    container.addView(holder.itemView);
    // The holder itself serves as the page key, and isViewFromObject matches it back to its
    // itemView.
    return holder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    VH holder = (VH) object;
    container.removeView(holder.itemView);
    // The view leaves the container before the holder is queued, so it has no parent when addView
    // runs on reuse.
    recycled.add(holder);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return ((ViewHolder) object).itemView == view;
  }

  public static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
