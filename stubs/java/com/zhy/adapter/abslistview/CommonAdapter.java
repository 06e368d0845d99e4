// Stand-in for the list-adapter library's CommonAdapter: a plain stand-in written from this app's
// callers, not the library.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over the very list it is given: the screens clear and refill that list and then
 * call notifyDataSetChanged. Each row inflates layoutId once and is reused afterwards.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final int layoutId;
    private final List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
