/*
 * Mutable holder for seven String values from a ranking record, each exposed through its own
 * getter and setter. No field is derived from another, and unset fields read as null.
 */
package com.melnofen.ipllivelivefastest.model;

public class RankingModel {
    /**
     * The field names are kept as they are, and each accessor reflects its field name, for example
     * getP_rank for p_rank.
     */
    private String p_rank,p_point,p_name,t_point,sesonname,sesonkey,record_name;

    public String getP_rank() {
        return p_rank;
    }

    public String getP_point() {
        return p_point;
    }

    public String getP_name() {
        return p_name;
    }

    public String getT_point() {
        return t_point;
    }

    public String getSesonname() {
        return sesonname;
    }

    public String getSesonkey() {
        return sesonkey;
    }

    public String getRecord_name() {
        return record_name;
    }

    /**
     * Stores the value as given; there is no parsing into a number, so ordering by rank is left to
     * callers.
     */
    public void setP_rank(String p_rank) {
        this.p_rank = p_rank;
    }

    public void setP_point(String p_point) {
        this.p_point = p_point;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setT_point(String t_point) {
        this.t_point = t_point;
    }

    public void setSesonname(String sesonname) {
        this.sesonname = sesonname;
    }

    public void setSesonkey(String sesonkey) {
        this.sesonkey = sesonkey;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }
}
