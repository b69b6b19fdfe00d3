/*
 * Holds one bowler's scorecard row as six strings. Team2Fragment fills them from the Name, Over,
 * Maiden, Run, Wicket and ECO keys and reads them back in its bowler adapter.
 */
package com.melnofen.ipllivelivefastest.model;

public class ScoreBowlerModel {
    private String name,over,maiden,run,wicket,eco;


    public String getName() {
        return name;
    }

    public String getRun() {
        return run;
    }
    /**
     * Accessors other than getName and getRun use a lowercase suffix, as in geteco and seteco, and
     * callers must use these exact spellings.
     */
    public String geteco() {
        return eco;
    }

    public String getmaiden() {
        return maiden;
    }

    public String getover() {
        return over;
    }
    public String getwicket() {
        return wicket;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public void seteco(String eco) {
        this.eco = eco;
    }

    public void setmaiden(String maiden) {
        this.maiden = maiden;
    }
    public void setover(String over) {
        this.over = over;
    }
    public void setwicket(String wicket) {
        this.wicket = wicket;
    }
}
