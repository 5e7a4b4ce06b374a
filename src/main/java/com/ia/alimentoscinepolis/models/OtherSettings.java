/*
 * Gson-mapped check-in texts and a video tutorial id. Each field reads the snake_case key named in
 * its @SerializedName, and a missing key leaves it null.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class OtherSettings extends BaseBean {

    /**
     * Parsing depends on the annotation value, not the Java name, so a field can be renamed
     * without changing which key it reads, as long as the annotation stays.
     */
    @SerializedName("check_in_title")
    public String checkInTitle;

    @SerializedName("check_in_instructions_yes")
    public String checkInInstructionsYes;

    @SerializedName("check_in_instructions_no")
    public String checkInInstructionsNo;

    @SerializedName("check_in_after")
    public String checkInAfter;

    @SerializedName("check_in_before")
    public String checkInBefore;

    @SerializedName("youtube_tutorial_id")
    public String youtubeTutorialID;

    @SerializedName("check_in_question")
    public String checkInQuestion;

    @SerializedName("check_in_yes")
    public String checkInYes;

    @SerializedName("check_in_no")
    public String checkInNo;

}
