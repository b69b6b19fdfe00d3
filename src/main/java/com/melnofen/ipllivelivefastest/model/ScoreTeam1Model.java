/*
 * Holds one batsman's scorecard row as six strings. Team2Fragment fills them from the Name, Run,
 * Ball, Six, Four and StrikeRate keys and shows them in its batting adapter.
 */
package com.melnofen.ipllivelivefastest.model;

public class ScoreTeam1Model {
    private String name,run,ball,six,four,strikerate;


    public String getBall() {
        return ball;
    }

    public String getFour() {
        return four;
    }

    public String getName() {
        return name;
    }
    public String getRun() {
        return run;
    }

    public String getSix() {
        return six;
    }
    /**
     * Returns the stored text unchanged; a JSON null stored earlier comes back as the text "null",
     * which the batting adapter replaces with a dash.
     */
    public String getStrikerate() {
        return strikerate;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public void setSix(String six) {
        this.six = six;
    }
    public void setStrikerate(String strikerate) {
        this.strikerate = strikerate;
    }
}
