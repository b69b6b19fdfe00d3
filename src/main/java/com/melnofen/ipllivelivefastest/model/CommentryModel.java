/*
 * Mutable holder for a comment text and the match id it belongs to, with a plain getter and setter
 * for each.
 */
package com.melnofen.ipllivelivefastest.model;

public class CommentryModel {
    private String comment,matchid;

    public String getComment() {
        return comment;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }
}
