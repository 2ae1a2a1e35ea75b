/*
 * Binds a list of AccountInfo entries to rows that show each username and, on every row except the
 * first, a delete icon. Each row's username text and delete icon carry their AccountInfo as a view
 * tag and share this adapter as click listener. onClick reads the tag back and forwards it to the
 * AccountListListener as either an account click or a delete click. setAccountList swaps the
 * backing list without notifying the view itself.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.core.bean.AccountInfo;
import com.cw.platform.core.util.ViewHolder;
import com.cw.platform.core.view.CwAccountListView;

import java.util.List;

/**
 * 功能：账号列表适配器
 *
 */
public class AccountListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * 上下文对象
     */
    private Context ctx;

    /**
     * 账号信息列表
     */
    private List<AccountInfo> accountList;

    /**
     * 账号列表事件监听
     */
    private CwAccountListView.AccountListListener listener;

    /**
     * 构造器
     *
     * @param ctx       上下文对象
     * @param listener  账号列表事件监听
     */
    public AccountListAdapter(Context ctx, List<AccountInfo> accountList,
            CwAccountListView.AccountListListener listener) {
        this.ctx = ctx;
        this.accountList = accountList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Precondition: accountList must not be null, since size() is called on it directly; this
        // holds for lists given to both the constructor and setAccountList.
        return this.accountList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder =
                ViewHolder.get(this.ctx, convertView, parent, "cw_account_list_item");
        TextView accountTv = (TextView) holder.findView("cw_account_tv");
        ImageView deleteIv = (ImageView) holder.findView("cw_delete_iv");

        // The first entry never gets a delete icon. Visibility is set in both branches because a
        // reused convertView may still hold the state from another position.
        if (position == 0) {
            deleteIv.setVisibility(View.GONE);
        } else {
            deleteIv.setVisibility(View.VISIBLE);
        }

        AccountInfo accountInfo = this.accountList.get(position);
        accountTv.setText(accountInfo.getUsername());
        // The entry is stored on the view so that onClick can tell which account was tapped
        // without tracking positions.
        accountTv.setTag(this.accountList.get(position));
        accountTv.setOnClickListener(this);

        deleteIv.setTag(this.accountList.get(position));
        deleteIv.setOnClickListener(this);

        return holder.getConvertView();
    }

    @Override
    public void onClick(View v) {
        // The class of the clicked view picks the event: the username text fires onAccountClick,
        // the delete icon fires onDeleteBtnClick, and clicks are dropped while no listener is set.
        if (v instanceof TextView) {
            if (null != this.listener) {
                AccountInfo accountInfo = (AccountInfo) v.getTag();
                this.listener.onAccountClick(accountInfo);
            }
        } else if (v instanceof ImageView) {
            if (null != this.listener) {
                AccountInfo accountInfo = (AccountInfo) v.getTag();
                this.listener.onDeleteBtnClick(accountInfo);
            }
        }
    }

    /**
     * 功能：刷新 账号列表
     *
     * @param accountList       账号信息列表
     */
    public void setAccountList(List<AccountInfo> accountList) {
        // Only the reference is replaced, so the caller must call notifyDataSetChanged for rows to
        // redraw.
        this.accountList = accountList;
    }
}
