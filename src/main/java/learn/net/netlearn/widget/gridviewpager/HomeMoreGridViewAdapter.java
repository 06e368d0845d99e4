/*
 * A BaseAdapter over LessonBean that shows each lesson as a cell built in code: a 90 dp
 * centre-cropped picture over one line of name text. A new cell is built only when no recycled
 * view is passed in; a recycled cell is reused by taking its image and name as children 0 and 1.
 * Every call loads the course picture with rounded corners through GlideUtil and sets the course
 * name.
 */
package learn.net.netlearn.widget.gridviewpager;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.GlideUtil;

/**
 * The home page's lesson grid: each cell the course picture and its coursename.
 */
public class HomeMoreGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<LessonBean> lessonBeans;

    public HomeMoreGridViewAdapter(Context context, List<LessonBean> lessonBeans) {
        this.context = context;
        this.lessonBeans = lessonBeans;
    }

    @Override
    public int getCount() {
        return lessonBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return lessonBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image;
        TextView name;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            // Cells get AbsListView.LayoutParams, the kind of params a list or grid uses for its
            // rows: full column width, height wrapping the content.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = dp(4);
            cell.setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The picture fills the cell's width at a fixed height, so centre-crop trims it to
            // that box.
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(90)));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            name.setTextColor(0xff333333);
            name.setSingleLine(true);
            // A long name stays on one line and ends in an ellipsis.
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setPadding(0, pad, 0, 0);
            cell.addView(name);
            convertView = cell;
        } else {
            // Relies on the child order used when building: image added first, name second;
            // changing that order breaks these casts.
            image = (ImageView) ((ViewGroup) convertView).getChildAt(0);
            name = (TextView) ((ViewGroup) convertView).getChildAt(1);
        }
        LessonBean bean = lessonBeans.get(position);
        // The picture and name are set on every call, recycled cells included, so the cell shows
        // this position's lesson.
        GlideUtil.loadCornersImage(context, image, ServerIPConfig.getUrl(bean.getCourseimg()));
        name.setText(bean.getCoursename());
        return convertView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
