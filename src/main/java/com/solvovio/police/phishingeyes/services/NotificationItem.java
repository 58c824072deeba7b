/*
 * Holds one notification record as Gson maps it from JSON. Each field is bound to a wire key by
 * its SerializedName annotation, and @Keep stops shrinking from renaming or removing fields that
 * Gson finds by reflection. The class has only the implicit no-arg constructor, so Gson runs the
 * field initializers first. A key absent from the JSON therefore leaves its field at the shown
 * default: empty string, 0 or false. toString prints most fields but leaves out target_table_id,
 * rule_app_type and the related_target_object and related_target_table fields.
 */
package com.solvovio.police.phishingeyes.services;

import androidx.annotation.Keep;

public class NotificationItem{
    /**
     * Has no initializer, so an absent id key leaves 0, the same value target_table_id gets from
     * its explicit default.
     */
    @Keep
    @com.google.gson.annotations.SerializedName("id")
    public long id;
    @Keep
    @com.google.gson.annotations.SerializedName("target_table_id")
    public long target_table_id = 0;
    @Keep
    @com.google.gson.annotations.SerializedName("title")
    public String title = "";
    @Keep
    @com.google.gson.annotations.SerializedName("message")
    public String message = "";
    @Keep
    @com.google.gson.annotations.SerializedName("full_message")
    public String full_message = "";
    @Keep
    @com.google.gson.annotations.SerializedName("popup_message")
    public String popup_message = "";
    @Keep
    @com.google.gson.annotations.SerializedName("gf_fds_id")
    public long gf_fds_id = 0;
    @Keep
    @com.google.gson.annotations.SerializedName("target_table")
    public String target_table = "";
    /**
     * The JSON key is target_object_info and the field name plays no part in the mapping. Renaming
     * the field keeps the wire format, while editing the annotation changes it.
     */
    @Keep
    @com.google.gson.annotations.SerializedName("target_object_info")
    public String target_object = "";
    @Keep
    @com.google.gson.annotations.SerializedName("target_title")
    public String target_title = "";
    @Keep
    @com.google.gson.annotations.SerializedName("target_client_id")
    public String target_client_id = "";
    @Keep
    @com.google.gson.annotations.SerializedName("show_fraud_detail")
    public boolean show_fraud_detail = false;
    /**
     * Boxed Long, unlike the other numeric fields, so it is null rather than 0 when the key is
     * absent, and toString then prints null.
     */
    @Keep
    @com.google.gson.annotations.SerializedName("user_device_id")
    public Long user_device_id;
    @Keep
    @com.google.gson.annotations.SerializedName("rule_level")
    public int rule_level = 0;
    /**
     * No initializer, so an absent created_time key leaves 0.
     */
    @Keep
    @com.google.gson.annotations.SerializedName("created_time")
    public long created_time;
    @Keep
    @com.google.gson.annotations.SerializedName("rule_app_type")
    public String rule_app_type = "";

    @Keep
    @com.google.gson.annotations.SerializedName("related_target_object1")
    public String related_target_object1 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("related_target_object2")
    public String related_target_object2 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("related_target_object3")
    public String related_target_object3 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("related_target_table1")
    public String related_target_table1 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("related_target_table2")
    public String related_target_table2 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("related_target_table3")
    public String related_target_table3 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("read")
    public boolean read = false;
    @Keep
    @com.google.gson.annotations.SerializedName("selected")
    public boolean selected = false;
    @Keep
    @com.google.gson.annotations.SerializedName("edit_mode")
    public boolean edit_mode = false;

    @Keep
    @com.google.gson.annotations.SerializedName("welcome")
    public boolean welcome = false;

    @Keep
    @com.google.gson.annotations.SerializedName("is_care_service")
    public boolean is_care_service = false;
    @Keep
    @com.google.gson.annotations.SerializedName("care_name")
    public String care_name = "";
    @Keep
    @com.google.gson.annotations.SerializedName("care_phone")
    public String care_phone = "";

    @Keep
    @com.google.gson.annotations.SerializedName("target_info_1")
    public String target_info_1 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("target_info_2")
    public String target_info_2 = "";

    @Keep
    @com.google.gson.annotations.SerializedName("target_info_3")
    public String target_info_3 = "";

    /**
     * Builds the text by plain concatenation, so a null string prints as null and string values
     * are wrapped in single quotes without escaping; for example a title of Hi gives title='Hi'.
     */
    @Override
    public String toString() {
        return "NotificationItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", full_message='" + full_message + '\'' +
                ", popup_message='" + popup_message + '\'' +
                ", gf_fds_id=" + gf_fds_id +
                ", target_table='" + target_table + '\'' +
                ", target_object='" + target_object + '\'' +
                ", target_title='" + target_title + '\'' +
                ", target_client_id='" + target_client_id + '\'' +
                ", show_fraud_detail=" + show_fraud_detail +
                ", user_device_id=" + user_device_id +
                ", rule_level=" + rule_level +
                ", created_time=" + created_time +
                ", read=" + read +
                ", selected=" + selected +
                ", edit_mode=" + edit_mode +
                ", welcome=" + welcome +
                ", is_care_service=" + is_care_service +
                ", care_name='" + care_name + '\'' +
                ", care_phone='" + care_phone + '\'' +
                ", target_info_1='" + target_info_1 + '\'' +
                ", target_info_2='" + target_info_2 + '\'' +
                ", target_info_3='" + target_info_3 + '\'' +
                '}';
    }
}
