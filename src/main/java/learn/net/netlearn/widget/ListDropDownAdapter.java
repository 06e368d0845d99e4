/*
 * A BaseAdapter that shows ClassABean items as single TextViews built in code, reusing a recycled
 * row when one is passed in. The row at checkItemPosition gets blue text on light grey, every
 * other row dark text on white. setData swaps both the list and the checked position, then calls
 * notifyDataSetChanged so the list view redraws.
 */
package learn.net.netlearn.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import learn.net.netlearn.netBean.homebean.ClassABean;

/**
 * Drop-down list of child classes, one row each with its classnamech; the checked row is shown
 * in blue on a light background.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private List<ClassABean> list;
    private int checkItemPosition;

    public ListDropDownAdapter(Context context, List<ClassABean> list, int checkItemPosition) {
        this.context = context;
        this.list = list;
        this.checkItemPosition = checkItemPosition;
    }

    public void setData(List<ClassABean> list, int checkItemPosition) {
        this.list = list;
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they refer to different items after setData replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row handed back here is a TextView made by this method.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        textView.setText(list.get(position).getClassnamech());
        // Colours are set on every call, not just for new rows, because a recycled row may still
        // carry the checked look of the row it showed before; a position outside the list, such as
        // -1, leaves all rows unchecked.
        boolean checked = position == checkItemPosition;
        textView.setTextColor(checked ? 0xff2196f3 : 0xff333333);
        textView.setBackgroundColor(checked ? 0xfff2f2f2 : Color.WHITE);
        return textView;
    }
}
