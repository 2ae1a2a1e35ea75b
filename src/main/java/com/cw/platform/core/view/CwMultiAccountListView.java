package com.cw.platform.core.view;

import com.cw.platform.core.bean.UserAccount;

/**
 * The account list of a multi-account user.
 */
public class CwMultiAccountListView {

    public interface AccountListListener {

        void onAccountClick(UserAccount userAccount);
    }
}
