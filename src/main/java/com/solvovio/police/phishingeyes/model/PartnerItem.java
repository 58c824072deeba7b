/*
 * Immutable pair of a drawable resource id and a partner code, both fixed at construction.
 */
package com.solvovio.police.phishingeyes.model;

/**
 * A partner logo in the scrolling partner list: its drawable and its partner code.
 */
public final class PartnerItem {
    public final int drawableRes;
    public final String code;

    public PartnerItem(int drawableRes, String code) {
        this.drawableRes = drawableRes;
        this.code = code;
    }
}
