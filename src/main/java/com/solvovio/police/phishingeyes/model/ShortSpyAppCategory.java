/*
 * Carries one category record between JSON and the database through plain accessors; setKey is a
 * second way to write id.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A spy category from the server; a row of short_spy_app_category, keyed by id (see setKey).
 */
public class ShortSpyAppCategory implements Serializable {

    /**
     * id and categoryId are distinct strings; both setKey and setId write id alone, so the later
     * call wins, and categoryId changes only through setCategoryId.
     */
    @Keep
    @SerializedName("id")
    private String id;

    /**
     * categoryCode and categoryTitle are kept as passed in, without trimming or checks.
     */
    @Keep
    @SerializedName("categoryCode")
    private String categoryCode;

    @Keep
    @SerializedName("categoryTitle")
    private String categoryTitle;

    /**
     * categoryOrder is an Integer that is null when absent, so sorting by it must tolerate null.
     */
    @Keep
    @SerializedName("categoryOrder")
    private Integer categoryOrder;

    @Keep
    @SerializedName("categoryId")
    private String categoryId;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCategoryCode() {
        return categoryCode;
    }

    public final void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public final String getCategoryTitle() {
        return categoryTitle;
    }

    public final void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public final Integer getCategoryOrder() {
        return categoryOrder;
    }

    public final void setCategoryOrder(Integer categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /** Sets the row key (the id column). */
    public final void setKey(String key) {
        this.id = key;
    }
}
