/*
 * Keeps its own copy of the rows and inflates one layout for every row, whatever the view type,
 * leaving the filling of a row to the subclass's onBind. Each bind also sets a click handler that
 * reports the row's current adapter position along with the item that was bound there.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over rows of one layout; a tap hands the row's item to the click listener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {
    protected final Context context;
    protected final List<T> list = new ArrayList<>();
    private final int layoutId;
    private OnItemClickListener<T> listener;

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        // Copies the given rows, so later changes to the caller's list do not reach the adapter;
        // null starts it empty.
        if (list != null) this.list.addAll(list);
    }

    /**
     * Replaces all rows with the given ones.
     */
    public void addAllAndClear(List<T> items) {
        list.clear();
        // A null list just empties the adapter.
        if (items != null) list.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    protected abstract void onBind(ViewHolder holder, int position, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = list.get(position);
        onBind(holder, position, item);
        holder.itemView.setOnClickListener(v -> {
            // The listener is looked up at tap time, so one set after the rows were bound still
            // takes effect.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition(), item);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks the view up on every call, and the caller's type argument is cast unchecked.
         */
        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }
}
