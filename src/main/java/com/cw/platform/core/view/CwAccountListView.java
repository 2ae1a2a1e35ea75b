package com.cw.platform.core.view;

import com.cw.platform.core.bean.AccountInfo;

/**
 * The account list of the login screen.
 */
public class CwAccountListView {

    public interface AccountListListener {

        void onAccountClick(AccountInfo accountInfo);

        void onDeleteBtnClick(AccountInfo accountInfo);
    }
}
