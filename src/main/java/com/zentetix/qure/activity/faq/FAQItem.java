/*
 * Holds one question, its answer and its group as Gson parses them from the FAQ reply and Realm
 * stores them; each field maps to the JSON key of the same name. When Gson is set to honour
 * @Expose, only these annotated fields are read and written.
 */
package com.zentetix.qure.activity.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One FAQ entry kept in Realm; group is the section heading it is listed under.
 */
public class FAQItem extends RealmObject {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    @SerializedName("group")
    @Expose
    private String group;

    /**
     * Realm and Gson both build instances through this public no-argument constructor, so it must
     * stay if other constructors are added.
     */
    public FAQItem() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
