package com.cw.platform.core.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A list row and its views, kept on the row's tag so that a recycled row finds them again.
 */
public class ViewHolder {

    private final Context ctx;
    private final View convertView;
    private final Map<String, View> views = new HashMap<>();

    private ViewHolder(Context ctx, ViewGroup parent, String layoutName) {
        this.ctx = ctx;
        this.convertView = LayoutInflater.from(ctx).inflate(ResUtils.getLayoutID(ctx, layoutName), parent, false);
        this.convertView.setTag(this);
    }

    public static ViewHolder get(Context ctx, View convertView, ViewGroup parent, String layoutName) {
        if (convertView == null) {
            return new ViewHolder(ctx, parent, layoutName);
        }
        return (ViewHolder) convertView.getTag();
    }

    /**
     * The view with this id name, looked up once.
     */
    public View findView(String idName) {
        View view = views.get(idName);
        if (view == null) {
            view = convertView.findViewById(ResUtils.getViewID(ctx, idName));
            views.put(idName, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
