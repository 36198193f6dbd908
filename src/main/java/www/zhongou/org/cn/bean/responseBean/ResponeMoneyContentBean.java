/*
 * Holds the wallet history as a list of entries, each with a title, an amount and a time, all kept
 * as Strings.
 */
package www.zhongou.org.cn.bean.responseBean;

import java.util.List;

/**
 * User_Wallets/getWalletLog 返回的钱包明细
 */
public class ResponeMoneyContentBean {
    private List<WalletLogBean> wallet_log;

    public List<WalletLogBean> getWallet_log() {
        return wallet_log;
    }

    /**
     * 一条收支记录：说明、金额、时间
     */
    public static class WalletLogBean {
        private String title;
        /**
         * The amount is a String, so sums or sign checks must parse it first.
         */
        private String fee;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getFee() {
            return fee;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
