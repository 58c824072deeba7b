/*
 * Holds a named byte payload with an optional type string. Unlike the other models here, it is not
 * Serializable.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class DataPart {

    @Keep
    @SerializedName("fileName")
    private String fileName;

    @Keep
    @SerializedName("content")
    private byte[] content;

    @Keep
    @SerializedName("type")
    private String type;

    /**
     * Sets the file name to logs.txt and leaves type null.
     */
    public DataPart(byte[] content) {
        fileName = "logs.txt";
        this.content = content;
    }

    public DataPart() {
    }

    /**
     * Returns the stored array itself, so changes made through it change this part.
     */
    public final byte[] getContent() {
        return content;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getType() {
        return type;
    }
}
