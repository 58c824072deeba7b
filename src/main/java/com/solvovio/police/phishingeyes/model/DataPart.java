package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import s8.b_2;

public class DataPart {

    @Keep
    @b_2("fileName")
    private String fileName;

    @Keep
    @b_2("content")
    private byte[] content;

    @Keep
    @b_2("type")
    private String type;

    /**
     * fileName is always "logs.txt" here, and type stays null.
     */
    public DataPart(byte[] content) {
        fileName = "logs.txt";
        this.content = content;
    }

    public DataPart() {
    }

    /**
     * Returns the stored array itself, so changes made by the caller change this part.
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
