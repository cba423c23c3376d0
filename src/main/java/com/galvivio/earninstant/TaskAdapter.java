/*
 * Shows each CoinStore entry of a shared list as a grid cell with a gift icon and a label. Items
 * are read by position and cast to CoinStore, so the list must hold only CoinStore objects. The
 * list reference is stored directly, so entries changed elsewhere appear after
 * notifyDataSetChanged.
 */
package com.galvivio.earninstant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class TaskAdapter extends RecyclerView.Adapter {

    private List items;

    public TaskAdapter(List items, Context c) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlayout, parent, false);
        return new TaskViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        String taskName = ((CoinStore) items.get(position)).label;

        // The label "Completed" is shown as "Done"; any other label gets a prefix, so "3" becomes
        // "Task 3".
        if (taskName.equals("Completed")) {
            taskViewHolder.label.setText("Done");

        } else {
            taskViewHolder.label.setText("Task " + taskName);
        }

        taskViewHolder.icon.setImageResource(((CoinStore) items.get(position)).iconRes);

        // A new click handler is attached on every bind. The taps that award coins are delivered
        // by the RecyclerView's touch listener instead.
        taskViewHolder.label.setOnClickListener(new TaskClickListener(TaskAdapter.this));

    }

    @Override
    public final int getItemCount() {

        return (items).size();
    }
}
