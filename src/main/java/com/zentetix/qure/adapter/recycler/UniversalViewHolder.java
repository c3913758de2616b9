/*
 * Abstract view holder whose subclasses expose a foreground view and the views for a left and a
 * right background action; only the left one is marked as possibly null.
 */
package com.zentetix.qure.adapter.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import javax.annotation.Nullable;

abstract public class UniversalViewHolder extends RecyclerView.ViewHolder {
    UniversalViewHolder(View itemView) {
        super(itemView);
    }

    public abstract View getForeground();

    @Nullable
    public abstract View getBackgroundLeftAction();

    public abstract View getBackgroundRightAction();
}
