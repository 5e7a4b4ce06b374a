/*
 * Gson fills these fields from the loyalty details JSON by their SerializedName keys. There are
 * only getters, so the values come from parsing alone. A getter returns null when its key is
 * missing from the JSON, and balances and points are kept as the strings the service sent.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A club card's details: the holder's name, the balances (points...) and the last transactions.
 */
public class LoyaltyDetailsResponse extends BaseBean {

    @SerializedName("name")
    private String name;

    /**
     * Each element is one balance, to be picked out by its key. The nested class names are
     * lowercase and are used as they stand.
     */
    @SerializedName("balance_list")
    private List<balanceList> balanceList;

    @SerializedName("transactions")
    private List<transactions> transactions;

    public String getName() {
        return name;
    }

    public List<balanceList> getBalanceList() {
        return balanceList;
    }

    public List<transactions> getTransactions() {
        return transactions;
    }

    /**
     * One balance of the card; key names it (compared with the "points" string).
     */
    public static class balanceList extends BaseBean {

        @SerializedName("key")
        private String key;

        @SerializedName("balance")
        private String balance;

        public String getKey() {
            return key;
        }

        public String getBalance() {
            return balance;
        }
    }

    /**
     * One entry of the card's history: date, message, cinema and points, all kept as strings.
     */
    public static class transactions extends BaseBean {

        @SerializedName("date")
        private String date;

        @SerializedName("message")
        private String message;

        @SerializedName("cinema")
        private String cinema;

        /**
         * Points arrive as text, so any arithmetic on them needs a parse that can fail on a
         * non-numeric value.
         */
        @SerializedName("points")
        private String points;

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public String getCinema() {
            return cinema;
        }

        public String getPoints() {
            return points;
        }
    }
}
