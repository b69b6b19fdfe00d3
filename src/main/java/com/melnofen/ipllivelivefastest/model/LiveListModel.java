/*
 * Plain data holder for a match listing entry, made of thirteen String fields, each with one
 * getter and one setter and no validation or conversion. Fields start as null and stay null until
 * their setter is called. Callers fill it field by field and read it back the same way, so which
 * fields are set depends wholly on the caller.
 */
package com.melnofen.ipllivelivefastest.model;

public class LiveListModel {


        /**
         * All values are kept as strings, including ids and the date, so any numeric or date
         * handling falls to whoever reads them.
         */
        private String matchid,matchnumber,team1,team2,team1img,team2img,team1id,team2id,grounddetail,date,batsmanid,bowlingid,matchtype;

        /**
         * Reads the matchid field even though the accessor pair is spelled MatchId; setMatchId
         * writes the same field.
         */
        public String getMatchId() {
                return matchid;
        }

        public String getMatchnumber() {
                return matchnumber;
        }

        public String getTeam1() {
                return team1;
        }

        public String getTeam2() {
                return team2;
        }

        public String getTeam1img() {
                return team1img;
        }

        public String getTeam2img() {
                return team2img;
        }

        public String getTeam1id() {
                return team1id;
        }

        public String getTeam2id() {
                return team2id;
        }

        public String getGrounddetail() {
                return grounddetail;
        }

        public String getDate() {
                return date;
        }

        /**
         * Returns the batsmanid value exactly as stored by setBatsmanid, or null if it was never
         * set.
         */
        public String getBatsmanid() {
                return batsmanid;
        }

        public String getBowlingid() {
                return bowlingid;
        }

        public String getMatchtype() {
                return matchtype;
        }

        /**
         * Stores the value without copying or trimming; passing null clears the field.
         */
        public void setMatchId(String matchid) {
                this.matchid = matchid;
        }

        public void setMatchnumber(String matchnumber) {
                this.matchnumber = matchnumber;
        }

        public void setTeam1(String team1) {
                this.team1 = team1;
        }

        public void setTeam2(String team2) {
                this.team2 = team2;
        }

        public void setTeam1img(String team1img) {
                this.team1img = team1img;
        }

        public void setTeam2img(String team2img) {
                this.team2img = team2img;
        }

        public void setTeam1id(String team1id) {
                this.team1id = team1id;
        }

        public void setTeam2id(String team2id) {
                this.team2id = team2id;
        }

        public void setGrounddetail(String grounddetail) {
                this.grounddetail = grounddetail;
        }

        public void setDate(String date) {
                this.date = date;
        }

        public void setBatsmanid(String batsmanid) {
                this.batsmanid = batsmanid;
        }

        public void setBowlingid(String bowlingid) {
                this.bowlingid = bowlingid;
        }

        public void setMatchtype(String matchtype) {
                this.matchtype = matchtype;
        }
}
