package com.solvovio.police.phishingeyes.services;

import androidx.annotation.Keep;

public class NotificationItem{
    @Keep
    @s8.b_2("id")
    public long id;
    @Keep
    @s8.b_2("target_table_id")
    public long target_table_id = 0;
    @Keep
    @s8.b_2("title")
    public String title = "";
    @Keep
    @s8.b_2("message")
    public String message = "";
    @Keep
    @s8.b_2("full_message")
    public String full_message = "";
    @Keep
    @s8.b_2("popup_message")
    public String popup_message = "";
    @Keep
    @s8.b_2("gf_fds_id")
    public long gf_fds_id = 0;
    @Keep
    @s8.b_2("target_table")
    public String target_table = "";
    /**
     * The Java field name differs from the annotated key, so a rename here must keep the
     * annotation value.
     */
    @Keep
    @s8.b_2("target_object_info")
    public String target_object = "";
    @Keep
    @s8.b_2("target_title")
    public String target_title = "";
    @Keep
    @s8.b_2("target_client_id")
    public String target_client_id = "";
    @Keep
    @s8.b_2("show_fraud_detail")
    public boolean show_fraud_detail = false;
    /**
     * This is a boxed Long, unlike the other numbers, so it stays null until set and toString
     * prints "null".
     */
    @Keep
    @s8.b_2("user_device_id")
    public Long user_device_id;
    @Keep
    @s8.b_2("rule_level")
    public int rule_level = 0;
    @Keep
    @s8.b_2("created_time")
    public long created_time;
    @Keep
    @s8.b_2("rule_level")
    public String rule_app_type = "";

    @Keep
    @s8.b_2("related_target_object1")
    public String related_target_object1 = "";

    @Keep
    @s8.b_2("related_target_object2")
    public String related_target_object2 = "";

    @Keep
    @s8.b_2("related_target_object3")
    public String related_target_object3 = "";

    @Keep
    @s8.b_2("related_target_table1")
    public String related_target_table1 = "";

    @Keep
    @s8.b_2("related_target_table2")
    public String related_target_table2 = "";

    @Keep
    @s8.b_2("related_target_table3")
    public String related_target_table3 = "";

    @Keep
    @s8.b_2("read")
    public boolean read = false;
    /**
     * The selected and edit_mode flags sit next to the data fields and are annotated the same way.
     */
    @Keep
    @s8.b_2("selected")
    public boolean selected = false;
    @Keep
    @s8.b_2("edit_mode")
    public boolean edit_mode = false;

    @Keep
    @s8.b_2("welcome")
    public boolean welcome = false;

    @Keep
    @s8.b_2("is_care_service")
    public boolean is_care_service = false;
    @Keep
    @s8.b_2("care_name")
    public String care_name = "";
    @Keep
    @s8.b_2("care_phone")
    public String care_phone = "";

    @Keep
    @s8.b_2("target_info_1")
    public String target_info_1 = "";

    @Keep
    @s8.b_2("target_info_2")
    public String target_info_2 = "";

    @Keep
    @s8.b_2("target_info_3")
    public String target_info_3 = "";

    /**
     * Debug text covers only the listed fields. It leaves out target_table_id, rule_app_type and
     * the related_* fields.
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
