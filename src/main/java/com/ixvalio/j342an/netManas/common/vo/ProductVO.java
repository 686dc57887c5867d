/*
 * Describes a purchasable product: its price, the features it grants, and a checked flag that
 * callers set and clear. Feature records amount and time limits, and ExpireUnit gives each time
 * unit its display text.
 */
package com.ixvalio.j342an.netManas.common.vo;

import java.util.List;

/** A VIP product offered by the backend config. */
public class ProductVO {
    private double price;
    private List<Feature> productFeatures;
    /**
     * Transient, so Gson skips it: products cached or reloaded through CacheUtils always come back
     * unchecked.
     */
    private transient boolean checked;

    public double getPrice() {
        return price;
    }

    public List<Feature> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** What a product grants: an amount limit and/or a duration (neither means lifetime). */
    public static class Feature {
        private boolean limitAmount;
        private String amountDesc;
        private boolean limitExpireTime;
        private int expireLength;
        /**
         * Gson maps this from the constant's name, e.g. "MONTH", so renaming a constant changes
         * which replies parse.
         */
        private ExpireUnit expireUnit;

        public boolean isLimitAmount() {
            return limitAmount;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public boolean isLimitExpireTime() {
            return limitExpireTime;
        }

        public int getExpireLength() {
            return expireLength;
        }

        public ExpireUnit getExpireUnit() {
            return expireUnit;
        }
    }

    public enum ExpireUnit {
        DAY("天"), MONTH("个月"), YEAR("年");

        /**
         * Text that getDesc returns for this unit.
         */
        private final String desc;

        ExpireUnit(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
