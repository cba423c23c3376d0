/*
 * Holds one grid cell's icon and label views, looked up once from the row layout ids so
 * TaskAdapter can rebind them without searching again. The adapter argument is unused.
 */
package com.galvivio.earninstant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public TaskViewHolder(TaskAdapter adapter, View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.img_gift);
        this.label = itemView.findViewById(R.id.task_name);
    }
}
