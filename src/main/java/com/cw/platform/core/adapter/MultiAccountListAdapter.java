/*
 * Binds UserAccount entries to rows showing each user name, with a tip view visible only on the
 * first row. Each name text carries its UserAccount as a view tag and uses this adapter as click
 * listener. onClick forwards the tapped account to the AccountListListener. setAccountList
 * replaces the list reference without notifying the view.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cw.platform.core.bean.UserAccount;
import com.cw.platform.core.util.ViewHolder;
import com.cw.platform.core.view.CwMultiAccountListView;

import java.util.List;

/**
 * multi-account list adapter.
 */
public class MultiAccountListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context ctx;
    private List<UserAccount> accountList;
    private CwMultiAccountListView.AccountListListener listener;

    public MultiAccountListAdapter(Context ctx, List<UserAccount> accountList,
            CwMultiAccountListView.AccountListListener listener) {
        this.ctx = ctx;
        this.accountList = accountList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Precondition: accountList must not be null, whether it came from the constructor or from
        // setAccountList.
        return this.accountList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder =
                ViewHolder.get(this.ctx, convertView, parent, "cw_multi_account_list_item");
        TextView accountTv = (TextView) holder.findView("cw_account_tv");
        TextView lastLoginTipsTv = (TextView) holder.findView("cw_last_login_tips_tv");

        UserAccount userAccount = this.accountList.get(position);
        accountTv.setText(userAccount.getUserName());
        // The account is kept on the view so that onClick can forward it without looking up a
        // position.
        accountTv.setTag(this.accountList.get(position));
        accountTv.setOnClickListener(this);

        // Only the first entry shows the tip view. Both branches set visibility because a reused
        // convertView may carry the state of another position.
        if (position == 0) {
            lastLoginTipsTv.setVisibility(View.VISIBLE);
        } else {
            lastLoginTipsTv.setVisibility(View.GONE);
        }

        return holder.getConvertView();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on a TextView are forwarded, and they are dropped while no listener is set.
        if (v instanceof TextView) {
            if (null != this.listener) {
                UserAccount userAccount = (UserAccount) v.getTag();
                this.listener.onAccountClick(userAccount);
            }
        }
    }

    /**
     * refresh account list
     */
    public void setAccountList(List<UserAccount> accountList) {
        // Only the reference changes, so notifyDataSetChanged must be called for the rows to
        // redraw.
        this.accountList = accountList;
    }
}
